/*
 * Process-wide singleton that holds at most ten CachedMessages waiting for client apps. enqueue
 * ignores a message whose msgId is already queued and, when the queue is full, drops the oldest
 * one. pollMessages hands out and acknowledges every message for one clientId. The instance
 * methods other than getQueue lock this object, and each change made through enqueue or remove
 * calls notifyAll to wake waiting threads.
 */
package com.pelvania.c2u.communication;

import com.pelvania.c2u.communication.cache.CachedMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public class CacheMessageQueue {
	private static final String TAG = "CacheMessageQueue";
	private static CacheMessageQueue instance = null;

	/**
	 * Capacity 10. enqueue never blocks: with m1..m10 queued, enqueuing m11 polls m1 off the head
	 * first.
	 */
	private BlockingQueue<CachedMessage> queue = new ArrayBlockingQueue<CachedMessage>(10);

	private CacheMessageQueue() {
	}

	public synchronized static CacheMessageQueue getInstance() {
		if (instance == null) {
			instance = new CacheMessageQueue();
		}
		return instance;
	}

	public synchronized void enqueue(CachedMessage obj) {
		if (!queue.isEmpty()) {
			Iterator<CachedMessage> it = queue.iterator();
			while (it.hasNext()) {
				CachedMessage tempCm = it.next();
				if (tempCm.msgId.equals(obj.msgId)) {
					return;
				}
			}

		}

		if (queue.remainingCapacity() == 0) {
			queue.poll();
		}
		queue.offer(obj);
		this.notifyAll();
	}

	/**
	 * Returns the live queue itself, so changes made through it skip this object's lock and the
	 * msgId duplicate check.
	 */
	public BlockingQueue<CachedMessage> getQueue(){
		return this.queue;
	}

	public synchronized CachedMessage poll()  {
		return queue.poll();
	}

	public synchronized int size() {
		return queue.size();
	}

	public synchronized void remove(CachedMessage obj)  {
		queue.remove(obj);
		this.notifyAll();
	}

	public synchronized void removeByClientId(String clientId) {
		if (!queue.isEmpty()) {
			Iterator<CachedMessage> it = queue.iterator();
			while (it.hasNext()) {
				CachedMessage tempCm = it.next();
				if (clientId.equals(tempCm.clientId)) {
					remove(tempCm);
				}
			}
		}
	}

	public synchronized ArrayList<byte[]> pollMessages(String clientId) {
		ArrayList<byte[]> payload = null;
		if (!queue.isEmpty()) {
			ArrayList<byte[]> temp = new ArrayList<byte[]>();
			Iterator<CachedMessage> it = queue.iterator();
			while (it.hasNext()) {
				CachedMessage tempCm = it.next();
				if (clientId.equals(tempCm.clientId)) {
					temp.add(tempCm.payload);
					// An ACK is sent for each message as soon as it is collected, so the server
					// treats it as delivered.
					AckSender.sendAck(tempCm.msgId);
					remove(tempCm);
				}
			}
			// Returns null, not an empty list, when the queue is empty or no message matches the
			// clientId.
			if (temp.size() > 0) {
				payload = temp;
				temp = null;
			}
		}
		return payload;
	}
}
