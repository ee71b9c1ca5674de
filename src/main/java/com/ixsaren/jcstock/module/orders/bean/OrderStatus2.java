/*
 * A Serializable bean for one order record, plus two nested holders for a list of orders and a
 * summary with totals. Two fields use Jackson JsonProperty names, frozen_fee and frozen_margin.
 * getCode, getName and getExchange read from the nested stockInfo whenever it is set and use their
 * own fields only when it is null. getOrderdatetime_new falls back to orderdatetime when its own
 * value is empty. The other getters and setters read and write fields directly.
 */
package com.ixsaren.jcstock.module.orders.bean;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.ixsaren.jcstock.busi.POJO.Condition;
import com.ixsaren.jcstock.busi.POJO.StockInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderStatus2 implements Serializable {
    /**
     * A fixed id means Java serialization does not derive one from the class shape.
     */
    private static final long serialVersionUID = 1L;
    private String orderSeq;
    private String orderstatus;
    private String orderstatusval;
    private String type;
    private String typeText;
    private String extraType;
    private StockInfo stockInfo;
    private String insertdate;
    private String inserttime;
    /**
     * updatedate_new has no getter fallback, unlike orderdatetime_new.
     */
    private String updatedate, updatedate_new;
    private String updatetime;
    private String currency;
    private String inputWay;
    /**
     * Numbers are boxed, so a missing value stays null, and a caller that unboxes one without
     * checking gets a NullPointerException.
     */
    private Integer dir;
    private Double avgTradePrice;
    private Double orderprice;
    private Integer orderqty;
    private Integer matchqty;
    private Integer cancelqty;
    private Double matchamt;

    private Double frozen;
    /**
     * Maps the JSON key frozen_fee onto frozenFee. Jackson links the getFrozenFee and setFrozenFee
     * pair to the same renamed property.
     */
    @JsonProperty("frozen_fee")
    private Double frozenFee;
    @JsonProperty("frozen_margin")
    private Double frozenMargin;
    private String errormsg;


    /**
     * orderdatetime_new wins in its getter when it is non-empty, and orderdatetime is the
     * fallback.
     */
    private String orderdatetime,orderdatetime_new;
    private Integer opertime, orderdate;
    private String triggerdate, triggertime, ordertime;
    private Condition condition;  //条件单相关

    /**
     * code, name and exchange are read only while stockInfo is null; the setters write them even
     * when stockInfo is set.
     */
    private String code;

    private String name;

    private String exchange;

    private String orderdate_new;


    private Integer cond_order_type;

    private String condition_order_seq;

    /** 声明条件委托状态 **/
    private String condition_status;
    private Integer open_close_flag;
    private Double stop_price;

    public Double getStop_price() {
        return stop_price;
    }

    public void setStop_price(Double stop_price) {
        this.stop_price = stop_price;
    }

    public Double getAvgTradePrice() {
        return avgTradePrice;
    }

    public Integer getCancelqty() {
        return cancelqty;
    }

    /**
     * The stock info takes priority. With stockInfo code "B", setCode("A") is stored, but getCode
     * still returns "B" until stockInfo becomes null.
     */
    public String getCode() {
        if (stockInfo != null) return stockInfo.getCode();
        return code;
    }


    public Integer getCond_order_type() {
        return cond_order_type;
    }

    public Condition getCondition() {
        return condition;
    }

    public String getCondition_order_seq() {
        return condition_order_seq;
    }

    public String getCondition_status() {
        return condition_status;
    }

    public String getCurrency() {
        return currency;
    }

    public Integer getDir() {
        return dir;
    }

    public String getErrormsg() {
        return errormsg;
    }

    /**
     * Same rule as getCode: a non-null stockInfo hides the exchange field.
     */
    public String getExchange() {
        if (stockInfo != null) return stockInfo.getExchange();
        return exchange;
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

    public Double getMatchamt() {
        return matchamt;
    }

    public Integer getMatchqty() {
        return matchqty;
    }

    /**
     * Same rule as getCode: a non-null stockInfo hides the name field.
     */
    public String getName() {
        if (stockInfo != null) return stockInfo.getName();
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
     * Returns the raw field with no fallback, unlike getOrderdatetime_new.
     */
    public String getOrderdatetime() {
        return orderdatetime;
    }

    public String getOrderdatetime_new() {
        // isEmpty treats null and "" alike. For example, "" with orderdatetime "x" returns "x",
        // and when both are empty it returns orderdatetime, which may be null.
        if (TextUtils.isEmpty(orderdatetime_new)) {
            return orderdatetime;
        }
        return orderdatetime_new;
    }

    public Double getOrderprice() {
        return orderprice;
    }

    public Integer getOrderqty() {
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

    /**
     * Returns the held object itself, so changes made through it change what getCode, getName and
     * getExchange return.
     */
    public StockInfo getStockInfo() {
        return stockInfo;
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

    public String getUpdatedate() {
        return updatedate;
    }

    public String getUpdatedate_new() {
        return updatedate_new;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setAvgTradePrice(Double avgTradePrice) {
        this.avgTradePrice = avgTradePrice;
    }

    public void setCancelqty(Integer cancelqty) {
        this.cancelqty = cancelqty;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCond_order_type(Integer cond_order_type) {
        this.cond_order_type = cond_order_type;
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

    public void setCurrency(String currency) {
        this.currency = currency;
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

    public void setMatchamt(Double matchamt) {
        this.matchamt = matchamt;
    }

    public void setMatchqty(Integer matchqty) {
        this.matchqty = matchqty;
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

    public void setOrderqty(Integer orderqty) {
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

    /**
     * Setting a non-null stockInfo switches getCode, getName and getExchange to read from it, and
     * setting null switches them back to the own fields.
     */
    public void setStockInfo(StockInfo stockInfo) {
        this.stockInfo = stockInfo;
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

    public void setUpdatedate(String updatedate) {
        this.updatedate = updatedate;
    }

    public void setUpdatedate_new(String updatedate_new) {
        this.updatedate_new = updatedate_new;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    /**
     * A concrete subclass fixes the element type to OrderStatus2, so the list can be named as a
     * target type without a generic type token.
     */
    public static class OrderStatusList extends ArrayList<OrderStatus2> {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Groups a list of orders with an overall amount and fee total. Every field stays null until
     * it is set.
     */
    public static class OrderStatusSummary {
        private OrderStatusList orderList;
        private Double totalAmount;
        private Double totalFee;

        public OrderStatusList getOrderList() {
            return orderList;
        }

        public Double getTotalAmount() {
            return totalAmount;
        }

        public Double getTotalFee() {
            return totalFee;
        }

        public void setOrderList(OrderStatusList orderList) {
            this.orderList = orderList;
        }

        public void setTotalAmount(Double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setTotalFee(Double totalFee) {
            this.totalFee = totalFee;
        }
    }
}
