/*
 * Holds an amount and a details URL string, both null until set.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class NewStockPara  implements Serializable{
    /**
     * Fixed at 1L, so serialized copies stay readable across compatible field changes as long as
     * this value is kept.
     */
    private static final long serialVersionUID = 1L;
    private Integer amount;
    private String details_url;
    public Integer getAmount() {
        return amount;
    }
    public String getDetails_url() {
        return details_url;
    }
    public void setAmount(Integer amount) {
        this.amount = amount;
    }
    public void setDetails_url(String details_url) {
        this.details_url = details_url;
    }


}
