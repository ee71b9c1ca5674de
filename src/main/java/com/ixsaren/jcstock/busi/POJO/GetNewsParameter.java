/*
 * Request parameters for news queries. The filters include a single code or a codes string,
 * exchange, channel, date, info type, type, news id, row key, uuid, deal type and hot key, plus an
 * amount. No field has a default or a check, so any filter the caller leaves unset stays null.
 */
package com.ixsaren.jcstock.busi.POJO;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class GetNewsParameter implements Serializable{

	private Integer amount;
	private String channel;

	private String code;
	
	private String codes;
	private String exchange;
	
	private String date;
	
	/**
	 * The underscore name carries into getInfo_type and setInfo_type, so bean tools expose this
	 * property as info_type.
	 */
	private Integer info_type;
	
	private String rowkey;
	
	private Integer type;

	
	/**
	 * The field is news_id, but its accessors are getNewsId and setNewsId. Bean-based serializers
	 * such as Jackson therefore see this property as newsId, not news_id.
	 */
	private Integer news_id;
	
	private String uuid;
	
	
	/**
	 * The annotation pins the JSON key to dealType and makes Jackson include this private field
	 * directly.
	 */
	@JsonProperty(value="dealType")
	private String dealType;

	
	private String hotKey;
	
	
	
	
	
	
	
	

	
	
	public Integer getAmount() {
		return amount;
	}

	public String getChannel() {
		return channel;
	}

	public String getCode() {
		return code;
	}

	public String getCodes() {
		return codes;
	}

	public String getDate() {
		return date;
	}

	public String getDealType() {
		return dealType;
	}

	public String getExchange() {
		return exchange;
	}



	public String getHotKey() {
		return hotKey;
	}

	public Integer getInfo_type() {
		return info_type;
	}

	public Integer getNewsId() {
		return news_id;
	}

	public String getRowkey() {
		return rowkey;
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

	public void setCodes(String codes) {
		this.codes = codes;
	}

	public void setDate(String date) {
		this.date = date;
	}

	
	public void setDealType(String dealType) {
		this.dealType = dealType;
	}

	public void setExchange(String exchange) {
		this.exchange = exchange;
	}

	public void setHotKey(String hotKey) {
		this.hotKey = hotKey;
	}

	
	public void setInfo_type(Integer info_type) {
		this.info_type = info_type;
	}

	
	public void setNewsId(Integer news_id) {
		this.news_id = news_id;
	}

	public void setRowkey(String rowkey) {
		this.rowkey = rowkey;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	
	

	
	
	
	
	
}
