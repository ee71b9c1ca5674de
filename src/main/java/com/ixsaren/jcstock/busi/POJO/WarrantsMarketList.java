/*
 * Wraps a list of WarrantsMarketInfo entries under one market property; setMarket keeps the given
 * list reference rather than a copy.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;
import java.util.List;

public class WarrantsMarketList implements Serializable {
    private List<WarrantsMarketInfo> market;

    public List<WarrantsMarketInfo> getMarket() {
        return market;
    }

    public void setMarket(List<WarrantsMarketInfo> market) {
        this.market = market;
    }

}
