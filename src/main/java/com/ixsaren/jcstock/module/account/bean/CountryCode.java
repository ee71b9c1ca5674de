/*
 * Serializable holder for one nullable area country code string, read and written through a plain
 * getter and setter.
 */
package com.ixsaren.jcstock.module.account.bean;

import java.io.Serializable;

import androidx.annotation.Nullable;

/**
 * 国家区号
 */
public final class CountryCode implements Serializable {

    /**
     * A fixed serial version keeps stored forms readable as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    @Nullable
    private String area_country_code;

    @Nullable
    public final String getArea_country_code() {
        return this.area_country_code;
    }

    public final void setArea_country_code(@Nullable String area_country_code) {
        this.area_country_code = area_country_code;
    }
}
