/*
 * Extends the margin account request with an Integer positionsType code, which stays null unless
 * it is set.
 */
package com.ixsaren.jcstock.busi.POJO.margintrading;

public class GetTradingPositions extends MarginBrokerAccount{

	private Integer positionsType;

	public Integer getPositionsType() {
		return positionsType;
	}

	public void setPositionsType(Integer positionsType) {
		this.positionsType = positionsType;
	}
}
