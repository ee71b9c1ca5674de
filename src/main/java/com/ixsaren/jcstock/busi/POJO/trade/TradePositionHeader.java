/*
 * Ordered list of column keys for the position table. List order is the display order, and the
 * setter stores the list as given.
 */
package com.ixsaren.jcstock.busi.POJO.trade;

import java.io.Serializable;
import java.util.List;

/**
 * 持仓列表的列顺序：按用户设定的顺序保存列的键，分港美股账户和数字货币账户各存一份
 */
public class TradePositionHeader implements Serializable {
	private List<String> positionList;

	public List<String> getPositionList() {
		return positionList;
	}

	public void setPositionList(List<String> positionList) {
		this.positionList = positionList;
	}
}
