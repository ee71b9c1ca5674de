/*
 * Describes one Level2 record with nine fields. Area, lv2MarketType and period are boxed integers.
 * EffectiveSdate, effectiveEdate, subscribedDate, lv2Type, mode and marketString are strings.
 * Every accessor is a direct field read or write, so no date string is parsed, no field is
 * checked, and any field left unset reads as null.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class Level2Record implements Serializable {
    private static final long serialVersionUID = 1L;
    private Integer area;
    /**
     * effectiveEdate and effectiveSdate are separate strings that differ by one letter; nothing
     * here ties the two together or checks their format.
     */
    private String effectiveEdate;
    private String effectiveSdate;
    private Integer lv2MarketType;
    private String lv2Type;
    private String marketString;
    private String mode;
    /**
     * Boxed and carrying no unit here; it is null when unset, so unboxing it straight into an int
     * throws NullPointerException.
     */
    private Integer period;
    private String subscribedDate;

    public Integer getArea() {
        return area;
    }

    public String getEffectiveEdate() {
        return effectiveEdate;
    }

    public String getEffectiveSdate() {
        return effectiveSdate;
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

    public String getMode() {
        return mode;
    }

    public Integer getPeriod() {
        return period;
    }

    public String getSubscribedDate() {
        return subscribedDate;
    }

    public void setArea(Integer area) {
        this.area = area;
    }

    public void setEffectiveEdate(String effectiveEdate) {
        this.effectiveEdate = effectiveEdate;
    }

    public void setEffectiveSdate(String effectiveSdate) {
        this.effectiveSdate = effectiveSdate;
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

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setPeriod(Integer period) {
        this.period = period;
    }

    public void setSubscribedDate(String subscribedDate) {
        this.subscribedDate = subscribedDate;
    }
}
