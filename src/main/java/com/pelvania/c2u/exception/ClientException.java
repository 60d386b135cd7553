package com.pelvania.c2u.exception;

/**
 * One specific exception indicate error.
 */
public class ClientException extends Exception {
	private static final String TAG = ClientException.class.getSimpleName();
}
