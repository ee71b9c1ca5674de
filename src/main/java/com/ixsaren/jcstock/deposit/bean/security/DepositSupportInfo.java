/*
 * Pairs the deposit bank list from DepositBankDetail with the bound-card list from BindBankInfo in
 * one serializable object, with plain accessors and no logic.
 */
package com.ixsaren.jcstock.deposit.bean.security;

import com.ixsaren.jcstock.busi.POJO.exchange.DepositBankDetail;

import java.io.Serializable;

public class DepositSupportInfo implements Serializable {

    private DepositBankDetail.DepositBankList depositBankList;
    /**
     * Holds the BindBankList by reference, so its cached isEffectiveData answer is shared with
     * whoever else holds that object.
     */
    private BindBankInfo.BindBankList bindBankList;

    public BindBankInfo.BindBankList getBindBankList() {
        return bindBankList;
    }

    public DepositBankDetail.DepositBankList getDepositBankList() {
        return depositBankList;
    }

    public void setBindBankList(BindBankInfo.BindBankList bindBankList) {
        this.bindBankList = bindBankList;
    }

    public void setDepositBankList(DepositBankDetail.DepositBankList depositBankList) {
        this.depositBankList = depositBankList;
    }
}
