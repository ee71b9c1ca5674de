/*
 * Pairs one strike value, kept as a string, with the list of MarketBean entries that belong to it.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;
import java.util.List;

public class OptionItem implements Serializable
{
    private String strike;
    private List<MarketBean> market;

    public List<MarketBean> getMarket()
    {
        return market;
    }

    public String getStrike()
    {
        return strike;
    }

    public void setMarket(List<MarketBean> market)
    {
        this.market = market;
    }

    public void setStrike(String strike)
    {
        this.strike = strike;
    }
}
