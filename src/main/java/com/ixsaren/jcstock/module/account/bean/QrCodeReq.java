package com.ixsaren.jcstock.module.account.bean;

import java.io.Serializable;

import annotation.Nullable2;

/**
 * Request body carrying a funds account and a source. Either may be null, and neither is checked
 * here.
 */
public final class QrCodeReq implements Serializable {

    private final long serialVersionUID = 1L;

    @Nullable2
    private String funds_account;
    @Nullable2
    private String source;

    @Nullable2
    public final String getFunds_account() {
        return this.funds_account;
    }

    @Nullable2
    public final String getSource() {
        return this.source;
    }

    public final void setFunds_account(@Nullable2 String funds_account) {
        this.funds_account = funds_account;
    }

    public final void setSource(@Nullable2 String source) {
        this.source = source;
    }
}
