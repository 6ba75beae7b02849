/*
 * Exception for data-access failures, carrying an optional errorCode that is both handed to the
 * superclass and stored.
 */
package com.valdevel.framework.exception;

public class DataAccessException extends BaseException {

	private static final long serialVersionUID = -8305315239412021481L;

	public DataAccessException() {
		super();
	}

	public DataAccessException(String errorCode) {
		super(errorCode);
		this.errorCode = errorCode;

	}
}
