/*
 * Holds one news item's detail: bullish and bearish counts, a comment count alongside the comment
 * list, a kept flag, the item id and row key, and the user's point. comments_count is stored on
 * its own and need not equal comment_list.size().
 */
package com.ixsaren.jcstock.busi.POJO;

import java.util.List;

public class NewsDetail {

	private Integer bearish_count;
	private Integer bullish_count;
	private List<NewsComment> comment_list;
	private Integer comments_count;
	private Integer is_keeped;
	private Integer news_id;
	private String rowkey;
	private Integer user_point;

	public Integer getBearish_count() {
		return bearish_count;
	}

	public Integer getBullish_count() {
		return bullish_count;
	}

	public List<NewsComment> getComment_list() {
		return comment_list;
	}

	public Integer getComments_count() {
		return comments_count;
	}

	/**
	 * Synchronized on this object together with setIs_keeped, so a value set on one thread is seen
	 * by another thread reading through this getter. The other fields have no such guard.
	 */
	public synchronized Integer getIs_keeped() {
		return is_keeped;
	}

	public Integer getNews_id() {
		return news_id;
	}

	public String getRowkey() {
		return rowkey;
	}

	public Integer getUser_point() {
		return user_point;
	}

	public void setBearish_count(Integer bearish_count) {
		this.bearish_count = bearish_count;
	}

	public void setBullish_count(Integer bullish_count) {
		this.bullish_count = bullish_count;
	}

	public void setComment_list(List<NewsComment> comment_list) {
		this.comment_list = comment_list;
	}

	public void setComments_count(Integer comments_count) {
		this.comments_count = comments_count;
	}

	public synchronized void setIs_keeped(Integer is_keeped) {
		this.is_keeped = is_keeped;
	}

	public void setNews_id(Integer news_id) {
		this.news_id = news_id;
	}

	public void setRowkey(String rowkey) {
		this.rowkey = rowkey;
	}

	public void setUser_point(Integer user_point) {
		this.user_point = user_point;
	}
}
