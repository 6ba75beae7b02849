/*
 * Deletion failure exception; the code constructor passes errorCode upward and also stores it.
 */
package com.valdevel.framework.exception;

/**
 * 删除时出现的异常
 */
public class DelException extends BaseException {

	public DelException(String errorCode) {
		super(errorCode);
		this.errorCode = errorCode;

	}

	public DelException() {
		super();
	}

}
