/*
 * Holds one profit row as plain fields with getters and setters, plus a list subtype for such
 * rows. Each side of the row, the plain one and the one whose fields end in 300, has a String rate
 * and a Double value. A dimension string and an exceed string complete the row.
 */
package com.ixsaren.jcstock.busi.POJO.pms;

import java.io.Serializable;
import java.util.ArrayList;

public class PMSProfit implements Serializable {

	/**
	 * Stays fixed at 1 across field changes. Adding a field then stays readable by older data, but
	 * removing or retyping a field does not.
	 */
	private static final long serialVersionUID = 1L;

	private String dimension;
	private String exceed;
	private String rate;
	private String rate300;
	private Double value;
	private Double value300;

	public static class PMSProfitList extends ArrayList<PMSProfit> {

		private static final long serialVersionUID = 1L;

	}

	public String getDimension() {
		return dimension;
	}

	public String getExceed() {
		return exceed;
	}

	public String getRate() {
		return rate;
	}

	public String getRate300() {
		return rate300;
	}

	public Double getValue() {
		return value;
	}

	public Double getValue300() {
		return value300;
	}

	public void setDimension(String dimension) {
		this.dimension = dimension;
	}

	public void setExceed(String exceed) {
		this.exceed = exceed;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public void setRate300(String rate300) {
		this.rate300 = rate300;
	}

	public void setValue(Double value) {
		this.value = value;
	}

	public void setValue300(Double value300) {
		this.value300 = value300;
	}

}
