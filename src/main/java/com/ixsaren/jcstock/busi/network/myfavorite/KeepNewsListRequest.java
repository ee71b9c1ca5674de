/*
 * Serializable parameter bean that GetKeepedNewsRequest sends as "request_data", holding an amount
 * and a newsId. The no-argument constructor leaves both null.
 */
package com.ixsaren.jcstock.busi.network.myfavorite;

import java.io.Serializable;

public class KeepNewsListRequest implements Serializable {

	private Integer amount;
	private Integer newsId;

	/**
	 * Both values are stored without checks, and either may be null.
	 */
	public KeepNewsListRequest(Integer amount, Integer newsId) {
		this.amount = amount;
		this.newsId = newsId;

	}

	public KeepNewsListRequest() {
	}

	/**
	 * get函数
	 * 
	 * @return
	 */
	public Integer getAmount() {
		return amount;
	}

	public Integer getNewsId() {
		return newsId;
	}

	/**
	 * set函数
	 * 
	 * @param amount
	 */

	public void setAmount(Integer amount) {
		this.amount = amount;
	}

	public void setNewsId(Integer newsId) {
		this.newsId = newsId;
	}

}
