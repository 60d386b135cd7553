package com.pelvania.c2u.push;

import android.os.Build;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.pelvania.c2u.PushApplication;
import com.pelvania.c2u.exception.ClientException;
import com.pelvania.c2u.message.MessageBean;
import com.pelvania.c2u.message.Protocol;
import com.pelvania.c2u.message.Protocol.MessageType;
import com.pelvania.c2u.net.Tunnel;
import com.pelvania.c2u.service.PushService;
import com.pelvania.c2u.service.RegistrationService;
import com.pelvania.c2u.service.SubscriptionService;
import com.pelvania.c2u.util.CommonUtils;
import com.pelvania.c2u.util.Logger;
import com.pelvania.c2u.util.PreferenceUtil;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Writes the client's packets to the Tunnel and handles the server's packets that are not push
 * messages or heartbeat answers: the device id and key, bind and unbind results, the heartbeat
 * interval and the server's state.
 */
public class MessageSender {

	private static final String TAG = "MessageSender";

	/** Label of the next packet sent; an answer carries the label of its request. */
	public static int msgIdCounter = 1;

	/** Acknowledgement label to the id of the message it acknowledges. */
	public static Map<String, String> sentMessages = new ConcurrentHashMap<String, String>();

	private void write(MessageType type, MessageLite body) throws IOException {
		MessageBean bean = new MessageBean(msgIdCounter++, type, body);
		Logger.debug(TAG, "send " + bean);
		Tunnel.getInstance().write(bean.toBytes());
	}

	private void writeQuietly(MessageType type, MessageLite body) {
		try {
			write(type, body);
		} catch (IOException e) {
			Logger.warn(TAG, "send " + type + " failed", e);
		}
	}

	/**
	 * Tells the server the tunnel's state on opening, then registers the device, or signs in with
	 * the id and key it was given before.
	 */
	public void setStatus(Protocol.Envelope.Action action, String status) {
		writeQuietly(MessageType.HEARTBEAT_INIT, Protocol.Envelope.newBuilder().setAction(action)
				.setSequence(msgIdCounter).setPayload(status).build());
		if (RegistrationService.deviceId == null || RegistrationService.deviceKey == null) {
			writeQuietly(MessageType.DEVICE_REGISTER, Protocol.DeviceInfo.newBuilder()
					.setName(PushApplication.appContext.getPackageName()).setModel(String.valueOf(Build.MODEL))
					.setFirmware(String.valueOf(Build.VERSION.RELEASE)).setSerial(CommonUtils.generateUuid())
					.setTimeout(Tunnel.nextId).build());
		} else {
			writeQuietly(MessageType.AUTH, Protocol.Session.newBuilder().setDevice(RegistrationService.deviceId)
					.setToken(RegistrationService.deviceKey).build());
		}
	}

	/** Sends the heartbeat with the current interval in seconds. */
	public void sendHeartbeat() throws IOException {
		write(MessageType.HEARTBEAT, Protocol.Timeout.newBuilder().setSeconds(Tunnel.nextId).build());
	}

	/** Sends an app's upstream message from its client. */
	public void sendMessage(String appId, String clientId, byte[] msg) {
		writeQuietly(MessageType.MESSAGE, Protocol.Request.newBuilder().setName(CommonUtils.generateUuid())
				.setPath(clientId + "." + appId).setQuery("").setBody(ByteString.copyFrom(msg))
				.setTimestamp(System.currentTimeMillis()).build());
	}

	/** Asks the server to bind the app; clientId may be null for a new registration. */
	public void sendBind(String appId, String clientId) {
		writeQuietly(MessageType.SERVICE_BIND, config(appId, clientId));
	}

	public void sendUnbind(String appId, String clientId) {
		writeQuietly(MessageType.SERVICE_UNBIND, config(appId, clientId));
	}

	private static Protocol.Config config(String appId, String clientId) {
		Protocol.Config.Builder builder = Protocol.Config.newBuilder().setKey(appId);
		if (clientId != null) {
			builder.setValue(clientId);
		}
		return builder.build();
	}

	/**
	 * Handles one packet from the server. A server that is busy or failing makes it throw, so
	 * the connection is reset and tried again later.
	 */
	public void send(MessageBean msg) throws ClientException {
		Logger.debug(TAG, "handle " + msg);
		switch (msg.type) {
		case CREDENTIAL: {
			// The device is registered: keep its id and key, then bind every registered app.
			Protocol.Session session = (Protocol.Session) msg.body;
			RegistrationService.setDeviceId(session.getDevice());
			RegistrationService.setDeviceKey(session.getToken());
			SubscriptionService.resubscribeAll();
			break;
		}
		case SERVICE_BIND_UPDATE: {
			// The app is bound under the client id the server gave it.
			Protocol.Config config = (Protocol.Config) msg.body;
			String target = RegistrationService.getRegisteredClient(config.getKey(), null);
			RegistrationService.updateRegistration(config.getKey(), null, config.getValue());
			if (target != null) {
				RegistrationService.sendRegistrationResult(target, config.getValue(), false, null);
			}
			break;
		}
		case SERVICE_UNBIND: {
			Protocol.Config config = (Protocol.Config) msg.body;
			String target = RegistrationService.getSubscribedClient(config.getKey(), null);
			RegistrationService.removeRegistration(config.getKey(), config.getValue());
			SubscriptionService.unbindMap.remove(config.getKey());
			PreferenceUtil.saveUnbindApps(SubscriptionService.unbindMap);
			if (target != null) {
				RegistrationService.sendRegistrationResult(target, null, true, null);
			}
			break;
		}
		case HEARTBEAT: {
			// The server sets the heartbeat interval.
			int seconds = ((Protocol.Timeout) msg.body).getSeconds();
			PreferenceUtil.setHeartBeatInterval(seconds);
			Tunnel.nextId = seconds;
			break;
		}
		case RESPONSE: {
			String msgId = sentMessages.remove(String.valueOf(msg.label));
			Logger.info(TAG, "response to " + (msgId != null ? msgId : String.valueOf(msg.label)) + ": "
					+ ((Protocol.Status) msg.body).getMessage());
			break;
		}
		case HEARTBEAT_INIT: {
			Protocol.Envelope envelope = (Protocol.Envelope) msg.body;
			switch (envelope.getAction()) {
			case pause:
				PushService.pauseService("server pause");
				break;
			case choke:
			case exception:
				throw new ClientException();
			default:
				break;
			}
			break;
		}
		default:
			Logger.warn(TAG, "unhandled packet " + msg.type);
		}
	}
}
