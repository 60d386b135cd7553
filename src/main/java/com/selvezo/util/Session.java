/*
 * Keeps the logged-in user and session id in one lazily created instance reached through
 * getInstance, so every caller reads and writes the same two values.
 */
package com.selvezo.util;

import com.selvezo.model.PhoneBook;

/**
 * Session的类，用于保存当前用户的登录信息，实现单例模式，供全局访问。主要有两个属性，sessionId与user信息。
 */
public class Session {
	private static final String SESSION_TAG = "Session";

	private static Session instance = null;

	private PhoneBook user;

	private String sessionId;

	private Session() {
	}

	public static Session getInstance() {
		if (instance == null) {
			instance = new Session();
		}
		return instance;
	}

	public PhoneBook getUser() {
		return user;
	}

	public void setUser(PhoneBook user) {
		this.user = user;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

}
