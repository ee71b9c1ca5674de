/*
 * Holds a user's state for the index prediction: the next trading day, when predictions close, the
 * spendable gold coins and the daily coin grant.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class IndexPredictionInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Both times start null, while the coin counts start at 0. A fresh object therefore gives null
	 * for the dates but 0, not null, for the coins, and unboxing the coin values never throws
	 * until a setter stores null.
	 */
	private Long nextTradingDay = null; //下个交易日期
	private Long predictionEndTime = null; //预测结束的时间戳
	private Integer userAvailableGoldCoin = 0; //用户可用金币数量
	private Integer dailyRewardGoldCoin = 0; //用户每天能得到的领取的金币数量
	
	
	public Integer getDailyRewardGoldCoin() {
		return dailyRewardGoldCoin;
	}

	public Long getNextTradingDay() {
		return nextTradingDay;
	}

	public Long getPredictionEndTime() {
		return predictionEndTime;
	}

	public Integer getUserAvailableGoldCoin() {
		return userAvailableGoldCoin;
	}

	public void setDailyRewardGoldCoin(Integer dailyRewardGoldCoin) {
		this.dailyRewardGoldCoin = dailyRewardGoldCoin;
	}

	public void setNextTradingDay(Long nextTradingDay) {
		this.nextTradingDay = nextTradingDay;
	}

	public void setPredictionEndTime(Long predictionEndTime) {
		this.predictionEndTime = predictionEndTime;
	}

	public void setUserAvailableGoldCoin(Integer userAvailableGoldCoin) {
		this.userAvailableGoldCoin = userAvailableGoldCoin;
	}

}
