/*
 * Exception with an optional errorCode, which is passed to the superclass and also stored.
 */
package com.valdevel.framework.exception;

public class NoRegException extends BaseException {

	public NoRegException(String errorCode) {
		super(errorCode);
		this.errorCode = errorCode;

	}

	public NoRegException() {
		super();
	}
}
