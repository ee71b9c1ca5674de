/*
 * Bundles one funds transfer request between a broker account and a bank: the login, the amount,
 * the bank code, the money type, the bank transfer type, and the fund and bank passwords. Each
 * value is set and read only through plain accessors, with no checks in between.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import java.io.Serializable;

public class ExchangeTransferInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    private BrokerAccount login;
    private String fundpwd;
    /**
     * Boxed, so an unset amount is null; no sign or range check is made here, so callers must
     * validate it.
     */
    private Double tranamt;
    private String bankcode;
    private String moneytype;
    private String bankpwd;
    private String banktrantype;

    public String getBankcode() {
        return bankcode;
    }

    public String getBankpwd() {
        return bankpwd;
    }

    public String getBanktrantype() {
        return banktrantype;
    }

    public String getFundpwd() {
        return fundpwd;
    }

    public BrokerAccount getLogin() {
        return login;
    }

    public String getMoneytype() {
        return moneytype;
    }

    public Double getTranamt() {
        return tranamt;
    }

    public void setBankcode(String bankcode) {
        this.bankcode = bankcode;
    }

    public void setBankpwd(String bankpwd) {
        this.bankpwd = bankpwd;
    }

    public void setBanktrantype(String banktrantype) {
        this.banktrantype = banktrantype;
    }

    public void setFundpwd(String fundpwd) {
        this.fundpwd = fundpwd;
    }

    public void setLogin(BrokerAccount login) {
        this.login = login;
    }

    public void setMoneytype(String moneytype) {
        this.moneytype = moneytype;
    }

    public void setTranamt(Double tranamt) {
        this.tranamt = tranamt;
    }
}
