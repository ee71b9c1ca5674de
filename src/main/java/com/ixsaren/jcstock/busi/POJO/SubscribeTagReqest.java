/*
 * Bundles tags to add and tags to remove with a source type code and a uuid string in one request.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;
import java.util.List;

public class SubscribeTagReqest implements Serializable {
	/**
	 * 标签提交
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Nothing here stops the same tag from appearing in both add and del, or either list from
	 * being null; both lists are stored by reference.
	 */
	private List<SubscribeTag> add;
	private List<SubscribeTag> del;
	/**
	 * 判断来自个股  还是博客    1频道	2个股	3博客
	 */
	private Integer type;
	private String uuid;
	
	public List<SubscribeTag> getAdd() {
		return add;
	}
	public List<SubscribeTag> getDel() {
		return del;
	}
	public Integer getType() {
		return type;
	}
	public String getUuid() {
		return uuid;
	}
	public void setAdd(List<SubscribeTag> add) {
		this.add = add;
	}
	public void setDel(List<SubscribeTag> del) {
		this.del = del;
	}
	public void setType(Integer type) {
		this.type = type;
	}
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	
}
