package com.ixsaren.jcstock.busi.POJO.mymessage;

/**
 * The custom content of a pushed notification: the message id, the page code it opens and the
 * link for web pages.
 */
public class PushMessage {
	private String msgId;
	private String page;
	private String url;

	public String getMsgId() {
		return msgId;
	}

	public String getPage() {
		return page;
	}

	public String getUrl() {
		return url;
	}
}
