package com.ixsaren.jcstock.module.account.bean;

import java.io.Serializable;

import annotation.Nullable2;

/**
 * Both code and data may be null. Check code for null before unboxing or comparing it as int.
 */
public final class QrCodeResp implements Serializable {

    private final long serialVersionUID = 1L;

    @Nullable2
    private Integer code;
    @Nullable2
    private String data;

    @Nullable2
    public final Integer getCode() {
        return this.code;
    }

    @Nullable2
    public final String getData() {
        return this.data;
    }

    public final void setCode(@Nullable2 Integer code) {
        this.code = code;
    }

    public final void setData(@Nullable2 String data) {
        this.data = data;
    }
}
