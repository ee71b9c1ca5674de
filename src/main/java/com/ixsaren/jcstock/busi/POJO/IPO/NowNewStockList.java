/*
 * Wraps a list of NowNewStockInfo entries under new_list, storing and returning the reference as
 * given.
 */
package com.ixsaren.jcstock.busi.POJO.IPO;

import java.util.List;

public class NowNewStockList {

	private List<NowNewStockInfo> new_list;

	public List<NowNewStockInfo> getNew_list() {
		return new_list;
	}

	public void setNew_list(List<NowNewStockInfo> new_list) {
		this.new_list = new_list;
	}

}
