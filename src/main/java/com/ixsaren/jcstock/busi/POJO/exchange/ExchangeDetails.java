/*
 * Holds one executed trade as filled in through setters: identifiers, counterparty, instrument
 * name and code, direction and open/close flags, match price, quantity and amount, plus optional
 * stock or crypto metadata. Two getters do more than return a field: getExchange and
 * getFormatAssist both prefer the attached StockInfo when one is set and fall back to this
 * object's own exchange value otherwise. getExchangeDateTimeNew falls back to exchangeDate when
 * its own field is empty. The nested ExchangeDetailList groups a list of these records with
 * commissions and buy and sell totals.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import android.text.TextUtils;

import com.ixsaren.jcstock.busi.POJO.CryptoInfo;
import com.ixsaren.jcstock.busi.POJO.StockInfo;
import com.ixsaren.jcstock.busi.POJO.trade.CommissionResp;
import com.ixsaren.jcstock.common.AppSession;

import java.util.ArrayList;

public class ExchangeDetails {
    /**
     * Plain strings stored as given. Among them only exchange and exchangeDate are read by other
     * methods here; the rest pass straight through their accessors.
     */
    private String cpMpid, exchange, deputeSeq, orderSeq, opponent, exchangeTime;
    private String name, code, lastMkt, exchangeDate, exchangeDateTimeNew;
    /**
     * Boxed so an absent value stays null; unboxing either into an int without a null check throws
     * NullPointerException.
     */
    private Integer dir, open_close_flag;
    /**
     * Boxed doubles with the same rule: arithmetic on an unset value auto-unboxes and throws
     * NullPointerException.
     */
    private Double matchPrice, matchQty, matchamt;
    private String bigTradeVolume;
    /**
     * Optional metadata; once set, it overrides the exchange field in getExchange and alone
     * decides the result of getFormatAssist.
     */
    private StockInfo stockInfo;
    private CryptoInfo cryptoInfo;

    public String getBigTradeVolume() {
        return bigTradeVolume;
    }

    public String getCode() {
        return code;
    }

    public String getCpMpid() {
        return cpMpid;
    }

    public CryptoInfo getCryptoInfo() { return cryptoInfo; }

    public String getDeputeSeq() {
        return deputeSeq;
    }

    public Integer getDir() {
        return dir;
    }

    /**
     * Uses the StockInfo exchange only when stockInfo is set and its exchange is non-empty; an
     * empty string there counts as missing, so the raw exchange field is returned instead.
     */
    public String getExchange() {
        if (stockInfo != null && !TextUtils.isEmpty(stockInfo.getExchange())) {
            return stockInfo.getExchange();
        }
        return exchange;
    }


    public String getExchangeDate() {
        return exchangeDate;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either value of exchangeDateTimeNew
     * makes this return exchangeDate, which may itself be null.
     */
    public String getExchangeDateTimeNew() {
        if (!TextUtils.isEmpty(exchangeDateTimeNew)) {
            return exchangeDateTimeNew;
        }

        return exchangeDate;
    }

    public String getExchangeTime() {
        return exchangeTime;
    }

    /**
     * With stockInfo set, its value is returned as is, even if null. Otherwise the raw exchange
     * field decides: US or HK codes give "F", any other code gives "A".
     */
    public String getFormatAssist() {
        String formatAssist;
        if (stockInfo != null) {
            return stockInfo.getFormatAssist();
        }
        if (AppSession.isUsCode(exchange) || AppSession.isHkCode(exchange)) {
            formatAssist = TextUtils.equals("A", "I") ? "A" : "F";
        } else {
            formatAssist = "A";
        }

        // Runs after the US/HK branch, so a code that also passes the China market check always
        // ends as "A".
        if (AppSession.isChinaMarketCode(exchange)) {
            formatAssist = "A";
        }

        return formatAssist;
    }

    public String getLastMkt() {
        return lastMkt;
    }

    public Double getMatchPrice() {
        return matchPrice;
    }

    public Double getMatchQty() {
        return matchQty;
    }

    public Double getMatchamt() {
        return matchamt;
    }

    public String getName() {
        return name;
    }

    public Integer getOpen_close_flag() {
        return open_close_flag;
    }

    public String getOpponent() {
        return opponent;
    }

    public String getOrderSeq() {
        return orderSeq;
    }

    public StockInfo getStockInfo() {
        return stockInfo;
    }

    public void setBigTradeVolume(String bigTradeVolume) {
        this.bigTradeVolume = bigTradeVolume;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCpMpid(String cpMpid) {
        this.cpMpid = cpMpid;
    }

    public void setCryptoInfo(CryptoInfo cryptoInfo) { this.cryptoInfo = cryptoInfo; }

    public void setDeputeSeq(String deputeSeq) {
        this.deputeSeq = deputeSeq;
    }

    public void setDir(Integer dir) {
        this.dir = dir;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setExchangeDate(String exchangeDate) {
        this.exchangeDate = exchangeDate;
    }

    public void setExchangeDateTimeNew(String exchangeDateTimeNew) {
        this.exchangeDateTimeNew = exchangeDateTimeNew;
    }

    public void setExchangeTime(String exchangeTime) {
        this.exchangeTime = exchangeTime;
    }

    public void setLastMkt(String lastMkt) {
        this.lastMkt = lastMkt;
    }

    public void setMatchPrice(Double matchPrice) {
        this.matchPrice = matchPrice;
    }

    public void setMatchQty(Double matchQty) {
        this.matchQty = matchQty;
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

    public void setOpponent(String opponent) {
        this.opponent = opponent;
    }

    public void setOrderSeq(String orderSeq) {
        this.orderSeq = orderSeq;
    }

    public void setStockInfo(StockInfo stockInfo) {
        this.stockInfo = stockInfo;
    }

    /**
     * Groups a page of trade records with their commission data and buy and sell totals. All four
     * fields stay null until set.
     */
    public static class ExchangeDetailList{
        private static final long serialVersionUID = 1L;
        /**
         * Null until setDetails is called; the getter returns the stored list itself, so edits
         * through it change this object.
         */
        private ArrayList<ExchangeDetails> details;
        private CommissionResp commissions;
        /**
         * Boxed totals, so a missing total reads as null rather than zero.
         */
        private Double totalBuyAmt;
        private Double totalSaleAmt;

        public CommissionResp getCommissions() {
            return commissions;
        }

        public ArrayList<ExchangeDetails> getDetails() {
            return details;
        }

        public Double getTotalBuyAmt() {
            return totalBuyAmt;
        }
        public Double getTotalSaleAmt() {
            return totalSaleAmt;
        }

        public void setCommissions(CommissionResp commissions) {
            this.commissions = commissions;
        }

        public void setDetails(ArrayList<ExchangeDetails> details) {
            this.details = details;
        }

        public void setTotalBuyAmt(Double totalBuyAmt) {
            this.totalBuyAmt = totalBuyAmt;
        }

        public void setTotalSaleAmt(Double totalSaleAmt) {
            this.totalSaleAmt = totalSaleAmt;
        }
    }
}
