/*
 * Forwards an outgoing push message to the server. Intents with the SEND_MSG action go to a
 * MessageSender that each service instance creates once. The byte payload, appId and clientId
 * extras are passed on together.
 */
package com.pelvania.c2u.service;

import android.app.IntentService;
import android.content.Intent;

import com.pelvania.c2u.push.MessageSender;

public class MessageService extends IntentService {
	private MessageSender pushClient;

	public MessageService() {
		super(null);
		this.pushClient = new MessageSender();
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		handleSendMessage(intent);
	}

	public void handleSendMessage(Intent intent) {
		if ("com.pelvania.c2u.intent.SEND_MSG".equals(intent.getAction())) {
			byte[] msg = intent.getByteArrayExtra("sendmsg");
			String clientId = intent.getStringExtra("clientId");
			String appId = intent.getStringExtra("appId");
			// A missing extra or a zero-length payload drops the request without any log.
			if ((msg == null) || (msg.length == 0) || (appId == null)
					|| (clientId == null)){
				return;
			}
			pushClient.sendMessage(appId, clientId, msg);
		}
	}
}
