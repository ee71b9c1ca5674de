/*
 * Holds five independent strings: a name, separate checking, saving and money-market values, and
 * tip text. The accessors simply get and set them, with no validation, and each field stays null
 * until it is set.
 */
package com.ixsaren.jcstock.deposit.bean;

import java.io.Serializable;

public class DepositUSLoadingDataResponseBean implements Serializable {
    private String name;
    /**
     * Nothing here links checking, saving and moneyMarket, or requires any of them to be filled.
     */
    private String checking;
    private String saving;
    private String moneyMarket;
    private String tipstext;

    public String getChecking() {
        return checking;
    }

    public String getMoneyMarket() {
        return moneyMarket;
    }

    public String getName() {
        return name;
    }

    public String getSaving() {
        return saving;
    }

    public String getTipstext() {
        return tipstext;
    }

    public void setChecking(String checking) {
        this.checking = checking;
    }

    public void setMoneyMarket(String moneyMarket) {
        this.moneyMarket = moneyMarket;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSaving(String saving) {
        this.saving = saving;
    }

    public void setTipstext(String tipstext) {
        this.tipstext = tipstext;
    }
}
