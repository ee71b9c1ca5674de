/*
 * Holds one entry of a ranked list of users with plain getters and setters, plus a list subtype
 * for such entries. Each entry has a userId, a nickname, a photo URL string, a ranking number, two
 * rates kept as Strings and a dimension string.
 */
package com.ixsaren.jcstock.busi.POJO.pms;

import java.io.Serializable;
import java.util.ArrayList;

public class TalentPersonInfo implements Serializable {

	/**
	 * Stays fixed at 1, so adding a field keeps older serialized data readable.
	 */
	private static final long serialVersionUID = 1L;
	private String dimension;
	private String nickname;
	private String photoUrl;
	private String positionsRate;
	/**
	 * Nothing checks that a ranking is unique, so two entries can share the same ranking.
	 */
	private Integer ranking;
	private String riseAndFallRate;
	private Integer userId;

	/**
	 * Keeps insertion order and does not sort by ranking. It also allows duplicates and null
	 * elements, so adding the same entry twice gives a size of 2.
	 */
	public static class TalentPersonInfoList extends ArrayList<TalentPersonInfo> {

		private static final long serialVersionUID = 1L;

	}

	public String getDimension() {
		return dimension;
	}

	public String getNickname() {
		return nickname;
	}

	public String getPhotoUrl() {
		return photoUrl;
	}

	public String getPositionsRate() {
		return positionsRate;
	}

	public Integer getRanking() {
		return ranking;
	}

	public String getRiseAndFallRate() {
		return riseAndFallRate;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setDimension(String dimension) {
		this.dimension = dimension;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	public void setPositionsRate(String positionsRate) {
		this.positionsRate = positionsRate;
	}

	public void setRanking(Integer ranking) {
		this.ranking = ranking;
	}

	public void setRiseAndFallRate(String riseAndFallRate) {
		this.riseAndFallRate = riseAndFallRate;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

}
