/*
 * Stores one user's notification and refresh-frequency preferences as a row of the UserSetting
 * table through ORMLite, and can be read from JSON while ignoring unknown properties. Each
 * push-related option is kept as a nullable Integer. The boolean overloads write it as 1 or 0, and
 * the should methods read it back as a flag, treating null and 0 as off and any other number as
 * on.
 */
package com.ixsaren.jcstock.busi.POJO;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "UserSetting")
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserSetting implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * userId is the primary key, so the table holds at most one settings row per user.
	 */
	@DatabaseField(id = true)
	private Integer userId;

	@DatabaseField//连接线上是否开启推送开关
	private Integer newsPushType;

	@DatabaseField//连接线上是否开启推送开关
	private Integer activitiesPushType;

	@DatabaseField
	private Integer stockPriceWaveAlert;

	@DatabaseField
	private Integer stockDealReminder;

	/**
	 * Both frequency fields take 1 or 2 as noted, and unlike the push options they have no boolean
	 * helpers.
	 */
	@DatabaseField
	private Integer wifiFrequency;// ↓:1;↑:2
	@DatabaseField
	private Integer mobileFrequency;// ↓:1;↑:2

	
	public Integer getActivitiesPushType() {
		return activitiesPushType;
	}

	public Integer getMobileFrequency() {
		return mobileFrequency;
	}

	public Integer getNewsPushType() {
		return newsPushType;
	}

	public Integer getStockDealReminder() {
		return stockDealReminder;
	}

	public Integer getStockPriceWaveAlert() {
		return stockPriceWaveAlert;
	}

	public Integer getUserId() {
		return userId;
	}

	public Integer getWifiFrequency() {
		return wifiFrequency;
	}

	public void setActivitiesPushType(Integer activitiesPushType) {
		this.activitiesPushType = activitiesPushType;
	}

	public void setMobileFrequency(Integer mobileFrequency) {
		this.mobileFrequency = mobileFrequency;
	}

	public void setNewsPushType(Integer newsPushType) {
		this.newsPushType = newsPushType;
	}

	public void setStockDealReminder(Integer stockDealReminder) {
		this.stockDealReminder = stockDealReminder;
	}

	public void setStockPriceWaveAlert(Integer stockPriceWaveAlert) {
		this.stockPriceWaveAlert = stockPriceWaveAlert;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public void setWifiFrequency(Integer wifiFrequency) {
		this.wifiFrequency = wifiFrequency;
	}
	
	/**
	 * Null means the option was never set and reads as off, as does 0, while any other value, such
	 * as 2, reads as on.
	 */
	public boolean shouldPushActivities() {
		return activitiesPushType != null && activitiesPushType!=0;
	}
	
	public boolean shouldPushNews() {
		return newsPushType != null && newsPushType!=0;
	}
	
	public boolean shouldPushStockPriceWave() {
		return stockPriceWaveAlert != null  && stockPriceWaveAlert!=0;
	}
	
	public boolean shouldStockReminder() {
		return stockDealReminder!=null && stockDealReminder!=0;
	}
	
	/**
	 * Overloads the Integer setter: a boolean argument stores 1 for true and 0 for false, while an
	 * int argument such as 1 still calls the Integer version. The three overloads below follow the
	 * same rule.
	 */
	public void setActivitiesPushType(boolean bool) {
		if(bool)
			activitiesPushType=1;
		else
			activitiesPushType=0;
	}
	
	public void setNewsPushType(boolean bool) {
		if(bool)
			newsPushType=1;
		else
			newsPushType=0;
	}
	
	public void setStockDealReminder(boolean bool) {
		if(bool)
			stockDealReminder=1;
		else
			stockDealReminder=0;
	}
	
	public void setStockPriceWaveAlert(boolean bool) {
		if(bool)
			stockPriceWaveAlert=1;
		else
			stockPriceWaveAlert=0;
	}
	
}
