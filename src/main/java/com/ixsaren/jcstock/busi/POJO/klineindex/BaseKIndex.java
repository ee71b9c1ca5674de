/*
 * Date and time of one indicator point, both kept as the strings received, with no parsing or
 * validation.
 */
package com.ixsaren.jcstock.busi.POJO.klineindex;

import java.io.Serializable;

/**
 * K线指标每个点共有的日期和时间，各指标以它们对齐到K线
 */
public class BaseKIndex implements Serializable {
	private String date;
	private String time;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
