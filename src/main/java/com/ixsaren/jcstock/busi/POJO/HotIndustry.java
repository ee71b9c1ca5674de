/*
 * Carries a query for the stocks of a hot topic: which topic, how to sort, the bounds of the sort
 * field, how many rows to return, and a random tag for spotting repeated commands. Everything
 * passes through unchanged; nothing checks that minOrderSeq is below maxOrderSeq or that queryNum
 * is positive.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class HotIndustry implements Serializable{
	private String hotKey; // 热点ID，String，默认为空-若终端选择所有热点则默认为空，若终端选择某热点则为该热点ID
	private String maxOrderSeq; // 对排序方式对应字段取值区间的最大值
	private String minOrderSeq; // 对排序方式对应字段取值区间的最小值
	private String ordering; // 排序方式 
	/**
	 * queryNum is boxed, so an unset count is null rather than 0, and unboxing it without a check
	 * throws NullPointerException.
	 */
	private Integer queryNum; //查询数目
	private String random; // 随机标记，用于判断查询命令是否重复
	private static final long serialVersionUID = 1L;
	
	public String getHotKey() {
		return hotKey;
	}
	public String getMaxOrderSeq() {
		return maxOrderSeq;
	}
	public String getMinOrderSeq() {
		return minOrderSeq;
	}
	public String getOrdering() {
		return ordering;
	}
	public Integer getQueryNum() {
		return queryNum;
	}
	public String getRandom() {
		return random;
	}
	public void setHotKey(String hotKey) {
		this.hotKey = hotKey;
	}
	public void setMaxOrderSeq(String maxOrderSeq) {
		this.maxOrderSeq = maxOrderSeq;
	}
	public void setMinOrderSeq(String minOrderSeq) {
		this.minOrderSeq = minOrderSeq;
	}
	public void setOrdering(String ordering) {
		this.ordering = ordering;
	}
	public void setQueryNum(Integer queryNum) {
		this.queryNum = queryNum;
	}
	public void setRandom(String random) {
		this.random = random;
	}
}
