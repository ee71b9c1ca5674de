/*
 * Represents a user's posted viewpoint as a row of the viewpoint table, linked to its author by
 * the user_id foreign key and to its images by an eagerly loaded foreign collection. It also
 * carries counts of comments, agrees and disagrees, an agreed value, and two values that are not
 * persisted: the isRefresh flag and url. Objects come either from ORMLite through the no-argument
 * constructor or from one of three constructors, and only the last of those sets the id and
 * images.
 */
package com.ixsaren.jcstock.busi.POJO;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

@DatabaseTable(tableName="viewpoint")
public class Viewpoint implements Serializable{
	private static final long serialVersionUID = 1L;
	private Boolean isRefresh  = false;

	/**
	 * The author is stored as the user's id in user_id; canBeNull = false means the row cannot be
	 * written without a user. After a load, ORMLite fills only the User's id unless it is
	 * refreshed.
	 */
	@DatabaseField(canBeNull = false, columnName = "user_id", foreign = true)
	private User user;
	
	@DatabaseField(canBeNull = false)
	private String content;
	
	@DatabaseField
	private long postTime;
	
	@DatabaseField
	private int commentsCount;
	
	@DatabaseField
	private int agreeCount;
	
	@DatabaseField
	private int disagreeCount;
	
	/**
	 * A plain int, so it stays 0 when not supplied, as in the first constructor.
	 */
	@DatabaseField
	private int agreed;
	
	public int getAgreeCount() {
		return agreeCount;
	}

	public int getAgreed() {
		return agreed;
	}

	public int getCommentsCount() {
		return commentsCount;
	}

	public String getContent() {
		return content;
	}

	public int getDisagreeCount() {
		return disagreeCount;
	}

	public Boolean getIsLocal() {
		return isLocal;
	}

	public Boolean getIsRefresh() {
		return isRefresh;
	}

	public long getPostTime() {
		return postTime;
	}

	public String getUrl() {
		return url;
	}

	public User getUser() {
		return user;
	}

	public Integer getViewpointId() {
		return viewpointId;
	}

	/**
	 * Because the collection is eager, a queried object comes back with its images already loaded;
	 * otherwise it returns whatever was set.
	 */
	public Collection<ViewpointImage> getViewpointImages() {
		return viewpointImages;
	}

	public Long getWeiboId() {
		return weiboId;
	}

	public void setAgreeCount(int agreeCount) {
		this.agreeCount = agreeCount;
	}

	public void setAgreed(int agreed) {
		this.agreed = agreed;
	}

	public void setCommentsCount(int commentsCount) {
		this.commentsCount = commentsCount;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDisagreeCount(int disagreeCount) {
		this.disagreeCount = disagreeCount;
	}

	public void setIsLocal(Boolean isLocal) {
		this.isLocal = isLocal;
	}

	public void setIsRefresh(Boolean isRefresh) {
		this.isRefresh = isRefresh;
	}

	public void setPostTime(long postTime) {
		this.postTime = postTime;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public void setViewpointId(Integer viewpointId) {
		this.viewpointId = viewpointId;
	}

	/**
	 * Takes only a List, although the field and the full constructor accept any Collection.
	 */
	public void setViewpointImages(List<ViewpointImage> viewpointImages) {
		this.viewpointImages = viewpointImages;
	}

	public void setWeiboId(Long weiboId) {
		this.weiboId = weiboId;
	}



	/**
	 * The primary key is not generated by the database, so the caller must supply it; the first
	 * two constructors leave it null.
	 */
	@DatabaseField(id = true)
	private Integer viewpointId;
	
	@ForeignCollectionField(eager = true)
	private Collection<ViewpointImage> viewpointImages;

	@DatabaseField
	private Boolean isLocal;
	
	@DatabaseField
	private Long weiboId;
	
	private String url;
	
	public Viewpoint() {}
	
	public Viewpoint(User user, String content, long postTime, int commentsCount, int agreeCount, int disagreeCount ) {
		this.user = user;
		this.content = content;
		this.postTime = postTime;
		this.commentsCount = commentsCount;
		this.agreeCount = agreeCount;
		this.disagreeCount = disagreeCount;
	}
	
	public Viewpoint(User user, String content, long postTime, int commentsCount, int agreeCount, int disagreeCount, int agreed) {
		this.user = user;
		this.content = content;
		this.postTime = postTime;
		this.commentsCount = commentsCount;
		this.agreeCount = agreeCount;
		this.disagreeCount = disagreeCount;
		this.agreed = agreed;
	}
	
	public Viewpoint(Integer viewpointId, User user, String content, long postTime, int commentsCount, int agreeCount, int disagreeCount, int agreed, Collection<ViewpointImage> viewpointImages) {
		this.viewpointId = viewpointId;
		this.user = user;
		this.content = content;
		this.postTime = postTime;
		this.commentsCount = commentsCount;
		this.agreeCount = agreeCount;
		this.disagreeCount = disagreeCount;
		this.agreed = agreed;
		this.viewpointImages = viewpointImages;
	}
}
