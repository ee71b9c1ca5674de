/*
 * Holds five values with snake_case names that its accessors keep, and computes nothing. de_out
 * and id are primitive int, so they read 0 when never set and cannot show absence, unlike the
 * String fields, which start null.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

public class CancelDeOut {
    private String area_code;
    private int de_out;
    private String funds_account;
    private int id;
    private String phone_number;

    public String getArea_code() {
        return area_code;
    }

    public int getDe_out() {
        return de_out;
    }

    public String getFunds_account() {
        return funds_account;
    }

    public int getId() {
        return id;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public void setDe_out(int de_out) {
        this.de_out = de_out;
    }

    public void setFunds_account(String funds_account) {
        this.funds_account = funds_account;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }
}
