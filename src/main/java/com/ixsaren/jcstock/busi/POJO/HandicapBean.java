/*
 * Order-book snapshot: bid and offer price levels as TrustBean lists, weighted average bid and
 * offer prices, total bid and offer quantities as preformatted strings, and level-2 fields. Unlike
 * the other beans here, it does not implement Serializable.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.util.List;

public class HandicapBean {
	private List<TrustBean> arrBidPriceLevels;// 买排队数据
	private List<TrustBean> arrOfferPriceLevels;// 卖排队数据
	private String level2_kcik_num_str;
	/**
	 * The field name starts with an uppercase I, but its accessors are getIsBuylv2 and
	 * setIsBuylv2, so bean tools expose the property as isBuylv2.
	 */
	private Integer IsBuylv2;// 是否是2级的数据
	/**
	 * Primitive int, so it reads 0 rather than null when never set, unlike the boxed fields beside
	 * it.
	 */
	private int level2_kick;
	private Float weightedAvgBidPx;// 平均委买价格
	private Float weightedAvgOfferPx;// 平均委卖价格
	/**
	 * Both totals are display strings; nothing here derives them from the price-level lists.
	 */
	private String totalBidQtyStr;
	private String totalOfferQtyStr;
	
	
	public List<TrustBean> getArrBidPriceLevels() {
		return arrBidPriceLevels;
	}
	public List<TrustBean> getArrOfferPriceLevels() {
		return arrOfferPriceLevels;
	}
	public Integer getIsBuylv2() {
		return IsBuylv2;
	}
	public int getLevel2_kick() {
		return level2_kick;
	}
	public String getLevel2_kick_num_str() {
		return level2_kcik_num_str;
	}
	public String getTotalBidQtyStr() {
		return totalBidQtyStr;
	}
	public String getTotalOfferQtyStr() {
		return totalOfferQtyStr;
	}
	public Float getWeightedAvgBidPx() {
		return weightedAvgBidPx;
	}
	public Float getWeightedAvgOfferPx() {
		return weightedAvgOfferPx;
	}
	public void setArrBidPriceLevels(List<TrustBean> arrBidPriceLevels) {
		this.arrBidPriceLevels = arrBidPriceLevels;
	}
	public void setArrOfferPriceLevels(List<TrustBean> arrOfferPriceLevels) {
		this.arrOfferPriceLevels = arrOfferPriceLevels;
	}
	public void setIsBuylv2(Integer isBuylv2) {
		// No this. is needed here, because the parameter isBuylv2 differs in case from the field
		// IsBuylv2, so the assignment reaches the field.
		IsBuylv2 = isBuylv2;
	}
	public void setLevel2_kcik_num_str(String level2_kcik_num_str) {
		this.level2_kcik_num_str = level2_kcik_num_str;
	}
	public void setLevel2_kick(int level2_kick) {
		this.level2_kick = level2_kick;
	}
	public void setTotalBidQtyStr(String totalBidQtyStr) {
		this.totalBidQtyStr = totalBidQtyStr;
	}
	public void setTotalOfferQtyStr(String totalOfferQtyStr) {
		this.totalOfferQtyStr = totalOfferQtyStr;
	}
	public void setWeightedAvgBidPx(Float weightedAvgBidPx) {
		this.weightedAvgBidPx = weightedAvgBidPx;
	}
	public void setWeightedAvgOfferPx(Float weightedAvgOfferPx) {
		this.weightedAvgOfferPx = weightedAvgOfferPx;
	}
	
}
