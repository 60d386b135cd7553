/*
 * Owns the single TCP connection to the push server, sending framed bytes and reading replies back
 * as MessageBeans. open connects either straight to the resolved server on port 8080 or, on a WAP
 * network, through an HTTP CONNECT to a fixed proxy, and spaces connection attempts at least eight
 * seconds apart. close tears down the socket and both streams, and reconnect runs close then open
 * under the instance lock. read and write first check the connection; if it is down they close the
 * tunnel and throw.
 */
package com.pelvania.c2u.net;

import android.os.SystemClock;

import com.pelvania.c2u.message.MessageBean;
import com.pelvania.c2u.message.MessageBeanFactory;
import com.pelvania.c2u.message.Protocol;
import com.pelvania.c2u.push.MessageSender;
import com.pelvania.c2u.service.RegistrationService;
import com.pelvania.c2u.util.CommonUtils;
import com.pelvania.c2u.util.Logger;
import com.pelvania.c2u.util.NetworkUtil;
import com.pelvania.c2u.util.PreferenceUtil;
import com.pelvania.c2u.util.WapUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

/**
 * A Tunnel is a connection between client and server. Will open Data Stream.
 */
public class Tunnel {

	public static final String TAG = "Tunnel";
	public static final String STATUS_NONE = "none";
	public static final String STATUS_EXCEPTION = "exception";
	public static final String STATUS_CALL = "call";
	public static final String STATUS_CHOKE = "choke";
	public static final int MAX_BUFFER_SIZE = 16 * 1024;// 16k buffer
	private static final int RECONNECT_INTERVAL_MS = 8 * 1000;// 8s

	private static Tunnel instance;
	private Socket socket;
	private OutputStream outputStream;
	private InputStream inputStream;
	/**
	 * Created once, by the first initStreams, and kept across reconnects. open sets its status
	 * after each successful connect.
	 */
	private MessageSender session = null;
	// whether tunnel is opened
	private boolean open = false;
	// last open time
	private long lastOpenTime = 0l;
	public static int nextId = PreferenceUtil.getHeartBeatInterval();

	private Tunnel() {
	}

	public static synchronized Tunnel getInstance() {
		if (instance == null) {
			instance = new Tunnel();
		}
		return instance;
	}

	public void open(boolean choke) throws IOException {
		if (isConnected()) {
			Logger.debug(TAG, "Current status is connected don't need open.");
			return;
		}
		// Waits out the rest of the eight seconds since the last successful open. If lastOpenTime
		// is 100000 and the clock reads 103000, the interval is 8000 - 103000 + 100000 = 5000, so
		// the call sleeps 5 s. When no open has succeeded yet, lastOpenTime is 0 and the interval
		// is usually negative, so there is no wait.
		long interval = RECONNECT_INTERVAL_MS - SystemClock.elapsedRealtime()
				+ lastOpenTime;
		if (interval > 0) {
			try {
				Thread.sleep(interval);
			} catch (InterruptedException e) {
				// do nothing
			}
		}

		RegistrationService.paused = false;
		InetAddress address = NetworkUtil.resolveServerAddress();
		if (new WapUtil().isWapNetwork()) {
			socket = new Socket("10.0.0.172", 80);
			socket.setKeepAlive(true);
			Logger.debug(TAG, "now Connection is :"
					+ socket.getRemoteSocketAddress().toString());
			initStreams();
			// Asks the proxy to tunnel to the server's IP on port 8080. Its HTTP reply is read
			// once, up to 1024 bytes, and only logged.
			byte[] host = ("CONNECT " + address.getHostAddress()
					+ ":8080 HTTP/1.1\r\n" + "User-Agent: " + "\r\n\r\n")
					.getBytes();
			outputStream.write(host);
			byte[] httpResBuffer = new byte[1024];
			int readCount = inputStream.read(httpResBuffer, 0, 1024);
			String resultStr = new String(httpResBuffer, 0, readCount);
			Logger.info(TAG, "Wap Proxy Http response --> " + resultStr);
		} else {
			Logger.debug("Tunnel::open", "");
			socket = new Socket(address, 8080);
			socket.setKeepAlive(true);
			initStreams();
		}
		socket.setTcpNoDelay(true);
		Logger.debug(TAG, "now Connection is :"
				+ socket.getRemoteSocketAddress().toString());
		open = true;
		// With choke the status becomes choke/STATUS_CHOKE; otherwise it becomes none/STATUS_NONE.
		session.setStatus(choke ? Protocol.Envelope.Action.choke
				: Protocol.Envelope.Action.none, choke ? STATUS_CHOKE
				: STATUS_NONE);
		// Set only after a successful connect, so a failed attempt does not push back the next
		// attempt's wait.
		lastOpenTime = SystemClock.elapsedRealtime();
		Logger.info(TAG, "Tunnel opened...");

	}

