/*
 * Represents one entry of a message list, carrying a nested list of MyMessage objects beside its
 * own id, type, classification, timing, text and link fields. Every field is a nullable wrapper or
 * String with plain accessors, except that getMsgUrl reads the url field. Unlike MyMessage, its
 * msgId is a Long and it has no database or JSON annotations.
 */
package com.ixsaren.jcstock.busi.POJO.mymessage;

import java.util.List;

/**
 * 新消息
 */

public class NewMessage {

	private String aid;
	private String content;// 内容
	/**
	 * dateStr holds a Long, not a String.
	 */
	private Long dateStr;
	private Long insertTime;// 日期
	/**
	 * The nested list is stored and returned as the same reference and is null until set.
	 */
	private List<MyMessage> msg;// 消息列表
	private Integer msgClassify;// 信息主类型
	private Long msgId;// 消息ID
	private Long msgTime;// 消息的创建时间
	private Integer msgType;// 消息主类型
	private String msgUrl;// 消息的URL
	private String page;
	private String picUrl;// 图片url
	private String subject;// 消息的标题
	private String title;// 标题
	private String type;// 动作类型
	private String url;

	public String getAid() {
		return aid;
	}

	public String getContent() {
		return content;
	}

	public Long getDateStr() {
		return dateStr;
	}

	public Long getInsertTime() {
		return insertTime;
	}

	public List<MyMessage> getMsg() {
		return msg;
	}

	public Integer getMsgClassify() {
		return msgClassify;
	}

	public Long getMsgId() {
		return msgId;
	}

	public Long getMsgTime() {
		return msgTime;
	}

	public Integer getMsgType() {
		return msgType;
	}

	// 返回的是url字段
	public String getMsgUrl() {
		// Reads url, so getMsgUrl and getUrl return the same value; the msgUrl field has no getter
		// of its own and is written only by setMsgUrl.
		return url;
	}

	public String getPage() {
		return page;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public String getSubject() {
		return subject;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public void setAid(String aid) {
		this.aid = aid;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDateStr(Long dateStr) {
		this.dateStr = dateStr;
	}

	public void setInsertTime(Long insertTime) {
		this.insertTime = insertTime;
	}

	public void setMsg(List<MyMessage> msg) {
		this.msg = msg;
	}

	public void setMsgClassify(Integer msgClassify) {
		this.msgClassify = msgClassify;
	}

	public void setMsgId(Long msgId) {
		this.msgId = msgId;
	}

	public void setMsgTime(Long msgTime) {
		this.msgTime = msgTime;
	}

	public void setMsgType(Integer msgType) {
		this.msgType = msgType;
	}

	public void setMsgUrl(String msgUrl) {
		this.msgUrl = msgUrl;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * This value feeds both getUrl and getMsgUrl.
	 */
	public void setUrl(String url) {
		this.url = url;
	}
}
