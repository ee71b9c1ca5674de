/*
 * Request body for verification-code operations. It carries the phone number and country code, the
 * code's purpose and the user type, the received code, the delivery method, and identity fields
 * such as email, name, user name, area and device identifier. No field has a default or a check,
 * so a default named in a field comment, such as country code 86, is not applied here and an unset
 * field stays null.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class GetVerifycode implements Serializable{

	/**
	 * 手机号码
	 */
	private String mobilePhoneNumber;
	
	/**
	 * 手机号所在国家(若未传，默认 86)
	 */
	private String areaCountryCode;
	
	/**
	 * 验证码类型（如 bind：绑定，decrypt：解密，register：注册）
	 */
	private String type;
	
	/**
	 * 用户类型（0，普通用户；1，交易用户；2，内部用户）
	 */
	private Integer userType;
	
	/**
	 * 邮箱
	 */
	private String email;
	
	/**
	 * 身份证号
	 */
	private String name;
	
	/**
	 * 手机号
	 */
	private String phoneNumber;
	
	/**
	 * 区域id
	 */
	private String areaId;
	
	/**
	 * 区域编号
	 */
	private String phoneArea;
	
	/**
	 * 验证码
	 */
	private String verifyCode;
	
	/**
	 * 用户名
	 */
	private String userName;
	
	/**
	 * 手机唯一标识
	 */
	private String unbindImei;
	
	/**
	 * 验证码发送方式 sms:短信，voice:语音
	 */
	private String sendType;

	/**
	 * 是否修改头像
	 */
	private Integer isChangeHeader;
	
	
	
	public String getAreaCountryCode() {
		return areaCountryCode;
	}

	public String getAreaId() {
		return areaId;
	}

	public String getEmail() {
		return email;
	}

	public Integer getIsChangeHeader() {
		return isChangeHeader;
	}

	/**
	 * mobilePhoneNumber and phoneNumber are separate fields, and nothing here copies one into the
	 * other or keeps them in step.
	 */
	public String getMobilePhoneNumber() {
		return mobilePhoneNumber;
	}

	public String getName() {
		return name;
	}

	
	public String getPhoneArea() {
		return phoneArea;
	}


	public String getPhoneNumber() {
		return phoneNumber;
	}
	



	public String getSendType() {
		return sendType;
	}

	public String getType() {
		return type;
	}

	
	public String getUnbindImei() {
		return unbindImei;
	}

	public String getUserName() {
		return userName;
	}

	/**
	 * The field comment lists user types 0, 1 and 2, but the setter accepts any Integer, including
	 * null.
	 */
	public Integer getUserType() {
		return userType;
	}

	public String getVerifyCode() {
		return verifyCode;
	}

	public void setAreaCountryCode(String areaCountryCode) {
		this.areaCountryCode = areaCountryCode;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setIsChangeHeader(Integer isChangeHeader) {
		this.isChangeHeader = isChangeHeader;
	}

	public void setMobilePhoneNumber(String mobilePhoneNumber) {
		this.mobilePhoneNumber = mobilePhoneNumber;
	}

	public void setName(String name) {
		this.name = name;
	}

	

	public void setPhoneArea(String phoneArea) {
		this.phoneArea = phoneArea;
	}

	

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	

	/**
	 * Stores sendType as given; values other than the sms and voice named on the field are not
	 * rejected here.
	 */
	public void setSendType(String sendType) {
		this.sendType = sendType;
	}

	/**
	 * The code purpose is free text: bind, decrypt and register are examples from the field
	 * comment, not a checked set.
	 */
	public void setType(String type) {
		this.type = type;
	}

	public void setUnbindImei(String unbindImei) {
		this.unbindImei = unbindImei;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	
	public void setUserType(Integer userType) {
		this.userType = userType;
	}

	
	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}
	
	
	
	
	
}
