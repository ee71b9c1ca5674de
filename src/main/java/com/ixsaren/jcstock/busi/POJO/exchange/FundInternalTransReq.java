/*
 * Collects filters and paging values for a query of internal fund transfers: security account,
 * record id, currency, start and end dates, state and direction. It holds both cursor fields and
 * page-number fields. Every field is nullable and starts null, so a fresh instance sets no filter
 * at all.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import java.io.Serializable;

import androidx.annotation.Nullable;

/**
 * Final, so no subclass can change the accessors. It implements Serializable without a declared
 * serialVersionUID, so any change to the fields alters the id Java computes.
 */
public final class FundInternalTransReq implements Serializable {
    private @Nullable String securityAccount;

    /**
     * The next and previous cursors sit beside currentPage and pageSize; nothing here makes them
     * exclusive, so a sender may set both styles at once.
     */
    private @Nullable Long nextCursor;

    private @Nullable Long id;

    private @Nullable String currency;

    private @Nullable Long prevCursor;

    /**
     * Dates are kept as strings with no parsing or format check here; their format is left to
     * whoever fills them in.
     */
    private @Nullable String startDate;

    private @Nullable String endDate;

    private @Nullable Integer currentPage;

    /**
     * Boxed, so an unset page size stays null instead of defaulting to zero.
     */
    private @Nullable Integer pageSize;

    private @Nullable String state;

    private @Nullable String direction;

    public final @Nullable String getCurrency() {
        return this.currency;
    }

    public final @Nullable Integer getCurrentPage() {
        return this.currentPage;
    }

    public final @Nullable String getDirection() {
        return this.direction;
    }

    public final @Nullable String getEndDate() {
        return this.endDate;
    }

    public final @Nullable Long getId() {
        return this.id;
    }

    public final @Nullable Long getNextCursor() {
        return this.nextCursor;
    }

    public final @Nullable Integer getPageSize() {
        return this.pageSize;
    }

    public final @Nullable Long getPrevCursor() {
        return this.prevCursor;
    }

    public final @Nullable String getSecurityAccount() {
        return this.securityAccount;
    }

    public final @Nullable String getStartDate() {
        return this.startDate;
    }

    public final @Nullable String getState() {
        return this.state;
    }

    public final void setCurrency(@Nullable String currency) {
        this.currency = currency;
    }

    public final void setCurrentPage(@Nullable Integer currentPage) {
        this.currentPage = currentPage;
    }

    public final void setDirection(@Nullable String direction) {
        this.direction = direction;
    }

    public final void setEndDate(@Nullable String endDate) {
        this.endDate = endDate;
    }

    public final void setId(@Nullable Long id) {
        this.id = id;
    }

    public final void setNextCursor(@Nullable Long nextCursor) {
        this.nextCursor = nextCursor;
    }

    public final void setPageSize(@Nullable Integer pageSize) {
        this.pageSize = pageSize;
    }

    public final void setPrevCursor(@Nullable Long prevCursor) {
        this.prevCursor = prevCursor;
    }

    public final void setSecurityAccount(@Nullable String securityAccount) {
        this.securityAccount = securityAccount;
    }

    public final void setStartDate(@Nullable String startDate) {
        this.startDate = startDate;
    }

    public final void setState(@Nullable String state) {
        this.state = state;
    }
}
