/*
 * Denied-access business exception; the code constructor hands errorCode to the superclass and
 * also stores it.
 */
package com.valdevel.framework.exception;

/**
 * 用户无权访问对应业务方法时抛出的异常
 */
public class AccessDeniedException extends BusinessProcessException {

	public AccessDeniedException(String errorCode) {
		super(errorCode);
		this.errorCode = errorCode;
	}

	public AccessDeniedException() {
		super();
	}

}