	public void close() {
		Logger.warn(TAG, "Closing tunnel...");
		// open is cleared first, so isConnected reports false even when a later close throws; that
		// exception silently skips the remaining steps.
		open = false;
		RegistrationService.paused = false;
		try {
			if (socket != null) {
				socket.close();
				socket = null;
			}

			Logger.warn(TAG, "Socket closed.");
			if (inputStream != null) {
				inputStream.close();
				inputStream = null;
			}

			Logger.warn(TAG, "input stream closed.");

			if (outputStream != null) {
				outputStream.close();
				outputStream = null;
			}
			Logger.warn(TAG, "out stream closed.& Tunnel closed.");
		} catch (Exception e) {
			//do nothing;
		}
	}

	/**
	 * Closes the connection and opens it again.
	 */
	public synchronized void reconnect(boolean choke) throws IOException {
		// Holding the lock keeps two reconnects from interleaving. open and close on their own
		// take no lock.
		close();
		open(choke);
	}

	/**
	 * Before invoke this method must to ensure have connected. <br>
	 * Otherwise will throw IOException
	 */
	public MessageBean read() throws IOException {
		int numRead = 0;
		this.ensureConnected();
		// Each frame starts with a header of three integers in this order: label, type, body
		// length.
		int msgLable = CommonUtils.readInteger(inputStream);
		int msgType = CommonUtils.readInteger(inputStream);
		int msgLength = CommonUtils.readInteger(inputStream);
		Logger.debug(TAG, "read lable:type:length <--> " + msgLable + ":"
				+ msgType + ":" + msgLength);
		byte[] buffer = null;
		// Lengths over MAX_BUFFER_SIZE, 16384 bytes, are refused before anything is allocated.
		if (msgLength > MAX_BUFFER_SIZE) {
			throw new IOException("Error read buffer size!");
		}
		try {
			buffer = new byte[msgLength];
		} catch (OutOfMemoryError e) {
			Logger.debug(TAG, "Catch the 'array size too large' error! ["
					+ msgLength + "]", e);
			buffer = new byte[msgLength];
		}
		int offset = 0;
		try {
			// read may return fewer bytes than asked for, so offset advances until the body is
			// full. A result of -1 means the peer closed the connection.
			while (offset < buffer.length) {
				numRead = inputStream.read(buffer, offset, buffer.length
						- offset);
				if (numRead < 0) {
					throw new IOException("Connection closed while reading message body");
				}
				offset += numRead;
			}
		} catch (SocketTimeoutException e) {
			Logger.debug(TAG,
					"Time Out ! offset:[" + offset + "] -- numRead :["
							+ numRead + "] lable,type,length [" + msgLable
							+ "," + msgType + "," + msgLength + "]");
		}
		// MessageBeanFactory chooses the concrete message from the label and type.
		return MessageBeanFactory.getInstance().parse(msgLable, msgType, buffer);
	}

	/**
	 * Before invoke this method must to ensure have connected. <br>
	 * Otherwise will throw IOException
	 */
	public void write(byte[] msg) throws IOException {
		ensureConnected();
		Logger.debug("Tunnel::send", "willing..." + msg.length);
		outputStream.write(msg);
		Logger.debug("Tunnel::send", " success");
		// Flushing after every write sends the message at once rather than leaving it buffered.
		outputStream.flush();
	}

	private void ensureConnected() throws IOException {
		if (!isConnected()) {
			close();
			throw new IOException("not connected");
		}
	}

	public boolean isConnected() {
		// socket.isConnected only tells whether a connection was ever made, so the open flag and
		// the null check carry the closed state.
		return open && socket != null && socket.isConnected();
	}

	private void initStreams() throws IOException {
		this.outputStream = socket.getOutputStream();
		this.inputStream = socket.getInputStream();
		if (session == null) {
			session = new MessageSender();
		}
	}

}
