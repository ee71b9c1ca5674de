/*
 * Represents one stored message, mapped to the MyMessage database table through ORMLite
 * annotations and to JSON through Jackson. Every field is a persisted column, msgId is the primary
 * key, and unknown JSON properties are skipped on reading instead of failing. Instances come
 * either from the no-argument constructor followed by setters, as the ORM and JSON readers build
 * them, or from the seven-argument constructor.
 */
package com.ixsaren.jcstock.busi.POJO.mymessage;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 我的消息
 */

@JsonIgnoreProperties(ignoreUnknown = true)
@DatabaseTable(tableName = "MyMessage")
public class MyMessage implements Serializable {

	/**
	 * ORMLite and Jackson both need a no-argument constructor to create an instance before filling
	 * its fields.
	 */
	public MyMessage() {
		super();
	}

	@DatabaseField
	private String aid;
	
	@DatabaseField
	private String content;// 内容
	
	/**
	 * hasRead is a String, not a Boolean, so the text received is stored and returned unchanged.
	 */
	@DatabaseField
	private String hasRead;// 是否已读
	
	@DatabaseField
	private Integer msgClassify;// 信息分类
	
	/**
	 * id = true makes msgId the table's primary key, so two messages with the same msgId map to
	 * the same row.
	 */
	@DatabaseField(id = true)
	private Integer msgId;// 消息的ID
	
	@DatabaseField
	private Long msgTime;// 消息的时间
	
	/**
	 * The JSON key is url rather than msgUrl, so incoming JSON must use url; the database column
	 * still takes the field's own name.
	 */
	@JsonProperty("url")
	@DatabaseField
	private String msgUrl;// 消息的URL
	
	@DatabaseField
	private String page;
	
	@DatabaseField
	private String subject;// 消息的标题
	
	@DatabaseField
	private String title;// 标题
	
	@DatabaseField
	private String type;// 动作类型

	public String getAid() {
		return aid;
	}

	public String getContent() {
		return content;
	}

	public String getHasRead() {
		return hasRead;
	}

	public Integer getMsgClassify() {
		return msgClassify;
	}

	public Integer getMsgId() {
		return msgId;
	}

	public Long getMsgTime() {
		return msgTime;
	}

	public String getMsgUrl() {
		return msgUrl;
	}

	public String getPage() {
		return page;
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

	public void setAid(String aid) {
		this.aid = aid;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setHasRead(String hasRead) {
		this.hasRead = hasRead;
	}

	public void setMsgClassify(Integer msgClassify) {
		this.msgClassify = msgClassify;
	}

	public void setMsgId(Integer msgId) {
		this.msgId = msgId;
	}

	public void setMsgTime(Long msgTime) {
		this.msgTime = msgTime;
	}

	public void setMsgUrl(String msgUrl) {
		this.msgUrl = msgUrl;
	}

	public void setPage(String page) {
		this.page = page;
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
	 * Sets seven of the eleven fields; aid, hasRead, msgClassify and page stay null until their
	 * setters are called.
	 */
	public MyMessage(Integer msgId, String title, String subject, String content, String msgUrl, String type,
			Long msgTime) {
		this.msgId = msgId;
		this.title = title;
		this.subject = subject;
		this.content = content;
		this.msgUrl = msgUrl;
		this.type = type;
		this.msgTime = msgTime;
	}
}
