/*
 * Describes a bank linked to a trading account: its currency, whether a bank password is required,
 * and the bank's code and name, as a serializable bean with plain getters and setters.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import java.io.Serializable;

public class BankDetail implements Serializable {
    private static final long serialVersionUID = 1L;

    /**	帐户币种*/
    private String moneytype;
    /**	是否需要银行密码*/
    private String needBankPass;
    /**	银行代码*/
    private String bankcode;
    /**	银行名称*/
    private String bankname;


    public String getBankcode() {
        return bankcode;
    }

    public String getBankname() {
        return bankname;
    }

    public String getMoneytype() {
        return moneytype;
    }

    /**
     * The password requirement is kept as a string, so callers compare its text rather than test a
     * boolean.
     */
    public String getNeedBankPass() {
        return needBankPass;
    }

    public void setBankcode(String bankcode) {
        this.bankcode = bankcode;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public void setMoneytype(String moneytype) {
        this.moneytype = moneytype;
    }

    public void setNeedBankPass(String needBankPass) {
        this.needBankPass = needBankPass;
    }
}
