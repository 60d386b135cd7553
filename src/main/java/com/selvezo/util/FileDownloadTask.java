package com.selvezo.util;

import android.os.AsyncTask;

import com.selvezo.callback.DataCallback;
import com.selvezo.model.CellInfo;
import com.selvezo.model.ViewConfig;

import org.json.JSONObject;

/**
 * Fetches the JSON at a ViewConfig's address (the video-info APIs) and hands it to the listener
 * as a CellInfo; null when the request or the JSON fails.
 */
public class FileDownloadTask extends AsyncTask<ViewConfig, Void, CellInfo> {
	private DataCallback listener;

	public void setListener(DataCallback listener) {
		this.listener = listener;
	}

	@Override
	protected CellInfo doInBackground(ViewConfig... configs) {
		try {
			String response = new HttpHelper().fetchString(configs[0].getText());
			CellInfo info = new CellInfo();
			info.setExtras(new JSONObject(response));
			return info;
		} catch (Exception e) {
			Logger.errorWithTag("", "video info failed " + configs[0].getText());
			return null;
		}
	}

	@Override
	protected void onPostExecute(CellInfo info) {
		if (listener != null) {
			listener.onDataLoaded(info);
		}
	}
}
