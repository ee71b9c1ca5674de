package com.ixsaren.jcstock.module.account.bean;

import java.io.Serializable;

import annotation.Nullable2;

/**
 * 国家区号
 */
public final class CountryCode implements Serializable {

    private final long serialVersionUID = 1L;

    @Nullable2
    private String area_country_code;

    /**
     * This may return null when no code has been set. Nothing here checks the format.
     */
    @Nullable2
    public final String getArea_country_code() {
        return this.area_country_code;
    }

    public final void setArea_country_code(@Nullable2 String area_country_code) {
        this.area_country_code = area_country_code;
    }
}
