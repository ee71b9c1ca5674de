/*
 * Pairs a date string with the list of Compare entries for that date.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.util.List;

public class ReceiptsBean {
	private List<Compare> compare;
	private String date;

	public List<Compare> getCompare() {
		return compare;
	}

	public String getDate() {
		return date;
	}

	public void setCompare(List<Compare> compare) {
		this.compare = compare;
	}

	public void setDate(String date) {
		this.date = date;
	}

}
