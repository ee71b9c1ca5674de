/*
 * Wraps a list of StockWarningFrequency options. The getter returns the stored list itself, so
 * edits made through it change this object, and the list is null until set.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;
import java.util.List;

public class StockWarningFrequencyList implements Serializable{
	private static final long serialVersionUID = 1L;
	private List<StockWarningFrequency> frequencylist;
	public List<StockWarningFrequency> getFrequencylist() {
		return frequencylist;
	}
	public void setFrequencylist(List<StockWarningFrequency> frequencylist) {
		this.frequencylist = frequencylist;
	}
	
}
