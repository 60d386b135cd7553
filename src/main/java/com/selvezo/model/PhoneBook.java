/*
 * Serializable holder of a Contact list, null until set and stored by reference.
 */
package com.selvezo.model;

import java.io.Serializable;
import java.util.List;

public class PhoneBook implements Serializable {
	private List<Contact> contacts;

	public List<Contact> getContacts() {
		return contacts;
	}

	public void setContacts(List<Contact> contacts) {
		this.contacts = contacts;
	}
}
