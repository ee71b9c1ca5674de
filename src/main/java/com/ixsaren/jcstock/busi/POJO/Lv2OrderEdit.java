/*
 * Groups an agreement URL, boxed buyType and goldCoin values, and a list of Level2Order options,
 * each behind a plain getter and setter.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;
import java.util.List;

public class Lv2OrderEdit implements Serializable {
    private static final long serialVersionUID = 1L;
    private String agreementUrl;
    private Integer buyType;
    /**
     * No check is made, so null, zero and negative values are all stored as given.
     */
    private Integer goldCoin;
    /**
     * The setter keeps the caller's list reference, so later changes to that list show through
     * getOrderList.
     */
    private List<Level2Order> orderList;

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public Integer getBuyType() {
        return buyType;
    }

    public Integer getGoldCoin() {
        return goldCoin;
    }

    public List<Level2Order> getOrderList() {
        return orderList;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    public void setBuyType(Integer buyType) {
        this.buyType = buyType;
    }

    public void setGoldCoin(Integer goldCoin) {
        this.goldCoin = goldCoin;
    }

    public void setOrderList(List<Level2Order> orderList) {
        this.orderList = orderList;
    }
}
