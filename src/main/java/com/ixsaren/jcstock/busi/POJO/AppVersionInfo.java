/*
 * Carries one app version record: download URL, package MD5, internal version number, update
 * flags, platform ID, upgrade cycle, upgrade notes and version name. Every numeric field is a
 * boxed Integer, so any of them reads as null when it was never set and must be checked before
 * unboxing.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class AppVersionInfo implements Serializable {

    /**
     * The digest is only stored here; this class never computes it or compares it against a
     * downloaded file.
     */
    private String apkMd5;// MD5
    private String downloadUrl;// 版本下载安装包地址
    private Integer forceUpdateversion;
    private Integer internalVersion;// 内部版本号
    /**
     * Comparing this with an int literal unboxes it, which throws NullPointerException if it was
     * never set.
     */
    private Integer isUpdate;// 是否强制更新
    private Integer platform;// 平台ID
    /**
     * Stored as given, with no unit or range enforced here.
     */
    private Integer upgradeCycle;// 升级时间
    private String upgradeDocuments;// 升级文档
    private String verionName;// 版本名称

    public String getApkMd5() {
        return apkMd5;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public Integer getForceUpdateversion() {
        return forceUpdateversion;
    }

    public Integer getInternalVersion() {
        return internalVersion;
    }

    public Integer getIsUpdate() {
        return isUpdate;
    }

    public Integer getPlatform() {
        return platform;
    }

    public Integer getUpgradeCycle() {
        return upgradeCycle;
    }

    public String getUpgradeDocuments() {
        return upgradeDocuments;
    }

    public String getVerionName() {
        return verionName;
    }

    public void setApkMd5(String apkMd5) {
        this.apkMd5 = apkMd5;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setForceUpdateversion(Integer forceUpdateversion) {
        this.forceUpdateversion = forceUpdateversion;
    }

    public void setInternalVersion(Integer internalVersion) {
        this.internalVersion = internalVersion;
    }

    public void setIsUpdate(Integer isUpdate) {
        this.isUpdate = isUpdate;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public void setUpgradeCycle(Integer upgradeCycle) {
        this.upgradeCycle = upgradeCycle;
    }

    public void setUpgradeDocuments(String upgradeDocuments) {
        this.upgradeDocuments = upgradeDocuments;
    }

    public void setVerionName(String verionName) {
        this.verionName = verionName;
    }
}
