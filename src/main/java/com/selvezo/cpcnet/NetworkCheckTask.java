/*
 * Background startup check for WelcomeActivity. When the network type is 1, it fetches the home
 * configuration, rebuilds the global model objects from it, publishes a PhoneBook of contacts to
 * the session, rewrites the titlehome.xml cache, and signals delayHandler with 1. A null response,
 * any other network type, or an exception instead restores the PhoneBook from that cache if it
 * exists, and signals -2, -1 or -2 respectively. When the parsed label has text, splashHandler
 * also gets 1.
 */
package com.selvezo.cpcnet;

import android.util.Log;

import com.selvezo.model.Account;
import com.selvezo.model.Bundle2;
import com.selvezo.model.Category;
import com.selvezo.model.Contact;
import com.selvezo.model.Label;
import com.selvezo.model.Option;
import com.selvezo.model.PhoneBook;
import com.selvezo.model.Preference;
import com.selvezo.model.Setting;
import com.selvezo.util.AppConfig;
import com.selvezo.util.HttpHelper;
import com.selvezo.util.NetUtils;
import com.selvezo.util.ResponseParser;
import com.selvezo.util.Session;

import java.io.File;
import java.util.ArrayList;

class NetworkCheckTask implements Runnable {
    final WelcomeActivity activity;

    NetworkCheckTask(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            int i = NetUtils.getNetworkType(activity);
            Log.v("verifynet", (new StringBuilder()).append(i).toString());
            // Only the value 1 leads to a fetch. Every other value takes the cache-only path at
            // the end.
            if (i == 1) {
                HttpHelper cHttpHelper = new HttpHelper();
                activity.serverUrl = cHttpHelper
                        .fetchString("http://res.apps.portal.example/dywapp/startFigure/index.json");
                if (activity.serverUrl != null) {
                    // Fresh global instances replace the previous ones before parsing, so nothing
                    // from an earlier parse survives. parseHomeData fills them all in one call.
                    Account.current = new Account();
                    Category.all = new ArrayList<>();
                    Setting.current = new Setting();
                    Preference.current = new Preference();
                    Bundle2.current = new Bundle2();
                    Option.current = new Option();
                    Contact.all = new ArrayList<>();
                    Label currentLabel = new Label();
                    ResponseParser.parseHomeData(activity.serverUrl, Account.current,
                            currentLabel, Category.all,
                            Setting.current, Preference.current,
                            Bundle2.current, Option.current,
                            Contact.all);
                    // The same Contact.all list is handed to the PhoneBook, which becomes the
                    // session user.
                    activity.serverConfig = new PhoneBook();
                    activity.serverConfig.setContacts(Contact.all);
                    Session.getInstance().setUser(activity.serverConfig);
                    try {
                        // The old cache file is deleted before saving, so it holds only this
                        // response. A failed save is printed and does not stop the messages below.
                        File itemList = new File(
                                (new StringBuilder())
                                        .append(AppConfig.titleDir)
                                        .append("titlehome").append(".xml")
                                        .toString());
                        if (itemList != null) {
                            if (itemList.exists()) {
                                itemList.delete();
                            }
                            if (activity.serverConfig != null) {
                                activity.jsonParser.saveObject(
                                        activity.serverConfig, "titlehome",
                                        AppConfig.titleDir);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Sent whether or not the cache save succeeded.
                    activity.delayHandler.sendEmptyMessage(1);
                    // The label text becomes tempPath. WelcomeInitTask later downloads from that
                    // path, so splashHandler is signalled only when it is set.
                    activity.tempPath = currentLabel.getText();
                    if (activity.tempPath != null)
                        activity.splashHandler.sendEmptyMessage(1);
                } else {
                    // A null response falls back to the cached PhoneBook if the file exists.
                    // Either way it reports -2.
                    File xmlFile = new File(
                            (new StringBuilder())
                                    .append(AppConfig.titleDir)
                                    .append("titlehome").append(".xml")
                                    .toString());
                    if (xmlFile.exists()) {
                        activity.serverConfig = (PhoneBook) activity.jsonParser
                                .loadObject(xmlFile);
                        Session.getInstance().setUser(
                                activity.serverConfig);
                    }
                    activity.delayHandler.sendEmptyMessage(-2);
                }
            } else {
                // A network type other than 1 never touches the network. It only tries the cache
                // and reports -1.
                File xmlFile = new File(
                        (new StringBuilder()).append(AppConfig.titleDir)
                                .append("titlehome").append(".xml")
                                .toString());
                if (xmlFile.exists()) {
                    activity.serverConfig = (PhoneBook) activity.jsonParser
                            .loadObject(xmlFile);
                    Session.getInstance().setUser(
                            activity.serverConfig);
                }
                activity.delayHandler.sendEmptyMessage(-1);
            }
        } catch (Exception e) {
            // Any exception uses the same cache fallback as a null response and reports -2. If
            // loadObject throws here, the cache is skipped and -2 is still reported.
            File xmlFile = new File(
                    (new StringBuilder()).append(AppConfig.titleDir)
                            .append("titlehome").append(".xml").toString());
            try {
                if (xmlFile.exists()) {
                    activity.serverConfig = (PhoneBook) activity.jsonParser
                            .loadObject(xmlFile);
                    Session.getInstance().setUser(activity.serverConfig);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            activity.delayHandler.sendEmptyMessage(-2);
            e.printStackTrace();
        }
    }
}
