/*
 * Serializable page of Item entries with its page number. The items list starts empty, so it is
 * non-null unless setItems passes null.
 */
package com.selvezo.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ItemPage implements Serializable {
	private int page;
	private List<Item> items = new ArrayList<Item>();

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public List<Item> getItems() {
		return items;
	}

	public void setItems(List<Item> items) {
		this.items = items;
	}
}
