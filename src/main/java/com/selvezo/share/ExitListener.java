/*
 * Passed by ShareHelper.unauthorize; turns the result code into a logout callback plus a toast.
 */
package com.selvezo.share;

import com.selvezo.cpcnet.R;
import com.umeng.socialize.bean.l;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ExitListener implements SocializeListeners.SocializeClientListener {

	final ShareHelper helper;

	ExitListener(ShareHelper shareHelper) {
		this.helper = shareHelper;
	}

	@Override
	public void a(int code, l entity) {
		// Only 200 counts as success; every other code, negative ones included, reports false and
		// shows exit_fail.
		if (code == 200) {
			helper.callback.onLogoutResult(true);
			helper.toast.show(helper.context.getResources().getString(
					R.string.exit_success));
		} else {
			helper.callback.onLogoutResult(false);
			helper.toast.show(helper.context.getResources().getString(
					R.string.exit_fail));
		}
	}

	@Override
	public void a() {
	}
}
