/*
 * Describes one selectable account type with its identifier, display title, order value and two
 * Integer flags.
 */
package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;

/**
 * @描述：账户类型
 */
public class Account implements Serializable {

	private static final long serialVersionUID = 1L;

	private String accountTypeId;

	/**
	 * Boxed Integer flags stay null until set, and unboxing a null into an int throws
	 * NullPointerException, so callers must check for null before comparing.
	 */
	private Integer isSupport;

	private Integer selected; // 选中

	/**
	 * Held as a String, unlike the Integer seq in Area, so any ordering by it is textual, with
	 * "10" sorting before "9".
	 */
	private String seq;

	private String title;

	public String getAccountTypeId() {
		return accountTypeId;
	}

	public Integer getIsSupport() {
		return isSupport;
	}

	public Integer getSelected() {
		return selected;
	}

	public String getSeq() {
		return seq;
	}

	public String getTitle() {
		return title;
	}

	public void setAccountTypeId(String accountTypeId) {
		this.accountTypeId = accountTypeId;
	}

	public void setIsSupport(Integer isSupport) {
		this.isSupport = isSupport;
	}

	public void setSelected(Integer selected) {
		this.selected = selected;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
