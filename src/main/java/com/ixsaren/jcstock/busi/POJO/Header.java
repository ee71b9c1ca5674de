/*
 * Header for requests and responses. It carries device and user identity (IMEI, key code, area
 * code, user name, auth code, user type, uuid), tokens, a password field and response status
 * (response code, error message, error info). Each new instance gets systemTime stamped with the
 * current epoch milliseconds and version 1 from the field initializers. The copy constructor
 * carries over only imei, userName and userType. Every other field, including tokens, auth code
 * and password, keeps its fresh default.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;
import java.util.Date;

public class Header implements Serializable {

	// 错误信息
	private ErrorInfo errorInfo;
	// imei号(手机序列号)
	private String imei = null;
	// 安装时生成的UUID KeyCode
	private String keyCode = null;
	// 客户号
	private String areaCode = null;
	// 用户名
	private String userName = null;
	// 用户验证号
	private String authCode = null;
	// 系统时间
	private Long systemTime = new Date().getTime();
	// 版本号
	private Integer version = 1;
	// 响应有应答
	private Integer responseCode;
	// 应答信息
	private String errorMessage = null;
	// 应答信息
	private UAInfo ua;
	// 用户类型, 0: 普通用户 1: 2b2c中的投资人 2:内部人员
	private Integer userType = null;
	// 用户匿名登录的唯一标识
	private String uuid;
	// 三方平台(airSentry,riskContro)的token
	private String threePartToken;
	
	//新版本账户的accessToken
	private String accessToken;
	
	//加密密码
	private String userPassword;
	
	/**
	 * Field initializers run before this body, so systemTime holds the construction time and
	 * version is 1.
	 */
	public Header() {
	}

	public String getAccessToken() {
		return accessToken;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public String getAuthCode() {
		return authCode;
	}

	public ErrorInfo getErrorInfo() {
		return errorInfo;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public String getImei() {
		return imei;
	}

	public String getKeyCode() {
		return keyCode;
	}

	public Integer getResponseCode() {
		// An unset response code is reported as -999 instead of null, so callers can always unbox
		// and compare it. Calling setResponseCode(null) brings back that result.
		if (this.responseCode == null) {
			return -999;
		}
		return responseCode;
	}

	public Long getSystemTime() {
		return systemTime;
	}

	public String getThreePartToken() {
		return threePartToken;
	}

	public UAInfo getUa() {
		return ua;
	}

	public String getUserName() {
		return userName;
	}
	
	public String getUserPassword() {
		return userPassword;
	}

	

	public Integer getUserType() {
		return userType;
	}

	public String getUuid() {
		return uuid;
	}

	public Integer getVersion() {
		return version;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}

	public void setErrorInfo(ErrorInfo errorInfo) {
		this.errorInfo = errorInfo;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setKeyCode(String keyCode) {
		this.keyCode = keyCode;
	}

	public void setResponseCode(Integer responseCode) {
		this.responseCode = responseCode;
	}

	public void setSystemTime(Long systemTime) {
		this.systemTime = systemTime;
	}

	public void setThreePartToken(String threePartToken) {
		this.threePartToken = threePartToken;
	}

	public void setUa(UAInfo ua) {
		this.ua = ua;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	
	public void setUserPassword(String userPassword) {
		this.userPassword = userPassword;
	}

	public void setUserType(Integer userType) {
		this.userType = userType;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}
	
	public Header(Header header) {
		// The copy takes its own systemTime from construction time, not the source header's value.
		this();
		// A null source yields a header with only the defaults.
		if(header != null) {
			this.imei = header.getImei();
			this.userName = header.getUserName();
			this.userType = header.getUserType();
		}
	}
}
