/*
 * Carries a user's market-data entitlements for Hong Kong stocks, US stocks and US options as
 * nullable Integer fields, with a getter and setter for each and no logic of its own. Expiry
 * values, purchase flags and right levels are stored side by side, and the class keeps no relation
 * between them, so callers must read the related fields together.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class UserRights implements Serializable {
	
	/**
	 * All three expiry values are boxed Integers, so an unset expiry is null rather than 0;
	 * callers that compare or unbox them must handle null first.
	 */
	private Integer due_hk;//港股二级权限过期时间
	private Integer due_us;//美股二级权限过期时间
	private Integer due_us_option;//美股期权权限过期时间
	
	public Integer getDue_hk() {
		return due_hk;
	}
	public Integer getDue_us() {
		return due_us;
	}
	
	public Integer getDue_us_option() {
		return due_us_option;
	}
	
	public Integer getIsBuylv2() {
		return isBuylv2;
	}
	public Integer getIsBuylv2Hk() {
		return isBuylv2Hk;
	}
	public Integer getIsBuylv2Us() {
		return isBuylv2Us;
	}
	
	public Integer getIs_buy_option_us() {
		return is_buy_option_us;
	}
	public Integer getUser_lv2_right_hk() {
		return user_lv2_right_hk;
	}
	public Integer getUser_lv2_right_us() {
		return user_lv2_right_us;
	}
	
	public Integer getUser_option_right_us() {
		return user_option_right_us;
	}
	
	public void setDue_hk(Integer due_hk) {
		this.due_hk = due_hk;
	}
	public void setDue_us(Integer due_us) {
		this.due_us = due_us;
	}
	
	public void setDue_us_option(Integer due_us_option) {
		this.due_us_option = due_us_option;
	}
	
	public void setIsBuylv2(Integer isBuylv2) {
		this.isBuylv2 = isBuylv2;
	}
	public void setIsBuylv2Hk(Integer isBuylv2Hk) {
		this.isBuylv2Hk = isBuylv2Hk;
	}
	public void setIsBuylv2Us(Integer isBuylv2Us) {
		this.isBuylv2Us = isBuylv2Us;
	}
	
	public void setIs_buy_option_us(Integer is_buy_option_us) {
		this.is_buy_option_us = is_buy_option_us;
	}
	public void setUser_lv2_right_hk(Integer user_lv2_right_hk) {
		this.user_lv2_right_hk = user_lv2_right_hk;
	}
	public void setUser_lv2_right_us(Integer user_lv2_right_us) {
		this.user_lv2_right_us = user_lv2_right_us;
	}
	
	public void setUser_option_right_us(Integer user_option_right_us) {
		this.user_option_right_us = user_option_right_us;
	}
	/**
	 * Declared after the accessors but used the same way as the fields above; each flag uses 1 for
	 * bought and 0 for not bought.
	 */
	private Integer isBuylv2;//二级权限是否购买：1;已经购买 0;末购买
	private Integer isBuylv2Hk;//港股二级权限是否购买：1;已经购买 0;末购买
	private Integer isBuylv2Us;//美股二级权限是否购买：1;已经购买 0;末购买
	private Integer is_buy_option_us;//美股期权权限是否购买：1;已经购买 0;末购
	/**
	 * Codes 1 to 6 grade the trial or paid period, while 7 and 8 stand in for other flags, so a
	 * value of 7 goes with isBuylv2Hk being 1.
	 */
	private Integer user_lv2_right_hk;//港股(0：没有二级权限、1：40天体验权限（赠送或付费）、2：一个月付费权限、3：三个月付费权限、4：六个月付费权限、5：一年付费权限、6：两年付费权限；若isBuylv2Hk为1，以7表示；若is_free为1，以8表示)
	private Integer user_lv2_right_us;//美股(1：付费、0：试用)
	private Integer user_option_right_us;//美股期权
}
