/*
 * Holds one Level2 status entry. Area, lv2MarketType, isBuylv2 and overplus are boxed integers,
 * and effectiveEdate, info, lv2Type, marketString and marketTab are strings. It repeats five field
 * names from Level2Record, but the two classes share no supertype, so code moving values between
 * them has to copy each field itself.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class Level2Status implements Serializable {
    private static final long serialVersionUID = 1L;
    private Integer area;
    private String effectiveEdate;
    private String info;
    /**
     * An Integer rather than a boolean, so any integer value, or null, can be stored; callers
     * comparing it must handle null before unboxing.
     */
    private Integer isBuylv2;
    private Integer lv2MarketType;
    private String lv2Type;
    private String marketString;
    private String marketTab;
    /**
     * Stored exactly as given with no range check, so negative, zero and null values all pass
     * through.
     */
    private Integer overplus;

    public Integer getArea() {
        return area;
    }

    public String getEffectiveEdate() {
        return effectiveEdate;
    }

    public String getInfo() {
        return info;
    }

    public Integer getIsBuylv2() {
        return isBuylv2;
    }

    public Integer getLv2MarketType() {
        return lv2MarketType;
    }

    public String getLv2Type() {
        return lv2Type;
    }

    public String getMarketString() {
        return marketString;
    }

    public String getMarketTab() {
        return marketTab;
    }

    public Integer getOverplus() {
        return overplus;
    }

    public void setArea(Integer area) {
        this.area = area;
    }

    public void setEffectiveEdate(String effectiveEdate) {
        this.effectiveEdate = effectiveEdate;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setIsBuylv2(Integer isBuylv2) {
        this.isBuylv2 = isBuylv2;
    }

    public void setLv2MarketType(Integer lv2MarketType) {
        this.lv2MarketType = lv2MarketType;
    }

    public void setLv2Type(String lv2Type) {
        this.lv2Type = lv2Type;
    }

    public void setMarketString(String marketString) {
        this.marketString = marketString;
    }

    public void setMarketTab(String marketTab) {
        this.marketTab = marketTab;
    }

    public void setOverplus(Integer overplus) {
        this.overplus = overplus;
    }
}
