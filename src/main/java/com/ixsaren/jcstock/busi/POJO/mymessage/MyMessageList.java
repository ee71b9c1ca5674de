/*
 * Pairs a message count with a list of NewMessage items. The count is stored as given and is never
 * derived from the list size, so the two can differ.
 */
package com.ixsaren.jcstock.busi.POJO.mymessage;

import java.util.List;

/**
 * 消息列表
 */

public class MyMessageList {
	private Integer msg_count;
	private List<NewMessage> item;

	/**
	 * Leaves both fields null, the same as their defaults.
	 */
	public MyMessageList() {
		this.msg_count = null;
		this.item = null;
	}

	public List<NewMessage> getItem() {
		return item;
	}

	public Integer getMsg_count() {
		return msg_count;
	}

	public void setItem(List<NewMessage> itemLst) {
		this.item = itemLst;
	}

	public void setMsg_count(Integer msgCount) {
		this.msg_count = msgCount;
	}

	public MyMessageList(Integer msgCount, List<NewMessage> itemLst) {
		this.msg_count = msgCount;
		this.item = itemLst;
	}

}
