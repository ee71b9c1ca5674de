package com.ixsaren.jcstock.busi.POJO.exchange;

import java.io.Serializable;

import annotations.Nullable2;

/**
 * Filter for an internal-transfer query; every field stays null until set. Both cursor fields and
 * page fields exist, and nothing here stops both being set or checks that they agree.
 */
public final class FundInternalTransReq implements Serializable {
    private @Nullable2 String securityAccount;

    private @Nullable2 Long nextCursor;

    private @Nullable2 Long id;

    private @Nullable2 String currency;

    private @Nullable2 Long prevCursor;

    /**
     * The dates are free-form strings. Neither their format nor startDate being before endDate is
     * checked here.
     */
    private @Nullable2 String startDate;

    private @Nullable2 String endDate;

    private @Nullable2 Integer currentPage;

    /**
     * Any value is accepted, including zero or negative, since no bound is enforced here. Like the
     * class as a whole, which has no pinned serialVersionUID, a field change alters the derived
     * one.
     */
    private @Nullable2 Integer pageSize;

    private @Nullable2 String state;

    private @Nullable2 String direction;

    public final @Nullable2 String getCurrency() {
        return this.currency;
    }

    public final @Nullable2 Integer getCurrentPage() {
        return this.currentPage;
    }

    public final @Nullable2 String getDirection() {
        return this.direction;
    }

    public final @Nullable2 String getEndDate() {
        return this.endDate;
    }

    public final @Nullable2 Long getId() {
        return this.id;
    }

    public final @Nullable2 Long getNextCursor() {
        return this.nextCursor;
    }

    public final @Nullable2 Integer getPageSize() {
        return this.pageSize;
    }

    public final @Nullable2 Long getPrevCursor() {
        return this.prevCursor;
    }

    public final @Nullable2 String getSecurityAccount() {
        return this.securityAccount;
    }

    public final @Nullable2 String getStartDate() {
        return this.startDate;
    }

    public final @Nullable2 String getState() {
        return this.state;
    }

    public final void setCurrency(@Nullable2 String currency) {
        this.currency = currency;
    }

    public final void setCurrentPage(@Nullable2 Integer currentPage) {
        this.currentPage = currentPage;
    }

    public final void setDirection(@Nullable2 String direction) {
        this.direction = direction;
    }

    public final void setEndDate(@Nullable2 String endDate) {
        this.endDate = endDate;
    }

    public final void setId(@Nullable2 Long id) {
        this.id = id;
    }

    public final void setNextCursor(@Nullable2 Long nextCursor) {
        this.nextCursor = nextCursor;
    }

    public final void setPageSize(@Nullable2 Integer pageSize) {
        this.pageSize = pageSize;
    }

    public final void setPrevCursor(@Nullable2 Long prevCursor) {
        this.prevCursor = prevCursor;
    }

    public final void setSecurityAccount(@Nullable2 String securityAccount) {
        this.securityAccount = securityAccount;
    }

    public final void setStartDate(@Nullable2 String startDate) {
        this.startDate = startDate;
    }

    public final void setState(@Nullable2 String state) {
        this.state = state;
    }
}
