/*
 * Serializable bean for one entry of the favorites list that GetMyFavoriteResponse parses through
 * MyFavoriteList. Every field is private and has exactly one getter and one setter. There are no
 * checks or conversions, so each getter returns exactly what was last set.
 */
package com.ixsaren.jcstock.busi.network.myfavorite;

import java.io.Serializable;

public class KeepNews implements Serializable {

	/**
	 * All fields use boxed types, so any of them can be null when never set. Code that unboxes
	 * getInfoType, getNewsId or getUserId into an int must check for null first.
	 */
	private String channel;
	private String detailsUrl;
	private Integer infoType;

	/**
	 * keepTime and newsTime are Long rather than Integer, so values beyond the int range fit.
	 */
	private Long keepTime;
	private Integer newsId;
	private Long newsTime;

	private String rowkey;
	private String summary;
	private String thumbnailUrl;
	private String title;
	private Integer userId;

	/**
	 * Set函数
	 */
	

	public void setChannel(String channel) {
		this.channel = channel;
	}
	public void setDetailsUrl(String detailsUrl) {
		this.detailsUrl = detailsUrl;
	}
	public void setInfoType(Integer infoType) {
		this.infoType = infoType;
	}
	public void setKeepTime(Long keepTime) {
		this.keepTime = keepTime;
	}

	public void setNewsId(Integer newsId) {
		this.newsId = newsId;
	}

	public void setNewsTime(Long newsTime) {
		this.newsTime = newsTime;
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

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	
	/**
	 * Get函数
	 */
	
	
	public String getChannel() {
		return this.channel;
	}

	public String getDetailsUrl() {
		return this.detailsUrl;
	}

	public Integer getInfoType() {
		return this.infoType;
	}

	public Long getKeepTime() {
		return this.keepTime;
	}

	public Integer getNewsId() {
		return newsId;
	}

	public Long getNewsTime() {
		return this.newsTime;
	}

	public String getRowkey() {
		return this.rowkey;
	}

	public String getSummary() {
		return this.summary;
	}

	public String getThumbnailUrl() {
		return this.thumbnailUrl;
	}

	public String getTitle() {
		return this.title;
	}

	public Integer getUserId() {
		return this.userId;
	}


}
