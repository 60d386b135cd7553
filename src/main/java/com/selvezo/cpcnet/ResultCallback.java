/*
 * Declares a single callback that receives an integer result code.
 */
package com.selvezo.cpcnet;

public interface ResultCallback {

	void onResult(int result);

}
