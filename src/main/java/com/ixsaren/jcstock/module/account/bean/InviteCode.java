/*
 * Serializable holder for an invite code string plus two Integer values for showing the code and
 * for validity. Every field starts null.
 */
package com.ixsaren.jcstock.module.account.bean;

import java.io.Serializable;

/**
 * 验证邀请码
 */
public class InviteCode implements Serializable {

    private String invite_code = null;
    /**
     * Boxed, so an unset value reads as null rather than 0.
     */
    private Integer is_show_invite_code = null;
    private Integer is_valid = null;

    public String getInvite_code() {
        return this.invite_code;
    }

    public Integer getIs_show_invite_code() {
        return this.is_show_invite_code;
    }

    public Integer getIs_valid() {
        return this.is_valid;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public void setIs_show_invite_code(Integer is_show_invite_code) {
        this.is_show_invite_code = is_show_invite_code;
    }

    public void setIs_valid(Integer is_valid) {
        this.is_valid = is_valid;
    }
}
