/*
 * Toast reporter for the call made in the authorized branch of ShareHelper.toggleAuthorization; it
 * only shows messages and never reaches ShareCallback.
 */
package com.selvezo.share;

import com.selvezo.cpcnet.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.l;
import com.umeng.socialize.controller.listener.SocializeListeners;

class PostResultListener implements SocializeListeners.SnsPostListener {

	final ShareHelper helper;

	PostResultListener(ShareHelper shareHelper) {
		this.helper = shareHelper;
	}

	
	@Override
	public void a() {
	}

	
	@Override
	public void a(SHARE_MEDIA platform, int code,
			l entity) {
		if (code == 200) {
			helper.toast.show(helper.context.getResources().getString(R.string.share_success));
		} else {
			// Only -101 gets a reason. For example, code 500 gives the fixed text followed by
			// "[500] " with a trailing space, while -101 appends a fixed reason after "[-101] ".
			String reason = "";
			if (code == -101) {
				reason = "没有授权";
			}
			helper.toast.show(new StringBuilder()
					.append("分享失败")
					.append("[")
					.append(code)
					.append("] ")
					.append(reason).toString());
		}
	}
}
