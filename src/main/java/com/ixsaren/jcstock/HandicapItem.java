/*
 * Serializable holder for one labeled price and amount pair. The fields use boxed Float and Long,
 * so either can be null, and each setter replaces its value in place.
 */
package com.ixsaren.jcstock;

import java.io.Serializable;

public class HandicapItem implements Serializable {
	private String label;
	private Float price;
	private Long amount;
	
	public HandicapItem(String label, Float price, Long amount) {
		super();
		this.label = label;
		this.price = price;
		this.amount = amount;
	}
	public Long getAmount() {
		return amount;
	}
	public String getLabel() {
		return label;
	}
	public Float getPrice() {
		return price;
	}
	public void setAmount(Long amount) {
		this.amount = amount;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public void setPrice(Float price) {
		this.price = price;
	}
}
