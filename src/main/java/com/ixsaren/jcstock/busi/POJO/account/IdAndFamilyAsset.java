/*
 * Holds two expiry checks for the account holder, one for family assets and one for the ID
 * document, each as a status string paired with a message string. The class only stores these
 * values and never parses or compares them, so every field is null until it is set.
 */
package com.ixsaren.jcstock.busi.POJO.account;

import java.io.Serializable;

/**
 * IdAndFamilyAsset（个人信息）
 */

public class IdAndFamilyAsset implements Serializable {
    /**
     * Status for family assets, kept as a raw string with no parsing; familyAssetsExpireMsg
     * carries the text that goes with it.
     */
    private String familyAssetsExpire;
    private String familyAssetsExpireMsg;
    /**
     * Same pairing for the ID document: idExpire is the status and idExpireMsg is the matching
     * message.
     */
    private String idExpire;
    private String idExpireMsg;

    public String getFamilyAssetsExpire() {
        return familyAssetsExpire;
    }

    public String getFamilyAssetsExpireMsg() {
        return familyAssetsExpireMsg;
    }

    public String getIdExpire() {
        return idExpire;
    }

    public String getIdExpireMsg() {
        return idExpireMsg;
    }

    public void setFamilyAssetsExpire(String familyAssetsExpire) {
        this.familyAssetsExpire = familyAssetsExpire;
    }

    public void setFamilyAssetsExpireMsg(String familyAssetsExpireMsg) {
        this.familyAssetsExpireMsg = familyAssetsExpireMsg;
    }

    public void setIdExpire(String idExpire) {
        this.idExpire = idExpire;
    }

    public void setIdExpireMsg(String idExpireMsg) {
        this.idExpireMsg = idExpireMsg;
    }
}
