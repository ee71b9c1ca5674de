/*
 * One repurchase section: its name, a statement text and the list of RepurchaseCategory products
 * it contains.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;
import java.util.List;

public class RepurchaseObject implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name;

	private String statement;

	private List<RepurchaseCategory> category;

	/**
	 * Returns the stored list itself, so changes made through it affect this object; it is null
	 * until setCategory is called.
	 */
	public List<RepurchaseCategory> getCategory() {
		return category;
	}

	public String getName() {
		return name;
	}

	public String getStatement() {
		return statement;
	}

	public void setCategory(List<RepurchaseCategory> category) {
		this.category = category;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setStatement(String statement) {
		this.statement = statement;
	}

}
