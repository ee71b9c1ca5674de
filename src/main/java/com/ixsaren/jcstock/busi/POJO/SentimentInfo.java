/*
 * Describes one sentiment item: title, summary, detail and thumbnail links, a row key, an info
 * type and a user point value, all held in a plain serializable bean. Items are grouped in
 * SentimentInfoList, which SentimentDetail uses to attach them to a date.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;
import java.util.ArrayList;

public class SentimentInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 舆情信息
	 */

	private String detailsUrl;
	/**
	 * infoType and userPoint are boxed Integers, so they are null rather than 0 when no value was
	 * set.
	 */
	private Integer infoType;
	private String rowkey;
	private String summary;
	private String thumbnailUrl;
	private String title;
	private Integer userPoint;
	
	public String getDetailsUrl() {
		return detailsUrl;
	}
	public Integer getInfoType() {
		return infoType;
	}
	public String getRowkey() {
		return rowkey;
	}
	public String getSummary() {
		return summary;
	}
	public String getThumbnailUrl() {
		return thumbnailUrl;
	}
	public String getTitle() {
		return title;
	}
	public Integer getUserPoint() {
		return userPoint;
	}
	public void setDetailsUrl(String detailsUrl) {
		this.detailsUrl = detailsUrl;
	}
	public void setInfoType(Integer infoType) {
		this.infoType = infoType;
	}
	public void setRowkey(String rowkey) {
		this.rowkey = rowkey;
	}
	public void setSummary(String summary) {
		this.summary = summary;
	}
	public void setThumbnailUrl(String thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUserPoint(Integer userPoint) {
		this.userPoint = userPoint;
	}
	
	public static class SentimentInfoList extends ArrayList<SentimentInfo>{

		private static final long serialVersionUID = 1L;
		
	}
}
