package com.ixsaren.jcstock.busi.POJO.trade;

import java.io.Serializable;

import annotations.Nullable2;

/*
资金周期
 */
public final class CycleNav implements Serializable {
    /**
     * Every field may be null; balance, nav and profit are strings, so they must be null-checked
     * and parsed before any arithmetic.
     */
    @Nullable2
    private String balance;
    @Nullable2
    private String currency;
    @Nullable2
    private String dateweeks;
    @Nullable2
    private Boolean isTodayTimeChart;
    @Nullable2
    private String nav;
    @Nullable2
    private String profit;

    @Nullable2
    public final String getBalance() {
        return this.balance;
    }

    @Nullable2
    public final String getCurrency() {
        return this.currency;
    }

    @Nullable2
    public final String getDateweeks() {
        return this.dateweeks;
    }

    @Nullable2
    public final String getNav() {
        return this.nav;
    }

    @Nullable2
    public final String getProfit() {
        return this.profit;
    }

    /**
     * Returns the boxed Boolean, which may be null; unboxing it directly in a condition throws a
     * NullPointerException.
     */
    @Nullable2
    public final Boolean isTodayTimeChart() {
        return this.isTodayTimeChart;
    }

    public final void setBalance(@Nullable2 String str) {
        this.balance = str;
    }

    public final void setCurrency(@Nullable2 String str) {
        this.currency = str;
    }

    public final void setDateweeks(@Nullable2 String str) {
        this.dateweeks = str;
    }

    public final void setNav(@Nullable2 String str) {
        this.nav = str;
    }

    public final void setProfit(@Nullable2 String str) {
        this.profit = str;
    }

    public final void setTodayTimeChart(@Nullable2 Boolean bool) {
        this.isTodayTimeChart = bool;
    }
}
