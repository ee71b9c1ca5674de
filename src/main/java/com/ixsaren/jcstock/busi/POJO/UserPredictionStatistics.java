/*
 * Holds one month of a user's prediction results as plain serializable values: counts of correct
 * and wrong predictions, trading days, gold coins won and two percentages. A record is filled
 * either by the no-argument constructor followed by setters, or by one of the two argument
 * constructors. The nested list type gives a sequence of such monthly records a concrete class
 * name of its own.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;
import java.util.ArrayList;

public class UserPredictionStatistics implements Serializable{
	
	/**
	 * Starts as an empty string rather than null, so a record made by the no-argument constructor
	 * returns a non-null month until one is set.
	 */
	private String statisticsMonth = "";
	private int correctAmount = 0;
	private int tradingDayAmount  = 0;
	private int winGoldCoin = 0;
	private int wrongTimes = 0;
	private int topPercent = 0;
	/**
	 * Unlike the other int fields this has no initializer, but Java still defaults it to 0; the
	 * two-argument constructor leaves it at 0.
	 */
	private int correctPercent;
	
	/**
	 * A named subclass of ArrayList that adds no members or behaviour of its own.
	 */
	@SuppressWarnings("serial")
	public static class PredictionStatisticsList extends ArrayList<UserPredictionStatistics>{}
	
	public UserPredictionStatistics(){}
	
	
	public int getCorrectAmount() {
		return correctAmount;
	}

	public int getCorrectPercent() {
		return correctPercent;
	}

	public String getStatisticsMonth() {
		return statisticsMonth;
	}

	public int getTopPercent() {
		return topPercent;
	}

	public int getTradingDayAmount() {
		return tradingDayAmount;
	}

	public int getWinGoldCoin() {
		return winGoldCoin;
	}

	public int getWrongTimes() {
		return wrongTimes;
	}

	public void setCorrectAmount(int amount) {
		this.correctAmount = amount;
	}


	public void setCorrectPercent(int percent) {
		this.correctPercent = percent;
	}

	public void setStatisticsMonth(String statisticsMonth) {
		this.statisticsMonth = statisticsMonth;
	}


	public void setTopPercent(int topPercent) {
		this.topPercent = topPercent;
	}


	public void setTradingDayAmount(int tradingDayAmount) {
		this.tradingDayAmount = tradingDayAmount;
	}


	public void setWinGoldCoin(int winGoldCoin) {
		this.winGoldCoin = winGoldCoin;
	}


	public void setWrongTimes(int wrongTimes) {
		this.wrongTimes = wrongTimes;
	}


	/**
	 * Sets only the month and the correct count; every other field keeps its initial value of 0.
	 */
	public UserPredictionStatistics(String month, int correctAmount) {
		super();
		this.statisticsMonth = month;
		this.correctAmount = correctAmount;
	}

	/**
	 * The parameter order differs from the field order: correctPercent comes fourth, before
	 * winGoldCoin, so positional calls must follow this signature.
	 */
	public UserPredictionStatistics(String month, int correctAmount,
			int tradingDayAmount, int correctPercent, int winGoldCoin,
			int wrongTimes, int topPercent) {
		super();
		this.statisticsMonth = month;
		this.correctAmount = correctAmount;
		this.tradingDayAmount = tradingDayAmount;
		this.correctPercent = correctPercent;
		this.winGoldCoin = winGoldCoin;
		this.wrongTimes = wrongTimes;
		this.topPercent = topPercent;
	}


	
}
