/*
 * Serializable bean holding one boxed goldcoinCount, which is null rather than zero until set.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class GoldcoinDayProfit implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private Integer goldcoinCount;

	public Integer getGoldcoinCount() {
		return goldcoinCount;
	}

	public void setGoldcoinCount(Integer goldcoinCount) {
		this.goldcoinCount = goldcoinCount;
	}
	
}
