package com.ixsaren.jcstock.share;

import java.io.Serializable;

import ma.l_2;

/**
 * Serializing this object also serializes bean, so its value must be Serializable or writing
 * fails.
 */
public final class SocialShareBean implements Serializable {
    @l_2
    private Object bean;

    @l_2
    private Integer type;

    @l_2
    public final Object getBean() {
        return this.bean;
    }

    public final void setBean(@l_2 Object bean) {
        this.bean = bean;
    }

    @l_2
    public final Integer getType() {
        return this.type;
    }

    public final void setType(@l_2 Integer type) {
        this.type = type;
    }
}
