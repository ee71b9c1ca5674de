package com.ixsaren.jcstock.busi.POJO.account;

import annotations.Nullable2;

/**
 * link_token may be null, as the getter and setter both mark.
 */
public final class PlaidResp {
    @Nullable2
    private String link_token;

    @Nullable2
    public final String getLink_token() {
        return this.link_token;
    }

    public final void setLink_token(@Nullable2 String link_token) {
        this.link_token = link_token;
    }
}
