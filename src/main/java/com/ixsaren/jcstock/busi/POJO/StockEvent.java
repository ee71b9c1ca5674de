/*
 * Models an announcement or news event for a security, with local and English text, notice types,
 * exchange, country, id and the event date in several forms. Fields are package-private and are
 * exposed through accessors that keep the field spelling, so property names derived from the
 * accessors match the field names exactly. StockEventResponse wraps a whole reply's events in the
 * response_data array.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class StockEvent implements Serializable {
	
	/**
	 * 响应的公告/新闻等信息
	 */
	String code;
	String contnt;
	String country;
	String eng_content;
	String eng_name;
	String eng_notce_type;
	/**
	 * even_date is a Long while event_date_str and remote_event_date are strings, and nothing here
	 * keeps the three consistent.
	 */
	Long even_date;
	String event_date_str;
	String exchange;
	Integer id;
	String notce_type;
	String remote_event_date;
	
	public String getCode() {
		return code;
	}
	public String getContnt() {
		return contnt;
	}
	public String getCountry() {
		return country;
	}
	public String getEng_content() {
		return eng_content;
	}
	public String getEng_name() {
		return eng_name;
	}
	public String getEng_notce_type() {
		return eng_notce_type;
	}
	public Long getEven_date() {
		return even_date;
	}
	public String getEvent_date_str() {
		return event_date_str;
	}
	public String getExchange() {
		return exchange;
	}
	public Integer getId() {
		return id;
	}
	public String getNotce_type() {
		return notce_type;
	}
	public String getRemote_event_date() {
		return remote_event_date;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setContnt(String contnt) {
		this.contnt = contnt;
	}
	public void setCountry(String country) {
		this.country = country;
	}
	public void setEng_content(String eng_content) {
		this.eng_content = eng_content;
	}
	public void setEng_name(String eng_name) {
		this.eng_name = eng_name;
	}
	public void setEng_notce_type(String eng_notce_type) {
		this.eng_notce_type = eng_notce_type;
	}
	public void setEven_date(Long even_date) {
		this.even_date = even_date;
	}
	public void setEvent_date_str(String event_date_str) {
		this.event_date_str = event_date_str;
	}
	public void setExchange(String exchange) {
		this.exchange = exchange;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public void setNotce_type(String notce_type) {
		this.notce_type = notce_type;
	}
	public void setRemote_event_date(String remote_event_date) {
		this.remote_event_date = remote_event_date;
	}
	
	public static class StockEventResponse implements Serializable {
		/**
		 * Held as an array, not a list. It is null until set, and the getter returns the same
		 * array that was stored.
		 */
		StockEvent[] response_data;
		
		/**
		 * The explicit no-arg constructor lets tools create an empty wrapper before filling the
		 * array.
		 */
		public StockEventResponse() {
			
		}
		
		public StockEvent[] getResponse_data() {
			return response_data;
		}
		public void setResponse_data(StockEvent[] response_data) {
			this.response_data = response_data;
		}

	}
}
