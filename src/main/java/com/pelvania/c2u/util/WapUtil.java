/*
 * Decides whether the active non-WIFI connection goes through the fixed proxy address by reading
 * the preferred APN's proxy column from the telephony content provider. isWapNetwork calls
 * getPreferredApn and compares the proxy; if anything throws, it falls back to the active
 * network's extra-info string. Both are instance methods, so a WapUtil object is needed.
 */
package com.pelvania.c2u.util;

import android.content.Context;
import android.database.Cursor;
import android.net.NetworkInfo;
import android.net.Uri;

import com.pelvania.c2u.PushApplication;

public class WapUtil {

	public static final String TAG = "WapUtil";

	/**
	 * An inner, non-static class, so it can be created only through a WapUtil instance, as
	 * getPreferredApn does.
	 */
	public class ApnInfo {
		public String proxy = "";

	}

	public ApnInfo getPreferredApn(Context ctx) {
		ApnInfo item = null;

		Cursor apnCursor = null;

		Uri uri = Uri.parse("content://telephony/carriers/preferapn");

		try {
			// Any exception from the query is printed and swallowed; the finally block closes the
			// cursor on every path.
			apnCursor = ctx.getContentResolver().query(uri, null, null, null,
					null);
			if (apnCursor != null) {
				apnCursor.moveToFirst();

				item = new ApnInfo();

				// item is created before this read, so if the cursor is empty and getString
				// throws, the method still returns an ApnInfo whose proxy is "".
				item.proxy = apnCursor.getString(apnCursor
						.getColumnIndex("proxy"));

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (apnCursor != null) {
				apnCursor.close();
			}
		}

		return item;
	}

	public boolean isWapNetwork() {
		boolean isWap = false;
		NetworkInfo nwInfo = NetworkUtil.getActiveNetworkInfo2();
		if (nwInfo != null && !nwInfo.getTypeName().equals("WIFI")) {
			try {
				WapUtil.ApnInfo apn = getPreferredApn(PushApplication.appContext);
				// apn is null when the query itself failed, so this throws NullPointerException
				// and control moves to the extra-info fallback below.
				String proxy = apn.proxy;
				if (proxy != null && proxy.equals(NetworkUtil.PROXY_IP)) {
					Logger.warn(TAG, "Current network type --> Wap");
					isWap = true;
				}
			} catch (Exception e) {
				// Extra-info values other than "cmnet" and "cmwap" leave isWap false.
				if ("cmnet".equals(nwInfo.getExtraInfo())) {
					Logger.warn(TAG, "Current network type -->Net");
					isWap = false;
				} else if ("cmwap".equals(nwInfo.getExtraInfo())) {
					Logger.warn(TAG, "Current network type -->Wap");
					isWap = true;
				}
			}

		}
		return isWap;
	}

}
