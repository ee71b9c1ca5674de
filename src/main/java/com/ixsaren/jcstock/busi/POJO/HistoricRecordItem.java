/*
 * One day of a historic net-value record: a date string, the daily change amount, the daily change
 * rate as a raw string, and the net value. HistoricRecordList is a typed list of these items.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;
import java.util.ArrayList;

public class HistoricRecordItem implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private String date;// 日期
    private Double dailyValue;// 日涨跌数额
    private String dailyRate;// 日涨跌率 75-3.244 3默认股票小数位,所以需要解析
    private Double netValue;// 每日净值
    

    /**
     * Returned as the raw string, since nothing here parses the rate that the field comment says
     * needs parsing.
     */
    public String getDailyRate() {
        return dailyRate;
    }
    public Double getDailyValue() {
        return dailyValue;
    }
    public String getDate() {
        return date;
    }
    public Double getNetValue() {
        return netValue;
    }
    public void setDailyRate(String dailyRate) {
        this.dailyRate = dailyRate;
    }
    public void setDailyValue(Double dailyValue) {
        this.dailyValue = dailyValue;
    }
    public void setDate(String date) {
        this.date = date;
    }
    public void setNetValue(Double netValue) {
        this.netValue = netValue;
    }

    
    /**
     * A concrete subclass keeps HistoricRecordItem as the element type, readable at runtime
     * through its generic superclass, which an erased ArrayList instance does not carry.
     */
    public static class HistoricRecordList extends ArrayList<HistoricRecordItem> {
    	private static final long serialVersionUID = 1L;
    }

}
