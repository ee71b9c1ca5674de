/*
 * Holds the user's prediction status: yesterday's option as text, the cut-off time, and flags for
 * whether the user has predicted today and whether the prediction window is open.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

/**
 * 其他预测信息
 */
public class PredictionInfo2 implements Serializable {

	private String myPreditonOption;// 我的昨日预测
	private Long endTime;// 截至时间
	private Integer isUserPrediction;// 今日是否已经预测
	private Integer isPredictionTime;// 是否在预测时间段
	public Long getEndTime() {
		return endTime;
	}

	/**
	 * Unboxes isPredictionTime to int, so the field must be set before this is called; a null
	 * value throws NullPointerException here, unlike the other getters, which pass null through.
	 */
	public int getIsPredictionTime() {
		return isPredictionTime;
	}

	public Integer getIsUserPrediction() {
		return isUserPrediction;
	}

	public String getMyPreditonOption() {
		return myPreditonOption;
	}

	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}

	public void setIsPredictionTime(Integer isPredictionTime) {
		this.isPredictionTime = isPredictionTime;
	}

	public void setIsUserPrediction(Integer isUserPrediction) {
		this.isUserPrediction = isUserPrediction;
	}

	public void setMyPreditonOption(String myPreditonOption) {
		this.myPreditonOption = myPreditonOption;
	}

}
