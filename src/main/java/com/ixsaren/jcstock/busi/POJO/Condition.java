/*
 * Describes a conditional order. It holds a date and time window, the order type as a code and as
 * text, a comparison operator with a target price, and trailing settings with an offset type and
 * value. It also holds the price type, a flag for whether the order is valid for the current day,
 * extra parameters in a ConditionExt, and an update date. Every field is stored and returned as
 * given; is_today_depute is a String flag while is_trailing is an Integer, so they are checked
 * differently.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

/**
 *  @Description: 条件单
 */
public class Condition implements Serializable{
    private String begindate;//开始日期
    private String begintime;//开始时间
    /**
     * Numeric code for the order type; cond_order_type_text holds its readable label, and nothing
     * here keeps the two in step.
     */
    private Integer cond_order_type;//条件单类型
    private String cond_order_type_text;// 条件单类型
    private String enddate;//截止日期
    /**
     * A second end date kept alongside enddate; both are independent strings, and neither is
     * derived from the other here.
     */
    private String enddate_new;//截止日期
    private String endtime;//截止时间
    private ConditionExt  ext_params;
    /**
     * A String flag, so a check must compare it with "1" as text, whereas is_trailing below uses
     * Integer 1 and 0.
     */
    private String is_today_depute;//当日是否有效 1 是 0 否
    private Integer is_trailing;//是否跟随 1 跟随 0 不跟随
    private Integer offset_type;//浮动类型
    /**
     * Kept as a String, so how it is read depends on offset_type; nothing parses it here.
     */
    private String offset_value;//跟随值
    private String price_type;//报价方式
    private String relational_operator;//条件符号
    /**
     * The target price is held as text and, like relational_operator, is not parsed or checked
     * here.
     */
    private String target_price_str;//目标价格
    private String updatedate_new;//更新日期


    public String getBegindate() {
        return begindate;
    }

    public String getBegintime() {
        return begintime;
    }

    public Integer getCond_order_type() {
        return cond_order_type;
    }

    public String getCond_order_type_text() {
        return cond_order_type_text;
    }

    public String getEnddate() {
        return enddate;
    }

    public String getEnddate_new() {
        return enddate_new;
    }

    public String getEndtime() {
        return endtime;
    }

    public ConditionExt getExt_params() {
        return ext_params;
    }

    public String getIs_today_depute() {
        return is_today_depute;
    }

    public Integer getIs_trailing() {
        return is_trailing;
    }

    public Integer getOffset_type() {
        return offset_type;
    }

    public String getOffset_value() {
        return offset_value;
    }

    public String getPrice_type() {
        return price_type;
    }

    public String getRelational_operator() {
        return relational_operator;
    }

    public String getTarget_price_str() {
        return target_price_str;
    }

    public String getUpdatedate_new() {
        return updatedate_new;
    }

    public void setBegindate(String begindate) {
        this.begindate = begindate;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public void setCond_order_type(Integer cond_order_type) {
        this.cond_order_type = cond_order_type;
    }

    public void setCond_order_type_text(String cond_order_type_text) {
        this.cond_order_type_text = cond_order_type_text;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setEnddate_new(String enddate_new) {
        this.enddate_new = enddate_new;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setExt_params(ConditionExt ext_params) {
        this.ext_params = ext_params;
    }

    public void setIs_today_depute(String is_today_depute) {
        this.is_today_depute = is_today_depute;
    }

    public void setIs_trailing(Integer is_trailing) {
        this.is_trailing = is_trailing;
    }

    public void setOffset_type(Integer offset_type) {
        this.offset_type = offset_type;
    }

    public void setOffset_value(String offset_value) {
        this.offset_value = offset_value;
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    public void setRelational_operator(String relational_operator) {
        this.relational_operator = relational_operator;
    }

    public void setTarget_price_str(String target_price_str) {
        this.target_price_str = target_price_str;
    }

    public void setUpdatedate_new(String updatedate_new) {
        this.updatedate_new = updatedate_new;
    }

}
