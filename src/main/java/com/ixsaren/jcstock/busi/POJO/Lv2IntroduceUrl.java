/*
 * Wraps a single introduceUrl string behind a plain getter and setter; it is null until set.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class Lv2IntroduceUrl implements Serializable {
    private static final long serialVersionUID = 1L;

    private String introduceUrl;

    public String getIntroduceUrl() {
        return introduceUrl;
    }

    public void setIntroduceUrl(String introduceUrl) {
        this.introduceUrl = introduceUrl;
    }
}
