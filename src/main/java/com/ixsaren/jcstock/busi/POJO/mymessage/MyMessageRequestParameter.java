/*
 * Carries the parameters of a message query: how many results to return, a message id, an insert
 * time, the message type, the response type and the query direction. All six fields are nullable
 * wrappers with plain accessors, so any parameter left unset stays null.
 */
package com.ixsaren.jcstock.busi.POJO.mymessage;

import java.io.Serializable;

/**
 * The Request Parameter of MyMessage
 */

public class MyMessageRequestParameter implements Serializable {
	private Integer amount; // 返回的查询数量
	private Long msgId; // 消息Id
	private Long msgInsertDate;
	private Integer msgType; // 消息类型
	private Integer rspType; // 消息返回类型
	/**
	 * Any Integer is accepted for the direction; no values are checked here.
	 */
	private Integer type; // 查询的方向

	public Integer getAmount() {
		return amount;
	}

	public Long getMsgId() {
		return msgId;
	}

	public Long getMsgInsertDate() {
		return msgInsertDate;
	}

	public Integer getMsgType() {
		return msgType;
	}

	public Integer getRspType() {
		return rspType;
	}

	public Integer getType() {
		return type;
	}

	public void setAmount(Integer amount) {
		this.amount = amount;
	}

	public void setMsgId(Long msgId) {
		this.msgId = msgId;
	}

	public void setMsgInsertDate(Long msgInsertDate) {
		this.msgInsertDate = msgInsertDate;
	}

	public void setMsgType(Integer msgType) {
		this.msgType = msgType;
	}

	public void setRspType(Integer rspType) {
		this.rspType = rspType;
	}

	public void setType(Integer type) {
		this.type = type;
	}
}
