/*
 * Wraps the list of receiving banks offered for deposits. Field names keep the underscore form, as
 * do the accessors built on them.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import java.io.Serializable;
import java.util.List;

/**
 * 入金可选的收款银行
 */
public class TransferBank implements Serializable {
	/**
	 * Null until set; no empty list is created by default.
	 */
	private List<BankInfoListBean> bank_info_list;

	public List<BankInfoListBean> getBank_info_list() {
		return bank_info_list;
	}

	public void setBank_info_list(List<BankInfoListBean> bank_info_list) {
		this.bank_info_list = bank_info_list;
	}

	/**
	 * One bank of the list: its display name and its bank code.
	 */
	public static class BankInfoListBean implements Serializable {
		private String name;
		private String bank_code;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getBank_code() {
			return bank_code;
		}

		public void setBank_code(String bank_code) {
			this.bank_code = bank_code;
		}
	}
}
