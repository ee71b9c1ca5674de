package com.ixsaren.jcstock.module.stock.bean;

import java.io.Serializable;

import annotations.Nullable2;

/**
 * Serializable summary of a related stock. Every field may be null, and values are stored as
 * given.
 */
public final class RelatedStockBean implements Serializable {
    @Nullable2
    private String code;
    @Nullable2
    private String exchange;
    @Nullable2
    private Double last_px;
    @Nullable2
    private String name;
    /**
     * The rate is text while rise_and_fall_value is a Double; nothing here keeps the two in
     * agreement.
     */
    @Nullable2
    private String rise_and_fall_rate;
    @Nullable2
    private Double rise_and_fall_value;

    @Nullable2
    public final String getCode() {
        return this.code;
    }

    public final void setCode(@Nullable2 String code) {
        this.code = code;
    }

    @Nullable2
    public final String getExchange() {
        return this.exchange;
    }

    public final void setExchange(@Nullable2 String exchange) {
        this.exchange = exchange;
    }

    @Nullable2
    public final Double getLast_px() {
        return this.last_px;
    }

    public final void setLast_px(@Nullable2 Double last_px) {
        this.last_px = last_px;
    }

    @Nullable2
    public final String getName() {
        return this.name;
    }

    public final void setName(@Nullable2 String name) {
        this.name = name;
    }

    @Nullable2
    public final String getRise_and_fall_rate() {
        return this.rise_and_fall_rate;
    }

    public final void setRise_and_fall_rate(@Nullable2 String rise_and_fall_rate) {
        this.rise_and_fall_rate = rise_and_fall_rate;
    }

    @Nullable2
    public final Double getRise_and_fall_value() {
        return this.rise_and_fall_value;
    }

    public final void setRise_and_fall_value(@Nullable2 Double rise_and_fall_value) {
        this.rise_and_fall_value = rise_and_fall_value;
    }
}
