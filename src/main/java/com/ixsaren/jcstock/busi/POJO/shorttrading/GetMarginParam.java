/*
 * Bundles the inputs of a margin query: the broker account, a security filter by code, exchange
 * and market, borrow and margin flags, and paging bounds given by minimum and maximum order
 * sequence and a row count. Every value passes through its setter unchanged, and nothing here
 * checks that the bounds are ordered or that queryNum is positive.
 */
package com.ixsaren.jcstock.busi.POJO.shorttrading;

import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccount;

import java.io.Serializable;

public class GetMarginParam implements Serializable {
    private  String borrow_status;
    private  String code;
    private  String exchange;
    /**
     * isMargin and the order sequence bounds are Strings, not booleans or numbers, so any ordering
     * of minOrderSeq against maxOrderSeq done on them directly is textual, for example "10"
     * sorting before "9".
     */
    private  String isMargin;
    private BrokerAccount login;//  券商账号信息
    private  String market;
    private  String maxOrderSeq;
    private  String minOrderSeq;
    private  Integer queryNum;

    public String getBorrow_status() {
        return borrow_status;
    }

    public String getCode() {
        return code;
    }

    public String getExchange() {
        return exchange;
    }

    public String getIsMargin() {
        return isMargin;
    }

    public BrokerAccount getLogin() {
        return login;
    }

    public String getMarket() {
        return market;
    }

    public String getMaxOrderSeq() {
        return maxOrderSeq;
    }

    public String getMinOrderSeq() {
        return minOrderSeq;
    }

    public Integer getQueryNum() {
        return queryNum;
    }

    public void setBorrow_status(String borrow_status) {
        this.borrow_status = borrow_status;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setIsMargin(String isMargin) {
        this.isMargin = isMargin;
    }

    public void setLogin(BrokerAccount login) {
        this.login = login;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setMaxOrderSeq(String maxOrderSeq) {
        this.maxOrderSeq = maxOrderSeq;
    }

    public void setMinOrderSeq(String minOrderSeq) {
        this.minOrderSeq = minOrderSeq;
    }

    public void setQueryNum(Integer queryNum) {
        this.queryNum = queryNum;
    }
}
