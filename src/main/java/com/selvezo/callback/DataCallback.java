/*
 * Declares what a receiver does with a loaded CellInfo and how it is cleared.
 */
package com.selvezo.callback;

import com.selvezo.model.CellInfo;

public interface DataCallback{
	public void onDataLoaded(CellInfo cell);
	public void clear();
}
