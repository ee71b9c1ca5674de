/*
 * Serializable bag of request values: time, message type, tab and table ids, page size, order
 * count and type, start and end dates, and the broker account. It only stores values; page size is
 * text, while order count and order type are Integers that stay null until set.
 */
package com.ixsaren.jcstock.trade.accountdetail;

import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccount;

import java.io.Serializable;

/**
 * BOS 各个接口传递过来的参数对象
 *
 */
public class BosParam implements Serializable {

    /**
     * Fixed at 1 so streams written earlier still read back while fields stay compatible; change
     * it only when a change to the fields breaks that.
     */
    private static final long serialVersionUID = 1L;

    private String time;
    private String msgtype;
    private String tabId;
    private String tableStr;
    private String pageSize;
    private Integer orderCount;
    private String sdate;
    private String edate;
    private Integer orderType;
    /**
     * Package-private, so same-package code can reach it without the getter; serialization writes
     * it too, so a non-null login needs a Serializable BrokerAccount or writing throws
     * NotSerializableException.
     */
    BrokerAccount login;

    public String getEdate() {
        return edate;
    }

    public BrokerAccount getLogin() {
        return login;
    }

    public String getMsgtype() {
        return msgtype;
    }

    public Integer getOrderCount() {
        return orderCount;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getSdate() {
        return sdate;
    }

    public String getTabId() {
        return tabId;
    }

    public String getTableStr() {
        return tableStr;
    }

    public String getTime() {
        return time;
    }

    public void setEdate(String edate) {
        this.edate = edate;
    }

    public void setLogin(BrokerAccount login) {
        this.login = login;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    public void setOrderCount(Integer orderCount) {
        this.orderCount = orderCount;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setSdate(String sdate) {
        this.sdate = sdate;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public void setTableStr(String tableStr) {
        this.tableStr = tableStr;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * @return the serialversionuid
     */
    public static long getSerialVersionUID() {
        // Static accessor for the class constant; it does not depend on any instance.
        return serialVersionUID;
    }
}
