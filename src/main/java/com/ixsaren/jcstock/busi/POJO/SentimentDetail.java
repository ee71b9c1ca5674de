/*
 * Groups sentiment items under a single date by pairing a date string with a SentimentInfoList.
 * SentimentDetailList names an ArrayList for a sequence of such days.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;
import java.util.ArrayList;

public class SentimentDetail implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 舆情明细
	 */

	private String date;
	private SentimentInfo.SentimentInfoList sentiInfo;
	
	public String getDate() {
		return date;
	}
	public SentimentInfo.SentimentInfoList getSentiInfo() {
		return sentiInfo;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setSentiInfo(SentimentInfo.SentimentInfoList sentiInfo) {
		this.sentiInfo = sentiInfo;
	}
	
	/**
	 * Subclassing fixes the element type in the class itself, so it can be named as one concrete
	 * class.
	 */
	public static class SentimentDetailList extends ArrayList<SentimentDetail> {

		private static final long serialVersionUID = 1L;
	}
}
