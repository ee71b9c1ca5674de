/*
 * Holds the fields one account-opening request can carry: area codes, ID-card images, bank card,
 * passwords, invite code, phone numbers and two verification codes. Callers fill it through
 * setters and read it back through getters, with no checks or conversion in between. It implements
 * Serializable, so it can travel through Java serialization together with the nested survey
 * answers.
 */
package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;

/**
 * Every field is a reference type, so a field a request did not set reads back as null, not as
 * zero or an empty string.
 */
public class VerifyCode implements Serializable {
	/**
	 * Because this UID is fixed, Java serialization accepts a stream written before fields were
	 * added or removed. Fields missing from the stream come back as null. If a non-null assess
	 * value is not Serializable, writing this object throws NotSerializableException.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 地区编码
	 */
	private String areaCode;
	/**
	 * 国家编码
	 */
	private String areaCountryCode;
	/**
	 * 地址代号
	 */
	private String areaId;
	/**
	 * 用户评估信息
	 */
	private SurveyAnswer.SurveyAnswers assess;
	/**
	 * 银行编号
	 */
	private Integer bankId;
	/**
	 * 银行卡
	 */
	private String cardNumber;
	/**
	 * 证件类型
	 */
	private String category;
	/**
	 * 被扫证件正面
	 */
	private String front;
	/**
	 * 资金密码
	 */
	private String fundsPwd;
	/**
	 * 上传头像
	 */
	private String idHeadPhoto;
	/**
	 * 邀请码
	 */
	private String inviteCode;
	/**
	 * 手机号码
	 */
	private String mobilePhoneNumber;
	/**
	 * 手机号
	 */
	private String phoneNumber;
	/**
	 * 二代证照片
	 */
	private String photo;
	/**
	 * 证件类型
	 */
	private String photoType;
	/**
	 * 请求类型
	 */
	private Integer reqType;
	/**
	 * 被扫证件反面
	 */
	private String reverse;
	/**
	 * 交易密码
	 */
	private String transPwd;
	/**
	 * 开户类型
	 */
	private String type;
	/**
	 * 视频验证码
	 */
	private String verifCode;
	/**
	 * 手机验证码
	 */
	private String verifyCode;
	/**
	 * Each getter returns the stored reference unchanged, and each setter overwrites it without
	 * validation, so any format rule for codes, card numbers or passwords has to be enforced by
	 * the caller.
	 */
	public String getAreaCode() {
		return areaCode;
	}
	public String getAreaCountryCode() {
		return areaCountryCode;
	}
	public String getAreaId() {
		return areaId;
	}
	public SurveyAnswer.SurveyAnswers getAssess() {
		return assess;
	}
	public Integer getBankId() {
		return bankId;
	}
	public String getCardNumber() {
		return cardNumber;
	}
	public String getCategory() {
		return category;
	}
	public String getFront() {
		return front;
	}
	public String getFundsPwd() {
		return fundsPwd;
	}
	public String getIdHeadPhoto() {
		return idHeadPhoto;
	}
	public String getInviteCode() {
		return inviteCode;
	}
	public String getMobilePhoneNumber() {
		return mobilePhoneNumber;
	}
	public String getPhoneNumber() {
		return phoneNumber;
	}
	public String getPhoto() {
		return photo;
	}
	public String getPhotoType() {
		return photoType;
	}
	public Integer getReqType() {
		return reqType;
	}
	public String getReverse() {
		return reverse;
	}
	public String getTransPwd() {
		return transPwd;
	}
	public String getType() {
		return type;
	}
	/**
	 * This is verifCode, the video code, which is a separate field from verifyCode below. Mixing
	 * up the two accessors silently sends one code in the other's slot.
	 */
	public String getVerifCode() {
		return verifCode;
	}
	/**
	 * This is verifyCode, the phone code. Note that mobilePhoneNumber and phoneNumber are also two
	 * independent fields that are never synchronised.
	 */
	public String getVerifyCode() {
		return verifyCode;
	}
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
	public void setAreaCountryCode(String areaCountryCode) {
		this.areaCountryCode = areaCountryCode;
	}
	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}
	public void setAssess(SurveyAnswer.SurveyAnswers assess) {
		this.assess = assess;
	}
	public void setBankId(Integer bankId) {
		this.bankId = bankId;
	}
	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public void setFront(String front) {
		this.front = front;
	}
	public void setFundsPwd(String fundsPwd) {
		this.fundsPwd = fundsPwd;
	}
	public void setIdHeadPhoto(String idHeadPhoto) {
		this.idHeadPhoto = idHeadPhoto;
	}
	public void setInviteCode(String inviteCode) {
		this.inviteCode = inviteCode;
	}
	public void setMobilePhoneNumber(String mobilePhoneNumber) {
		this.mobilePhoneNumber = mobilePhoneNumber;
	}
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	public void setPhotoType(String photoType) {
		this.photoType = photoType;
	}
	public void setReqType(Integer reqType) {
		this.reqType = reqType;
	}
	public void setReverse(String reverse) {
		this.reverse = reverse;
	}
	public void setTransPwd(String transPwd) {
		this.transPwd = transPwd;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setVerifCode(String verifCode) {
		this.verifCode = verifCode;
	}
	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}
	
}
