package com.selvezo.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ObjectList implements Serializable {
	private List<Object> values = new ArrayList<Object>();

	public List<Object> getValues() {
		return values;
	}

	public void setValues(List<Object> values) {
		this.values = values;
	}
}
