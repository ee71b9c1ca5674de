/*
 * Holds the result of a deposit check as two flag-and-message pairs: one for is_exceeds_50w and
 * one for the family-asset limit. The first pair is bound to snake_case JSON keys through
 * @JsonProperty. The second pair has no annotation, so Jackson names it after the accessors.
 */
package com.ixsaren.jcstock.deposit.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class DepositCheckBean implements Serializable {

    /**
     * The flag is kept as a String, not a boolean, so callers compare its text.
     */
    @JsonProperty("is_exceeds_50w")
    String isExceeds50w;
    @JsonProperty("is_exceeds_50w_msg")
    String isExceeds50wMsg;
    String isExceedsFamilyAsset;
    String isExceedsFamilyAssetMsg;

    public String getIsExceeds50w() {
        return isExceeds50w;
    }

    public String getIsExceeds50wMsg() {
        return isExceeds50wMsg;
    }

    public String getIsExceedsFamilyAsset() {

        return isExceedsFamilyAsset;
    }

    public String getIsExceedsFamilyAssetMsg() {
        return isExceedsFamilyAssetMsg;
    }

    public void setIsExceeds50w(String isExceeds50w) {
        this.isExceeds50w = isExceeds50w;
    }

    public void setIsExceeds50wMsg(String isExceeds50wMsg) {
        this.isExceeds50wMsg = isExceeds50wMsg;
    }

    public void setIsExceedsFamilyAsset(String isExceedsFamilyAsset) {
        this.isExceedsFamilyAsset = isExceedsFamilyAsset;
    }

    public void setIsExceedsFamilyAssetMsg(String isExceedsFamilyAssetMsg) {
        this.isExceedsFamilyAssetMsg = isExceedsFamilyAssetMsg;
    }
}
