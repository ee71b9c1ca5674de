/*
 * Holds one trade record: the direction, exchange date, match price, quantity, time and amount, a
 * success flag and a trade date. Every numeric field is boxed, so a missing value reads null
 * rather than 0. TradingRecordList is a named ArrayList of these records with its own
 * serialVersionUID.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;
import java.util.ArrayList;

public class TradingRecordItem implements Serializable {

    /**
     * Named list type with no members of its own; it behaves exactly like
     * ArrayList<TradingRecordItem>.
     */
    public static class TradingRecordList extends ArrayList<TradingRecordItem> {

        private static final long serialVersionUID = 1L;

    }

    private static final long serialVersionUID = 1L;

    /**
     * Boxed Integer; compare it with equals or unbox it after a null check, because == on Integer
     * compares references.
     */
    private Integer dir; //	整数	委托方向，1买入，2卖出
    private String exchange_date; //	字符串	交易所时间
    private Double match_price; //	浮点数	成交均价
    private Integer match_qty; //	整数	委托数量
    /**
     * Kept as a plain integer rather than a time type; any formatting is left to callers.
     */
    private Integer match_time; //	整数	成交时间
    private Double matchamt; //	浮点数	成交金额
    /**
     * Null when absent, and unboxing it directly would then throw NullPointerException.
     */
    private Integer success_flag; //	整数	是否成功，0:全部成功；1:全部失败；2:部分成功，3部分失败。
    /**
     * Integer like match_time; this class does not turn it into a date.
     */
    private Integer tdate; //	整数	成交日期

    public Integer getDir() {
        return dir;
    }

    public String getExchange_date() {
        return exchange_date;
    }

    public Double getMatch_price() {
        return match_price;
    }

    public Integer getMatch_qty() {
        return match_qty;
    }

    public Integer getMatch_time() {
        return match_time;
    }

    public Double getMatchamt() {
        return matchamt;
    }

    public Integer getSuccess_flag() {
        return success_flag;
    }

    public Integer getTdate() {
        return tdate;
    }

    public void setDir(Integer dir) {
        this.dir = dir;
    }

    public void setExchange_date(String exchange_date) {
        this.exchange_date = exchange_date;
    }

    public void setMatch_price(Double match_price) {
        this.match_price = match_price;
    }

    public void setMatch_qty(Integer match_qty) {
        this.match_qty = match_qty;
    }

    public void setMatch_time(Integer match_time) {
        this.match_time = match_time;
    }

    public void setMatchamt(Double matchamt) {
        this.matchamt = matchamt;
    }

    public void setSuccess_flag(Integer success_flag) {
        this.success_flag = success_flag;
    }

    public void setTdate(Integer tdate) {
        this.tdate = tdate;
    }
}
