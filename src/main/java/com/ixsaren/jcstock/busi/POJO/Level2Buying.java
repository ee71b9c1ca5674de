/*
 * Holds one buying entry as three values, a name, a rate kept as text and an integer type, each
 * read and written through a plain getter and setter with no checks.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class Level2Buying implements Serializable {
    private static final long serialVersionUID = 1L;
    private String buyName;
    private String buyRate;
    /**
     * Boxed Integer, so an unset type reads as null rather than zero.
     */
    private Integer buyType;

    public String getBuyName() {
        return buyName;
    }

    public String getBuyRate() {
        return buyRate;
    }

    public Integer getBuyType() {
        return buyType;
    }

    public void setBuyName(String buyName) {
        this.buyName = buyName;
    }

    public void setBuyRate(String buyRate) {
        this.buyRate = buyRate;
    }

    public void setBuyType(Integer buyType) {
        this.buyType = buyType;
    }
}
