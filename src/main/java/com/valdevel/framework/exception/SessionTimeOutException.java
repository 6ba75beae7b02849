/*
 * Session-expiry exception; the code constructor passes errorCode upward and also stores it in the
 * private field declared here.
 */
package com.valdevel.framework.exception;

/**
 * session失效即登录超时
 */
public class SessionTimeOutException extends BaseException {

	private String errorCode;
	public SessionTimeOutException() {
		super();
	}

	public SessionTimeOutException(String errorCode) {
		super(errorCode);
		this.errorCode = errorCode;

	}
}
