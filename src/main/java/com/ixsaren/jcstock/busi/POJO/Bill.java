/*
 * Holds three URLs for statement pages: profit and loss, bill and assets. They are plain strings
 * stored and returned with no validation or formatting.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class Bill implements Serializable {
    private String profitlossurl;// 收益URL
    private String billuri;//账单URL
    private String assetsurl; //资产url

    public String getAssetsurl() {
        return assetsurl;
    }

    public String getBilluri() {
        return billuri;
    }

    public String getProfitlossurl() {
        return profitlossurl;
    }

    public void setAssetsurl(String assetsurl) {
        this.assetsurl = assetsurl;
    }

    public void setBilluri(String billuri) {
        this.billuri = billuri;
    }

    public void setProfitlossurl(String profitlossurl) {
        this.profitlossurl = profitlossurl;
    }
}
