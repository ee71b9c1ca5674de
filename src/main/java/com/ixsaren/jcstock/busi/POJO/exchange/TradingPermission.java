/*
 * Describes one trading permission by type, status, comment, a single id and a list of ids; each
 * value is nullable and stored exactly as set.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import java.io.Serializable;
import java.util.List;

import androidx.annotation.Nullable;

/**
 * The class is final, so it cannot be subclassed to change how its accessors behave.
 */
public final class TradingPermission implements Serializable {

    @Nullable
    private String permissionType;
    @Nullable
    private String comment;
    @Nullable
    private String status;
    /**
     * This is a boxed Long, so unboxing a null id into a long throws NullPointerException.
     */
    @Nullable
    private Long id;
    /**
     * Nothing here keeps idList in step with id; the two are set independently.
     */
    @Nullable
    private List<Long> idList;

    @Nullable
    public final String getComment() {
        return this.comment;
    }

    public final void setComment(@Nullable String comment) {
        this.comment = comment;
    }

    @Nullable
    public final Long getId() {
        return this.id;
    }

    public final void setId(@Nullable Long id) {
        this.id = id;
    }

    @Nullable
    public final List<Long> getIdList() {
        return this.idList;
    }

    public final void setIdList(@Nullable List<Long> idList) {
        this.idList = idList;
    }

    @Nullable
    public final String getPermissionType() {
        return this.permissionType;
    }

    public final void setPermissionType(@Nullable String permissionType) {
        this.permissionType = permissionType;
    }

    @Nullable
    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(@Nullable String status) {
        this.status = status;
    }
}
