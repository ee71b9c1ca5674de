/*
 * Describes one vote campaign as shown to a user: its id, name, description and encouragement
 * text, plus the options with their results. It also holds the coin reward for taking part,
 * whether the user has voted, the total voter count, an option key and whether one or several
 * options may be picked. Values are stored and returned unchanged.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class InvestgationInfo implements Serializable {
	private String describe; //describe //datatype:String//notify:投票描述 
	private String encourage; //encourage //datatype:String//notify:鼓励语 
	private Integer investId; //investId //datatype:Integer//notify:投票活动Id 
	private String investName; //investName //datatype:String//notify:投票活动名称
	private InvestgationItem.InvestgationItemList item; //item //datatype:InvestgationItem//resident:false 投票列表
	private Integer rewardGoldcoin; //rewardGoldcoin //datatype:Integer//notify:参与投票后获得金币奖励 
	/**
	 * Held as text although its values are the codes 1 and 2, so compare it with "1" or "2" rather
	 * than with numbers.
	 */
	private String status; //status //datatype:String//notify:状态1=未投票；2=已投票 
	/**
	 * Boxed counts stay null until set, and unboxing an unset totalAmount or rewardGoldcoin throws
	 * NullPointerException.
	 */
	private Integer totalAmount; //totalAmount //datatype:Integer//notify:总投票人数 
	private Integer optionKey; //optionKey //datatype:Integer//notify:投票选项标志 
	private Integer type; //type //datatype:Integer//notify:1=单选；2=多选 
	public String getDescribe() {
		return describe;
	}
	public String getEncourage() {
		return encourage;
	}
	public Integer getInvestId() {
		return investId;
	}
	public String getInvestName() {
		return investName;
	}
	/**
	 * Returns the list object itself, so a caller editing it changes this info.
	 */
	public InvestgationItem.InvestgationItemList getItem() {
		return item;
	}
	
	public Integer getOptionKey() {
		return optionKey;
	}
	public void setOptionKey(Integer optionKey) {
		this.optionKey = optionKey;
	}
	public Integer getRewardGoldcoin() {
		return rewardGoldcoin;
	}
	public String getStatus() {
		return status;
	}
	public Integer getTotalAmount() {
		return totalAmount;
	}
	public Integer getType() {
		return type;
	}
	public void setDescribe(String describe) {
		this.describe = describe;
	}
	public void setEncourage(String encourage) {
		this.encourage = encourage;
	}
	public void setInvestId(Integer investId) {
		this.investId = investId;
	}
	public void setInvestName(String investName) {
		this.investName = investName;
	}
	public void setItem(InvestgationItem.InvestgationItemList item) {
		this.item = item;
	}
	public void setRewardGoldcoin(Integer rewardGoldcoin) {
		this.rewardGoldcoin = rewardGoldcoin;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setTotalAmount(Integer totalAmount) {
		this.totalAmount = totalAmount;
	}
	public void setType(Integer type) {
		this.type = type;
	}
}
