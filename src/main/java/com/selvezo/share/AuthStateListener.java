/*
 * Reports the outcome of an authorization started by ShareHelper.authorize to both the helper's
 * ShareCallback and a toast. The overload that receives a Bundle decides success from a non-empty
 * "uid" entry. The overload that receives an error object reports false without a toast, and the
 * two platform-only overloads do nothing.
 */
package com.selvezo.share;

import android.os.Bundle;
import android.text.TextUtils;

import com.selvezo.cpcnet.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;

class AuthStateListener implements SocializeListeners.UMAuthListener {
	final ShareHelper helper;

	AuthStateListener(ShareHelper shareHelper) {
		this.helper = shareHelper;
	}

	@Override
	public void a(com.umeng.socialize.a.a_2 error,
			SHARE_MEDIA platform) {
		// helper.callback is used without a null check here and in the Bundle overload, so
		// setCallback must have run on the helper before authorization starts.
		helper.callback.onLoginResult(false);
	}
	
	   @Override
	   public void a(Bundle bundle, SHARE_MEDIA platform) {
	      

	      // A Bundle whose uid is missing or empty, such as one holding uid="", is treated like a
	      // null Bundle: login false and the ouath_fail text.
	      if(bundle != null && !TextUtils.isEmpty(bundle.getString("uid"))) {
	    	  helper.callback.onLoginResult(true);
	      	  helper.toast.show(helper.context.getResources().getString(R.string.ouath_success));
	      } else {
	    	  helper.callback.onLoginResult(false);
	    	  helper.toast.show(helper.context.getResources().getString(R.string.ouath_fail));
	      }

	   }
	   
	   @Override
	   public void a(SHARE_MEDIA platform) {
	   }
	   
	   @Override
	   public void b(SHARE_MEDIA platform) {
	   }
	   
}
