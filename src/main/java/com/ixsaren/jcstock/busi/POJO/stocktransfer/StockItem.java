package com.ixsaren.jcstock.busi.POJO.stocktransfer;

import java.io.Serializable;

public class StockItem
        implements Serializable {
    /**
     * The amount is kept as a String, so it is never parsed or range-checked here. Converting
     * it, and handling a non-numeric value, is left to whoever reads it.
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
