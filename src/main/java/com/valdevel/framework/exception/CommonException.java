/*
 * Catch-all exception; unlike its siblings, its code constructor calls the no-argument super() and
 * only then assigns errorCode.
 */
package com.valdevel.framework.exception;

/**
 * 一般没有提供异常ID或者名称的，就提出此异常，属于无法预测的不确定的异常。
 */
public class CommonException extends BaseException {

	public CommonException() {
		super();
	}

	public CommonException(String errorCode) {
		super();
		this.errorCode = errorCode;

	}

}
