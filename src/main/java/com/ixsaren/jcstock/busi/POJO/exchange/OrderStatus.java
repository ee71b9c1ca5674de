/*
 * Describes one order with its prices, quantities, fills, status strings, condition-order details
 * and several date and time strings. Most accessors only store or return a field, but five getters
 * derive their result: code, exchange and name come from the attached StockInfo whenever one is
 * set, the filled quantity comes from a string volume when that is non-null, and the newer order
 * timestamp falls back to the older one. Setters always write the flat fields, so what a setter
 * stores and what a getter returns can differ. DeputeList pairs an OrderStatusList with buy and
 * sell totals.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.ixsaren.jcstock.busi.POJO.Condition;
import com.ixsaren.jcstock.busi.POJO.CryptoInfo;
import com.ixsaren.jcstock.busi.POJO.StockInfo;
import com.ixsaren.jcstock.common.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderStatus implements Serializable {
    private static final long serialVersionUID = 1L;

    private Double avgTradePrice;
    /**
     * When non-null this overrides matchqty in getMatchqty; being a string parsed as a double, it
     * can carry fractional volumes that the Integer matchqty cannot.
     */
    private String bigTradeVolume; // 兼容加密货币，成交数量
    private Integer cancelqty;  // [已撤单量]
    /**
     * Returned by getCode only while stockInfo is null.
     */
    private String code;
    private Integer cond_order_type;
    private String cond_order_type_text;
    private Condition condition;
    private String condition_order_seq;
    private String condition_status;
    private CryptoInfo cryptoInfo;
    private String currency;
    private String depute_seq;  // 委托序列号
    private Integer dir;
    private String errormsg;
    /**
     * Returned by getExchange only while stockInfo is null.
     */
    private String exchange;  //交易所
    private String extraType;
    private Double frozen;
    /**
     * Jackson reads and writes this property under the JSON key frozen_fee rather than frozenFee;
     * frozenMargin below is mapped the same way to frozen_margin.
     */
    @JsonProperty("frozen_fee")
    private Double frozenFee;
    @JsonProperty("frozen_margin")
    private Double frozenMargin;
    private String inputWay;
    private String insertdate;
    private String inserttime;
    private String is_today_depute;
    private String last_depute_seq;
    private Double matchamt;    // [成交金额]
    /**
     * Read by getMatchqty only when bigTradeVolume is null, and a null here comes back from it as
     * 0.0.
     */
    private Integer matchqty;   // [成交数量]
    private String name;
    private Integer open_close_flag;    // 开平仓标志
    private Integer opertime;
    private String orderSeq;
    private Integer orderdate;
    private String orderdate_new;
    private String orderdatetime;
    /**
     * Preferred by getOrderdatetime_new; a null or empty value there falls back to orderdatetime.
     */
    private String orderdatetime_new; // 新的委托时间;
    private Double orderprice;   // 委托价格
    private Double orderqty;    //委托数量
    private String orderstatus; // 委托状态
    private String orderstatusval;
    private String ordertime;
    private String side_str;
    private String status_real;
    /**
     * While non-null, its code, exchange and name take the place of the flat fields in getCode,
     * getExchange and getName.
     */
    private StockInfo stockInfo;
    private Double stop_price;
    private String triggerdate;
    private String triggertime;
    private String type;
    private String typeText;
    private String type_str;
    private String update_datetime;
    private String updatedate;
    private String updatetime;

    public Double getAvgTradePrice() {
        return this.avgTradePrice;
    }

    public String getBigTradeVolume() {
        return bigTradeVolume;
    }

    public Integer getCancelqty() {
        return this.cancelqty;
    }

    /**
     * Chooses the source by whether a StockInfo is attached, not by whether its code is null: with
     * a StockInfo whose code is null this returns null even if the flat code field is set. The
     * flat field is used only when stockInfo itself is null.
     */
    public String getCode() {
        StockInfo stockInfo = this.stockInfo;
        if (stockInfo != null) {
            return stockInfo.getCode();
        }
        return this.code;
    }

    public Integer getCond_order_type() {
        return this.cond_order_type;
    }

    public String getCond_order_type_text() {
        return this.cond_order_type_text;
    }

    public Condition getCondition() {
        return this.condition;
    }

    public String getCondition_order_seq() {
        return this.condition_order_seq;
    }

    public String getCondition_status() {
        return this.condition_status;
    }

    public CryptoInfo getCryptoInfo() {
        return cryptoInfo;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDepute_seq() {
        return depute_seq;
    }

    public Integer getDir() {
        return this.dir;
    }

    public String getErrormsg() {
        return this.errormsg;
    }

    /**
     * Same rule as getCode: an attached StockInfo wins, even when its exchange is null.
     */
    public String getExchange() {
        StockInfo stockInfo = this.stockInfo;
        if (stockInfo != null) {
            return stockInfo.getExchange();
        }
        return this.exchange;
    }

    public String getExtraType() {
        return extraType;
    }

    public Double getFrozen() {
        return frozen;
    }

    public Double getFrozenFee() {
        return frozenFee;
    }

    public Double getFrozenMargin() {
        return frozenMargin;
    }

    public String getInputWay() {
        return inputWay;
    }

    public String getInsertdate() {
        return insertdate;
    }

    public String getInserttime() {
        return inserttime;
    }

    public String getIs_today_depute() {
        return is_today_depute;
    }

    public String getLast_depute_seq() {
        return last_depute_seq;
    }

    public Double getMatchamt() {
        return this.matchamt;
    }

    /**
     * Never returns null and picks its source by bigTradeVolume alone. Example: bigTradeVolume
     * "12.5" gives 12.5 whatever matchqty holds; bigTradeVolume null and matchqty 300 gives 300.0;
     * both null gives 0.0. A non-blank string that is not a number makes Double.valueOf throw
     * NumberFormatException.
     */
    public Double getMatchqty() {
        if (bigTradeVolume == null) {
            return matchqty == null ? 0d : matchqty.doubleValue();
        } else {
            // A value that StringUtils.isBlank reports as blank yields 0.0 instead of being handed
            // to the parser.
            return StringUtils.isBlank(bigTradeVolume) ? 0d : Double.valueOf(bigTradeVolume);
        }
    }

    /**
     * Same rule as getCode: an attached StockInfo supplies the name, even a null one; the flat
     * name is used only without it.
     */
    public String getName() {
        StockInfo stockInfo = this.stockInfo;
        if (stockInfo != null) {
            return stockInfo.getName();
        }
        return name;
    }

    public Integer getOpen_close_flag() {
        return open_close_flag;
    }

    public Integer getOpertime() {
        return opertime;
    }

    public String getOrderSeq() {
        return orderSeq;
    }

    public Integer getOrderdate() {
        return orderdate;
    }

    public String getOrderdate_new() {
        return orderdate_new;
    }

    /**
     * Returns the older timestamp as stored and never consults orderdatetime_new.
     */
    public String getOrderdatetime() {
        return orderdatetime;
    }

    /**
     * TextUtils.isEmpty treats null and an empty string alike, so either one returns orderdatetime
     * instead; example: new value "" and old value "X" gives "X". A value made of spaces is not
     * empty and is returned as it is.
     */
    public String getOrderdatetime_new() {
        if (TextUtils.isEmpty(orderdatetime_new)) {
            return orderdatetime;
        }
        return orderdatetime_new;
    }

    public Double getOrderprice() {
        return orderprice;
    }

    public Double getOrderqty() {
        return orderqty;
    }

    public String getOrderstatus() {
        return orderstatus;
    }

    public String getOrderstatusval() {
        return orderstatusval;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public String getSide_str() {
        return side_str;
    }

    public String getStatus_real() {
        return status_real;
    }

    public StockInfo getStockInfo() {
        return stockInfo;
    }

    public Double getStop_price() {
        return stop_price;
    }

    public String getTriggerdate() {
        return triggerdate;
    }

    public String getTriggertime() {
        return triggertime;
    }

    public String getType() {
        return type;
    }

    public String getTypeText() {
        return typeText;
    }

    public String getType_str() {
        return type_str;
    }

    public String getUpdate_datetime() {
        return update_datetime;
    }

    public String getUpdatedate() {
        return updatedate;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setAvgTradePrice(Double avgTradePrice) {
        this.avgTradePrice = avgTradePrice;
    }

    /**
     * A null here sends getMatchqty back to matchqty; any non-null string, even a blank one, makes
     * matchqty ignored.
     */
    public void setBigTradeVolume(String bigTradeVolume) {
        this.bigTradeVolume = bigTradeVolume;
    }

    public void setCancelqty(Integer cancelqty) {
        this.cancelqty = cancelqty;
    }

    /**
     * Stores only the fallback: getCode ignores this value while a StockInfo is attached.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setCond_order_type(Integer cond_order_type) {
        this.cond_order_type = cond_order_type;
    }

    public void setCond_order_type_text(String cond_order_type_text) {
        this.cond_order_type_text = cond_order_type_text;
    }

    public void setCondition(Condition condition) {
        this.condition = condition;
    }

    public void setCondition_order_seq(String condition_order_seq) {
        this.condition_order_seq = condition_order_seq;
    }

    public void setCondition_status(String condition_status) {
        this.condition_status = condition_status;
    }

    public void setCryptoInfo(CryptoInfo cryptoInfo) {
        this.cryptoInfo = cryptoInfo;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDepute_seq(String depute_seq) {
        this.depute_seq = depute_seq;
    }

    public void setDir(Integer dir) {
        this.dir = dir;
    }

    public void setErrormsg(String errormsg) {
        this.errormsg = errormsg;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setExtraType(String extraType) {
        this.extraType = extraType;
    }

    public void setFrozen(Double frozen) {
        this.frozen = frozen;
    }

    public void setFrozenFee(Double frozenFee) {
        this.frozenFee = frozenFee;
    }

    public void setFrozenMargin(Double frozenMargin) {
        this.frozenMargin = frozenMargin;
    }

    public void setInputWay(String inputWay) {
        this.inputWay = inputWay;
    }

    public void setInsertdate(String insertdate) {
        this.insertdate = insertdate;
    }

    public void setInserttime(String inserttime) {
        this.inserttime = inserttime;
    }

    public void setIs_today_depute(String is_today_depute) {
        this.is_today_depute = is_today_depute;
    }

    public void setLast_depute_seq(String last_depute_seq) {
        this.last_depute_seq = last_depute_seq;
    }

    public void setMatchamt(Double matchamt) {
        this.matchamt = matchamt;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpen_close_flag(Integer open_close_flag) {
        this.open_close_flag = open_close_flag;
    }

    public void setOpertime(Integer opertime) {
        this.opertime = opertime;
    }

    public void setOrderSeq(String orderSeq) {
        this.orderSeq = orderSeq;
    }

    public void setOrderdate(Integer orderdate) {
        this.orderdate = orderdate;
    }

    public void setOrderdate_new(String orderdate_new) {
        this.orderdate_new = orderdate_new;
    }

    public void setOrderdatetime(String orderdatetime) {
        this.orderdatetime = orderdatetime;
    }

    public void setOrderdatetime_new(String orderdatetime_new) {
        this.orderdatetime_new = orderdatetime_new;
    }

    public void setOrderprice(Double orderprice) {
        this.orderprice = orderprice;
    }

    public void setOrderqty(Double orderqty) {
        this.orderqty = orderqty;
    }

    public void setOrderstatus(String orderstatus) {
        this.orderstatus = orderstatus;
    }

    public void setOrderstatusval(String orderstatusval) {
        this.orderstatusval = orderstatusval;
    }

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }

    public void setSide_str(String side_str) {
        this.side_str = side_str;
    }

    public void setStatus_real(String status_real) {
        this.status_real = status_real;
    }

    /**
     * Passing null makes getCode, getExchange and getName return the flat fields again.
     */
    public void setStockInfo(StockInfo stockInfo) {
        this.stockInfo = stockInfo;
    }

    public void setStop_price(Double stop_price) {
        this.stop_price = stop_price;
    }

    public void setTriggerdate(String triggerdate) {
        this.triggerdate = triggerdate;
    }

    public void setTriggertime(String triggertime) {
        this.triggertime = triggertime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public void setType_str(String type_str) {
        this.type_str = type_str;
    }

    public void setUpdate_datetime(String update_datetime) {
        this.update_datetime = update_datetime;
    }

    public void setUpdatedate(String updatedate) {
        this.updatedate = updatedate;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    /**
     * Pairs an order list with buy and sell totals; the totals are stored as given and are not
     * computed from details here.
     */
    public static class DeputeList {
        private OrderStatusList details;
        private Double totalBuyAmt;
        private Double totalSaleAmt;

        public OrderStatusList getDetails() {
            return this.details;
        }

        public Double getTotalBuyAmt() {
            return this.totalBuyAmt;
        }

        public Double getTotalSaleAmt() {
            return this.totalSaleAmt;
        }

        public void setDetails(OrderStatusList details) {
            this.details = details;
        }

        public void setTotalBuyAmt(Double totalBuyAmt) {
            this.totalBuyAmt = totalBuyAmt;
        }

        public void setTotalSaleAmt(Double totalSaleAmt) {
            this.totalSaleAmt = totalSaleAmt;
        }
    }

    /**
     * A named ArrayList of OrderStatus, used as the type of DeputeList.details; its element type
     * stays in the superclass signature for reflection.
     */
    public static class OrderStatusList extends ArrayList<OrderStatus> {
        private static final long serialVersionUID = 1;
    }
}
