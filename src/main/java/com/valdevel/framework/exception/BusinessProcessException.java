/*
 * Base for business-rule failures; its code constructor passes errorCode upward and also assigns
 * the inherited field.
 */
package com.valdevel.framework.exception;

public class BusinessProcessException extends BaseException {

	public BusinessProcessException() {
		super();
	}

	public BusinessProcessException(String errorCode) {
		super(errorCode);
		this.errorCode = errorCode;

	}

}
