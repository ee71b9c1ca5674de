/*
 * Wraps an overall status and a list of TradingPermission entries. Every field and getter is
 * marked nullable, so callers must check for null before reading the status or iterating the list.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import java.io.Serializable;
import java.util.List;

import androidx.annotation.Nullable;

public final class TradePermissionBean implements Serializable {
    @Nullable
    private String status;
    @Nullable
    private List<TradingPermission> tradingPermissions;

    @Nullable
    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(@Nullable String status) {
        this.status = status;
    }

    @Nullable
    public final List<TradingPermission> getTradingPermissions() {
        return this.tradingPermissions;
    }

    public final void setTradingPermissions(@Nullable List<TradingPermission> tradingPermissions) {
        this.tradingPermissions = tradingPermissions;
    }
}
