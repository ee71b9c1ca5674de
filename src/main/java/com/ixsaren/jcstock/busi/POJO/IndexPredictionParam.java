/*
 * Carries one prediction submission: the chosen option id and the number of gold coins staked.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class IndexPredictionParam implements Serializable {
	private static final long serialVersionUID = 1L;
	private Integer choiceId; //choiceId //datatype:Integer//notify:对本次预测结果的选择 
	private Integer betGoldCoin; //betGoldCoin //datatype:Integer//notify:本次预测使用的预测金币数量
	
	public Integer getBetGoldCoin() {
		return betGoldCoin;
	}

	public Integer getChoiceId() {
		return choiceId;
	}

	/**
	 * Stores the stake in betGoldCoin, which getBetGoldCoin reads back.
	 */
	public void setAmount(Integer betGoldCoin) {
		this.betGoldCoin = betGoldCoin;
	}

	public void setChoiceId(Integer choiceId) {
		this.choiceId = choiceId;
	}

}
