/*
 * Represents one dated point of a performance chart that carries a list of Compare series values.
 * The nested PMSPerformanceList wraps a list of these points together with drawdown and relative
 * strings, and its accessors tolerate a missing list.
 */
package com.ixsaren.jcstock.busi.POJO.pms;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 绩效分析
 * 
 */
public class PMSPerformance implements Serializable {

	/**
	 * Despite its name, this class wraps an ArrayList instead of extending one, and it adds index
	 * and size helpers that guard against a null list.
	 */
	public static class PMSPerformanceList {
		private String drawdown;
		private ArrayList<PMSPerformance> performance;
		private String relative;

		/**
		 * Returns null when the list is null or the index is at or past the end. For example, with
		 * three points get(2) returns the last point and get(3) returns null. A negative index is
		 * not guarded, so ArrayList.get throws IndexOutOfBoundsException.
		 */
		public PMSPerformance get(int count) {
			if (performance == null || count >= performance.size()) {
				return null;
			} else {
				return performance.get(count);
			}
		}

		public String getDrawdown() {
			return drawdown;
		}

		public ArrayList<PMSPerformance> getPerformance() {
			return performance;
		}

		public String getRelative() {
			return relative;
		}
		
		/**
		 * Reports 0 when no list has been set, which lets callers loop from 0 to getSize() and
		 * combine it with get() without a separate null check.
		 */
		public int getSize(){
			if(null == performance){
				return 0;
			}
			return performance.size();
		}

		public void setDrawdown(String drawdown) {
			this.drawdown = drawdown;
		}

		public void setPerformance(ArrayList<PMSPerformance> performance) {
			this.performance = performance;
		}

		public void setRelative(String relative) {
			this.relative = relative;
		}

	}

	private static final long serialVersionUID = 1L;

	/**
	 * 概览
	 */
	private ArrayList<Compare> compare;
	/**
	 * 时间
	 */
	private String date;

	public ArrayList<Compare> getCompare() {
		return compare;
	}

	public String getDate() {
		return date;
	}

	public void setCompare(ArrayList<Compare> compare) {
		this.compare = compare;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
