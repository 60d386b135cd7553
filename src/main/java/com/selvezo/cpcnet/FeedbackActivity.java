/*
 * Collects advice and an e-mail address on one screen. The right button runs SubmitClickListener,
 * and SubmitTask posts the form off the main thread through HttpHelper.postFeedback. When the post
 * ends, the reply is stored in response. A non-null reply shows a thank-you tip and closes the
 * screen; null shows a failure tip and keeps the form open.
 */
package com.selvezo.cpcnet;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.analytics.agent.Analytics;
import com.selvezo.util.AppUpdater;
import com.selvezo.util.HttpHelper;
import com.selvezo.util.ScreenUtils;
import com.selvezo.view.MessageToast;

/**
 * 意见反馈: advice and e-mail, checked by SubmitClickListener and posted to the feedback server.
 */
public class FeedbackActivity extends Activity {
	EditText adviceInput;
	EditText emailInput;
	MessageToast tipDialog;
	AppUpdater feedbackHelper;
	SubmitTask submitTask;
	String response;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Analytics.init(this);
		ScreenUtils.requestNoTitle(this);
		setContentView(R.layout.feedback);
		tipDialog = new MessageToast(this);
		feedbackHelper = new AppUpdater(this);
		((TextView) findViewById(R.id.centerTitle)).setText("意见反馈");
		findViewById(R.id.leftBtn).setOnClickListener(new FinishClickListener2(this));
		findViewById(R.id.rightBtn).setOnClickListener(new SubmitClickListener(this));
		adviceInput = (EditText) findViewById(R.id.advice);
		emailInput = (EditText) findViewById(R.id.email);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Analytics.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Analytics.onPause(this);
	}

	/** Posts one feedback and tells the user whether the server took it. */
	class SubmitTask extends AsyncTask<String, Void, String> {
		private final String url;
		private final String[] form;

		/**
		 * The six fields are kept in the order postFeedback takes them, and doInBackground passes
		 * form[0] to form[5] positionally. Arguments passed to execute are ignored.
		 */
		SubmitTask(String url, String content, String contact, String plat, String version, String device,
				String source) {
			this.url = url;
			this.form = new String[] { content, contact, plat, version, device, source };
		}

		@Override
		protected String doInBackground(String... params) {
			// Any exception is turned into null, so a network error and a null reply from
			// postFeedback both end as the failure tip.
			try {
				return new HttpHelper().postFeedback(url, form[0], form[1], form[2], form[3], form[4], form[5]);
			} catch (Exception e) {
				return null;
			}
		}

		@Override
		protected void onPostExecute(String result) {
			// onPostExecute runs on the UI thread, so it may show the tip and finish the activity
			// here.
			response = result;
			if (result != null) {
				tipDialog.show("提交成功，感谢您的反馈");
				finish();
			} else {
				tipDialog.show("提交失败，请稍后再试");
			}
		}
	}
}
