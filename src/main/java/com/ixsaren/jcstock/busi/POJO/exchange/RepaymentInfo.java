/*
 * Pairs two amounts, repayment and usable, held as boxed Doubles that stay null until they are
 * set.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import java.io.Serializable;

public class RepaymentInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Double repayment;

    private Double usable;

    /**
     * This constructor behaves the same as the implicit default one, and both amounts start as
     * null.
     */
    public RepaymentInfo()
    {

    }

    public Double getRepayment() {
        return repayment;
    }

    public Double getUsable() {
        return usable;
    }

    public void setRepayment(Double repayment) {
        this.repayment = repayment;
    }

    public void setUsable(Double usable) {
        this.usable = usable;
    }
}
