/*
 * Collects the parameters for a performance-ranking query: how many rows to show, the dimension, a
 * flag for including the current user's rank, the logged-in broker account, another user's
 * parameters and a period type.
 */
package com.ixsaren.jcstock.busi.POJO.pms;

import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccount;

import java.io.Serializable;

/**
 * The counts and the flag are boxed Integers, so null means the value was not supplied.
 */
public class PMSDimensionParam implements Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * 查看个数 
	 */
	private Integer currNum;
	/**
	 * 查询的指标信息
	 */
	private String dimension;
	/**
	 * 是否展示当前用户排名信息
	 */
	private Integer flag;
	/**
	 * login and otheruser have no access modifier. Code in this package can assign them directly,
	 * bypassing the setters, while code outside the package has to use the accessors.
	 */
	BrokerAccount login;
	PMSOtherUserParam otheruser;
	/**
	 * 查询个数
	 */
	private Integer queryNum;
	/**
	 * 查询的类型 1：周，2月
	 */
	private String type;
	
	public Integer getCurrNum() {
		return currNum;
	}
	public String getDimension() {
		return dimension;
	}
	public Integer getFlag() {
		return flag;
	}
	public BrokerAccount getLogin() {
		return login;
	}
	public PMSOtherUserParam getOtheruser() {
		return otheruser;
	}
	public Integer getQueryNum() {
		return queryNum;
	}
	public String getType() {
		return type;
	}
	public void setCurrNum(Integer currNum) {
		this.currNum = currNum;
	}
	public void setDimension(String dimension) {
		this.dimension = dimension;
	}
	public void setFlag(Integer flag) {
		this.flag = flag;
	}
	public void setLogin(BrokerAccount login) {
		this.login = login;
	}
	public void setOtheruser(PMSOtherUserParam otheruser) {
		this.otheruser = otheruser;
	}
	public void setQueryNum(Integer queryNum) {
		this.queryNum = queryNum;
	}
	public void setType(String type) {
		this.type = type;
	}
	
}
