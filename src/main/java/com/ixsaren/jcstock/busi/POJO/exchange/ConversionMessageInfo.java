/*
 * Carries nine values, eight strings and one Double, through plain getters and setters with no
 * logic, and each stays null until set. It declares no serialVersionUID, so Java serialization
 * derives one from the class members, and any change to them stops earlier serialized copies from
 * reading.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import java.io.Serializable;

public class ConversionMessageInfo implements Serializable {

    private String conversion_all;
    private String repay_all;
    /**
     * The only number here; as a boxed Double it is null until set and stores binary floating
     * point, so 0.1 is approximated, and unboxing an unset value throws NullPointerException.
     */
    private Double max_money;
    private String conversion_time;
    private String conversion_confirm;
    private String rate_explain;
    /**
     * Camel case, unlike its snake_case neighbours, so a name-based mapper sees timeMessage while
     * the others keep underscores, as in conversion_time.
     */
    private String timeMessage;
    private String conversion_message;
    private String conversion_control;

    public String getConversion_all() {
        return conversion_all;
    }

    public String getConversion_confirm() {
        return conversion_confirm;
    }

    public String getConversion_control() {
        return conversion_control;
    }

    public String getConversion_message() {
        return conversion_message;
    }

    public String getConversion_time() {
        return conversion_time;
    }

    public Double getMax_money() {
        return max_money;
    }

    public String getRate_explain() {
        return rate_explain;
    }

    public String getRepay_all() {
        return repay_all;
    }

    public String getTimeMessage() {
        return timeMessage;
    }

    public void setConversion_all(String conversion_all) {
        this.conversion_all = conversion_all;
    }

    public void setConversion_confirm(String conversion_confirm) {
        this.conversion_confirm = conversion_confirm;
    }

    public void setConversion_control(String conversion_control) {
        this.conversion_control = conversion_control;
    }

    public void setConversion_message(String conversion_message) {
        this.conversion_message = conversion_message;
    }

    public void setConversion_time(String conversion_time) {
        this.conversion_time = conversion_time;
    }

    public void setMax_money(Double max_money) {
        this.max_money = max_money;
    }

    public void setRate_explain(String rate_explain) {
        this.rate_explain = rate_explain;
    }

    public void setRepay_all(String repay_all) {
        this.repay_all = repay_all;
    }

    public void setTimeMessage(String timeMessage) {
        this.timeMessage = timeMessage;
    }

}
