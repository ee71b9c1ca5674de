/*
 * Holds a certification outcome as four strings: date, comment, current status and result.
 */
package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;

public class CertiResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private String certiDate;

	private String comment;

	private String currentStatus;

	/**
	 * The field name is capitalised while its accessors are getResult and setResult, so bean-based
	 * mapping sees the property as result. The setter can omit "this." because the parameter
	 * differs only in case.
	 */
	private String Result;

	public String getCertiDate() {
		return certiDate;
	}

	public String getComment() {
		return comment;
	}

	public String getCurrentStatus() {
		return currentStatus;
	}

	public String getResult() {
		return Result;
	}

	public void setCertiDate(String certiDate) {
		this.certiDate = certiDate;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setCurrentStatus(String currentStatus) {
		this.currentStatus = currentStatus;
	}

	public void setResult(String result) {
		Result = result;
	}

}
