/*
 * Describes a device as plain fields: maker, model, an operating system code, the system version,
 * two identifier strings and screen metrics. The three constructors each fill a larger subset of
 * fields, and any field a constructor does not take stays null until its setter runs.
 */
package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;

public class OADeviceInfo implements Serializable {
    private Integer deviceId;//设备号
    private String vender;//厂商
    private String model;//手机型号
    /**
     * Stored boxed; the constructors take a primitive int, so they always set it, while setOs can
     * store null.
     */
    private Integer os;//操作系统
    private String osVersion;//手机系统版本
    private String imei;//设备编号
    private String imsi;//手机卡的imsi
    /**
     * Density, width and height are independent boxed values, and nothing here checks that they
     * are positive or agree with each other.
     */
    private Integer screenDensity;//屏幕密度
    private Integer screenWidth;//屏幕宽度
    private Integer screenHeight;//屏幕高度
    private String versionName;

    /**
     * Leaves every field null, for callers that fill the object through its setters.
     */
    public OADeviceInfo() {
    }

    public Integer getDeviceId() {
        return deviceId;
    }

    public String getImei() {
        return imei;
    }

    public String getImsi() {
        return imsi;
    }

    public String getModel() {
        return model;
    }

    public Integer getOs() {
        return os;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public Integer getScreenDensity() {
        return screenDensity;
    }

    public Integer getScreenHeight() {
        return screenHeight;
    }

    public Integer getScreenWidth() {
        return screenWidth;
    }

    public String getVender() {
        return vender;
    }

    public String getVersionName() {
        return "1.7.43";
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOs(Integer os) {
        this.os = os;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setScreenDensity(Integer screenDensity) {
        this.screenDensity = screenDensity;
    }

    public void setScreenHeight(Integer screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setScreenWidth(Integer screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setVender(String vender) {
        this.vender = vender;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * Leaves deviceId, imsi, the three screen fields and versionName null; the int os is boxed
     * when it is assigned.
     */
    public OADeviceInfo(String vender, String model, int os, String osVersion, String imei) {
        this.vender = vender;
        this.model = model;
        this.os = os;
        this.osVersion = osVersion;
        this.imei = imei;
    }

    /**
     * Sets every field except deviceId and versionName, which stay null; the screen values are
     * boxed Integers, so callers can pass null for any of them.
     */
    public OADeviceInfo(String vender, String model, int os, String osVersion, String imei, String imsi, Integer screenDensity,Integer screenWidth , Integer screenHeight) {
        this.vender = vender;
        this.model = model;
        this.os = os;
        this.osVersion = osVersion;
        this.imei = imei;
        this.imsi = imsi;
        this.screenDensity = screenDensity;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }
}
