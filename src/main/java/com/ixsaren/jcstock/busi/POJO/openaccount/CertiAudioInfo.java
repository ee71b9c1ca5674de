/*
 * Holds the state of a certification audio session: an audio URL, a room id, a status code and
 * Integer values named interval, waitPersons and waitTime.
 */
package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization runtime derives one from the class
 * structure, and any field change alters it.
 */
public class CertiAudioInfo implements Serializable {

	private String audioUrl;

	private Integer interval;

	private String roomId;

	private Integer status;

	private Integer waitPersons;

	private Integer waitTime;

	public String getAudioUrl() {
		return audioUrl;
	}

	public Integer getInterval() {
		return interval;
	}

	public String getRoomId() {
		return roomId;
	}

	public Integer getStatus() {
		return status;
	}

	public Integer getWaitPersons() {
		return waitPersons;
	}

	public Integer getWaitTime() {
		return waitTime;
	}

	public void setAudioUrl(String audioUrl) {
		this.audioUrl = audioUrl;
	}

	public void setInterval(Integer interval) {
		this.interval = interval;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setWaitPersons(Integer waitPersons) {
		this.waitPersons = waitPersons;
	}

	public void setWaitTime(Integer waitTime) {
		this.waitTime = waitTime;
	}

}
