/*
 * Holds three integer codes, jumptype, updatestep and popup, plus a remarks string. The class
 * stores them with plain accessors and assigns them no meaning.
 */
package com.ixsaren.jcstock.deposit.bean;

import java.io.Serializable;

public class PageJump implements Serializable {
    /**
     * These fields are boxed Integers. Unboxing an unset one throws NullPointerException, and
     * comparing two of them with == compares references outside the cached range of -128 to 127.
     */
    private Integer jumptype;
    private Integer updatestep;
    private Integer popup;
    private String remarks;

    public Integer getJumptype() {
        return jumptype;
    }

    public Integer getPopup() {
        return popup;
    }

    public String getRemarks() {
        return remarks;
    }

    public Integer getUpdatestep() {
        return updatestep;
    }

    public void setJumptype(Integer jumptype) {
        this.jumptype = jumptype;
    }

    public void setPopup(Integer popup) {
        this.popup = popup;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setUpdatestep(Integer updatestep) {
        this.updatestep = updatestep;
    }
}
