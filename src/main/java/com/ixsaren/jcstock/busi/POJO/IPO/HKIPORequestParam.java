/*
 * Carries the fields of one Hong Kong new-share subscription request as a serializable bean,
 * including the broker account login alongside the order, financing and coupon values. Every
 * member is a plain getter or setter over its own field. Nothing is computed, validated or
 * cross-checked, so callers must fill the object consistently before passing it on.
 */
package com.ixsaren.jcstock.busi.POJO.IPO;

import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccount;

import java.io.Serializable;

/**
 * 港股新股申购参加POJO
 */
public class HKIPORequestParam implements Serializable {
/*    参数说明：
    coupon_id   优惠券的id
    type  属性说明： 1 公益 0 非公益
    code    港股代码
    flag   0 不使用融资   1 使用融资
    except 融资金额
    financialRate 融资年利率
    financialQty 融资天数
    classify 港股种类（主板 创业板）
    orderType  1 限价委托，2 增强限价
    orderSeq 委托序号
    exchange：港股交易所(港股为HKEX)
    share = price * qty
    fee 手续费*/

 private String classify;
 private String code;
 private Integer coupon_id;
 /**
  * Stored independently of flag: no setter compares the two, so a nonzero financing amount is kept
  * even when flag is 0.
  */
 private Double except;
 private String exchange;
 private Double fee;
 private Integer financialQty;
 private Double financialRate;
 /**
  * Boxed like the other numeric fields, so it is null until set, and unboxing getFlag() into an
  * int would then throw NullPointerException.
  */
 private Integer flag;
 /**
  * Broker account attached to the request, held by the reference passed to setLogin.
  */
 private BrokerAccount login;
 private String orderSeq;
 private Integer orderType;
 private Integer qty;
 /**
  * Not derived here, since the class has no price field: share holds whatever the caller set. By
  * the formula above, 500 shares at 10.0 give 5000.0.
  */
 private Double share;
 private String type;

    public String getClassify() {
        return classify;
    }

    public String getCode() {
        return code;
    }

    public Integer getCoupon_id() {
        return coupon_id;
    }

    public Double getExcept() {
        return except;
    }

    public String getExchange() {
        return exchange;
    }

    public Double getFee() {
        return fee;
    }

    public Integer getFinancialQty() {
        return financialQty;
    }

    public Double getFinancialRate() {
        return financialRate;
    }

    public Integer getFlag() {
        return flag;
    }

    public BrokerAccount getLogin() {
        return login;
    }

    public String getOrderSeq() {
        return orderSeq;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public Integer getQty() {
        return qty;
    }

    public Double getShare() {
        return share;
    }

    public String getType() {
        return type;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCoupon_id(Integer coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setExcept(Double except) {
        this.except = except;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setFee(Double fee) {
        this.fee = fee;
    }

    public void setFinancialQty(Integer financialQty) {
        this.financialQty = financialQty;
    }

    public void setFinancialRate(Double financialRate) {
        this.financialRate = financialRate;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public void setLogin(BrokerAccount login) {
        this.login = login;
    }

    public void setOrderSeq(String orderSeq) {
        this.orderSeq = orderSeq;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }

    public void setShare(Double share) {
        this.share = share;
    }

    public void setType(String type) {
        this.type = type;
    }
}
