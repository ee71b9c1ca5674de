/*
 * Gathers one submission: account and contact details, a market, trader fields, a list of
 * statement picture strings and a list of StockListBean rows, each row holding code, name,
 * exchange and amount as strings. A caller fills it through the setters and reads it back through
 * the getters; nothing here validates, copies or derives any value. The nested row type is
 * serializable too, so a filled stock_list can be serialized with the outer object as long as the
 * list implementation itself is serializable.
 */
package com.ixsaren.jcstock.busi.POJO.stocktransfer;

import java.io.Serializable;
import java.util.List;

public class SubmitStock
        implements Serializable {
    private String account_name;
    private String account_number;
    private String area_code;
    /**
     * contactPhone and phone_number are separate fields with no link between them, so setting one
     * leaves the other unchanged.
     */
    private String contactPhone;
    private String dtcNo;
    private String market;
    private String phone_number;
    private String receive_email;

    /**
     * statementPics and stock_list are stored and returned by reference, so a caller that keeps
     * the list it passed in can still change what this object holds.
     */
    private List<String> statementPics;

    private List<StockListBean> stock_list;
    private String trader_code;
    private String trader_name;

    public String getAccount_name() {
        return this.account_name;
    }

    public String getAccount_number() {
        return this.account_number;
    }

    public String getArea_code() {
        return this.area_code;
    }

    public String getContactPhone() {
        return this.contactPhone;
    }

    public String getDtcNo() {
        return this.dtcNo;
    }

    public String getMarket() {
        return this.market;
    }

    public String getPhone_number() {
        return this.phone_number;
    }

    public String getReceive_email() {
        return this.receive_email;
    }

    public List<String> getStatementPics() {
        return this.statementPics;
    }

    public List<StockListBean> getStock_list() {
        return this.stock_list;
    }

    public String getTrader_code() {
        return this.trader_code;
    }

    public String getTrader_name() {
        return this.trader_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public void setAccount_number(String account_number) {
        this.account_number = account_number;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setDtcNo(String dtcNo) {
        this.dtcNo = dtcNo;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setReceive_email(String receive_email) {
        this.receive_email = receive_email;
    }

    public void setStatementPics(List<String> statementPics) {
        this.statementPics = statementPics;
    }

    public void setStock_list(List<StockListBean> stock_list) {
        this.stock_list = stock_list;
    }

    public void setTrader_code(String trader_code) {
        this.trader_code = trader_code;
    }

    public void setTrader_name(String trader_name) {
        this.trader_name = trader_name;
    }

    /**
     * Being a static nested class, a row can be created without an enclosing SubmitStock instance.
     */
    public static class StockListBean
            implements Serializable {
        /**
         * amount is kept as a string, so any arithmetic needs an explicit parse, which throws on
         * null or on text that is not a number.
         */
        private String amount;
        private String code;
        private String exchange;
        private String name;

        public String getAmount() {
            return this.amount;
        }

        public String getCode() {
            return this.code;
        }

        public String getExchange() {
            return this.exchange;
        }

        public String getName() {
            return this.name;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setExchange(String exchange) {
            this.exchange = exchange;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
