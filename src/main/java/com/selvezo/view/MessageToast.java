package com.selvezo.view;

import android.content.Context;
import android.widget.Toast;

/**
 * One short toast per screen; a new message replaces the one on show.
 */
public class MessageToast {
	private final Context context;
	private Toast toast;

	public MessageToast(Context context) {
		this.context = context;
	}

	public void show(String message) {
		cancel();
		toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
		toast.show();
	}

	public void showMessage(String message) {
		show(message);
	}

	public void showText(String message) {
		show(message);
	}

	public void cancel() {
		if (toast != null) {
			toast.cancel();
		}
	}
}
