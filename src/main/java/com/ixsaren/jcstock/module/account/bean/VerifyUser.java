/*
 * Serializable holder for an account check: area code, user name and user type, all nullable.
 */
package com.ixsaren.jcstock.module.account.bean;

import java.io.Serializable;

import androidx.annotation.Nullable;

/**
 * 验证账号
 */
public final class VerifyUser implements Serializable {

    @Nullable
    private String area_code;
    @Nullable
    private String user_name;
    /**
     * Starts at 1 rather than null, so a new instance sends type 1 unless setUser_type replaces
     * it, and null may be set explicitly.
     */
    @Nullable
    private Integer user_type = 1;

    @Nullable
    public final String getArea_code() {
        return this.area_code;
    }

    @Nullable
    public final String getUser_name() {
        return this.user_name;
    }

    @Nullable
    public final Integer getUser_type() {
        return this.user_type;
    }

    public final void setArea_code(@Nullable String area_code) {
        this.area_code = area_code;
    }

    public final void setUser_name(@Nullable String user_name) {
        this.user_name = user_name;
    }

    public final void setUser_type(@Nullable Integer user_type) {
        this.user_type = user_type;
    }
}
