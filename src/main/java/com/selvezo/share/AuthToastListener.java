/*
 * Shows a success or failure toast after an authorization passed in by
 * ShareHelper.toggleAuthorization. It uses the same non-empty "uid" test as AuthStateListener but
 * never calls ShareCallback, so the helper's callback may be unset.
 */
package com.selvezo.share;

import android.os.Bundle;
import android.text.TextUtils;

import com.selvezo.cpcnet.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;

class AuthToastListener implements SocializeListeners.UMAuthListener {
	final ShareHelper helper;

	AuthToastListener(ShareHelper shareHelper) {
		this.helper = shareHelper;
	}

	/**
	 * The error overload is empty, so a failed authorization on this path shows no toast at all.
	 */
	@Override
	public void a(com.umeng.socialize.a.a_2 error,
			SHARE_MEDIA platform) {
		
	}
	
	   @Override
	   public void a(Bundle bundle, SHARE_MEDIA platform) {
	      

	      if(bundle != null && !TextUtils.isEmpty(bundle.getString("uid"))) {
	      	helper.toast.show(helper.context.getResources().getString(
	    				R.string.ouath_success));
	      } else {
	    	  helper.toast.show(helper.context.getResources().getString(
	    				R.string.ouath_fail));
	      }

	   }
	   
	   @Override
	   public void a(SHARE_MEDIA platform) {
	   }
	   
	   @Override
	   public void b(SHARE_MEDIA platform) {
	   }
	   
}
