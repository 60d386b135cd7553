package com.b.b.playback;

import android.content.Context;

/**
 * Where plays are counted from: the app's package.
 */
class ReferrerInfo {

	static String get(Context context) {
		return context.getPackageName();
	}
}
