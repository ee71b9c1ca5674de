/*
 * Holds two strings and two int settings behind plain accessors, with no logic.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import java.io.Serializable;

public class DepositBankChoose implements Serializable {

    private String region;
    private String ccy;
    private int use_type;
    /**
     * Starts at 1, so an instance that never calls setBigger1744 still reports 1, while use_type
     * starts at 0.
     */
    private int bigger1744 = 1;

    public int getBigger1744() {
        return bigger1744;
    }

    public String getCcy() {
        return ccy;
    }

    public String getRegion() {
        return region;
    }

    public int getUse_type() {
        return use_type;
    }

    public void setBigger1744(int bigger1744) {
        this.bigger1744 = bigger1744;
    }

    public void setCcy(String ccy) {
        this.ccy = ccy;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setUse_type(int use_type) {
        this.use_type = use_type;
    }

}
