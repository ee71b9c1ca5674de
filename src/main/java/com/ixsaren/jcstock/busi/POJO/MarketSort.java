/*
 * Exposes add_info, content, sort_name and sort_type as public fields with no accessors, and nests
 * Sort, a named ArrayList of MarketSort entries.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MarketSort implements Serializable {
    public String add_info;
    public List<OptionalStockBasicInfo> content;
    public String sort_name;
    public String sort_type;

    public static class Sort extends ArrayList<MarketSort> {
        private static final long serialVersionUID = 1L;
    }
}
