/*
 * Common request parameters held as nullable fields with getters and setters. The same seven
 * fields also serve under other names: alias accessors map user name, password, key code, area
 * code, user type and client id onto them. Writing through an alias therefore overwrites the
 * primary value, and the reverse. withRequestCode builds a per-request copy, so one shared
 * instance can be reused with different codes.
 */
package com.ixsaren.jcstock.busi.network;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.ixsaren.jcstock.busi.POJO.UAInfo;

/**
 * Unknown properties are skipped when Jackson reads this type, so extra keys in the input do not
 * fail the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseRequestParams {
    private String deviceId = null;
    private String userToken = null;
    private String appVersion = null;
    private String channel = null;
    private String language = null;
    /**
     * Integer rather than int, so an unset code stays null.
     */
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

    /** A copy of these params carrying another request code, for one request; this object stays as it is. */
    public BaseRequestParams withRequestCode(Integer requestCode) {
        // The five-argument constructor takes channel before language, with appVersion last;
        // putting arguments in another order would move values between fields. uaInfo has no
        // constructor parameter, so it is copied by reference afterwards.
        BaseRequestParams copy = new BaseRequestParams(deviceId, userToken, channel, language, appVersion);
        copy.uaInfo = uaInfo;
        copy.requestCode = requestCode;
        return copy;
    }

    /**
     * Leaves appVersion, requestCode and uaInfo null.
     */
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

    // The same fields under the names the services and headers use: user name = channel,
    // password = language, key code = userToken, area code = appVersion, user type = requestCode,
    // client id / imei = deviceId.
    public String getUserName() {
        return channel;
    }

    /**
     * A second reader of channel; it returns the same value as getUserName.
     */
    public String getConnection() {
        return channel;
    }

    public void setUserName(String userName) {
        this.channel = userName;
    }

    public void setUsername(String username) {
        // Two spellings of a setter write the same field: setUserName("a") followed by
        // setUsername("b") leaves channel as "b".
        this.channel = username;
    }

    public String getUserPassword() {
        return language;
    }

    public void setUserPassword(String userPassword) {
        this.language = userPassword;
    }

    public void setPassword(String password) {
        this.language = password;
    }

    public void setKeyCode(String keyCode) {
        this.userToken = keyCode;
    }

    public void setKeycode(String keycode) {
        this.userToken = keycode;
    }

    public String getAreaCountryCode() {
        return appVersion;
    }

    public void setAreaCountryCode(String areaCountryCode) {
        this.appVersion = areaCountryCode;
    }

    public void setAreaCode(String areaCode) {
        this.appVersion = areaCode;
    }

    public Integer getUserType() {
        return requestCode;
    }

    /**
     * getState and getNetworkType both return requestCode, so they always equal getUserType and
     * getRequestCode.
     */
    public Integer getState() {
        return requestCode;
    }

    public Integer getNetworkType() {
        return requestCode;
    }

    public void setUserType(Integer userType) {
        this.requestCode = userType;
    }

    /**
     * setClientId and setImei both overwrite deviceId; whichever is called last wins.
     */
    public void setClientId(String clientId) {
        this.deviceId = clientId;
    }

    public void setImei(String imei) {
        this.deviceId = imei;
    }
}
