package com.selvezo.model;

import java.io.Serializable;

public class Setting implements Serializable {
	/** The start-up config's value, shared by the screens. */
	public static Setting current;

	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
