/*
 * Serializable name and phone pair, both strings. PhoneBook holds a list of these, and the static
 * all list stays null until assigned.
 */
package com.selvezo.model;

import java.io.Serializable;
import java.util.List;

public class Contact implements Serializable {
	/** The home channels of the start-up config. */
	public static List<Contact> all;

	private String name;
	private String phone;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
