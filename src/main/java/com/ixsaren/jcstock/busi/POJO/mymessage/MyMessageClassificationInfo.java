/*
 * Category holder whose numeric fields are Integer, so type and amount can be null rather than 0
 * when absent.
 */
package com.ixsaren.jcstock.busi.POJO.mymessage;

import java.io.Serializable;

/**
 * 消息中心的一个分类：类型、名称、未读条数和图标
 */
public class MyMessageClassificationInfo implements Serializable {
	private Integer type;
	private String typeStr;
	/**
	 * Unread count; it may be null, so a caller needing a number has to check it first.
	 */
	private Integer amount;
	private String imgUrl;

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getTypeStr() {
		return typeStr;
	}

	public void setTypeStr(String typeStr) {
		this.typeStr = typeStr;
	}

	public Integer getAmount() {
		return amount;
	}

	public void setAmount(Integer amount) {
		this.amount = amount;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
}
