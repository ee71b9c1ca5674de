/*
 * Records one short-sale request as a plain bean: the security code, name and exchange, the
 * requested, traded and available volumes, per-share and frozen fees, status with its message,
 * time in force, order id and the BrokerAccount it belongs to. Fields are nullable wrappers with
 * unannotated accessors that only store and return. ApplyForShortInfo groups these records in its
 * details list.
 */
package com.ixsaren.jcstock.busi.POJO.shorttrading;

import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccount;

import java.io.Serializable;

/**
 * The class is not final and declares no serialVersionUID, so field changes alter its computed
 * serialization identity; a non-null login whose class is not Serializable makes writing an
 * instance throw NotSerializableException.
 */
public class ApplyForShortDetails implements Serializable {
    /**
     * The three volumes are separate Integer fields with no relation among them enforced here, and
     * unboxing any of them while unset throws NullPointerException.
     */
    private Integer avail_vol;
    private String code;
    private String currency_id;
    private String exchange;
    private Double fee_per_share;
    private Double frozen_fee;
    /**
     * The insert time is kept as a preformatted string, so it cannot be compared or sorted as a
     * time without parsing it first.
     */
    private String insert_time_str;
    private BrokerAccount login;
    private String name;
    private String order_id;
    private String status;
    private String status_info;
    private String time_in_force;
    private Integer trade_volume;
    private Integer volume;

    public Integer getAvail_vol() {
        return avail_vol;
    }

    public String getCode() {
        return code;
    }

    public String getCurrency_id() {
        return currency_id;
    }

    public String getExchange() {
        return exchange;
    }

    public Double getFee_per_share() {
        return fee_per_share;
    }

    public Double getFrozen_fee() {
        return frozen_fee;
    }

    public String getInsert_time_str() {
        return insert_time_str;
    }

    public BrokerAccount getLogin() {
        return login;
    }

    public String getName() {
        return name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_info() {
        return status_info;
    }

    public String getTime_in_force() {
        return time_in_force;
    }

    public Integer getTrade_volume() {
        return trade_volume;
    }

    public Integer getVolume() {
        return volume;
    }

    public void setAvail_vol(Integer avail_vol) {
        this.avail_vol = avail_vol;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCurrency_id(String currency_id) {
        this.currency_id = currency_id;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setFee_per_share(Double fee_per_share) {
        this.fee_per_share = fee_per_share;
    }

    public void setFrozen_fee(Double frozen_fee) {
        this.frozen_fee = frozen_fee;
    }

    public void setInsert_time_str(String insert_time_str) {
        this.insert_time_str = insert_time_str;
    }

    public void setLogin(BrokerAccount login) {
        this.login = login;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_info(String status_info) {
        this.status_info = status_info;
    }

    public void setTime_in_force(String time_in_force) {
        this.time_in_force = time_in_force;
    }

    public void setTrade_volume(Integer trade_volume) {
        this.trade_volume = trade_volume;
    }

    public void setVolume(Integer volume) {
        this.volume = volume;
    }
}
