/*
 * Holds buy-type settings: bigger1770, buyType and marketType as boxed integers and market as a
 * string, each behind a plain getter and setter.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class Lv2BuyType implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The only field in this class with an initializer: a new instance starts at 1, not null,
     * until setBigger1770 replaces it, and passing null to that setter makes it null.
     */
    private Integer bigger1770 = 1;
    private Integer buyType;
    private String market;
    private Integer marketType;

    public Integer getBigger1770() {
        return bigger1770;
    }

    public Integer getBuyType() {
        return buyType;
    }

    public String getMarket() {
        return market;
    }

    public Integer getMarketType() {
        return marketType;
    }

    public void setBigger1770(Integer bigger1770) {
        this.bigger1770 = bigger1770;
    }

    public void setBuyType(Integer buyType) {
        this.buyType = buyType;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setMarketType(Integer marketType) {
        this.marketType = marketType;
    }
}
