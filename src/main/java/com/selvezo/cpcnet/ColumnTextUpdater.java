/*
 * Runnable that fills the description text view with the half-width author value, or empty text
 * when it is null or empty. Once the text is set it reads the line count: over three lines clamps
 * to three with an ellipsis and shows the more button; under three removes the limit.
 */
package com.selvezo.cpcnet;

import android.text.TextUtils;
import android.view.View;

import com.selvezo.util.FileUtil;

class ColumnTextUpdater implements Runnable {
	final TvColumnFragment fragment;

	ColumnTextUpdater(TvColumnFragment tvColumnFragment) {
		fragment = tvColumnFragment;
	}

	@Override
	public void run() {
		if (fragment.columnInfo.getAuthor() != null
				&& !fragment.columnInfo.getAuthor().equals("")) {
			fragment.contentText.setText(FileUtil
					.toHalfWidth(fragment.columnInfo.getAuthor()));
		} else {
			fragment.contentText.setText("");
		}

		fragment.classifyText.setVisibility(View.INVISIBLE);
		int lines = fragment.contentText.getLineCount();

		// Exactly three lines changes nothing, so earlier line settings stay in place.
		if (lines > 3) {
			fragment.contentText.setLines(3);
			fragment.contentText.setEllipsize(TextUtils.TruncateAt.END);
			fragment.moreButton.setVisibility(View.VISIBLE);
		} else if (lines < 3) {
			fragment.contentText.setEllipsize(null);
			fragment.contentText.setMaxLines(Integer.MAX_VALUE);
		}
		fragment.classifyText.setVisibility(View.VISIBLE);
	}

}
