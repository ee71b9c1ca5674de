/*
 * Carries one order option: a buy cycle and an effective date, both kept as unparsed strings, and
 * a fee as a boxed Double.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class Level2Order implements Serializable {
    private static final long serialVersionUID = 1L;

    private String buyCycle;
    /**
     * A Double rather than a decimal type, so fee values are subject to binary floating-point
     * rounding; null when unset.
     */
    private Double buyFee;
    private String effectiveDate;

    public String getBuyCycle() {
        return buyCycle;
    }

    public Double getBuyFee() {
        return buyFee;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setBuyCycle(String buyCycle) {
        this.buyCycle = buyCycle;
    }

    public void setBuyFee(Double buyFee) {
        this.buyFee = buyFee;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }
}
