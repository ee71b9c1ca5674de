/*
 * Carries the inputs of a commission fee request, as its header comment says: instrument code and
 * type, exchange, dir, price, qty, three integer flags and the BrokerAccount login. Setters store
 * values as given and getters return them unchanged, with no defaults or checks, so an unset field
 * reads as null.
 */
package com.ixsaren.jcstock.busi.POJO.trade;

import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccount;

import java.io.Serializable;

/*
佣金费用请求
 */
public class CommissionReq implements Serializable {


    /**
     * There is no declared serialVersionUID, so the JVM derives one from the class shape, and
     * adding or renaming a field changes it.
     */
    private String code;
    private Integer dir;
    private String exchange;
    private BrokerAccount login;
    /**
     * The three *_flag fields are Integer, so each can be null or any int, and this class puts no
     * limit on their values.
     */
    private Integer option_flag;
    /**
     * price and qty are boxed Doubles, so null can stand for not supplied; unboxing a null into a
     * double throws NullPointerException.
     */
    private Double price;
    private Double qty;
    private Integer stamp_duty_flag;
    private Integer tip_context_flag;
    private String type;

    public String getCode() {
        return this.code;
    }

    public Integer getDir() {
        return this.dir;
    }

    public String getExchange() {
        return this.exchange;
    }

    public BrokerAccount getLogin() {
        return this.login;
    }

    public Integer getOption_flag() {
        return this.option_flag;
    }

    public Double getPrice() {
        return this.price;
    }

    public Double getQty() {
        return this.qty;
    }

    public Integer getStamp_duty_flag() {
        return this.stamp_duty_flag;
    }

    public Integer getTip_context_flag() {
        return this.tip_context_flag;
    }

    public String getType() {
        return this.type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDir(Integer dir) {
        this.dir = dir;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setLogin(BrokerAccount login) {
        this.login = login;
    }

    public void setOption_flag(Integer option_flag) {
        this.option_flag = option_flag;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setQty(Double qty) {
        this.qty = qty;
    }

    public void setStamp_duty_flag(Integer stamp_duty_flag) {
        this.stamp_duty_flag = stamp_duty_flag;
    }

    public void setTip_context_flag(Integer tip_context_flag) {
        this.tip_context_flag = tip_context_flag;
    }

    public void setType(String type) {
        this.type = type;
    }
}
