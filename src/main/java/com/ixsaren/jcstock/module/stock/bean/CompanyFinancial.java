package com.ixsaren.jcstock.module.stock.bean;

import java.io.Serializable;

import annotations.Nullable2;

/**
 * Serializable holder for one financial record. Every field may be null, and the setters store
 * values as given.
 */
public final class CompanyFinancial implements Serializable {
    /**
     * addtime, period and report_type stay raw strings; no parsing or format check is done here.
     */
    @Nullable2
    private String addtime;
    @Nullable2
    private String code;
    @Nullable2
    private String country;
    /**
     * The eps values are boxed and may be null. Unboxing a null into a double throws
     * NullPointerException, so callers must check first.
     */
    @Nullable2
    private Double eps_actual;
    @Nullable2
    private Double eps_forecast;
    @Nullable2
    private String exchange;
    @Nullable2
    private String period;
    @Nullable2
    private String report_type;

    @Nullable2
    public final String getAddtime() {
        return this.addtime;
    }

    public final void setAddtime(@Nullable2 String addtime) {
        this.addtime = addtime;
    }

    @Nullable2
    public final String getCode() {
        return this.code;
    }

    public final void setCode(@Nullable2 String code) {
        this.code = code;
    }

    @Nullable2
    public final String getCountry() {
        return this.country;
    }

    public final void setCountry(@Nullable2 String country) {
        this.country = country;
    }

    @Nullable2
    public final Double getEps_actual() {
        return this.eps_actual;
    }

    public final void setEps_actual(@Nullable2 Double eps_actual) {
        this.eps_actual = eps_actual;
    }

    @Nullable2
    public final Double getEps_forecast() {
        return this.eps_forecast;
    }

    public final void setEps_forecast(@Nullable2 Double eps_forecast) {
        this.eps_forecast = eps_forecast;
    }

    @Nullable2
    public final String getExchange() {
        return this.exchange;
    }

    public final void setExchange(@Nullable2 String exchange) {
        this.exchange = exchange;
    }

    @Nullable2
    public final String getPeriod() {
        return this.period;
    }

    public final void setPeriod(@Nullable2 String period) {
        this.period = period;
    }

    @Nullable2
    public final String getReport_type() {
        return this.report_type;
    }

    public final void setReport_type(@Nullable2 String report_type) {
        this.report_type = report_type;
    }
}
