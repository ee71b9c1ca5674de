/*
 * Holds one named value for a date, with the date stored as an Integer rather than a string.
 * SpecialPositionList names an ArrayList of such items.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;
import java.util.ArrayList;

public class SpecialPositionItem implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer date;
	private String name;
	/**
	 * Float keeps single precision and is null until set.
	 */
	private Float value;
	
	public Integer getDate() {
		return date;
	}
	public String getName() {
		return name;
	}
	public Float getValue() {
		return value;
	}
	
	public void setDate(Integer date) {
		this.date = date;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setValue(Float value) {
		this.value = value;
	}	
	
	public static class SpecialPositionList extends ArrayList<SpecialPositionItem> {

		private static final long serialVersionUID = 1L;
		
	}

}
