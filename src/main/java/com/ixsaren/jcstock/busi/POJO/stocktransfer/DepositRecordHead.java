/*
 * Holds a set of request parameters in one mutable bean: paging values, a date range, account and
 * contact strings, and several integer codes. Each field is read and written only through its
 * paired getter and setter, with no validation or defaults, so callers fill it field by field
 * before use.
 */
package com.ixsaren.jcstock.busi.POJO.stocktransfer;

public class DepositRecordHead {
	private String areaCode;
	/**
	 * The Integer fields stay null until set, so unboxing one into an int, such as currentPage or
	 * pageSize, throws NullPointerException when it was never given a value.
	 */
	private Integer code;
	private Integer currentPage;
	private Integer deOut;
	/**
	 * endDate and startDate are plain strings; nothing here parses them or checks that startDate
	 * comes before endDate.
	 */
	private String endDate;
	private String fundsAccount;
	private Integer id;
	private Integer pageSize;
	private String phoneNumber;
	private Integer reqType;
	private String startDate;
	private String transferType;
	private String ver;

	public String getAreaCode() {
		return this.areaCode;
	}

	public Integer getCode() {
		return this.code;
	}

	public Integer getCurrentPage() {
		return this.currentPage;
	}

	public Integer getDeOut() {
		return this.deOut;
	}

	public String getEndDate() {
		return this.endDate;
	}

	public String getFundsAccount() {
		return this.fundsAccount;
	}

	public Integer getId() {
		return this.id;
	}

	public Integer getPageSize() {
		return this.pageSize;
	}

	public String getPhoneNumber() {
		return this.phoneNumber;
	}

	public Integer getReqType() {
		return this.reqType;
	}

	public String getStartDate() {
		return this.startDate;
	}

	public String getTransferType() {
		return this.transferType;
	}

	public String getVer() {
		return this.ver;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	public void setCurrentPage(Integer currentPage) {
		this.currentPage = currentPage;
	}

	public void setDeOut(Integer deOut) {
		this.deOut = deOut;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setFundsAccount(String fundsAccount) {
		this.fundsAccount = fundsAccount;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setReqType(Integer reqType) {
		this.reqType = reqType;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setTransferType(String transferType) {
		this.transferType = transferType;
	}

	public void setVer(String ver) {
		this.ver = ver;
	}
}
