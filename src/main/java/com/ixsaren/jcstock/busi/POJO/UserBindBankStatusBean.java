/*
 * Status holder read before a withdrawal. type is an Integer, so a missing value stays null rather
 * than 0.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

/**
 * 提现前查询的银行卡绑定状态：type 1已绑定，2需跳转提示（message为提示语），3未绑定，4需补充资料
 */
public class UserBindBankStatusBean implements Serializable {
	private Integer type;
	private String message;

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
