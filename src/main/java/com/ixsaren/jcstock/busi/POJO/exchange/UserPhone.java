/*
 * Holds a phone number with its area code and funds account, along with an entry value and a fixed
 * integer, for phone-related data.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

public class UserPhone {
    private Integer ca_page_entrance;
    /**
     * Both constructors set this to 1 and there is no setter, so code using this class cannot
     * change it from 1.
     */
    private int bigger1744;
    private String phone_number;
    private String fundsAccount;
    private String area_code;
    public String getArea_code() {
        return this.area_code;
    }

    public int getBigger1744() {
        return this.bigger1744;
    }

    public Integer getCa_page_entrance() {
        return this.ca_page_entrance;
    }

    public String getFundsAccount() {
        return this.fundsAccount;
    }

    public String getPhone_number() {
        return this.phone_number;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    /**
     * The setter takes a primitive int and boxes it, while the getter returns an Integer that is
     * null until this is called.
     */
    public void setCa_page_entrance(int i) {
        this.ca_page_entrance = i;
    }

    public void setFundsAccount(String fundsAccount) {
        this.fundsAccount = fundsAccount;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public UserPhone() {
        this.bigger1744 = 1;
    }

    public UserPhone(String phone_number, String area_code) {
        this.bigger1744 = 1;
        this.phone_number = phone_number;
        this.area_code = area_code;
    }
}
