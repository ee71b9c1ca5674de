package com.ixsaren.jcstock.busi.POJO.exchange;

import java.io.Serializable;
import java.util.List;

import annotation.Nullable2;

public final class TradePermissionBean implements Serializable {
    @Nullable2
    private String status;
    @Nullable2
    private List<TradingPermission> tradingPermissions;

    @Nullable2
    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(@Nullable2 String status) {
        this.status = status;
    }

    @Nullable2
    public final List<TradingPermission> getTradingPermissions() {
        return this.tradingPermissions;
    }

    public final void setTradingPermissions(@Nullable2 List<TradingPermission> tradingPermissions) {
        this.tradingPermissions = tradingPermissions;
    }
}
