/*
 * Holds one vote option: its key, its label, its share of votes as text and whether the user
 * picked it. InvestgationItemList names a list type for a set of options.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.util.ArrayList;

public class InvestgationItem {
	private Integer optionKey; //optionKey //datatype:Integer//notify:投票选项唯一标志(从1开始编号) 
	private String optionValue; //optionValue //datatype:String//notify:投票选项名称 
	/**
	 * A whole-number scale, not a fraction, so a quarter of the votes reads as 25 rather than
	 * 0.25, and it must be parsed before any arithmetic.
	 */
	private String percent; //percent //datatype:String//notify:百分比(0-100) 
	private Integer result;  //result //datatype:Integer//notify:投票结果1=已投票；2=未投票 
	public Integer getOptionKey() {
		return optionKey;
	}
	public String getOptionValue() {
		return optionValue;
	}
	public String getPercent() {
		return percent;
	}
	public Integer getResult() {
		return result;
	}
	public void setOptionKey(Integer optionKey) {
		this.optionKey = optionKey;
	}
	public void setOptionValue(String optionValue) {
		this.optionValue = optionValue;
	}
	public void setPercent(String percent) {
		this.percent = percent;
	}
	public void setResult(Integer result) {
		this.result = result;
	}
	
	public static class InvestgationItemList extends ArrayList<InvestgationItem> {
		private static final long serialVersionUID = 1L;
	}
}
