/*
 * Request parameters for topic news. They carry a count, a channel and one or more stock codes,
 * plus the topic key and a request type choosing between related and selected topics. A dimension,
 * a paging uuid, an exchange and a market complete the set. All values are strings or boxed
 * integers, stored and returned unchanged with no defaults.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class HotsPotParameter implements Serializable {

	private static final long serialVersionUID = 1L;
	private Integer amount; // 返回热点资讯的数量
	private String channel; // 分销渠道编号
	/**
	 * Several codes share this one string and are never split or validated here, so the caller
	 * must join them with the separator named in the field note.
	 */
	private String code; // 股票代码（多只股票用“，”隔开）
	private String hotKey; // 热点ID
	private Integer type; // 请求类型，1-关联热点 2-所选热点
	private String dimension; //维度
	/**
	 * The paging anchor is text here, while HotSubjectParameter uses an Integer, so the first page
	 * is asked for with the string "0" rather than the number.
	 */
	private String uuid; // 用于资讯翻页，若uuid=0-返回最新热点，数字-返回该热点之前的热点
	private String exchange; //交易所代码
	private String market;// 行业代码
	public Integer getAmount() {
		return amount;
	}
	public String getChannel() {
		return channel;
	}
	public String getCode() {
		return code;
	}
	public String getDimension() {
		return dimension;
	}
	public String getExchange() {
		return exchange;
	}
	public String getHotKey() {
		return hotKey;
	}
	
	public String getMarket() {
		return market;
	}
	public Integer getType() {
		return type;
	}
	public String getUuid() {
		return uuid;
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
	public void setDimension(String dimension) {
		this.dimension = dimension;
	}
	public void setExchange(String exchange) {
		this.exchange = exchange;
	}
	public void setHotKey(String hotKey) {
		this.hotKey = hotKey;
	}
	public void setMarket(String market) {
		this.market = market;
	}
	public void setType(Integer type) {
		this.type = type;
	}
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	
}
