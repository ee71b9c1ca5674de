/*
 * Holds one funds-account entry as a serializable bean with a type string, an int applyfee and a
 * Double usable amount, each reached only through its getter and setter.
 */
package com.ixsaren.jcstock.busi.POJO.IPO;

import java.io.Serializable;

/**
 * 资金账号信息
 */
public class FundInformation implements Serializable {
    private String type;
    private int applyfee;
    /**
     * Boxed, so usable stays null until set, while the primitive applyfee defaults to 0.
     */
    private Double usable;

    public int getApplyfee() {
        return applyfee;
    }

    public String getType() {
        return type;
    }

    public Double getUsable() {
        return usable;
    }

    public void setApplyfee(int applyfee) {
        this.applyfee = applyfee;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUsable(Double usable) {
        this.usable = usable;
    }
}
