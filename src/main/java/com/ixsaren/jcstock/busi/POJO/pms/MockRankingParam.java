/*
 * Holds the query parameters for a leaderboard request: the number of rows, the current rank, the
 * ranking dimension and a type code.
 */
package com.ixsaren.jcstock.busi.POJO.pms;

import java.io.Serializable;

/**
 * 排名参数对象
 * 
 */
public class MockRankingParam implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * 查询个数
	 */
	private long count;
	/**
	 * 当前排名
	 */
	private long curr_count;
	/**
	 * 排名维度
	 */
	private String dimension;
	/**
	 * 类型
	 */
	private long type;

	public long getCount() {
		return count;
	}

	public long getCurr_count() {
		return curr_count;
	}

	public String getDimension() {
		return dimension;
	}

	public long getType() {
		return type;
	}

	public void setCount(long count) {
		this.count = count;
	}

	public void setCurr_count(long curr_count) {
		this.curr_count = curr_count;
	}

	public void setDimension(String dimension) {
		this.dimension = dimension;
	}

	public void setType(long type) {
		this.type = type;
	}

}
