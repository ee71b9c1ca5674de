/*
 * Holds a pushed trade message: its content, the stock code and stock name it concerns, and its
 * time, all kept as Strings. Because the time stays text, any parsing or ordering by time happens
 * outside this class; each field is null until its setter runs.
 */
package com.ixsaren.jcstock.busi.POJO.mymessage;

import java.io.Serializable;

/**
 * 推送过来的消息
 */

public class PushTradeMessage implements Serializable{
	
	private String content;//消息的内容
	
	private String stock_code;//股票的代码
	
	private String stock_name;//股票的名称
	
	private String time;//时间
	
	public String getContent() {
		return content;
	}

	public String getStock_code() {
		return stock_code;
	}

	public String getStock_name() {
		return stock_name;
	}

	public String getTime() {
		return time;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setStock_code(String stock_code) {
		this.stock_code = stock_code;
	}

	public void setStock_name(String stock_name) {
		this.stock_name = stock_name;
	}


	public void setTime(String time) {
		this.time = time;
	}

}
