/*
 * Holds the margin terms for one security as text: borrow status, impawn and lombard rates, locate
 * fee and its minimum, and initial and maintenance margin ratios for long and short positions,
 * with the code and name they apply to. Accessors only store and return, so any arithmetic needs
 * the caller to parse the strings first.
 */
package com.ixsaren.jcstock.busi.POJO.shorttrading;

import java.io.Serializable;

public class MarginInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps instances written earlier readable after fields are added or
     * removed; Java serialization then leaves new fields null and drops removed ones, while
     * changing a field's type still makes reading fail.
     */
    private static final long serialVersionUID = 1L;

    private String borrow_status;
    private String code;
    /**
     * Rates, fees and ratios are Strings, so a value such as "0.5" must go through
     * Double.parseDouble before use, which throws NullPointerException on null and
     * NumberFormatException on text that is not a number.
     */
    private String impawnRate;
    private String locateFee;
    private String lombardRate;
    private String long_initial_margin_ratio;
    private String long_maintenance_margin_ratio;
    private String minLocateFee;
    private String name;
    private String short_initial_margin_ratio;
    private String short_maintenance_margin_ratio;

    public String getBorrow_status() {
        return borrow_status;
    }

    public String getCode() {
        return code;
    }

    public String getImpawnRate() {
        return impawnRate;
    }

    public String getLocateFee() {
        return locateFee;
    }

    public String getLombardRate() {
        return lombardRate;
    }

    public String getLong_initial_margin_ratio() {
        return long_initial_margin_ratio;
    }

    public String getLong_maintenance_margin_ratio() {
        return long_maintenance_margin_ratio;
    }

    public String getMinLocateFee() {
        return minLocateFee;
    }

    public String getName() {
        return name;
    }

    public String getShort_initial_margin_ratio() {
        return short_initial_margin_ratio;
    }

    public String getShort_maintenance_margin_ratio() {
        return short_maintenance_margin_ratio;
    }

    public void setBorrow_status(String borrow_status) {
        this.borrow_status = borrow_status;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setImpawnRate(String impawnRate) {
        this.impawnRate = impawnRate;
    }

    public void setLocateFee(String locateFee) {
        this.locateFee = locateFee;
    }

    public void setLombardRate(String lombardRate) {
        this.lombardRate = lombardRate;
    }

    public void setLong_initial_margin_ratio(String long_initial_margin_ratio) {
        this.long_initial_margin_ratio = long_initial_margin_ratio;
    }

    public void setLong_maintenance_margin_ratio(String long_maintenance_margin_ratio) {
        this.long_maintenance_margin_ratio = long_maintenance_margin_ratio;
    }

    public void setMinLocateFee(String minLocateFee) {
        this.minLocateFee = minLocateFee;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShort_initial_margin_ratio(String short_initial_margin_ratio) {
        this.short_initial_margin_ratio = short_initial_margin_ratio;
    }

    public void setShort_maintenance_margin_ratio(String short_maintenance_margin_ratio) {
        this.short_maintenance_margin_ratio = short_maintenance_margin_ratio;
    }
}
