/*
 * Groups option data: a default expiration date, the list of maturity dates, and one OptionItem
 * per strike. Every field is a string or an ArrayList, and each stays null until its setter is
 * called.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;
import java.util.ArrayList;

public class OptionList implements Serializable
{
    private String default_expiration_date;
    /**
     * Concrete ArrayList types are used here, so callers must pass an ArrayList rather than any
     * List.
     */
    private ArrayList<String> maturity_dates;
    private ArrayList<OptionItem> option_market_beans;

    public String getDefault_expiration_date() {
        return default_expiration_date;
    }

    public ArrayList<String> getMaturity_dates() {
        return maturity_dates;
    }

    public ArrayList<OptionItem> getOption_market_beans() {
        return option_market_beans;
    }

    public void setDefault_expiration_date(String default_expiration_date) {
        this.default_expiration_date = default_expiration_date;
    }

    public void setMaturity_dates(ArrayList<String> maturity_dates) {
        this.maturity_dates = maturity_dates;
    }

    public void setOption_market_beans(ArrayList<OptionItem> option_market_beans) {
        this.option_market_beans = option_market_beans;
    }

}
