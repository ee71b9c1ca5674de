/*
 * Holds one record of amounts, currency codes, a rate and a status, with plain getters and setters
 * and no logic; every field is boxed and starts null. It declares no serialVersionUID, so any
 * member change stops older serialized copies from reading.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import java.io.Serializable;

public class ConversionRecordInfo implements Serializable {

    private  Long applyTime;
    private  String comment;
    private Integer  id;
    private String inCcy;
    private Double outMoney;
    private Double inMoney;
    private String outCcy;
    /**
     * Held as a String while the amounts are Doubles, so arithmetic with it needs parsing first,
     * and a non-numeric value fails at that point, not when set.
     */
    private String rate;
    private String side;
    /**
     * Kept apart from outMoney, as inMoneyReal is from inMoney; nothing here links them, so one
     * may be null while the other is set.
     */
    private Double outMoneyReal;
    private Double inMoneyReal;
    /**
     * An Integer code with no values defined here; getStatus() == 1 unboxes and throws
     * NullPointerException when the field is unset.
     */
    private Integer status;

    public Long getApplyTime() {
        return applyTime;
    }

    public String getComment() {
        return comment;
    }

    public Integer getId() {
        return id;
    }

    public String getInCcy() {
        return inCcy;
    }

    public Double getInMoney() {
        return inMoney;
    }

    public Double getInMoneyReal() {
        return inMoneyReal;
    }

    public String getOutCcy() {
        return outCcy;
    }

    public Double getOutMoney() {
        return outMoney;
    }

    public Double getOutMoneyReal() {
        return outMoneyReal;
    }

    public String getRate() {
        return rate;
    }

    public String getSide() {
        return side;
    }

    public Integer getStatus() {
        return status;
    }

    public void setApplyTime(Long applyTime) {
        this.applyTime = applyTime;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInCcy(String inCcy) {
        this.inCcy = inCcy;
    }

    public void setInMoney(Double inMoney) {
        this.inMoney = inMoney;
    }

    public void setInMoneyReal(Double inMoneyReal) {
        this.inMoneyReal = inMoneyReal;
    }

    public void setOutCcy(String outCcy) {
        this.outCcy = outCcy;
    }

    public void setOutMoney(Double outMoney) {
        this.outMoney = outMoney;
    }

    public void setOutMoneyReal(Double outMoneyReal) {
        this.outMoneyReal = outMoneyReal;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setSide(String side) {
        this.side = side;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
