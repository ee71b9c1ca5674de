/*
 * Wraps a list of NewStockHitTipInfo entries under one property, newStockHit. The setter stores
 * the list and the getter returns that same reference.
 */
package com.ixsaren.jcstock.busi.POJO.IPO;

import java.io.Serializable;
import java.util.List;

public class NewStockHitTipInfoList implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<NewStockHitTipInfo> newStockHit;

	public List<NewStockHitTipInfo> getNewStockHit() {
		return newStockHit;
	}

	public void setNewStockHit(List<NewStockHitTipInfo> newStockHit) {
		this.newStockHit = newStockHit;
	}

}
