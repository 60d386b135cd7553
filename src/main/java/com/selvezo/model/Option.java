/*
 * Serializable key and value string pair, with a static current instance that stays null until
 * something assigns it.
 */
package com.selvezo.model;

import java.io.Serializable;

public class Option implements Serializable {
	/** The start-up config's value, shared by the screens. */
	public static Option current;

	private String key;
	private String value;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
