/*
 * Wraps one nullable link token string, with a getter and setter that neither check nor change the
 * value.
 */
package com.ixsaren.jcstock.busi.POJO.account;

import androidx.annotation.Nullable;

public final class PlaidResp {
    @Nullable
    private String link_token;

    @Nullable
    public final String getLink_token() {
        return this.link_token;
    }

    public final void setLink_token(@Nullable String link_token) {
        this.link_token = link_token;
    }
}
