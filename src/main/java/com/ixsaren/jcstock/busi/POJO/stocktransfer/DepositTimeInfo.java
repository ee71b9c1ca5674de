/*
 * Carries two integer values, depositFrom and depositType, in a serializable bean with plain
 * getters and setters.
 */
package com.ixsaren.jcstock.busi.POJO.stocktransfer;

import java.io.Serializable;

public class DepositTimeInfo
        implements Serializable {
    /**
     * Both are boxed Integers, so an unset value reads back as null rather than 0.
     */
    private Integer depositFrom;
    private Integer depositType;

    public Integer getDepositFrom() {
        return this.depositFrom;
    }

    public Integer getDepositType() {
        return this.depositType;
    }

    public void setDepositFrom(Integer depositFrom) {
        this.depositFrom = depositFrom;
    }

    public void setDepositType(Integer depositType) {
        this.depositType = depositType;
    }
}
