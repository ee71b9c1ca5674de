/*
 * Groups a name, deposit and withdraw lists each held as a single string, and a String array of
 * bank cards, with plain accessors.
 */
package com.ixsaren.jcstock.deposit.bean;

import java.io.Serializable;

public class DepositUSBean implements Serializable {
    private String name;
    private String depositlist;
    private String withdrawlist;
    private String[] listbankcard;

    public String getDepositlist() {
        return depositlist;
    }

    /**
     * Returns the stored array itself rather than a copy, so changes a caller makes show up in
     * this bean. setListbankcard likewise keeps the caller's array.
     */
    public String[] getListbankcard() {
        return listbankcard;
    }

    public String getName() {
        return name;
    }

    public String getWithdrawlist() {
        return withdrawlist;
    }

    public void setDepositlist(String depositlist) {
        this.depositlist = depositlist;
    }

    public void setListbankcard(String[] listbankcard) {
        this.listbankcard = listbankcard;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWithdrawlist(String withdrawlist) {
        this.withdrawlist = withdrawlist;
    }
}
