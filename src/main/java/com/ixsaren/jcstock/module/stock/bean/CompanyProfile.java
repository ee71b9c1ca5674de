package com.ixsaren.jcstock.module.stock.bean;

import java.io.Serializable;

import annotations.Nullable2;

/**
 * Serializable company profile. Every field is a nullable String and is stored as given, with no
 * validation.
 */
public final class CompanyProfile implements Serializable {
    @Nullable2
    private String address;
    @Nullable2
    private String ceo;
    @Nullable2
    private String code;
    @Nullable2
    private String country;
    /**
     * employees is text, not a number. Callers that convert it must handle null and non-numeric
     * values.
     */
    @Nullable2
    private String employees;

    /**
     * establishment_date is kept as an unparsed string; its format is not checked here.
     */
    @Nullable2
     private String establishment_date;
    @Nullable2
     private String exchange;
    @Nullable2
     private String introduce;
    /**
     * website and white_paper are stored exactly as received, with no validation.
     */
    @Nullable2
     private String website;
    @Nullable2
     private String white_paper;

    @Nullable2
    public final String getAddress() {
        return this.address;
    }

    public final void setAddress(@Nullable2 String address) {
        this.address = address;
    }

    @Nullable2
    public final String getCeo() {
        return this.ceo;
    }

    public final void setCeo(@Nullable2 String ceo) {
        this.ceo = ceo;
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
    public final String getEmployees() {
        return this.employees;
    }

    public final void setEmployees(@Nullable2 String employees) {
        this.employees = employees;
    }

    @Nullable2
    public final String getEstablishment_date() {
        return this.establishment_date;
    }

    public final void setEstablishment_date(@Nullable2 String establishment_date) {
        this.establishment_date = establishment_date;
    }

    @Nullable2
    public final String getExchange() {
        return this.exchange;
    }

    public final void setExchange(@Nullable2 String exchange) {
        this.exchange = exchange;
    }

    @Nullable2
    public final String getIntroduce() {
        return this.introduce;
    }

    public final void setIntroduce(@Nullable2 String introduce) {
        this.introduce = introduce;
    }

    @Nullable2
    public final String getWebsite() {
        return this.website;
    }

    public final void setWebsite(@Nullable2 String website) {
        this.website = website;
    }

    @Nullable2
    public final String getWhite_paper() {
        return this.white_paper;
    }

    public final void setWhite_paper(@Nullable2 String white_paper) {
        this.white_paper = white_paper;
    }
}
