/*
 * Serializable pair of a count and an untyped result list; the count is stored on its own and is
 * never computed from the list.
 */
package com.selvezo.model;

import java.io.Serializable;
import java.util.List;

public class Batch implements Serializable {
	private int count;
	private List<Object> results;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public List<Object> getResults() {
		return results;
	}

	public void setResults(List<Object> results) {
		this.results = results;
	}
}
