/*
 * Serializable wrapper of an untyped Object list, null until setValues is called.
 */
package com.selvezo.model;

import java.io.Serializable;
import java.util.List;

public class ObjectList implements Serializable {
	private List<Object> values;

	public List<Object> getValues() {
		return values;
	}

	public void setValues(List<Object> values) {
		this.values = values;
	}
}
