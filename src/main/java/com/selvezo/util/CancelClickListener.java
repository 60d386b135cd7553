/*
 * Negative-button handler of AppUtils.showExitDialog: closes the dialog and clears the static
 * builder without finishing the activity.
 */
package com.selvezo.util;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		AppUtils.dialogBuilder = null;
	}
}
