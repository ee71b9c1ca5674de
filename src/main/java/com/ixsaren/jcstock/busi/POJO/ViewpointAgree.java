/*
 * Records one user's agree or disagree vote on a viewpoint, with status holding 1 or -1. When
 * serialized to JSON the viewpoint and postTime are left out, so the output carries only the user,
 * targetId, status and agreeId.
 */
package com.ixsaren.jcstock.busi.POJO;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class ViewpointAgree {
	@JsonIgnore
	private Viewpoint viewpoint;
	
	private User user;
	
	/**
	 * Nullable; the constructor never sets it, so it stays null until setTargetId is called.
	 */
	private Integer targetId;
	
	@JsonIgnore
	private long postTime;
	
	/**
	 * 1:赞成
	 * -1:反对
	 */
	private short status;
	
	private Integer agreeId;
	
	public Viewpoint getViewpoint() {
		return viewpoint;
	}
	public User getUser() {
		return user;
	}
	
	public long getPostTime() {
		return postTime;
	}
	public short getStatus() {
		return status;
	}
	
	public Integer getAgreeId() {
		return agreeId;
	}
	
	public void setViewpoint(Viewpoint viewpoint) {
		this.viewpoint = viewpoint;
	}
	
	public void setUser(User user) {
		this.user = user;
	}
	
	public void setPostTime(long postTime) {
		this.postTime = postTime;
	}
	
	public void setStatus(short status) {
		this.status = status;
	}
	
	public void setAgreeId(Integer agreeId) {
		this.agreeId = agreeId;
	}
	
	public Integer getTargetId() {
		return targetId;
	}
	
	public void setTargetId(Integer targetId) {
		this.targetId = targetId;
	}
	
	public ViewpointAgree() {}
	
	/**
	 * Leaves targetId and agreeId null; these are set afterwards through their setters.
	 */
	public ViewpointAgree(Viewpoint viewpoint, User user, long postTime, short status) {
		super();
		this.viewpoint = viewpoint;
		this.user = user;
		this.postTime = postTime;
		this.status = status;
	}
}
