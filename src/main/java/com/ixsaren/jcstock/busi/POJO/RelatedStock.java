/*
 * Describes a related stock, where a non-null stockInfo takes over code, exchange and name from
 * the flat fields, and closePx takes over lastPx. The flat code, exchange and name therefore
 * matter only while stockInfo is null; setting them has no visible effect once stockInfo is
 * present.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

/**
 * 交易所股票基本信息解析对象
 */
public class RelatedStock implements Serializable {

    private static final long serialVersionUID = 1L;

    private Float closePx; // 今收价

    private String code; // 产品代码

    private String exchange; // 股票市场简称

    private Float lastPx; // 现价

    private String name; // 股票名称

    private String riseAndFallRate; // 涨跌幅

    private StockInfo stockInfo;

    public Float getClosePx() {
        return closePx;
    }

    /**
     * Delegates to stockInfo whenever it is present, even if stockInfo's own code is null.
     */
    public String getCode() {

        if (stockInfo != null)
            return stockInfo.getCode();
        else
            return code;
    }

    public String getExchange() {

        if (stockInfo != null)
            return stockInfo.getExchange();
        else
            return exchange;
    }

    /**
     * Returns closePx when it is non-null, otherwise lastPx; both are Float, so the result may be
     * null.
     */
    public Float getLastPx() {
        if (getClosePx() != null)
            return getClosePx();
        return lastPx;
    }

    /**
     * Same delegation rule as getCode: stockInfo's name wins whenever stockInfo is set.
     */
    public String getName() {
        if (stockInfo != null)
            return stockInfo.getName();
        else
            return name;
    }

    public String getRiseAndFallRate() {
        return riseAndFallRate;
    }

    public StockInfo getStockInfo() {
        return stockInfo;
    }

    public void setClosePx(Float closePx) {
        this.closePx = closePx;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setLastPx(Float lastPx) {
        this.lastPx = lastPx;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRiseAndFallRate(String riseAndFallRate) {
        this.riseAndFallRate = riseAndFallRate;
    }

    public void setStockInfo(StockInfo stockInfo) {
        this.stockInfo = stockInfo;
    }

}
