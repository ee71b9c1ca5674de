/*
 * Carries a pair of strings, deposit_time and deposit_time_desc, in a serializable bean whose
 * accessors store and return them unchanged.
 */
package com.ixsaren.jcstock.busi.POJO.stocktransfer;

import java.io.Serializable;

public class DepositTimeInfoBack
        implements Serializable {
    /**
     * Neither string is trimmed or checked, and null stays null.
     */
    private String deposit_time;
    private String deposit_time_desc;

    public String getDeposit_time() {
        return this.deposit_time;
    }

    public String getDeposit_time_desc() {
        return this.deposit_time_desc;
    }

    public void setDeposit_time(String deposit_time) {
        this.deposit_time = deposit_time;
    }

    public void setDeposit_time_desc(String deposit_time_desc) {
        this.deposit_time_desc = deposit_time_desc;
    }
}
