/*
 * Runs as a background job for ApplyActivity: it fetches the home JSON, parses it into fresh
 * shared model objects and reports through the activity's handlers. It sends -1 when the network
 * check fails and -2 when the fetch gives nothing or anything throws. It sends 1 on refreshHandler
 * when a label text was parsed.
 */
package com.selvezo.cpcnet;

import com.selvezo.model.Account;
import com.selvezo.model.Bundle2;
import com.selvezo.model.Category;
import com.selvezo.model.Contact;
import com.selvezo.model.Label;
import com.selvezo.model.Option;
import com.selvezo.model.Preference;
import com.selvezo.model.Setting;
import com.selvezo.util.HttpHelper;
import com.selvezo.util.NetUtils;
import com.selvezo.util.ResponseParser;

import java.util.ArrayList;

class StartFigureLoader implements Runnable {
	
	final ApplyActivity activity;
	
	StartFigureLoader(ApplyActivity act){
		
		this.activity = act;
	}

	@Override
	public void run() {
		try {
			int netType = NetUtils.getNetworkType(activity);
			String res = null;
			// The fetch happens only when the network type is 1; any other value ends the job at
			// once with message -1.
			if (netType == 1) {
				HttpHelper http = new HttpHelper();
				res = http.fetchString("http://res.apps.example/app/startFigure/index.json");
			}  else {
				activity.downloadHandler.sendEmptyMessage(-1);
				return;
			}
			if (res != null) {
				// Every shared static holder is replaced before parsing, so nothing from an
				// earlier load survives; if the parser throws, they keep whatever it had filled.
				Account.current = new Account();
				Category.all = new ArrayList<Category>();
				Setting.current = new Setting();
				Preference.current = new Preference();
				Bundle2.current = new Bundle2();
				Option.current = new Option();
				Contact.all = new ArrayList<Contact>();
				Label label = new Label();
				ResponseParser.parseHomeData(res, Account.current, label, Category.all, Setting.current,
						Preference.current, Bundle2.current, Option.current, Contact.all);
				activity.lastUrl = label.getText();
				if (activity.lastUrl != null) {
					activity.refreshHandler.sendEmptyMessage(1);
				}
			}else{
				activity.downloadHandler.sendEmptyMessage(-2);
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.downloadHandler.sendEmptyMessage(-2);
		}

	}
}
