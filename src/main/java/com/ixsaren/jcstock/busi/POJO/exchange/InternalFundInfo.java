package com.ixsaren.jcstock.busi.POJO.exchange;

import java.io.Serializable;

import annotations.Nullable2;

/**
 * Holds a maximum and a suggested amount for one currency. Either may be null, and nothing here
 * checks that suggestedAmount stays within maxAmount.
 */
public final class InternalFundInfo implements Serializable {
    private @Nullable2 String currency;

    private @Nullable2 Double maxAmount;

    private @Nullable2 Double suggestedAmount;

    public final @Nullable2 String getCurrency() {
        return this.currency;
    }

    public final @Nullable2 Double getMaxAmount() {
        return this.maxAmount;
    }

    public final @Nullable2 Double getSuggestedAmount() {
        return this.suggestedAmount;
    }

    public final void setCurrency(@Nullable2 String currency) {
        this.currency = currency;
    }

    public final void setMaxAmount(@Nullable2 Double maxAmount) {
        this.maxAmount = maxAmount;
    }

    public final void setSuggestedAmount(@Nullable2 Double suggestedAmount) {
        this.suggestedAmount = suggestedAmount;
    }
}
