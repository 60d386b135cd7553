/*
 * Hands out a CellInfo on request through a single getter.
 */
package com.selvezo.callback;

import com.selvezo.model.CellInfo;

public interface DataSupplier{
	public CellInfo getData();
}
