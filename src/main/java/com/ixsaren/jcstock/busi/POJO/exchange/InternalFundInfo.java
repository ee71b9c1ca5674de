/*
 * Holds one currency's figures for an internal transfer: a maximum amount and a suggested amount.
 * All three fields are nullable and are read and written only through plain accessors.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import java.io.Serializable;

import androidx.annotation.Nullable;

public final class InternalFundInfo implements Serializable {
    private @Nullable String currency;

    /**
     * Nothing here checks that the suggested amount is at most the maximum, or that either value
     * is positive.
     */
    private @Nullable Double maxAmount;

    private @Nullable Double suggestedAmount;

    public final @Nullable String getCurrency() {
        return this.currency;
    }

    public final @Nullable Double getMaxAmount() {
        return this.maxAmount;
    }

    public final @Nullable Double getSuggestedAmount() {
        return this.suggestedAmount;
    }

    public final void setCurrency(@Nullable String currency) {
        this.currency = currency;
    }

    public final void setMaxAmount(@Nullable Double maxAmount) {
        this.maxAmount = maxAmount;
    }

    public final void setSuggestedAmount(@Nullable Double suggestedAmount) {
        this.suggestedAmount = suggestedAmount;
    }
}
