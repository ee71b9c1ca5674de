/*
 * Pairs a time interval with an OptionalStockBasicInfo.Sort value that selects which volume-based
 * ranking is meant. Both fields are nullable and are only stored and returned.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class BoomStockOrStagflationStockInfo implements Serializable {
    private Integer interval; //时间区间
    private OptionalStockBasicInfo.Sort sort; //成交量大数据区分枚举

    public Integer getInterval() {
        return interval;
    }

    public OptionalStockBasicInfo.Sort getSort() {
        return sort;
    }

    public void setInterval(Integer interval) {
        this.interval = interval;
    }

    public void setSort(OptionalStockBasicInfo.Sort sort) {
        this.sort = sort;
    }
}
