/*
 * Carries the parameters of a trade history query for a broker account: the login, a start and end
 * date, paging counts, order-sequence bounds, and filters for type, direction, condition order
 * type and return state. Every field is a boxed or reference type that stays null until set. Only
 * plain accessors touch the fields, so which of them matter is up to the code that builds and
 * sends the request.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import java.io.Serializable;

public class ExchangeHistoryRequest implements Serializable {
    /**
     * Fixed, so a serialized copy still reads back after compatible field changes; changing the
     * value makes earlier serialized forms fail to load.
     */
    private static final long serialVersionUID = 1L;
    private BrokerAccount login;
    /**
     * Paging counts held as Integers; both are null unless set, so any caller that unboxes them
     * must set them first.
     */
    private Integer queryNum;
    private Integer currNum;
    /**
     * The date bounds are Integers rather than strings or date objects, and nothing here checks
     * that strdate comes before enddate.
     */
    private Integer strdate;
    private String orderSeq;
    /**
     * The order-sequence bounds are strings, so any ordering applied to them is textual unless the
     * reader parses them.
     */
    private String maxOrderSeq;
    private String minOrderSeq;
    private String type;
    private Integer enddate;
    private Integer dir;
    private Integer cond_order_type;
    private Integer isReturn;
    private String condition_order_seq_new;

    public Integer getCond_order_type() {
        return cond_order_type;
    }

    public String getCondition_order_seq_new() {
        return condition_order_seq_new;
    }

    public Integer getCurrNum() {
        return currNum;
    }

    public Integer getDir() {
        return dir;
    }

    public Integer getEnddate() {
        return enddate;
    }

    public Integer getIsReturn() {
        return isReturn;
    }

    public BrokerAccount getLogin() {
        return login;
    }

    public String getMaxOrderSeq() {
        return maxOrderSeq;
    }

    public String getMinOrderSeq() {
        return minOrderSeq;
    }

    public String getOrderSeq() {
        return orderSeq;
    }

    public Integer getQueryNum() {
        return queryNum;
    }

    public Integer getStrdate() {
        return strdate;
    }

    public String getType() {
        return type;
    }

    public void setCond_order_type(Integer cond_order_type) {
        this.cond_order_type = cond_order_type;
    }

    public void setCondition_order_seq_new(String condition_order_seq_new) {
        this.condition_order_seq_new = condition_order_seq_new;
    }

    public void setCurrNum(Integer currNum) {
        this.currNum = currNum;
    }

    public void setDir(Integer dir) {
        this.dir = dir;
    }

    public void setEnddate(Integer enddate) {
        this.enddate = enddate;
    }

    public void setIsReturn(Integer isReturn) {
        this.isReturn = isReturn;
    }

    public void setLogin(BrokerAccount login) {
        this.login = login;
    }

    public void setMaxOrderSeq(String maxOrderSeq) {
        this.maxOrderSeq = maxOrderSeq;
    }

    public void setMinOrderSeq(String minOrderSeq) {
        this.minOrderSeq = minOrderSeq;
    }

    public void setOrderSeq(String orderSeq) {
        this.orderSeq = orderSeq;
    }

    public void setQueryNum(Integer queryNum) {
        this.queryNum = queryNum;
    }

    public void setStrdate(Integer strdate) {
        this.strdate = strdate;
    }

    public void setType(String type) {
        this.type = type;
    }
}
