package com.ixsaren.jcstock.module.agreement;

import java.io.Serializable;

import annotation.Nullable2;

/**
 * Carries only a funds account. It may be null and is never validated here.
 */
public final class AgreementRequest implements Serializable {

    @Nullable2
    private String fundsAccount;

    @Nullable2
    public final String getFundsAccount() {
        return this.fundsAccount;
    }

    public final void setFundsAccount(@Nullable2 String fundsAccount) {
        this.fundsAccount = fundsAccount;
    }
}
