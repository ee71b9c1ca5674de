/*
 * Holds summary statistics for Hong Kong new shares as a serializable bean: an Integer amount, a
 * Double figure and an ipoInterest string.
 */
package com.ixsaren.jcstock.busi.POJO.IPO;

import java.io.Serializable;

/**
 * 港股统计POJO
 */
public class HKNewStockCountInfo  implements Serializable {
    private Integer amount;
    private Double  figure;
    /**
     * Kept as text, so any number it carries is not parsed or validated here.
     */
    private String  ipoInterest;

    public Integer getAmount() {
        return amount;
    }

    public Double getFigure() {
        return figure;
    }

    public String getIpoInterest() {
        return ipoInterest;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setFigure(Double figure) {
        this.figure = figure;
    }

    public void setIpoInterest(String ipoInterest) {
        this.ipoInterest = ipoInterest;
    }
}
