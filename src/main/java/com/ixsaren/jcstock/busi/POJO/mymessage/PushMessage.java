package com.ixsaren.jcstock.busi.POJO.mymessage;

import java.io.Serializable;

/**
 * 推送消息的自定义内容: the message id, the page it opens (a page code such as "1007") and the
 * address a browser page loads.
 */
public class PushMessage implements Serializable {

	private String msgId;

	private String page;

	private String url;

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public String getPage() {
		return page;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
