/*
 * Streams the HTTP response into a file in 4096-byte chunks. It reads the updater's cancelled flag
 * before writing each chunk and sets its progress field before each progress message.
 */
package com.selvezo.util;

import com.selvezo.model.Account;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new APK named by the start-up config into AppConfig.applicationDir, reporting
 * progress, failure, completion or cancel through the updater's handler (codes 2, 3, 4, 5).
 */
class ApkDownloadThread extends Thread {
	private final AppUpdater updater;

	ApkDownloadThread(AppUpdater updater) {
		this.updater = updater;
	}

	@Override
	public void run() {
		try {
			// Uses Account.current's password value as the URL. A null current lands in the catch
			// block as code 3.
			HttpURLConnection conn = (HttpURLConnection) new URL(Account.current.getPassword()).openConnection();
			// This is -1 when the server sends no length, which turns off progress reports.
			int length = conn.getContentLength();
			File dir = new File(AppConfig.applicationDir);
			dir.mkdirs();
			InputStream in = conn.getInputStream();
			FileOutputStream out = null;
			try {
				out = new FileOutputStream(new File(dir, AppUpdater.APK_NAME));
				byte[] buffer = new byte[4096];
				int count = 0;
				int read;
				while ((read = in.read(buffer)) != -1) {
					if (updater.cancelled) {
						out.close();
						in.close();
						updater.handler.sendEmptyMessage(5);
						return;
					}
					out.write(buffer, 0, read);
					count += read;
					if (length > 0) {
						// Long math keeps count * 100 from overflowing: 30,000,000 of 60,000,000
						// bytes gives 50.
						updater.progress = (int) (count * 100L / length);
						updater.handler.sendEmptyMessage(2);
					}
				}
				out.close();
				in.close();
			} finally {
				if (out != null) {
					out.close();
				}
				in.close();
			}
			updater.handler.sendEmptyMessage(4);
		} catch (Exception e) {
			// String.valueOf turns a null message into the text "null".
			updater.handler.obtainMessage(3, String.valueOf(e.getMessage())).sendToTarget();
		}
	}
}
