/*
 * Single-field parameter holder carrying the user id for registering the video witness account.
 */
package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;

/**
 * 视频见证注册账号的参数
 */
public class VideoWangyiAccountParam implements Serializable {
	private String userid;

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
}
