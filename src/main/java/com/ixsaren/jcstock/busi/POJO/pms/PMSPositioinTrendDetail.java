/*
 * Holds one dated point of a position-trend chart, with a list of PositionCompare values, and a
 * nested list class groups the points into a series.
 */
package com.ixsaren.jcstock.busi.POJO.pms;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 持仓走势详细
 * 
 */
public class PMSPositioinTrendDetail implements Serializable {
	/**
	 * An ArrayList subclass with no extra members and its own fixed UID, used only as a concrete
	 * class name for the series.
	 */
	public static class PMSPositioinTrendDetailList extends ArrayList<PMSPositioinTrendDetail> {
		private static final long serialVersionUID = 1L;
	}

	private static final long serialVersionUID = 1L;
	/**
	 * 概览
	 */
	private ArrayList<PositionCompare> compare;
	/**
	 * 时间
	 */
	private String date;
	public ArrayList<PositionCompare> getCompare() {
		return compare;
	}
	public String getDate() {
		return date;
	}
	public void setCompare(ArrayList<PositionCompare> compare) {
		this.compare = compare;
	}
	public void setDate(String date) {
		this.date = date;
	}

}
