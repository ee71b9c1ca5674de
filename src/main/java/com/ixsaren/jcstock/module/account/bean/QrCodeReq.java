/*
 * Serializable request carrying a nullable funds account and source string. Both are null until
 * set.
 */
package com.ixsaren.jcstock.module.account.bean;

import java.io.Serializable;

import androidx.annotation.Nullable;

public final class QrCodeReq implements Serializable {

    /**
     * A fixed serial version keeps stored forms readable as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    @Nullable
    private String funds_account;
    @Nullable
    private String source;

    @Nullable
    public final String getFunds_account() {
        return this.funds_account;
    }

    @Nullable
    public final String getSource() {
        return this.source;
    }

    public final void setFunds_account(@Nullable String funds_account) {
        this.funds_account = funds_account;
    }

    public final void setSource(@Nullable String source) {
        this.source = source;
    }
}
