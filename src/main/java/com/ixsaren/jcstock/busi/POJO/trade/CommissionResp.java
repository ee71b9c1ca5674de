/*
 * Carries a commission fee response, as its header comment says: three string arrays (labels,
 * other_commission, self_commission) and a tip_context string, all held exactly as set.
 */
package com.ixsaren.jcstock.busi.POJO.trade;

import java.io.Serializable;

/*
佣金费用返回
 */
public class CommissionResp implements Serializable {
    /**
     * Arrays are stored and returned by reference, not copied, so writing an element through a
     * getter's result changes this object too.
     */
    private String[] labels;
    private String[] other_commission;
    private String[] self_commission;
    private String tip_context;

    public String[] getLabels() {
        return this.labels;
    }

    public String[] getOther_commission() {
        return this.other_commission;
    }

    public String[] getSelf_commission() {
        return this.self_commission;
    }

    public String getTip_context() {
        return this.tip_context;
    }

    public void setLabels(String[] labels) {
        this.labels = labels;
    }

    public void setOther_commission(String[] other_commission) {
        this.other_commission = other_commission;
    }

    public void setSelf_commission(String[] self_commission) {
        this.self_commission = self_commission;
    }

    public void setTip_context(String tip_context) {
        this.tip_context = tip_context;
    }
}
