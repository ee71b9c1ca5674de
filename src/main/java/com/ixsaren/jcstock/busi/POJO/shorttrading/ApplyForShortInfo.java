/*
 * Summarises a short-sale availability response: the available quantity, locate fee per share,
 * remarks and tips, plus the list of ApplyForShortDetails records behind them.
 */
package com.ixsaren.jcstock.busi.POJO.shorttrading;

import java.io.Serializable;
import java.util.ArrayList;

public class ApplyForShortInfo implements Serializable {
    private Integer availableQuantity;
    /**
     * details is typed as ArrayList rather than List, so the setter accepts only that class; the
     * reference is kept as given and may be null, so callers iterating it must check first.
     */
    private ArrayList<ApplyForShortDetails> details;
    private Double locateFeePerShare;
    private String remarks;
    private String tips;

    public Integer getAvailableQuantity() {
        return availableQuantity;
    }

    public ArrayList<ApplyForShortDetails> getDetails() {
        return details;
    }

    public Double getLocateFeePerShare() {
        return locateFeePerShare;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getTips() {
        return tips;
    }

    public void setAvailableQuantity(Integer availableQuantity) {
        this.availableQuantity = availableQuantity;
    }

    public void setDetails(ArrayList<ApplyForShortDetails> details) {
        this.details = details;
    }

    public void setLocateFeePerShare(Double locateFeePerShare) {
        this.locateFeePerShare = locateFeePerShare;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
