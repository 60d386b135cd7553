package com.selvezo.model;

import java.io.Serializable;

public class Preference implements Serializable {
	/** The start-up config's value, shared by the screens. */
	public static Preference current;

	private String key;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}
}
