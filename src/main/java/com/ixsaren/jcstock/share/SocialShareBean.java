/*
 * Serializable holder pairing an arbitrary payload object with an optional integer type code, both
 * null until their setters run.
 */
package com.ixsaren.jcstock.share;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class SocialShareBean implements Serializable {
    @Nullable
    private Object bean;

    /**
     * Boxed, so an unset type stays null instead of defaulting to zero.
     */
    @Nullable
    private Integer type;

    @Nullable
    public final Object getBean() {
        return this.bean;
    }

    public final void setBean(@Nullable Object bean) {
        this.bean = bean;
    }

    @Nullable
    public final Integer getType() {
        return this.type;
    }

    public final void setType(@Nullable Integer type) {
        this.type = type;
    }
}
