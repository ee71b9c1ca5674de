/*
 * Keeps one stock transfer's state in a single shared instance that callers reach through
 * getInstance. It holds account, session, market and trader fields, plus a map of chosen stocks
 * keyed by stock code. The instance lives until clear, after which the next getInstance starts
 * with empty fields and an empty map.
 */
package com.ixsaren.jcstock.transfer;

import android.content.Context;

import com.ixsaren.jcstock.busi.POJO.stocktransfer.StockItem;
import com.ixsaren.jcstock.busi.POJO.stocktransfer.TrancsferResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 转仓状态单例
 */
public class TransferState {

    private static TransferState instance;
    /**
     * Comes from the call that creates the instance. Contexts passed to later calls are ignored.
     */
    private final Context context;
    private String sessionId;
    private String fundAccount;
    private String market;
    private String currency;
    private String tradeMode;

    /**
     * The map keeps insertion order and one entry per code, so getStocks returns stocks in the
     * order they were first added.
     */
    private LinkedHashMap<String, StockItem> stockMap;
    private String stockCode;
    private String orderType;
    private String traderId;
    private TrancsferResult.TraderListBean trader;
    private String marketCode;
    public String getStockCode() {
        return stockCode;
    }

    private String accountNo;

    private TransferState(Context context) {
        this.context = context;
        this.stockMap = new LinkedHashMap<>();
    }

    public static TransferState getInstance(Context context) {
        if (null == instance) {
            instance = new TransferState(context);
        }
        return instance;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setCurrencyValue(String currency) {
        this.currency = currency;
    }

    /**
     * Returns true when the code is already present and leaves the stored item untouched. Returns
     * false after adding a new one. Example: adding code A twice gives false, then true, with one
     * entry.
     */
    public boolean addStock(StockItem stock) {
        StockItem old = this.stockMap.get(stock.getCode());
        if (null != old) {
            return true;
        }
        this.stockMap.put(stock.getCode(), stock);
        return false;
    }

    public void removeStock(StockItem stock) {
        this.stockMap.remove(stock.getCode());
    }

    public String getSessionId() {
        return this.sessionId;
    }
    public String getAccountNo() {
        return accountNo;
    }
    /**
     * Builds a new list on each call, so changes to the returned list do not touch the map.
     */
    public List<StockItem> getStocks() {
        List<StockItem> stockItems = new ArrayList<>();
        Set<Map.Entry<String, StockItem>> entrySet = this.stockMap.entrySet();
        for (Map.Entry<String, StockItem> entry : entrySet) {
            stockItems.add(entry.getValue());
        }
        return stockItems;
    }

    public String getFundAccount() {
        return fundAccount;
    }

    public String getTradeMode() {
        return tradeMode;
    }

    public String getOrderType() {
        return orderType;
    }

    public TrancsferResult.TraderListBean getTrader() {
        return trader;
    }

    public String getTraderId() {
        return traderId;
    }

    public String getMarketCode(){
        return marketCode;
    }

    public String getMarket() {
        return market;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Replaces only a code already in the map, keeping its position. An unknown code is ignored
     * rather than added.
     */
    public void updateStock(StockItem stock) {
        StockItem old = this.stockMap.get(stock.getCode());
        if (null != old) {
            this.stockMap.put(stock.getCode(), stock);
        }
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setFundAccount(String fundAccount) {
        this.fundAccount = fundAccount;
    }

    public void setTradeMode(String tradeMode) {
        this.tradeMode = tradeMode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setTrader(TrancsferResult.TraderListBean trader) {
        this.trader = trader;
    }

    public void setTraderId(String traderId) {
        this.traderId = traderId;
    }

    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    public void clear() {
        // Only the static reference is reset. Holders of the old instance still see its data,
        // while new getInstance calls get a fresh one.
        this.instance = null;
    }
}
