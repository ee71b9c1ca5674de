/*
 * Wraps the list of held positions in a serializable holder whose one field is the concrete
 * PMSPositionStockInfoList type.
 */
package com.ixsaren.jcstock.busi.POJO.pms;

import java.io.Serializable;

/**
 * 持仓明细
 * 
 */
public class PMSPositionDetail implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * 持仓列表
	 */
	private PMSPositionStockInfo.PMSPositionStockInfoList positions;
	/**
	 * Returns the stored list reference, or null when no positions were set.
	 */
	public PMSPositionStockInfo.PMSPositionStockInfoList getPositions() {
		return positions;
	}
	public void setPositions(PMSPositionStockInfo.PMSPositionStockInfoList positions) {
		this.positions = positions;
	}

}
