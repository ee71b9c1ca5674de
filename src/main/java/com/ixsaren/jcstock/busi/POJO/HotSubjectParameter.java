/*
 * Request parameters for news about one topic or security: item count, security code and exchange,
 * news type, topic key, distribution channel and a paging anchor. Values are stored as given, and
 * unset boxed fields stay null rather than zero.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class HotSubjectParameter implements Serializable {
	private static final long serialVersionUID = 1L;
	private Integer amount; // 返回相关资讯的数量
	private String code; // 股票代码（或基金代码）
	private String exchange; // 交易所标识
	private Integer type; // 资讯类型
	private String hotKey; // 热点ID
	private String channel; // 分销渠道编号 
	/**
	 * To page back, send 0 first and then the id of the oldest item received, so newsId=1234 asks
	 * for items older than 1234.
	 */
	private Integer newsId; // 用于资讯翻页，0-返回最新资讯，数字-返回该资讯id之前的资讯
	public Integer getAmount() {
		return amount;
	}
	public String getChannel() {
		return channel;
	}
	public String getCode() {
		return code;
	}
	public String getExchange() {
		return exchange;
	}
	public String getHotKey() {
		return hotKey;
	}
	/**
	 * Because newsId is boxed, an unset anchor is null, which is distinct from 0.
	 */
	public Integer getNewsId() {
		return newsId;
	}
	public Integer getType() {
		return type;
	}
	public void setAmount(Integer amount) {
		this.amount = amount;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setExchange(String exchange) {
		this.exchange = exchange;
	}
	public void setHotKey(String hotKey) {
		this.hotKey = hotKey;
	}
	public void setNewsId(Integer newsId) {
		this.newsId = newsId;
	}
	public void setType(Integer type) {
		this.type = type;
	}
}
