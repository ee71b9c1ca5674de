/*
 * Single-field holder for the login image code, with one getter and one setter.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

/**
 * 登录图形验证码，verifyCode为Base64编码的图片
 */
public class LoginVerifyCody implements Serializable {
	private String verifyCode;

	public String getVerifyCode() {
		return verifyCode;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}
}
