/*
 * Bundles the state of an account-opening application: a funds account, two notices, a final
 * result string and a list of Step entries.
 */
package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;
import java.util.List;

/**
 * @描述：开户状态
 */
public class AccountStatus implements Serializable {

	private static final long serialVersionUID = 1L;

	private String fundsAccount;
	private String notice;
	private String result; // 盖戳信息返回的结果：终极状态
	/**
	 * The getter hands back this same list instance, so changes a caller makes to it are visible
	 * through this object.
	 */
	private List<Step> steps;
	private String subNotice; // 审核感言

	public String getFundsAccount() {
		return fundsAccount;
	}

	public String getNotice() {
		return notice;
	}

	public String getResult() {
		return result;
	}

	public List<Step> getSteps() {
		return steps;
	}

	public String getSubNotice() {
		return subNotice;
	}

	public void setFundsAccount(String fundsAccount) {
		this.fundsAccount = fundsAccount;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setSteps(List<Step> steps) {
		this.steps = steps;
	}

	public void setSubNotice(String subNotice) {
		this.subNotice = subNotice;
	}

}
