/*
 * Wraps a list of DepositUSBankBean entries with an integer buttontype and explanatory text. The
 * list is passed in and out by reference, without copying.
 */
package com.ixsaren.jcstock.deposit.bean;

import java.io.Serializable;
import java.util.List;

public class DepositUSBindList implements Serializable {
    private Integer buttontype;
    private String explain;
    /**
     * Null until set, so callers must check for null before iterating.
     */
    private List<DepositUSBankBean> riaBindBandlist;

    public Integer getButtontype() {
        return buttontype;
    }

    public String getExplain() {
        return explain;
    }

    public List<DepositUSBankBean> getRiaBindBandlist() {
        return riaBindBandlist;
    }

    public void setButtontype(Integer buttontype) {
        this.buttontype = buttontype;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setRiaBindBandlist(List<DepositUSBankBean> riaBindBandlist) {
        this.riaBindBandlist = riaBindBandlist;
    }
}
