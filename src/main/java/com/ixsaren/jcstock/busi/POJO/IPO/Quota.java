/*
 * Pairs an exchange string with an int quantity; quantity reads 0 and exchange reads null until
 * set.
 */
package com.ixsaren.jcstock.busi.POJO.IPO;

public class Quota {

	private String exchange;
	private int quantity;
	
	public String getExchange() {
		return exchange;
	}
	public int getQuantity() {
		return quantity;
	}
	public void setExchange(String exchange) {
		this.exchange = exchange;
	}
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

}
