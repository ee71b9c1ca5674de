package com.ixsaren.jcstock.busi.POJO.exchange;

import com.ixsaren.jcstock.common.MarkerType;

import java.io.Serializable;

import annotations.Nullable2;

/**
 * One internal-transfer record; every field may be null. There is no pinned serialVersionUID, so
 * changing fields breaks reading earlier serialized copies.
 */
public final class FundInternalTransResp implements Serializable, MarkerType {
    private @Nullable2 Double amount;

    private @Nullable2 String applyTimeStr;

    /**
     * cancellable is a String, not a boolean. Callers must compare its text and treat null as its
     * own case.
     */
    private @Nullable2 String cancellable;

    private @Nullable2 String comment;

    private @Nullable2 String currency;

    private @Nullable2 String direction;

    /**
     * directionDesc and stateDesc sit beside direction and state, and nothing here keeps each pair
     * consistent.
     */
    private @Nullable2 String directionDesc;

    private @Nullable2 Long id;

    private @Nullable2 String state;

    private @Nullable2 String stateDesc;

    private @Nullable2 String updateTimeStr;

    /**
     * amount is a boxed Double, so unboxing a missing value throws NullPointerException.
     */
    public final @Nullable2 Double getAmount() {
        return this.amount;
    }

    public final @Nullable2 String getApplyTimeStr() {
        return this.applyTimeStr;
    }

    public final @Nullable2 String getCancellable() {
        return this.cancellable;
    }

    public final @Nullable2 String getComment() {
        return this.comment;
    }

    public final @Nullable2 String getCurrency() {
        return this.currency;
    }

    public final @Nullable2 String getDirection() {
        return this.direction;
    }

    public final @Nullable2 String getDirectionDesc() {
        return this.directionDesc;
    }

    public final @Nullable2 Long getId() {
        return this.id;
    }

    public final @Nullable2 String getState() {
        return this.state;
    }

    public final @Nullable2 String getStateDesc() {
        return this.stateDesc;
    }

    public final @Nullable2 String getUpdateTimeStr() {
        return this.updateTimeStr;
    }

    public final void setAmount(@Nullable2 Double amount) {
        this.amount = amount;
    }

    public final void setApplyTimeStr(@Nullable2 String applyTimeStr) {
        this.applyTimeStr = applyTimeStr;
    }

    public final void setCancellable(@Nullable2 String cancellable) {
        this.cancellable = cancellable;
    }

    public final void setComment(@Nullable2 String comment) {
        this.comment = comment;
    }

    public final void setCurrency(@Nullable2 String currency) {
        this.currency = currency;
    }

    public final void setDirection(@Nullable2 String direction) {
        this.direction = direction;
    }

    public final void setDirectionDesc(@Nullable2 String directionDesc) {
        this.directionDesc = directionDesc;
    }

    public final void setId(@Nullable2 Long id) {
        this.id = id;
    }

    public final void setState(@Nullable2 String state) {
        this.state = state;
    }

    public final void setStateDesc(@Nullable2 String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public final void setUpdateTimeStr(@Nullable2 String updateTimeStr) {
        this.updateTimeStr = updateTimeStr;
    }
}
