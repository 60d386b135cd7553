/*
 * Builds and shows a two-button AlertDialog in one call. The resource-id variant resolves each
 * text with getText and delegates to the CharSequence variant, so both produce the same dialog.
 */
package com.selvezo.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Confirm dialogs with a positive and a negative button.
 */
public class DialogUtils {

	public static void showConfirmDialog(Context context, CharSequence title, CharSequence message,
			CharSequence positive, DialogInterface.OnClickListener positiveListener, CharSequence negative,
			DialogInterface.OnClickListener negativeListener) {
		// show() runs at once, so the context must be one that can host a dialog, such as an
		// Activity.
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(positive, positiveListener).setNegativeButton(negative, negativeListener).show();
	}

	public static void showConfirmDialogRes(Context context, int title, int message, int positive,
			DialogInterface.OnClickListener positiveListener, int negative,
			DialogInterface.OnClickListener negativeListener) {
		showConfirmDialog(context, context.getText(title), context.getText(message), context.getText(positive),
				positiveListener, context.getText(negative), negativeListener);
	}
}
