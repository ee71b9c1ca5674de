/*
 * Carries one nullable record of text fields and two Double earnings figures, eps_actual and
 * eps_forecast. Each getter returns the stored value exactly as set, with no parsing or defaults.
 */
package com.ixsaren.jcstock.module.stock.bean;

import java.io.Serializable;

import androidx.annotation.Nullable;

public final class CompanyFinancial implements Serializable {
    /**
     * Kept as text; nothing here parses or validates it.
     */
    @Nullable
    private String addtime;
    @Nullable
    private String code;
    @Nullable
    private String country;
    /**
     * Boxed and nullable, like eps_forecast. Unboxing a missing value in arithmetic or a
     * comparison throws NullPointerException, so check for null first.
     */
    @Nullable
    private Double eps_actual;
    @Nullable
    private Double eps_forecast;
    @Nullable
    private String exchange;
    /**
     * period and report_type are free text, and no set of allowed values is enforced here.
     */
    @Nullable
    private String period;
    @Nullable
    private String report_type;

    @Nullable
    public final String getAddtime() {
        return this.addtime;
    }

    public final void setAddtime(@Nullable String addtime) {
        this.addtime = addtime;
    }

    @Nullable
    public final String getCode() {
        return this.code;
    }

    public final void setCode(@Nullable String code) {
        this.code = code;
    }

    @Nullable
    public final String getCountry() {
        return this.country;
    }

    public final void setCountry(@Nullable String country) {
        this.country = country;
    }

    @Nullable
    public final Double getEps_actual() {
        return this.eps_actual;
    }

    public final void setEps_actual(@Nullable Double eps_actual) {
        this.eps_actual = eps_actual;
    }

    @Nullable
    public final Double getEps_forecast() {
        return this.eps_forecast;
    }

    public final void setEps_forecast(@Nullable Double eps_forecast) {
        this.eps_forecast = eps_forecast;
    }

    @Nullable
    public final String getExchange() {
        return this.exchange;
    }

    public final void setExchange(@Nullable String exchange) {
        this.exchange = exchange;
    }

    @Nullable
    public final String getPeriod() {
        return this.period;
    }

    public final void setPeriod(@Nullable String period) {
        this.period = period;
    }

    @Nullable
    public final String getReport_type() {
        return this.report_type;
    }

    public final void setReport_type(@Nullable String report_type) {
        this.report_type = report_type;
    }
}
