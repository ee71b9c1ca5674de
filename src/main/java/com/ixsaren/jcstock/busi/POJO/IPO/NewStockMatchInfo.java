/*
 * Holds one match record made of code, name, exchange, status and two other strings plus three int
 * values. It has plain accessors and no checks.
 */
package com.ixsaren.jcstock.busi.POJO.IPO;

public class NewStockMatchInfo {

	private String code;
	private String name;
	private String exchange;
	/**
	 * bizdate, matchqty and orderdate are primitive ints, so they read 0 when never set, while the
	 * String fields read null.
	 */
	private int bizdate;
	private int matchqty;
	private String status;
	private String mateno;
	private String poststr;
	private int orderdate;
	
	public String getCode() {
		return code;
	}
	public String getName() {
		return name;
	}
	public String getExchange() {
		return exchange;
	}
	public int getBizdate() {
		return bizdate;
	}
	public int getMatchqty() {
		return matchqty;
	}
	public String getStatus() {
		return status;
	}
	public String getMateno() {
		return mateno;
	}
	public String getPoststr() {
		return poststr;
	}
	public int getOrderdate() {
		return orderdate;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setExchange(String exchange) {
		this.exchange = exchange;
	}
	public void setBizdate(int bizdate) {
		this.bizdate = bizdate;
	}
	public void setMatchqty(int matchqty) {
		this.matchqty = matchqty;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setMateno(String mateno) {
		this.mateno = mateno;
	}
	public void setPoststr(String poststr) {
		this.poststr = poststr;
	}
	public void setOrderdate(int orderdate) {
		this.orderdate = orderdate;
	}

}
