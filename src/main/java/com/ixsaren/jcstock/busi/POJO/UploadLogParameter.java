/*
 * Holds the text of a log and a suffix string for a log upload, both null until set.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class UploadLogParameter implements Serializable{
	private String logContent;
	private String suffix;

	public String getLogContent() {
		return logContent;
	}

	public String getSuffix() {
		return suffix;
	}

	public void setLogContent(String logContent) {
		this.logContent = logContent;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

}
