package com.selvezo.model;

import java.io.Serializable;

public class Batch implements Serializable {
	private int count;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
