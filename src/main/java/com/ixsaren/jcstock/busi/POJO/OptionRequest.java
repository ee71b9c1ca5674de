/*
 * Holds the parameters of an option data query, mostly as strings and passed along as given. Only
 * query_num is a primitive int, so it reads 0 when unset, while the other fields read null.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class OptionRequest implements Serializable
{
    private String enddate;

    /**
     * max_order_seq and min_order_seq are stored as strings, with no check that one is below the
     * other.
     */
    private String max_order_seq;

    private String min_order_seq;

    /**
     * An unset query_num is 0 and not null, so callers cannot tell "not set" apart from an
     * explicit zero.
     */
    private int query_num;

    private String stock_last_price;

    private String sub_type;

    /**
     * urlPreType is a boxed Integer, so null means it was never set, unlike query_num.
     */
    private Integer urlPreType;

    private String zheng_code;

    public String getEnddate()
    {
        return enddate;
    }

    public String getMax_order_seq()
    {
        return max_order_seq;
    }

    public String getMin_order_seq()
    {
        return min_order_seq;
    }

    public int getQuery_num()
    {
        return query_num;
    }

    public String getStock_last_price()
    {
        return stock_last_price;
    }

    public String getSub_type()
    {
        return sub_type;
    }

    public Integer getUrlPreType()
    {
        return urlPreType;
    }

    public String getZheng_code()
    {
        return zheng_code;
    }

    public void setEnddate(String enddate)
    {
        this.enddate = enddate;
    }

    public void setMax_order_seq(String max_order_seq)
    {
        this.max_order_seq = max_order_seq;
    }

    public void setMin_order_seq(String min_order_seq)
    {
        this.min_order_seq = min_order_seq;
    }

    public void setQuery_num(int query_num)
    {
        this.query_num = query_num;
    }

    public void setStock_last_price(String stock_last_price)
    {
        this.stock_last_price = stock_last_price;
    }

    public void setSub_type(String sub_type)
    {
        this.sub_type = sub_type;
    }

    public void setUrlPreType(Integer urlPreType)
    {
        this.urlPreType = urlPreType;
    }

    public void setZheng_code(String zheng_code)
    {
        this.zheng_code = zheng_code;
    }
}
