/*
 * Records one user prediction for the detail page: the day, chosen option, price change, whether
 * it was correct and the coins bet, with PredictionList as the typed list of them.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 预测详情页个人预测对象类
 */
public class PredictionInfo implements Serializable {

	//预测日期
	private long prediction_day;
	//预测选项
	private Short choiceId;
	//涨跌幅
	private Float change_percent;
	//是否猜中
	private Integer prediction_correct;
	//下注金币数量
	private Integer betGoldCoin;

	public Integer getBetGoldCoin() {
		return betGoldCoin;
	}

	public Float getChange_percent() {
		return change_percent;
	}

	public Short getChoiceId() {
		return choiceId;
	}

	public Integer getPrediction_correct() {
		return prediction_correct;
	}

	/**
	 * prediction_day is a primitive long, so an unset day reads as 0, while the other getters
	 * return null when their fields are unset.
	 */
	public long getPrediction_day() {
		return prediction_day;
	}

	public void setBetGoldCoin(Integer betGoldCoin) {
		this.betGoldCoin = betGoldCoin;
	}

	public void setChange_percent(Float change_percent) {
		this.change_percent = change_percent;
	}

	public void setChoiceId(Short choiceId) {
		this.choiceId = choiceId;
	}

	public void setPrediction_correct(Integer prediction_correct) {
		this.prediction_correct = prediction_correct;
	}

	public void setPrediction_day(long prediction_day) {
		this.prediction_day = prediction_day;
	}

	/**
	 * Binds the element type so a list of predictions has a concrete class of its own.
	 */
	public static class PredictionList extends ArrayList<PredictionInfo> {
		private static final long serialVersionUID = 1L;

	}

}
