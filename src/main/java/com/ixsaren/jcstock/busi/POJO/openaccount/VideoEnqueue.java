/*
 * Carries the state of a video-verification queue: a manager count, the caller's phone number, a
 * user count and a video id, passed between layers as a serializable object.
 */
package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;

/**
 * 视频排队对象
 * 
 */
public class VideoEnqueue implements Serializable {

	/**
	 * The counts are boxed Integers, so null means the value was not supplied, which differs from
	 * a real count of zero.
	 */
	private Integer managerCount;
	private String phoneNumber;
	private Integer userLen;
	private String videoid;

	public Integer getManagerCount() {
		return managerCount;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public Integer getUserLen() {
		return userLen;
	}

	public String getVideoid() {
		return videoid;
	}

	public void setManagerCount(Integer managerCount) {
		this.managerCount = managerCount;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setUserLen(Integer userLen) {
		this.userLen = userLen;
	}

	public void setVideoid(String videoid) {
		this.videoid = videoid;
	}

}
