/*
 * Groups several lists of NewStockBuyInfo with two counts and two text messages into one mutable
 * object. Each accessor stores or returns the given reference with no copying or checks.
 */
package com.ixsaren.jcstock.busi.POJO.IPO;

import java.util.List;

public class NewStockToBuy{
	
	/**
	 * today_hk_size and greyMarketSize are stored counts that are not computed from any list here,
	 * so they can differ from the list sizes.
	 */
	private Integer today_hk_size;
	private List<NewStockBuyInfo> to_buy_list;
	private List<NewStockBuyInfo> buying_list;
	private String noti;
	private String confirmationInformation;

	private List<NewStockBuyInfo> toBeListed;//未上市区域
	private List<NewStockBuyInfo> usableBuyList;//常规申购
	/**
	 * toBeList is a separate field from toBeListed above, with its own accessors and its own JSON
	 * key; setting one leaves the other unchanged.
	 */
	private List<NewStockBuyInfo> toBeList;
	private Integer greyMarketSize;

	
	public Integer getToday_hk_size() {
		return today_hk_size;
	}
	public List<NewStockBuyInfo> getTo_buy_list() {
		return to_buy_list;
	}
	public List<NewStockBuyInfo> getBuying_list() {
		return buying_list;
	}
	public String getNoti() {
		return noti;
	}
	public void setToday_hk_size(Integer today_hk_size) {
		this.today_hk_size = today_hk_size;
	}
	public void setTo_buy_list(List<NewStockBuyInfo> to_buy_list) {
		this.to_buy_list = to_buy_list;
	}
	public void setBuying_list(List<NewStockBuyInfo> buying_list) {
		this.buying_list = buying_list;
	}
	public void setNoti(String noti) {
		this.noti = noti;
	}
	
	public Integer getGreyMarketSize() {
		return greyMarketSize;
	}
	
	public String getConfirmationInformation() {
		return confirmationInformation;
	}
	
	public void setGreyMarketSize(Integer greyMarketSize) {
		this.greyMarketSize = greyMarketSize;
	}
	
	public void setConfirmationInformation(String confirmationInformation) {
		this.confirmationInformation = confirmationInformation;
	}
	
	public List<NewStockBuyInfo> getToBeListed() {
		return toBeListed;
	}
	
	public List<NewStockBuyInfo> getUsableBuyList() {
		return usableBuyList;
	}
	
	public List<NewStockBuyInfo> getToBeList() {
		return toBeList;
	}
	
	public void setToBeListed(List<NewStockBuyInfo> toBeListed) {
		this.toBeListed = toBeListed;
	}
	
	public void setUsableBuyList(List<NewStockBuyInfo> usableBuyList) {
		this.usableBuyList = usableBuyList;
	}
	
	public void setToBeList(List<NewStockBuyInfo> toBeList) {
		this.toBeList = toBeList;
	}
	
	/**
	 * Prints only to_buy_list, buying_list and noti. The counts, confirmationInformation and the
	 * other three lists are left out of the text.
	 */
	@Override
	public String toString() {
		return "NewStockToBuy [to_buy_list=" + to_buy_list + ", buying_list=" + buying_list + ", noti=" + noti + "]";
	}

}
