/*
 * Serializable page of untyped entries with a total and a page number. The total is stored as
 * given, not counted from entries, and entries stays null until set.
 */
package com.selvezo.model;

import java.io.Serializable;
import java.util.List;

public class Results implements Serializable {
	private int total;
	private int page;
	private List<Object> entries;

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public List<Object> getEntries() {
		return entries;
	}

	public void setEntries(List<Object> entries) {
		this.entries = entries;
	}
}
