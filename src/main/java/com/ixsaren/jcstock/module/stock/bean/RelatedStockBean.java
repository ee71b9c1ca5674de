/*
 * Describes a related stock by code, exchange and name, plus two Double figures and one rate kept
 * as text. The getters return the stored values with no defaults.
 */
package com.ixsaren.jcstock.module.stock.bean;

import java.io.Serializable;

import androidx.annotation.Nullable;

public final class RelatedStockBean implements Serializable {
    @Nullable
    private String code;
    @Nullable
    private String exchange;
    /**
     * Nullable boxed Double; check for null before unboxing.
     */
    @Nullable
    private Double last_px;
    @Nullable
    private String name;
    /**
     * Text, while rise_and_fall_value is a Double. The two are stored independently, and nothing
     * here keeps them in step.
     */
    @Nullable
    private String rise_and_fall_rate;
    @Nullable
    private Double rise_and_fall_value;

    @Nullable
    public final String getCode() {
        return this.code;
    }

    public final void setCode(@Nullable String code) {
        this.code = code;
    }

    @Nullable
    public final String getExchange() {
        return this.exchange;
    }

    public final void setExchange(@Nullable String exchange) {
        this.exchange = exchange;
    }

    @Nullable
    public final Double getLast_px() {
        return this.last_px;
    }

    public final void setLast_px(@Nullable Double last_px) {
        this.last_px = last_px;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    @Nullable
    public final String getRise_and_fall_rate() {
        return this.rise_and_fall_rate;
    }

    public final void setRise_and_fall_rate(@Nullable String rise_and_fall_rate) {
        this.rise_and_fall_rate = rise_and_fall_rate;
    }

    @Nullable
    public final Double getRise_and_fall_value() {
        return this.rise_and_fall_value;
    }

    public final void setRise_and_fall_value(@Nullable Double rise_and_fall_value) {
        this.rise_and_fall_value = rise_and_fall_value;
    }
}
