/*
 * Holds the outcome of a signing step: an effective date, a signing parameter, a signing status, a
 * flag for a permission already being open, and a signing ID. Every field is a plain serializable
 * String stored and returned as given, with no checks or parsing.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class AfterLv2Buy implements Serializable {

    private String effectiveDate; //生效日期
    private String signParam;

    private String status;   //签署状态

    private String statustye; //已开通二级权限标志

    private String tradeNo; //签署ID



    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getSignParam() {
        return signParam;
    }


    public String getStatus() { return status; }

    public String getStatustye() { return statustye; }

    public String getTradeNo() { return tradeNo; }




    public void setEffectiveDate(String effectiveDate) { this.effectiveDate = effectiveDate; }

    public void setSignParam(String signParam) { this.signParam = signParam; }

    public void setStatus(String status) { this.status = status; }

    public void setStatustye(String statustye) { this.statustye = statustye; }

    public void setTradeNo(String tradeNo) { this.tradeNo = tradeNo; }
}
