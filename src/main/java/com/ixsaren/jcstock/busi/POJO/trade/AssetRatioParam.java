/*
 * Holds three values for an asset-ratio query: a currency string, a date_dimension integer and a
 * BrokerAccount login. The getters and setters do no checks, so each field stays null until its
 * setter is called.
 */
package com.ixsaren.jcstock.busi.POJO.trade;

import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccount;

import java.io.Serializable;

public class AssetRatioParam implements Serializable {
    /**
     * Declaring the version fixes the serialized form's identity across recompiles as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1;
    private String currency;
    private Integer date_dimension;
    private BrokerAccount login;

    public String getCurrency() {
        return this.currency;
    }

    public Integer getDate_dimension() {
        return this.date_dimension;
    }

    public BrokerAccount getLogin() {
        return this.login;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDate_dimension(Integer date_dimension) {
        this.date_dimension = date_dimension;
    }

    public void setLogin(BrokerAccount login) {
        this.login = login;
    }
}
