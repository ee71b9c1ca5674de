/*
 * Describes a place in a video queue: an interval, an audio URL, a room ID, a status code, the
 * number of people waiting and the wait time. Every number is a nullable boxed Integer, and no
 * unit or range is enforced here.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

/**
 * className: CertiAudioInfo
 * packageName: com.ixsaren.jcstock.busi.POJO
 * description: 可选视频排队信息
 */
public class CertiAudioInfo implements Serializable {

    private Integer interval; //间隔时间
    private String audioUrl; //音频地址
    private String roomId; //房间id
    /**
     * The meaning of each status value is decided by whoever fills and reads this object; it is
     * stored without checks.
     */
    private Integer status; //状态
    private Integer waitPersons; //排队人数
    private Integer waitTime; //等待时间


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
