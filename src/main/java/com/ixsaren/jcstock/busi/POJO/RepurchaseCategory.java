/*
 * Holds one repurchase product as display strings: name, code, exchange, earning rate and per-unit
 * earning, day count, push time and notice, and a description. No field is parsed or checked, so
 * values are shown exactly as received. Instances are grouped in the category list of
 * RepurchaseObject.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class RepurchaseCategory implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;

	private String code;

	private String earningRate;

	private String earningPer;

	/**
	 * Day count kept as text; convert it before any arithmetic.
	 */
	private String dayNum;

	private String pushTime;

	private String pushNoti;

	private String exchange;

	private String des;

	public String getCode() {
		return code;
	}

	public String getDayNum() {
		return dayNum;
	}

	public String getDes() {
		return des;
	}

	public String getEarningPer() {
		return earningPer;
	}

	public String getEarningRate() {
		return earningRate;
	}

	public String getExchange() {
		return exchange;
	}

	public String getName() {
		return name;
	}

	public String getPushNoti() {
		return pushNoti;
	}

	public String getPushTime() {
		return pushTime;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setDayNum(String dayNum) {
		this.dayNum = dayNum;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public void setEarningPer(String earningPer) {
		this.earningPer = earningPer;
	}

	public void setEarningRate(String earningRate) {
		this.earningRate = earningRate;
	}

	public void setExchange(String exchange) {
		this.exchange = exchange;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPushNoti(String pushNoti) {
		this.pushNoti = pushNoti;
	}

	public void setPushTime(String pushTime) {
		this.pushTime = pushTime;
	}

}
