/*
 * Pairs a count of unread messages with the posted problem it belongs to. Here postProblemid is an
 * Integer, while ProblemFeedback holds it as a Long.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import java.io.Serializable;

public class ProblemfeedbackCount implements Serializable {

	private static final long serialVersionUID = 1L;
	private Integer notreadCount;
	private Integer postProblemid;
	public Integer getNotreadCount() {
		return notreadCount;
	}
	
	public Integer getPostProblemid() {
		return postProblemid;
	}
	public void setNotreadCount(Integer notreadCount) {
		this.notreadCount = notreadCount;
	}
	
	public void setPostProblemid(Integer postProblemid) {
		this.postProblemid = postProblemid;
	}
	
	
}
