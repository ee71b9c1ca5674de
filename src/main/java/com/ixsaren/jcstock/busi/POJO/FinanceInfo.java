/*
 * Serializable bean wrapping one string, impawnRate, which FinancingStockInfo reads through its
 * own getImpawnRate.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

/**
 * 融资信息
 */
public class FinanceInfo  implements Serializable{
	/**
	 * 保证金比例
	 */
	private String impawnRate;

	public String getImpawnRate() {
		return impawnRate;
	}

	public void setImpawnRate(String impawnRate) {
		this.impawnRate = impawnRate;
	}

	
}
