/*
 * Mutable record of one pushed message kept in CacheMessageQueue. msgId drives de-duplication and
 * the ACK, clientId picks the receiving app, and payload holds the bytes handed over.
 */
package com.pelvania.c2u.communication.cache;

/**
 * Inner use class to bundle a message.
 */
public class CachedMessage {
	public String msgId;
	public String clientId;
	public String sender;
	public byte[] payload;
	public long timestamp;

	public CachedMessage(String msgId, String clientId, String sender,
			byte[] payload, long timestamp) {
		super();
		this.msgId = msgId;
		this.clientId = clientId;
		this.sender = sender;
		this.payload = payload;
		this.timestamp = timestamp;
	}
}
