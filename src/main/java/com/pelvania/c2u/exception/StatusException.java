package com.pelvania.c2u.exception;

/**
 * One specific exception, hold the status code.
 */
public class StatusException extends Exception {
	private static final long serialVersionUID = -944427836995608674L;
	public int statusCode = 500;

	public StatusException(int statusCode) {
		this.statusCode = statusCode;
	}
}
