/*
 * Checked base exception. The one-argument constructor puts the code text into the exception
 * message, which getMessage returns.
 */
package com.valdevel.framework.exception;

/**
 * 系统异常的基类,errorCode 为异常编号或描述
 */
public class BaseException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Subclasses set this themselves; it stays null when no code is given.
	 */
	protected String errorCode;

	public BaseException() {
		super();
	}

	public BaseException(String errorCode) {
		super(errorCode);
	}

}
