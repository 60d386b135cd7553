/*
 * Serializable holder of a single JSONObject of extras, stored and returned by reference.
 */
package com.selvezo.model;

import org.json.JSONObject;

import java.io.Serializable;

public class CellInfo implements Serializable {
	private JSONObject extras;

	public JSONObject getExtras() {
		return extras;
	}

	public void setExtras(JSONObject extras) {
		this.extras = extras;
	}
}
