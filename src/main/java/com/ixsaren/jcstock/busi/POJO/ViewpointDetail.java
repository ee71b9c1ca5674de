/*
 * Gathers a viewpoint together with its comment list and images in one serializable object that
 * has no database mapping. Unlike Viewpoint, its counts and post time are boxed types, so a
 * missing value stays null instead of becoming 0, and it holds a list of comments that Viewpoint
 * does not. Three constructors fill growing subsets of the fields, and only the last sets the id,
 * weibo id and images.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;
import java.util.List;

public class ViewpointDetail implements Serializable{
	private static final long serialVersionUID = 1L;

	private User user;
	
	private String content;
	
	private Long postTime;
	
	/**
	 * Boxed counts: callers that unbox them, for example to add one after a new comment or vote,
	 * must check for null first.
	 */
	private Integer commentsCount;
	
	private Integer agreeCount;
	
	private Integer disagreeCount;
	
	/**
	 * Each comment holds its own Viewpoint reference, not this object, and that reference is left
	 * out of JSON output.
	 */
	private List<ViewpointComment> viewpointComments;
	
	private Integer viewpointId;
	
	private List<ViewpointImage> viewpointImages;

	private Long weiboId;
	
	public Integer getAgreeCount() {
		return agreeCount;
	}

	public Integer getCommentsCount() {
		return commentsCount;
	}

	public String getContent() {
		return content;
	}

	public Integer getDisagreeCount() {
		return disagreeCount;
	}

	public Long getPostTime() {
		return postTime;
	}

	public User getUser() {
		return user;
	}

	public List<ViewpointComment> getViewpointComments() {
		return viewpointComments;
	}

	public Integer getViewpointId() {
		return viewpointId;
	}

	/**
	 * Returns the stored list itself, so changes the caller makes to it show up in this object.
	 */
	public List<ViewpointImage> getViewpointImages() {
		return viewpointImages;
	}

	public Long getWeiboId() {
		return weiboId;
	}

	public void setAgreeCount(Integer agreeCount) {
		this.agreeCount = agreeCount;
	}

	public void setCommentsCount(Integer commentsCount) {
		this.commentsCount = commentsCount;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDisagreeCount(Integer disagreeCount) {
		this.disagreeCount = disagreeCount;
	}

	public void setPostTime(Long postTime) {
		this.postTime = postTime;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public void setViewpointComments(List<ViewpointComment> viewpointComments) {
		this.viewpointComments = viewpointComments;
	}

	public void setViewpointId(Integer viewpointId) {
		this.viewpointId = viewpointId;
	}

	public void setViewpointImages(List<ViewpointImage> viewpointImages) {
		this.viewpointImages = viewpointImages;
	}

	public void setWeiboId(Long weiboId) {
		this.weiboId = weiboId;
	}

	public ViewpointDetail() {}
	
	/**
	 * Leaves viewpointId, weiboId, the comments and the images null.
	 */
	public ViewpointDetail(User user, String content, Long postTime, Integer commentsCount, Integer agreeCount, Integer disagreeCount) {
		super();
		this.user = user;
		this.content = content;
		this.postTime = postTime;
		this.commentsCount = commentsCount;
		this.agreeCount = agreeCount;
		this.disagreeCount = disagreeCount;
	}
	
	/**
	 * Same as the constructor above, plus the comment list; the id, weibo id and images still stay
	 * null.
	 */
	public ViewpointDetail(User user, String content, Long postTime, Integer commentsCount, Integer agreeCount, Integer disagreeCount, List<ViewpointComment> viewpointComments) {
		super();
		this.user = user;
		this.content = content;
		this.postTime = postTime;
		this.commentsCount = commentsCount;
		this.agreeCount = agreeCount;
		this.disagreeCount = disagreeCount;
		this.viewpointComments = viewpointComments;
	}

	/**
	 * weiboId comes before the two lists in the parameters even though it is assigned last; the
	 * assignment order has no effect.
	 */
	public ViewpointDetail(Integer viewpointId, User user, String content, Long postTime, Integer commentsCount, Integer agreeCount, Integer disagreeCount, Long weiboId, List<ViewpointComment> viewpointComments, List<ViewpointImage> viewpointImages) {
		super();
		this.viewpointId = viewpointId;
		this.user = user;
		this.content = content;
		this.postTime = postTime;
		this.commentsCount = commentsCount;
		this.agreeCount = agreeCount;
		this.disagreeCount = disagreeCount;
		this.viewpointComments = viewpointComments;
		this.viewpointImages = viewpointImages;
		this.weiboId = weiboId;
	}
}
