/*
 * Holds one point of a funds cycle, as its header comment says: balance, currency, dateweeks, nav
 * and profit as strings, plus an isTodayTimeChart flag. Every field is @Nullable and starts null.
 * The class and its accessors are final, so none of them can be overridden.
 */
package com.ixsaren.jcstock.busi.POJO.trade;

import java.io.Serializable;

import androidx.annotation.Nullable;

/*
资金周期
 */
public final class CycleNav implements Serializable {
    @Nullable
    private String balance;
    @Nullable
    private String currency;
    @Nullable
    private String dateweeks;
    /**
     * The Boolean wrapper has three states: true, false, or null when never set; unboxing it in a
     * condition throws NullPointerException on null.
     */
    @Nullable
    private Boolean isTodayTimeChart;
    @Nullable
    private String nav;
    @Nullable
    private String profit;

    @Nullable
    public final String getBalance() {
        return this.balance;
    }

    @Nullable
    public final String getCurrency() {
        return this.currency;
    }

    @Nullable
    public final String getDateweeks() {
        return this.dateweeks;
    }

    @Nullable
    public final String getNav() {
        return this.nav;
    }

    @Nullable
    public final String getProfit() {
        return this.profit;
    }

    /**
     * This getter keeps the field's own name with no get prefix, while its setter drops the is
     * prefix.
     */
    @Nullable
    public final Boolean isTodayTimeChart() {
        return this.isTodayTimeChart;
    }

    public final void setBalance(@Nullable String str) {
        this.balance = str;
    }

    public final void setCurrency(@Nullable String str) {
        this.currency = str;
    }

    public final void setDateweeks(@Nullable String str) {
        this.dateweeks = str;
    }

    public final void setNav(@Nullable String str) {
        this.nav = str;
    }

    public final void setProfit(@Nullable String str) {
        this.profit = str;
    }

    public final void setTodayTimeChart(@Nullable Boolean bool) {
        this.isTodayTimeChart = bool;
    }
}
