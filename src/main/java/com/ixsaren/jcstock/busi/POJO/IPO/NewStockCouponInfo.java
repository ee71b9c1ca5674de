/*
 * Carries one user's coupon record as package-visible nullable fields with plain getters and
 * setters, and links to the coupon's product details through an OptCouponProduct reference.
 */
package com.ixsaren.jcstock.busi.POJO.IPO;

import java.io.Serializable;

public class NewStockCouponInfo implements Serializable {

    /**
     * These fields have no access modifier, so other classes in this package can read and write
     * them directly without going through the accessors.
     */
    Long activation_date;
    String code;
    Integer coupon_product_id;
    /**
     * activation_date, expiring_date and get_date are Long wrappers, so an absent value is null
     * and unboxing it throws NullPointerException.
     */
    Long expiring_date;
    Long get_date;
    Integer id;
    /**
     * When this Serializable record is written, a non-null reference here is written too, so that
     * object's type must be serializable.
     */
    OptCouponProduct opt_coupon_product;
    Integer status;
    /**
     * total and used are stored independently, and nothing here checks that used stays within
     * total.
     */
    Integer total;
    Integer type;
    Integer used;
    Integer user_id;

    public Long getActivation_date() {
        return activation_date;
    }

    public String getCode() {
        return code;
    }

    public Integer getCoupon_product_id() {
        return coupon_product_id;
    }

    public Long getExpiring_date() {
        return expiring_date;
    }

    public Long getGet_date() {
        return get_date;
    }

    public Integer getId() {
        return id;
    }

    public OptCouponProduct getOpt_coupon_product() {
        return opt_coupon_product;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getTotal() {
        return total;
    }

    public Integer getType() {
        return type;
    }

    public Integer getUsed() {
        return used;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setActivation_date(Long activation_date) {
        this.activation_date = activation_date;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCoupon_product_id(Integer coupon_product_id) {
        this.coupon_product_id = coupon_product_id;
    }

    public void setExpiring_date(Long expiring_date) {
        this.expiring_date = expiring_date;
    }

    public void setGet_date(Long get_date) {
        this.get_date = get_date;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setOpt_coupon_product(OptCouponProduct opt_coupon_product) {
        this.opt_coupon_product = opt_coupon_product;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUsed(Integer used) {
        this.used = used;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }
}
