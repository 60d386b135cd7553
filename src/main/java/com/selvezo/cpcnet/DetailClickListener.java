/*
 * Click handler for the share dialog of the phone paper detail screen: each button id maps either
 * to a ShareHelper call built for the current phonePaper or to dismissing the dialog.
 */
package com.selvezo.cpcnet;

import android.view.View;
import com.selvezo.share.ShareHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;

class DetailClickListener implements View.OnClickListener {

	DetailClickListener(PhonePaperDetail phonePaperDetail) {
		activity=phonePaperDetail;
	}
	final PhonePaperDetail activity;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// A fresh ShareHelper is built on each click; the SMS button opens the share board and the
		// email button closes it.
		case R.id.smsBtn:  //短信
			new ShareHelper(activity,activity.phonePaper).openShareBoard();
			break;
		case R.id.emailBtn: // 邮件
			new ShareHelper(activity,activity.phonePaper).closeShareBoard();
			break;
		case R.id.weChatBtn: // 微信
			// The WeChat buttons pass their SHARE_MEDIA target with codes 1 and 2 to the helper
			// before calling unauthorizeWithReport.
			new ShareHelper(activity,activity.phonePaper,SHARE_MEDIA.WEIXIN,1).unauthorizeWithReport();
			break;
		case R.id.weChatFriBtn: // 微信朋友圈
			new ShareHelper(activity,activity.phonePaper,SHARE_MEDIA.WEIXIN_CIRCLE,2).unauthorizeWithReport();
			break;

		case R.id.closeDialogBtn: // 关闭dialog
			activity.shareDialog.dismiss();
			break;
		}

	}

}
