/*
 * Represents one row of a mock-trading leaderboard: rank strings, a follow flag, nickname, avatar,
 * rise-and-fall rate and user id. The nested list type groups rows so a whole ranking page can be
 * handled as a single object of a named class.
 */
package com.ixsaren.jcstock.busi.POJO.pms;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 排名对象
 * 
 */
public class MockRankingInfo implements Serializable {

	/**
	 * 集合
	 * 
	 */
	public static class MockRankingInfoList extends ArrayList<MockRankingInfo> {

	}

	private static final long serialVersionUID = 1L;

	/**
	 * 当前排名
	 */
	private String currCount;

	/**
	 * 是否已关注
	 */
	private Integer isFollowed;
	/**
	 * 昵称
	 */
	private String nickname;
	/**
	 * 头像
	 */
	private String photoUrl;
	/**
	 * 排名
	 */
	private String ranking;
	/**
	 * 涨跌幅
	 */
	private String riseAndFallRate;
	/**
	 * 用户ID
	 */
	private Integer userId;

	public String getCurrCount() {
		return currCount;
	}

	public Integer getIsFollowed() {
		return isFollowed;
	}

	public String getNickname() {
		return nickname;
	}

	public String getPhotoUrl() {
		return photoUrl;
	}

	public String getRanking() {
		return ranking;
	}

	public String getRiseAndFallRate() {
		return riseAndFallRate;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setCurrCount(String currCount) {
		this.currCount = currCount;
	}

	public void setIsFollowed(Integer isFollowed) {
		this.isFollowed = isFollowed;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	public void setRanking(String ranking) {
		this.ranking = ranking;
	}

	public void setRiseAndFallRate(String riseAndFallRate) {
		this.riseAndFallRate = riseAndFallRate;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

}
