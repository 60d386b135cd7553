package com.selvezo.model;

import java.io.Serializable;

public class Preference implements Serializable {
	private String key;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}
}
