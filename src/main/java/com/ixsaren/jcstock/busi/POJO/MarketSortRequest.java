/*
 * Carries module_type and sort_type as public string fields with no accessors.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class MarketSortRequest implements Serializable {
    public String module_type;
    public String sort_type;
}
