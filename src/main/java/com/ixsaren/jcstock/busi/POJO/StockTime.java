/*
 * Carries a date and a time as two boxed Integers, each null until set; with no serialVersionUID
 * declared, serialization uses one computed from the class shape.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class StockTime implements Serializable {

	private Integer isStockdate;//股票日期
	private Integer isStocktime;//股票时间
	public Integer getIsStockdate() {
		return isStockdate;
	}
	public Integer getIsStocktime() {
		return isStocktime;
	}
	public void setIsStockdate(Integer isStockdate) {
		this.isStockdate = isStockdate;
	}
	public void setIsStocktime(Integer isStocktime) {
		this.isStocktime = isStocktime;
	}
	
	
}
