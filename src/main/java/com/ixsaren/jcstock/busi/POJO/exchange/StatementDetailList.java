/*
 * Wraps a list of AccountStatementDetail entries. The getter returns the same list object that was
 * set, so a change made through either reference is seen by both.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import java.util.ArrayList;

public class StatementDetailList {
	private ArrayList<AccountStatementDetail> details;

	public ArrayList<AccountStatementDetail> getDetails() {
		return details;
	}

	public void setDetails(ArrayList<AccountStatementDetail> details) {
		this.details = details;
	}
	
	
}
