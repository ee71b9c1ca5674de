package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

/**
 * The error block of a reply header: the server's error code and its text.
 */
public class ErrorInfo implements Serializable {
	private String errorCode;
	private String errorMessage;

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
}
