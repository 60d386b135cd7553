/*
 * Validates the feedback form, then starts the activity's SubmitTask with the entered text, the
 * email, the platform, the app version and the device model.
 */
package com.selvezo.cpcnet;

import android.view.View;

import com.selvezo.util.NetUtils;

class SubmitClickListener implements View.OnClickListener {

	final FeedbackActivity activity;

	SubmitClickListener(FeedbackActivity inst) {
		activity = inst;
	}

	@Override
	public void onClick(final View v) {
		if (!NetUtils.isRapidClick()) {
			String adviceStr = activity.adviceInput.getText().toString().trim();
			String emailStr = activity.emailInput.getText().toString().trim();
			// Checks run in order and stop at the first failure: empty advice, then empty email,
			// then an email that fails isValidEmail. Each failure is shown in tipDialog.
			if (adviceStr == null || "".equals(adviceStr)) {
				activity.tipDialog.show(activity.getResources().getString(R.string.feedback_no_content));
			} else {
				if (emailStr == null || "".equals(emailStr)) {
					activity.tipDialog.show(activity.getResources().getString(R.string.feedback_no_contact));
				} else {
					if (!NetUtils.isValidEmail(emailStr)) {
						activity.tipDialog.show(activity.getResources().getString(
								R.string.feedback_wrong_format));
					} else {
						// 构造请求参数
						String deviceNo = NetUtils.getDeviceModel();
						String appV = activity.feedbackHelper.readLocalVersionName();
						// 创建异步任务并执行
						activity.submitTask = activity.new SubmitTask(
								"http://203.0.113.20/index.php?action=feedback-creat",
								adviceStr, emailStr, "Android", appV, deviceNo, "4");
						activity.submitTask.execute(new String[]{activity.response});
					}
				}
			}
		}
	}

}
