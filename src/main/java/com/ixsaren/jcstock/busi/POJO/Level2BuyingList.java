/*
 * Groups a list of Level2Buying entries with an integer displayBuylv2 value and an introduce URL
 * string. The setter stores the given list reference and the getter returns that same reference,
 * so callers share one list.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;
import java.util.List;

public class Level2BuyingList implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<Level2Buying> buying;
    /**
     * Boxed, so it reads as null when never set; no getter maps it to a default.
     */
    private Integer displayBuylv2;
    private String introduceUrl;

    public List<Level2Buying> getBuying() {
        return buying;
    }

    public Integer getDisplayBuylv2() {
        return displayBuylv2;
    }

    public String getIntroduceUrl() {
        return introduceUrl;
    }

    public void setBuying(List<Level2Buying> buying) {
        this.buying = buying;
    }

    public void setDisplayBuylv2(Integer displayBuylv2) {
        this.displayBuylv2 = displayBuylv2;
    }

    public void setIntroduceUrl(String introduceUrl) {
        this.introduceUrl = introduceUrl;
    }
}
