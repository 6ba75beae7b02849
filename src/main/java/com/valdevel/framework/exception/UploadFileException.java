/*
 * File-upload failure exception; the code constructor passes errorCode upward and also stores it.
 */
package com.valdevel.framework.exception;

/**
 * 文件上传时的错误
 */
public class UploadFileException extends BaseException {

	public UploadFileException(String errorCode) {
		super(errorCode);
		this.errorCode = errorCode;
	}

	public UploadFileException() {
		super();
	}
}
