package com.ixsaren.jcstock.busi.network;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.ixsaren.jcstock.busi.POJO.UAInfo;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseRequestParams {
    private String deviceId = null;
    private String userToken = null;
    private String appVersion = null;
    private String channel = null;
    private String language = null;
    private Integer requestCode = null;
    private UAInfo uaInfo = null;

    public BaseRequestParams() {

    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getLanguage() {
        return language;
    }

    public UAInfo getUaInfo() {
        return uaInfo;
    }

    public Integer getRequestCode() {
        return requestCode;
    }

    public String getChannel() {
        return channel;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setUaInfo(UAInfo uaInfo) {
        this.uaInfo = uaInfo;
    }

    public void setRequestCode(Integer requestCode) {
        this.requestCode = requestCode;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public BaseRequestParams(String deviceId, String userToken, String channel, String language) {
        this.deviceId = deviceId;
        this.userToken = userToken;
        this.channel = channel;
        this.language = language;
    }
    public BaseRequestParams(String deviceId, String userToken, String channel, String language, String appVersion) {
        this.deviceId = deviceId;
        this.userToken = userToken;
        this.channel = channel;
        this.language = language;
        this.appVersion = appVersion;
    }
}
