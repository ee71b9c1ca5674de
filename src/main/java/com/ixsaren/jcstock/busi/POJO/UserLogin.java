/*
 * Carries the input for login and registration requests, such as credentials, phone and area code,
 * verification code, the current registration step and an invite code, as a plain serializable
 * holder with no logic. The getter getmCurRegisterStep and the setter setCurRegisterStep have
 * different bean names, so bean-based mappers such as Jackson see two separate properties,
 * "mCurRegisterStep" and "curRegisterStep", rather than one.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class UserLogin implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**用户名 */
	private String username;

	/**密码 */
	private String password;

	/** 步骤 */
	private int mCurRegisterStep;

	/** 手机号 */
	private String mobilePhoneNumber;

	/** 验证码 */
	private String verifyCode;

	/** 用户类型 */
	private Integer userType;
	
	/** 邮箱地址 */
	private String email;
	
	private String accessToken;
	
	/** 国家编码 */
	private String areaCode;
	
	private Integer startMain;
	
	/** 请求类型 */
	private Integer req_type;
	
	/** 邀请码 */
	private String inviteCode;

	public String getAccessToken() {
		return accessToken;
	}

	public String getAreaCode() 
	{
		return areaCode;
	}

	public String getEmail() {
		return email;
	}

	public String getInviteCode() {
		return inviteCode;
	}

	public String getMobilePhoneNumber() {
		return mobilePhoneNumber;
	}

	public String getPassword() {
		return password;
	}

	public Integer getReq_type() {
		return req_type;
	}
	
	public Integer getStartMain() {
		return startMain;
	}
	
	public Integer getUserType() {
		return userType;
	}
	
	public String getUsername() {
		return username;
	}

	public String getVerifyCode() {
		return verifyCode;
	}
	
	public int getmCurRegisterStep() {
		return mCurRegisterStep;
	}
	
	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setAreaCode(String areaCode) 
	{
		this.areaCode = areaCode;
	}
	
	/**
	 * The bean property name here is "curRegisterStep", while the getter's is "mCurRegisterStep";
	 * mapping by name will not pair them.
	 */
	public void setCurRegisterStep(int curRegisterStep) {
		this.mCurRegisterStep = curRegisterStep;
	}
	
	public void setEmail(String email) {
		this.email = email;
	}
	
	public void setInviteCode(String inviteCode) {
		this.inviteCode = inviteCode;
	}
	public void setMobilePhoneNumber(String mobilePhoneNumber) {
		this.mobilePhoneNumber = mobilePhoneNumber;
	}

	public void setPassword(String password) {
		this.password = password;
	}
	
	public void setReq_type(Integer req_type) {
		this.req_type = req_type;
	}
	
	public void setStartMain(Integer startMain) 
	{
		this.startMain = startMain;
	}
	
	public void setUserType(Integer userType) {
		this.userType = userType;
	}


	public void setUsername(String username) 
	{
		this.username = username;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}

	/**
	 * Static, so bean introspection and Jackson do not treat it as a property; it always returns
	 * the constant 1.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
}
