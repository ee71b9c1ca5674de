/*
 * Serializable value holder with money amount and type as text, tab and table identifiers, a url,
 * a sign string, a message type label, a timestamp and an int item type. The two-argument
 * constructor fills only item type and sign; every other field comes through its setter.
 */
package com.ixsaren.jcstock.trade.accountdetail;

import java.io.Serializable;
import java.util.ArrayList;

public class BosBean implements Serializable {

    private String money;
    private String moneyType;
    private String tabId;
    private String tableStr;
    private String url;
    private String sign;
    private int itemType;

    private String msgTypeStr;

    public int getItemType() {
        return itemType;
    }

    /**
     * Boxed, so it is null until set; the unit is not fixed here.
     */
    private Long time;//时间戳

    public BosBean(int i_nItemType, String i_sSign) {
        this.sign = i_sSign;
        this.itemType = i_nItemType;
    }

    public String getMoney() {
        return money;
    }

    public String getMoneyType() {
        return moneyType;
    }

    public String getMsgTypeStr() {
        return msgTypeStr;
    }

    public String getSign() {
        return sign;
    }

    public String getTabId() {
        return tabId;
    }

    public String getTableStr() {
        return tableStr;
    }

    public Long getTime() {
        return time;
    }

    public String getUrl() {
        return url;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMoneyType(String moneyType) {
        this.moneyType = moneyType;
    }

    public void setMsgTypeStr(String msgTypeStr) {
        this.msgTypeStr = msgTypeStr;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public void setTableStr(String tableStr) {
        this.tableStr = tableStr;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Named list subclass: its generic superclass ArrayList<BosBean> can be read by reflection,
     * which a plain ArrayList instance does not offer.
     */
    public static class BosBeanList extends ArrayList<BosBean> {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Leaves itemType at 0 and every other field null.
     */
    public BosBean() {
    }
}
