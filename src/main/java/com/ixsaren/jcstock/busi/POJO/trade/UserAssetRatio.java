/*
 * Holds an asset-return result, as its header comment says: a list of CycleNav points,
 * date_dimension, profit and profit_ratio strings, a special_date array and total_point. Values
 * are stored and returned as given, with no copying or checks.
 */
package com.ixsaren.jcstock.busi.POJO.trade;

import java.io.Serializable;
import java.util.List;

/*
资产回报率信息
 */
public class UserAssetRatio implements Serializable {
    /**
     * These fields have package access, so classes in this package can read or write them directly
     * and bypass the setters.
     */
    List<CycleNav> cycle_nav;
    Integer date_dimension;
    String profit;
    String profit_ratio;
    String[] special_date;
    Integer total_point;

    public List<CycleNav> getCycle_nav() {
        return this.cycle_nav;
    }

    public Integer getDate_dimension() {
        return this.date_dimension;
    }

    public String getProfit() {
        return this.profit;
    }

    public String getProfit_ratio() {
        return this.profit_ratio;
    }

    public String[] getSpecial_date() {
        return this.special_date;
    }

    public Integer getTotal_point() {
        return this.total_point;
    }

    /**
     * Only the caller's list reference is stored, so later changes to that list show through
     * getCycle_nav.
     */
    public void setCycle_nav(List<CycleNav> cycle_nav) {
        this.cycle_nav = cycle_nav;
    }

    public void setDate_dimension(Integer date_dimension) {
        this.date_dimension = date_dimension;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setProfit_ratio(String profit_ratio) {
        this.profit_ratio = profit_ratio;
    }

    public void setSpecial_date(String[] special_date) {
        this.special_date = special_date;
    }

    public void setTotal_point(Integer total_point) {
        this.total_point = total_point;
    }
}
