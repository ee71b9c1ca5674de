/*
 * Describes one subscription tag by key, name, id, title, thumbnail and subscriber count, with an
 * int flag that Jackson reads and writes under the JSON name is_sd. The nested SubscribeTagList
 * gives a concrete list type for groups of tags.
 */
package com.ixsaren.jcstock.busi.POJO;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

public class SubscribeTag implements Serializable {
	/**
	 * 标签类
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Because the annotation sits on the field, Jackson also binds getFlag and setFlag to is_sd,
	 * so a JSON key named flag is not taken as this property. As a primitive int, the flag stays 0
	 * when is_sd is missing.
	 */
	@JsonProperty("is_sd")
	private int flag ;
	private String id;
	private Integer subscribedCount;
	private String tagKey;//订阅Key值
	private String tagName;//标签名称
	private String thumbnailUrl;
	private String title;
	/**
	 * The no-argument constructor lets Jackson create an instance before filling its fields
	 * through the setters.
	 */
	public SubscribeTag(){}
	/**
	 * Leaves flag at 0 and every field other than the key and name null.
	 */
	public SubscribeTag(String key,String name){
		this.tagKey = key;
		this.tagName = name;
	}
	public SubscribeTag(String key,String name,int is_sd){
		this.tagKey = key;
		this.tagName = name;
		setFlag(is_sd);
	}
	public int getFlag() {
		return flag;
	}
	public String getId() {
		return id;
	}
	public Integer getSubscribedCount() {
		return subscribedCount;
	}
	public String getTagKey() {
		return tagKey;
	}
	public String getTagName() {
		return tagName;
	}
	public String getThumbnailUrl() {
		return thumbnailUrl;
	}
	public String getTitle() {
		return title;
	}
	public void setFlag(int flag) {
		this.flag = flag;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setSubscribedCount(Integer subscribedCount) {
		this.subscribedCount = subscribedCount;
	}
	public void setTagKey(String tagKey) {
		this.tagKey = tagKey;
	}
	public void setTagName(String tagName) {
		this.tagName = tagName;
	}
	public void setThumbnailUrl(String thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	/**
	 * A named, non-generic subclass, so the list type can be passed to APIs that take a Class,
	 * such as a JSON deserializer, without losing the element type.
	 */
	public static class SubscribeTagList extends ArrayList<SubscribeTag>{

		/**
		 * 标签组
		 */
		private static final long serialVersionUID = 1L;
		
	}
	
}
