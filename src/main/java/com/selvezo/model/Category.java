/*
 * Serializable name and code pair, both strings. The static all list stays null until something
 * assigns it.
 */
package com.selvezo.model;

import java.io.Serializable;
import java.util.List;

public class Category implements Serializable {
	/** The course types of the start-up config. */
	public static List<Category> all;

	private String name;
	private String code;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
