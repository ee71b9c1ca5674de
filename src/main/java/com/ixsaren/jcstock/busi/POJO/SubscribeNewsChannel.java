/*
 * Pairs two lists of NewsChannel entries; unlike most neighbouring classes, it is not
 * Serializable.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.util.List;

public class SubscribeNewsChannel {

	private List<NewsChannel> appChannelInfo;//需要进行订阅和取消订阅的频道信息
	private List<NewsChannel> userSubscribeChannel;//已经订阅的频道信息
	/**
	 * The getters return the stored lists directly, and both lists stay null until their setters
	 * run.
	 */
	public List<NewsChannel> getAppChannelInfo() {
		return appChannelInfo;
	}
	public List<NewsChannel> getUserSubscribeChannel() {
		return userSubscribeChannel;
	}
	public void setAppChannelInfo(List<NewsChannel> appChannelInfo) {
		this.appChannelInfo = appChannelInfo;
	}
	public void setUserSubscribeChannel(List<NewsChannel> userSubscribeChannel) {
		this.userSubscribeChannel = userSubscribeChannel;
	}
	
	
}
