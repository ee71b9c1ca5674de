/*
 * Serializable holder for ten nullable text fields describing a company. Each getter returns
 * exactly what its setter stored.
 */
package com.ixsaren.jcstock.module.stock.bean;

import java.io.Serializable;

import androidx.annotation.Nullable;

public final class CompanyProfile implements Serializable {
    /**
     * Every field starts null and stays null until its setter runs, so callers must handle null
     * from each getter.
     */
    @Nullable
    private String address;
    @Nullable
    private String ceo;
    @Nullable
    private String code;
    @Nullable
    private String country;
    /**
     * Stored as a String, so a count such as "1200" must be parsed by the caller, and any text is
     * accepted.
     */
    @Nullable
    private String employees;

    /**
     * Kept as text, with no date parsing or format check.
     */
    @Nullable
     private String establishment_date;
    @Nullable
     private String exchange;
    @Nullable
     private String introduce;
    /**
     * website and white_paper are plain strings; nothing here checks that they are well formed.
     */
    @Nullable
     private String website;
    @Nullable
     private String white_paper;

    @Nullable
    public final String getAddress() {
        return this.address;
    }

    public final void setAddress(@Nullable String address) {
        this.address = address;
    }

    @Nullable
    public final String getCeo() {
        return this.ceo;
    }

    public final void setCeo(@Nullable String ceo) {
        this.ceo = ceo;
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
    public final String getEmployees() {
        return this.employees;
    }

    public final void setEmployees(@Nullable String employees) {
        this.employees = employees;
    }

    @Nullable
    public final String getEstablishment_date() {
        return this.establishment_date;
    }

    public final void setEstablishment_date(@Nullable String establishment_date) {
        this.establishment_date = establishment_date;
    }

    @Nullable
    public final String getExchange() {
        return this.exchange;
    }

    public final void setExchange(@Nullable String exchange) {
        this.exchange = exchange;
    }

    @Nullable
    public final String getIntroduce() {
        return this.introduce;
    }

    public final void setIntroduce(@Nullable String introduce) {
        this.introduce = introduce;
    }

    @Nullable
    public final String getWebsite() {
        return this.website;
    }

    public final void setWebsite(@Nullable String website) {
        this.website = website;
    }

    @Nullable
    public final String getWhite_paper() {
        return this.white_paper;
    }

    public final void setWhite_paper(@Nullable String white_paper) {
        this.white_paper = white_paper;
    }
}
