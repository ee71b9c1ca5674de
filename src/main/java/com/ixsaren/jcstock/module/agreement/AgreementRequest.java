/*
 * Serializable request holding one nullable funds account string, null until set.
 */
package com.ixsaren.jcstock.module.agreement;

import java.io.Serializable;

import androidx.annotation.Nullable;

public final class AgreementRequest implements Serializable {

    @Nullable
    private String fundsAccount;

    @Nullable
    public final String getFundsAccount() {
        return this.fundsAccount;
    }

    public final void setFundsAccount(@Nullable String fundsAccount) {
        this.fundsAccount = fundsAccount;
    }
}
