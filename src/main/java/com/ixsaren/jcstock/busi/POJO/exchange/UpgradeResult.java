/*
 * Review status and its explanatory text for an account upgrade, both kept as plain strings with
 * no parsing.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import java.io.Serializable;

/**
 * 账户升级（市场、类型变更）的审核状态和说明
 */
public class UpgradeResult implements Serializable {
	private String status;
	private String result;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}
}
