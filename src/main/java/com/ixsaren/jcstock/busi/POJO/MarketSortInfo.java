/*
 * Pairs a module_type string with a MarketSort.Sort list. It declares no serialVersionUID, so Java
 * derives one from the class structure.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class MarketSortInfo implements Serializable {
    private String module_type;
    private MarketSort.Sort sort;

    public String getModule_type() {
        return module_type;
    }

    public MarketSort.Sort getSort() {
        return sort;
    }

    public void setModule_type(String module_type) {
        this.module_type = module_type;
    }

    public void setSort(MarketSort.Sort sort) {
        this.sort = sort;
    }
}
