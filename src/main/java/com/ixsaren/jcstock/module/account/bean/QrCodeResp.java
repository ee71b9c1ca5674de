package com.ixsaren.jcstock.module.account.bean;

import java.io.Serializable;

import androidx.annotation.Nullable;

/**
 * Serializable response holding a nullable Integer code and a String data payload, both null until
 * set.
 */
public final class QrCodeResp implements Serializable {

    private static final long serialVersionUID = 1L;

    @Nullable
    private Integer code;
    @Nullable
    private String data;

    @Nullable
    public final Integer getCode() {
        return this.code;
    }

    @Nullable
    public final String getData() {
        return this.data;
    }

    public final void setCode(@Nullable Integer code) {
        this.code = code;
    }

    public final void setData(@Nullable String data) {
        this.data = data;
    }
}
