/*
 * Used by ShareHelper.unauthorizeWithReport: a code of 200 passes silently, and any other code
 * shows one fixed text that, unlike PostResultListener's, leaves out the code.
 */
package com.selvezo.share;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.l;
import com.umeng.socialize.controller.listener.SocializeListeners;

class PostFailListener implements SocializeListeners.SnsPostListener {

	final ShareHelper helper;

	PostFailListener(ShareHelper shareHelper) {
		this.helper = shareHelper;
	}

	@Override
	public void a() {
	}

	
	   @Override
	   public void a(SHARE_MEDIA platform, int code, l entity) {
	      if(code != 200) {
	    	  helper.toast.show("分享失败");
	      }

	   }
}
