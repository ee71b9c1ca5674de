/*
 * Request parameters with an amount and a prefix string, both nullable and stored as given.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class GetSubScribeTagParam implements Serializable{

	private Integer amount;
	private String prefix;

	public Integer getAmount() {
		return amount;
	}



	public String getPrefix() {
		return prefix;
	}

	
	public void setAmount(Integer amount) {
		this.amount = amount;
	}



	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	
	
}
