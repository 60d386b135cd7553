/*
 * Sends an acknowledgement for one message id over the shared Tunnel connection. The id travels in
 * the name field of an active Credentials record, wrapped in an ACKNOWLEDGEMENT MessageBean whose
 * sequence number is the next value of MessageSender's counter.
 */
package com.pelvania.c2u.communication;

import com.pelvania.c2u.net.Tunnel;
import com.pelvania.c2u.message.MessageBean;
import com.pelvania.c2u.message.Protocol;
import com.pelvania.c2u.push.MessageSender;
import com.pelvania.c2u.util.Logger;

import java.io.IOException;

public class AckSender {

	private static final String TAG = "ThirdAppAck";
	public static void sendAck(String msgId) {
		Protocol.Credentials credentials = Protocol.Credentials.newBuilder()
				.setName(msgId).setActive(true).build();
		MessageBean message = new MessageBean(MessageSender.msgIdCounter++, Protocol.MessageType.ACKNOWLEDGEMENT,
				credentials);
		try {
			// Tunnel.write throws IOException when the tunnel is not connected, so that case also
			// lands in the catch below, where it is only logged and the caller is not told.
			Tunnel.getInstance().write(message.toBytes());
			Logger.info(TAG,
					"Second send ACK for msgId :[" + msgId + "]");
		} catch (IOException e) {
			Logger.error(TAG,
					"Error second send ACK msgId ->>" + msgId + " cause: "
							+ e.toString());
		}
	}
}
