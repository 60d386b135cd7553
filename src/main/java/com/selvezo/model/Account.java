/*
 * Serializable user name and password pair with a static current instance; ApkDownloadThread opens
 * that instance's password value as its download URL.
 */
package com.selvezo.model;

import java.io.Serializable;

public class Account implements Serializable {
	/** The start-up config's value, shared by the screens. */
	public static Account current;

	private String userName;
	private String password;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
