/*
 * Describes one image attached to a viewpoint as a row of the viewpointimage table, with URLs for
 * small, middle and original sizes. The viewpoint field is the foreign key through which
 * Viewpoint's eager image collection is loaded, and it may be null.
 */
package com.ixsaren.jcstock.busi.POJO;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName="viewpointimage")
public class ViewpointImage implements Serializable{
	private static final long serialVersionUID = 1L;

	/**
	 * Ignored in JSON so an image does not write out its viewpoint, whose image collection would
	 * lead back to this image.
	 */
	@JsonIgnore
	@DatabaseField(canBeNull = true,foreign = true)
	private Viewpoint viewpoint;
	
	public Viewpoint getViewpoint() {
		return viewpoint;
	}

	public void setViewpoint(Viewpoint viewpoint) {
		this.viewpoint = viewpoint;
	}

	/**
	 * The primary key is not generated and is hidden from JSON, so a serialized image shows only
	 * its three URLs.
	 */
	@JsonIgnore
	@DatabaseField(id = true)
	private Integer imageId;
	
	public Integer getImageId() {
		return imageId;
	}

	public void setImageId(Integer imageId) {
		this.imageId = imageId;
	}

	@DatabaseField
	private String smallImageUrl;
	
	@DatabaseField
	private String middleImageUrl;
	
	@DatabaseField
	private String originImageUrl;

	public ViewpointImage() {}
	
	/**
	 * Sets only the small URL; the middle and original URLs stay null.
	 */
	public ViewpointImage(Viewpoint viewpoint, String smallImageUrl) {
		super();
		this.viewpoint = viewpoint;
		this.smallImageUrl = smallImageUrl;
	}
	
	public ViewpointImage(Viewpoint viewpoint, String smallImageUrl, String middleImageUrl, String originImageUrl) {
		super();
		this.viewpoint = viewpoint;
		this.smallImageUrl = smallImageUrl;
		this.middleImageUrl = middleImageUrl;
		this.originImageUrl = originImageUrl;
	}
	
	public String getSmallImageUrl() {
		return smallImageUrl;
	}
	
	public void setSmallImageUrl(String smallImageUrl) {
		this.smallImageUrl = smallImageUrl;
	}
	
	public String getMiddleImageUrl() {
		return middleImageUrl;
	}
	
	public void setMiddleImageUrl(String middleImageUrl) {
		this.middleImageUrl = middleImageUrl;
	}
	
	public String getOriginImageUrl() {
		return originImageUrl;
	}
	
	public void setOriginImageUrl(String originImageUrl) {
		this.originImageUrl = originImageUrl;
	}
}
