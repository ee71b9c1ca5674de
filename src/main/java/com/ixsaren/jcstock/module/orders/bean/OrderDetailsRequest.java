/*
 * A Serializable request bean that carries the query parameters for order details. Its getters and
 * setters read and write the fields directly, with no checks. The string fields and login start as
 * null, query_num, strdate, is_return and enddate start as 0, and type starts as 1, so a new
 * instance already has those values.
 */
package com.ixsaren.jcstock.module.orders.bean;

import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccount;

import java.io.Serializable;

public class OrderDetailsRequest implements Serializable {
    /**
     * 交易代理号
     */
    private String depute_seq = null;
    /**
     * 开始委托编号
     */
    private String min_order_seq = null;

    /**
     * 结束委托编号
     */
    private String max_order_seq = null;
    /**
     * 请求查询委托记录
     */
    private Integer query_num = 0;
    /**
     * 查询开始日期
     */
    private Integer strdate = 0;
    /**
     * 是否查询复权
     */
    private Integer is_return = 0;
    /**
     * 需要接收的数据类型
     */
    private Integer type = 1;

    /**
     * Starts at 0, like strdate, until a caller sets it.
     */
    private Integer enddate=0;


    /**
     * The broker account sent with the request; it stays null unless setLogin is called.
     */
    private BrokerAccount login=null;


    /**
     * A single order number, held apart from the min and max range fields; it is null by default.
     */
    private String order_seq=null;

    public OrderDetailsRequest() {
    }

    public String getDepute_seq() {
        return depute_seq;
    }

    public Integer getEnddate() {
        return enddate;
    }

    public Integer getIs_return() {
        return is_return;
    }

    public BrokerAccount getLogin() {
        return login;
    }

    public String getMax_order_seq() {
        return max_order_seq;
    }

    public String getMin_order_seq() {
        return min_order_seq;
    }

    public String getOrder_seq() {
        return order_seq;
    }

    public Integer getQuery_num() {
        return query_num;
    }

    public Integer getStrdate() {
        return strdate;
    }

    public Integer getType() {
        return type;
    }

    public void setDepute_seq(String depute_seq) {
        this.depute_seq = depute_seq;
    }

    public void setEnddate(Integer enddate) {
        this.enddate = enddate;
    }

    public void setIs_return(Integer is_return) {
        this.is_return = is_return;
    }

    public void setLogin(BrokerAccount login) {
        this.login = login;
    }

    public void setMax_order_seq(String max_order_seq) {
        this.max_order_seq = max_order_seq;
    }

    public void setMin_order_seq(String min_order_seq) {
        this.min_order_seq = min_order_seq;
    }

    public void setOrder_seq(String order_seq) {
        this.order_seq = order_seq;
    }

    public void setQuery_num(Integer query_num) {
        this.query_num = query_num;
    }

    public void setStrdate(Integer strdate) {
        this.strdate = strdate;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
