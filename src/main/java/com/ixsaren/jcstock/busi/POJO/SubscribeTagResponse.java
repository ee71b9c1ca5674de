/*
 * Returns two lists of SubscribeTag, one named subscribed and one named toSubscribe.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;
import java.util.List;

public class SubscribeTagResponse implements Serializable {
	/**
	 * 用户订阅信息
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Both lists are stored and returned by reference and stay null until set; nothing here
	 * prevents a tag from appearing in both.
	 */
	private List<SubscribeTag> subscribed;
	private List<SubscribeTag> toSubscribe;
	public List<SubscribeTag> getSubscribed() {
		return subscribed;
	}
	public List<SubscribeTag> getToSubscribe() {
		return toSubscribe;
	}
	public void setSubscribed(List<SubscribeTag> subscribed) {
		this.subscribed = subscribed;
	}
	public void setToSubscribe(List<SubscribeTag> toSubscribe) {
		this.toSubscribe = toSubscribe;
	}
	
	
}
