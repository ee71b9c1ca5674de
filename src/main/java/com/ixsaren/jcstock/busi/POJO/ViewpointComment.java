/*
 * Holds one comment on a viewpoint: its author, text, post time, id and an optional targetId
 * naming the comment it answers. The parent viewpoint is kept for use in code but is skipped in
 * JSON output, so a serialized comment carries no viewpoint data.
 */
package com.ixsaren.jcstock.busi.POJO;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

public class ViewpointComment implements Serializable{
	
	private static final long serialVersionUID = 1L;

	private User user;
	
	@JsonIgnore
	private Viewpoint viewpoint;
	
	private String commentContent;
	
	/**
	 * A boxed Long, unlike Viewpoint's primitive postTime, so an unset time is null rather than 0.
	 */
	private Long postTime;
	
	private Integer commentId;
	
	private Integer targetId;//针对性评论id
	
	public String getCommentContent() {
		return commentContent;
	}

	public Integer getCommentId() {
		return commentId;
	}

	public Long getPostTime() {
		return postTime;
	}

	public Integer getTargetId() {
		return targetId;
	}
	
	public User getUser() {
		return user;
	}
	
	public Viewpoint getViewpoint() {
		return viewpoint;
	}
	
	public void setCommentContent(String commentContent) {
		this.commentContent = commentContent;
	}
	
	public void setCommentId(Integer commentId) {
		this.commentId = commentId;
	}
	
	public void setPostTime(Long postTime) {
		this.postTime = postTime;
	}
	
	public void setTargetId(Integer targetId) {
		this.targetId = targetId;
	}
	
	public void setUser(User user) {
		this.user = user;
	}
	
	public void setViewpoint(Viewpoint viewpoint) {
		this.viewpoint = viewpoint;
	}
	
	public ViewpointComment() {}
	
	/**
	 * Leaves commentId and targetId null, so a comment built here has no id until one is set.
	 */
	public ViewpointComment(User user, Viewpoint viewpoint, String commentContent, Long postTime) {
		super();
		this.user = user;
		this.viewpoint = viewpoint;
		this.commentContent = commentContent;
		this.postTime = postTime;
	}
}
