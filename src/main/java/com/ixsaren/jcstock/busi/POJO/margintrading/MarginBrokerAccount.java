/*
 * Pairs a BrokerAccount login with an Integer tradeType code; GetTradingPositions extends it, so
 * both fields also travel with that request.
 */
package com.ixsaren.jcstock.busi.POJO.margintrading;

import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccount;

public class MarginBrokerAccount {

	//券商账户登录信息
	private BrokerAccount login;
	//交易类型
	private Integer tradeType;
	public BrokerAccount getLogin() {return login;}
	public Integer getTradeType() {return tradeType;}
	public void setLogin(BrokerAccount login) {this.login = login;}
	public void setTradeType(Integer tradeType) {this.tradeType = tradeType;}
}
