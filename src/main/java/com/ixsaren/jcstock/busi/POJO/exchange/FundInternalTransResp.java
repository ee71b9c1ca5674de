/*
 * Describes one internal fund transfer record: amount, currency, direction and its description,
 * state and its description, a comment, a cancellable marker, an id, and apply and update times.
 * Every field is nullable and is changed only through its setter. Besides Serializable, the class
 * also implements MarkerType and defines no other methods.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import com.ixsaren.jcstock.common.MarkerType;

import java.io.Serializable;

import androidx.annotation.Nullable;

/**
 * Final, and without a declared serialVersionUID, so Java computes the id from the fields and any
 * change to them alters it.
 */
public final class FundInternalTransResp implements Serializable, MarkerType {
    /**
     * Boxed, so an unset amount is null; reading it into a double without a null check throws
     * NullPointerException.
     */
    private @Nullable Double amount;

    private @Nullable String applyTimeStr;

    /**
     * Kept as a string rather than a boolean, so callers must compare its text to decide whether
     * the record can be cancelled.
     */
    private @Nullable String cancellable;

    private @Nullable String comment;

    private @Nullable String currency;

    private @Nullable String direction;

    /**
     * Each code field is paired with a separate description field; the two are set independently,
     * and nothing here keeps them consistent.
     */
    private @Nullable String directionDesc;

    private @Nullable Long id;

    private @Nullable String state;

    private @Nullable String stateDesc;

    /**
     * The apply and update times are stored as strings and returned unchanged, with no parsing or
     * time zone handling in this class.
     */
    private @Nullable String updateTimeStr;

    public final @Nullable Double getAmount() {
        return this.amount;
    }

    public final @Nullable String getApplyTimeStr() {
        return this.applyTimeStr;
    }

    public final @Nullable String getCancellable() {
        return this.cancellable;
    }

    public final @Nullable String getComment() {
        return this.comment;
    }

    public final @Nullable String getCurrency() {
        return this.currency;
    }

    public final @Nullable String getDirection() {
        return this.direction;
    }

    public final @Nullable String getDirectionDesc() {
        return this.directionDesc;
    }

    public final @Nullable Long getId() {
        return this.id;
    }

    public final @Nullable String getState() {
        return this.state;
    }

    public final @Nullable String getStateDesc() {
        return this.stateDesc;
    }

    public final @Nullable String getUpdateTimeStr() {
        return this.updateTimeStr;
    }

    public final void setAmount(@Nullable Double amount) {
        this.amount = amount;
    }

    public final void setApplyTimeStr(@Nullable String applyTimeStr) {
        this.applyTimeStr = applyTimeStr;
    }

    public final void setCancellable(@Nullable String cancellable) {
        this.cancellable = cancellable;
    }

    public final void setComment(@Nullable String comment) {
        this.comment = comment;
    }

    public final void setCurrency(@Nullable String currency) {
        this.currency = currency;
    }

    public final void setDirection(@Nullable String direction) {
        this.direction = direction;
    }

    public final void setDirectionDesc(@Nullable String directionDesc) {
        this.directionDesc = directionDesc;
    }

    public final void setId(@Nullable Long id) {
        this.id = id;
    }

    public final void setState(@Nullable String state) {
        this.state = state;
    }

    public final void setStateDesc(@Nullable String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public final void setUpdateTimeStr(@Nullable String updateTimeStr) {
        this.updateTimeStr = updateTimeStr;
    }
}
