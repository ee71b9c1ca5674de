/*
 * Represents one leaderboard row for predictions: the user, rank, correct percentage, correct and
 * wrong counts and coins won, all as ints, with PredictionRankings listing them. Constructors go
 * from percent and user alone, through adding a rank, to setting every field.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;
import java.util.ArrayList;

public class PredictionRanking implements Serializable {

	public static class PredictionRankings extends ArrayList<PredictionRanking> {

	}

	/**
	 * Whole-number percentage as given by the caller; no range check is made.
	 */
	private int correctPercent;// 猜中率

	private User user;// 用户基本信息

	private int ranking;// 排名

	private int correctTimes;// 猜中次数

	private int winGoldCoin;// 赢得金币数量

	private int wrongTimes;// 猜错次数

	/**
	 * Only percent, user and rank are set, with rank 0 and the three counters left 0. Passing
	 * percent through a Long and back gives the same int, e.g. 85 stays 85.
	 */
	public PredictionRanking(int percent, User user) {
		correctPercent = new Long(percent).intValue();
		this.user = user;
		this.ranking = 0;
	}

	public int getCorrectPercent() {
		return correctPercent;
	}

	public int getCorrectTimes() {
		return correctTimes;
	}

	public int getRanking() {
		return ranking;
	}

	public User getUser() {
		return user;
	}

	public int getWinGoldCoin() {
		return winGoldCoin;
	}

	public int getWrongTimes() {
		return wrongTimes;
	}

	public void setCorrectPercent(int correctPercent) {
		this.correctPercent = correctPercent;
	}

	public void setCorrectTimes(int correctTimes) {
		this.correctTimes = correctTimes;
	}

	public void setRanking(int ranking) {
		this.ranking = ranking;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public void setWinGoldCoin(int winGoldCoin) {
		this.winGoldCoin = winGoldCoin;
	}

	public void setWrongTimes(int wrongTimes) {
		this.wrongTimes = wrongTimes;
	}

	/**
	 * Like the two-argument form but with an explicit rank; the counters still stay 0.
	 */
	public PredictionRanking(int percent, User user, int ranking) {
		correctPercent = new Long(percent).intValue();
		this.user = user;
		this.ranking = ranking;
	}

	public PredictionRanking(int correctPercent, User user, int ranking,
			int correctTimes, int winGoldCoin, int wrongTimes) {
		this.correctPercent = correctPercent;
		this.user = user;
		this.ranking = ranking;
		this.correctTimes = correctTimes;
		this.winGoldCoin = winGoldCoin;
		this.wrongTimes = wrongTimes;
	}

	/**
	 * Zeroes the rank and every counter and leaves user null, the same values Java would assign by
	 * default.
	 */
	public PredictionRanking() {

		this.correctPercent = 0;
		this.user = null;
		this.ranking = 0;
		this.correctTimes = 0;
		this.winGoldCoin = 0;
		this.wrongTimes = 0;

	}

}
