/*
 * Wraps one BrokerAccount in a field named login. The getter returns the same instance that was
 * set.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import java.io.Serializable;

public class StockHitLogin implements Serializable {
	private static final long serialVersionUID = 1L;
	private BrokerAccount login;

	public BrokerAccount getLogin() {
		return login;
	}

	public void setLogin(BrokerAccount login) {
		this.login = login;
	}
	
	
}
