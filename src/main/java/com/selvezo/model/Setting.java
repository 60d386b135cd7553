package com.selvezo.model;

import java.io.Serializable;

public class Setting implements Serializable {
	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
