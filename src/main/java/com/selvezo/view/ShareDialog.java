package com.selvezo.view;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog that holds the share buttons; its content is set by the screen that opens it.
 */
public class ShareDialog extends Dialog {

	public ShareDialog(Context context, int theme) {
		super(context, theme);
	}
}
