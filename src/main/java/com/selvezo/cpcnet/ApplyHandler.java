/*
 * Turns a load result code in msg.what into UI changes on the owning activity: any showing
 * progress dialog is closed first, -1 and -2 set an error background and toast, and 1 reveals the
 * welcome layout with the activity's preview bitmap as the photo view background.
 */
package com.selvezo.cpcnet;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;

class ApplyHandler extends Handler {
	final ApplyActivity activity;// 调用外部类的方法时，要求必须持有外部类对象的引用 

	ApplyHandler(ApplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		// Any other code only closes the dialog and changes nothing else.
		switch (msg.what) {
		case -1:// 连不上网络
			// 提示网络不可用
			activity.photoView.setBackgroundResource(R.drawable.wuwangluo);
			activity.messageToast.show(activity.getString(R.string.connect_net_fail));
			break;
		case -2:// 加载失败
			// 设置网络加载失败背景图片
			activity.photoView.setBackgroundResource(R.drawable.yemianjiazaishibai);
			activity.messageToast.show(activity.getString(R.string.load_fail));
			break;
		case 1:// 加载成功
			activity.welcomeLayout.setVisibility(View.VISIBLE);
			activity.photoView.setBackgroundDrawable(new BitmapDrawable(activity.previewBitmap));
			break;
		}
	}
}
