/*
 * Describes the region and currency tree for bank-card deposits as one self-referencing type. The
 * fields of every level share the same class, and the children sit in list. Each node can carry
 * any mix of currency, region, logo and status data, and a walk stops where list is null or empty.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import java.io.Serializable;
import java.util.List;

//银行卡入金list 里面的区域
public class DepositeInfoNew implements Serializable{

    private String currency;
    private String region;
    /**
     * A primitive int that defaults to 0 when unset, while status and default_currency are boxed
     * and stay null.
     */
    private int code;
    private String subr_rgion;
    private String logo;
    private Integer status;
    private Integer default_currency;
    /**
     * The element type is the class itself, so nesting depth is set only by the data; the setter
     * stores the given list reference as is.
     */
    private List<DepositeInfoNew> list;

    public int getCode() {
        return code;
    }

    public String getCurrency() {
        return currency;
    }

    public Integer getDefault_currency() {
        return default_currency;
    }

    public List<DepositeInfoNew> getList() {
        return list;
    }

    public String getLogo() {
        return logo;
    }

    public String getRegion() {
        return region;
    }

    public Integer getStatus() {
        return status;
    }

    public String getSubr_rgion() {
        return subr_rgion;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDefault_currency(Integer default_currency) {
        this.default_currency = default_currency;
    }

    public void setList(List<DepositeInfoNew> list) {
        this.list = list;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSubr_rgion(String subr_rgion) {
        this.subr_rgion = subr_rgion;
    }

}
