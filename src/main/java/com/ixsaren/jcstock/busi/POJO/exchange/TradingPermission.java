package com.ixsaren.jcstock.busi.POJO.exchange;

import java.io.Serializable;
import java.util.List;

import annotation.Nullable2;

public final class TradingPermission implements Serializable {

    @Nullable2
    private String permissionType;
    @Nullable2
    private String comment;
    @Nullable2
    private String status;
    /**
     * Boxed: unboxing a null id to long throws NullPointerException.
     */
    @Nullable2
    private Long id;
    /**
     * Held separately from id; nothing here keeps the two consistent.
     */
    @Nullable2
    private List<Long> idList;

    @Nullable2
    public final String getComment() {
        return this.comment;
    }

    public final void setComment(@Nullable2 String comment) {
        this.comment = comment;
    }

    @Nullable2
    public final Long getId() {
        return this.id;
    }

    public final void setId(@Nullable2 Long id) {
        this.id = id;
    }

    @Nullable2
    public final List<Long> getIdList() {
        return this.idList;
    }

    public final void setIdList(@Nullable2 List<Long> idList) {
        this.idList = idList;
    }

    @Nullable2
    public final String getPermissionType() {
        return this.permissionType;
    }

    public final void setPermissionType(@Nullable2 String permissionType) {
        this.permissionType = permissionType;
    }

    @Nullable2
    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(@Nullable2 String status) {
        this.status = status;
    }
}
