/*
 * Holds one comment on a news item: its text, a numeric id, a time as a Long, the row key it
 * belongs to, and the posting User.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class NewsComment implements Serializable {

	/**
	 * The explicit value keeps serialized comments readable across compatible changes. Serializing
	 * a comment whose user is not null also requires User to be Serializable.
	 */
	private static final long serialVersionUID = 1L;
	private String comment_content;
	private Integer comment_id;
	private Long comment_time;
	private String rowkey;
	private User user;

	public String getComment_content() {
		return comment_content;
	}

	public Integer getComment_id() {
		return comment_id;
	}

	public Long getComment_time() {
		return comment_time;
	}

	public String getRowkey() {
		return rowkey;
	}

	public User getUser() {
		return user;
	}

	public void setComment_content(String comment_content) {
		this.comment_content = comment_content;
	}

	public void setComment_id(Integer comment_id) {
		this.comment_id = comment_id;
	}

	public void setComment_time(Long comment_time) {
		this.comment_time = comment_time;
	}

	public void setRowkey(String rowkey) {
		this.rowkey = rowkey;
	}

	public void setUser(User user) {
		this.user = user;
	}

}
