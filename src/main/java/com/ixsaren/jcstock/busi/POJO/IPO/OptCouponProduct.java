/*
 * Holds one product record with id, name, status, stock code, market, number, classify, describe,
 * unit and subheading. It has get/set pairs for each field and a no-argument constructor.
 */
package com.ixsaren.jcstock.busi.POJO.IPO;

import java.io.Serializable;

public class OptCouponProduct implements Serializable {
    /**
     * The fields have no access modifier, so any class in this package can read and write them
     * directly without going through the setters.
     */
    Integer id;
    String name;
    Integer status;
    String stock_code;
    String market;
    /**
     * number, id, status and classify are Integer, so they can hold null, and unboxing a null one
     * into an int throws NullPointerException.
     */
    Integer number;
    Integer classify;
    String describe;
    String unit;
    String subheading;

    /**
     * The only constructor sets nothing, and since all fields are reference types, a new instance
     * has every field null until setters or direct field access fill them.
     */
    public OptCouponProduct() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getStock_code() {
        return stock_code;
    }

    public void setStock_code(String stock_code) {
        this.stock_code = stock_code;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public Integer getClassify() {
        return classify;
    }

    public void setClassify(Integer classify) {
        this.classify = classify;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getSubheading() {
        return subheading;
    }

    public void setSubheading(String subheading) {
        this.subheading = subheading;
    }
}
