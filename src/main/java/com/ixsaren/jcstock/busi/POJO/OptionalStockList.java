/*
 * Wraps the watchlist response: the list of entries plus two int flags, one for whether a Hong
 * Kong/US account exists and one for the cloud sync state.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class OptionalStockList implements Serializable {

	private int hasHkusAcount;// 是否存在港美股账户
	// 收藏返回数据列表
	private OptionalStockBasicInfo.StockList optional;
	/**
	 * Primitive int, so it reads 0 until it is set.
	 */
	private int optionalSync;// 自选股云同步状态

	public int getHasHkusAcount() {
		return hasHkusAcount;
	}

	public OptionalStockBasicInfo.StockList getOptional() {
		return optional;
	}

	public int getOptionalSync() {
		return optionalSync;
	}

	public void setHasHkusAcount(int hasHkusAcount) {
		this.hasHkusAcount = hasHkusAcount;
	}

	public void setOptional(OptionalStockBasicInfo.StockList optional) {
		this.optional = optional;
	}

	public void setOptionalSync(int optionalSync) {
		this.optionalSync = optionalSync;
	}

}
