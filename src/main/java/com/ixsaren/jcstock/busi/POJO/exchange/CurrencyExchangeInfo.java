/*
 * Holds debt amounts, a side and a rate, and only the rate setter does any work, rounding to three
 * decimals.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import java.io.Serializable;
import java.math.BigDecimal;

public class CurrencyExchangeInfo implements Serializable {

    private Double cn_debt;
    private Double hk_debt;
    private Double rate;
    private String side;
    private Double us_debt;

    public Double getCn_debt() {
        return cn_debt;
    }

    public Double getHk_debt() {
        return hk_debt;
    }

    public Double getRate() {
        return rate;
    }

    public String getSide() {
        return side;
    }

    public Double getUs_debt() {
        return us_debt;
    }

    public void setCn_debt(Double cn_debt) {
        this.cn_debt = cn_debt;
    }

    public void setHk_debt(Double hk_debt) {
        this.hk_debt = hk_debt;
    }

    public void setRate(Double rate) {
        // null passes through unrounded, so getRate returns null.
        if (rate == null){
            this.rate = null;
        }else {
            // new BigDecimal(double) takes the exact binary value, then HALF_UP keeps three
            // places: 7.8126 becomes 7.813 and 7.8124 becomes 7.812. NaN or infinity throws
            // NumberFormatException here.
            BigDecimal b  = new BigDecimal(rate);
            this.rate = b.setScale(3,BigDecimal.ROUND_HALF_UP).doubleValue();
        }
    }

    public void setSide(String side) {
        this.side = side;
    }

    public void setUs_debt(Double us_debt) {
        this.us_debt = us_debt;
    }
}
