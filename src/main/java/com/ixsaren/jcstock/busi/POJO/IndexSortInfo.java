/*
 * Holds one entry of the home index ordering, a code paired with its exchange. The nested list
 * type gives a concrete class naming an ordered list of them.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 首页指数排序中的一项：指数代码和交易所
 */
public class IndexSortInfo implements Serializable {
	private String code;
	private String exchange;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getExchange() {
		return exchange;
	}

	public void setExchange(String exchange) {
		this.exchange = exchange;
	}

	public static class IndexSortInfoList extends ArrayList<IndexSortInfo> {
	}
}
