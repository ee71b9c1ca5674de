/*
 * Carries red-dot badge state: whether messages were read, a message count and a reward string.
 * All three are nullable wrappers, so an unset hasRead reads as null, not false, and callers must
 * handle that case.
 */
package com.ixsaren.jcstock.busi.POJO.mymessage;

import java.io.Serializable;

/**
 * 返回对象-我的红点
 */

public class RedHotPointInfo implements Serializable{

	private Boolean hasRead;
	
	private Integer msgCount;
	
	private String myReward;

	public Boolean getHasRead() {
		return hasRead;
	}

	public Integer getMsgCount() {
		return msgCount;
	}

	public String getMyReward() {
		return myReward;
	}

	public void setHasRead(Boolean hasRead) {
		this.hasRead = hasRead;
	}

	public void setMsgCount(Integer msgCount) {
		this.msgCount = msgCount;
	}

	public void setMyReward(String myReward) {
		this.myReward = myReward;
	}
}
