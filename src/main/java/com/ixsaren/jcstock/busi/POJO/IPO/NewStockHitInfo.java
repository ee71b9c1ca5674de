/*
 * Holds one record of prices, quantities, cash and financed amounts, fees, dates, order codes and
 * a schedule list as plain mutable state. Each field has a getter and setter that store or return
 * it unchanged, with no checks, derived values or links between fields. Jackson maps fields to
 * JSON keys by accessor names, so snake_case accessors such as getOrder_type keep snake_case keys,
 * and two fields carry @JsonProperty renames. Primitive fields read 0 when never set and boxed
 * ones read null, so callers can tell a missing boxed value from zero but not a missing primitive
 * one.
 */
package com.ixsaren.jcstock.busi.POJO.IPO;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class NewStockHitInfo implements Serializable {

	/**
	 * A primitive double, so an absent JSON value or an unset field reads 0.0 and never null; a
	 * zero match price and a missing one look the same.
	 */
	private double matchprice;
	/**
	 * Dates come in two forms here: int for matchdate and orderdate, and String for update_date,
	 * issueEndDate, issueResultPublDate, cancelDate and margin_cancel_end_time. This class
	 * converts none of them, so callers must handle each form.
	 */
	private int matchdate;
	
	/**
	 * Primitive ints that default to 0. hitqty is a separate field from the boxed hitQty further
	 * down, and nothing keeps the two in step.
	 */
	private int giveupqty;
	private int hitqty;
	private String name;
	private String code;
	private String exchange;
	/**
	 * Jackson derives the key update_date from the accessor name getUpdate_date, so the JSON key
	 * matches this field name.
	 */
	private String update_date;
	
	@JsonProperty("price_ceiling")
	private Double priceCeiling;
	/**
	 * Renamed to price_floor the same way as priceCeiling above.
	 */
	@JsonProperty("price_floor")
	private Double priceFloor;
	private String type;
	private Integer currency;
	/**
	 * ipoInterest, handlingFeeRate and billHandlingFee are Float while the other amounts are
	 * Double. These three keep only about seven significant decimal digits and widen to double
	 * when mixed into Double arithmetic.
	 */
	private Float ipoInterest;
	private Float handlingFeeRate;
	private String infoCode;
	private String infoMessage;
	private String issueEndDate;
	private String issueResultPublDate;
	private Double hitPrice;
	private Double jkamt;
	private Float billHandlingFee;
	private Double handlingFee;
	private Double refundAmt;
	private Double share;
	private String cancelDate;
	private Double totalAmount;
	private Double cashSubscriptionAmount;
	private Double cashPart;
	private Double cashSubscriptionFee;
	private Double financialSubscriptionAmount;
	private Double financialSubscriptionFee;
	private Double financialHandlingFee;
	private Double financialRate;
	private Double applyFee;
	private Double marginPart;
	/**
	 * cashqty, financialqty and qty are stored independently. The class neither computes qty from
	 * the other two nor checks any relation among them.
	 */
	private Integer cashqty;
	private Integer financialqty;
	private Integer qty;
	/**
	 * Boxed and distinct from the int hitqty above. Jackson exposes them as two keys, hitQty and
	 * hitqty, and setting one leaves the other unchanged.
	 */
	private Integer hitQty;
	private String orderSeq;
	/**
	 * isCancel, isPlacing and orderStatus are Integer codes rather than booleans, so any int or
	 * null can be stored, and no set of allowed values is enforced here.
	 */
	private Integer isCancel;
	/**
	 * Snake_case accessor names such as getOrder_type, getMax_apply_amount and getPlacing_min_qty
	 * make Jackson use order_type, max_apply_amount and placing_min_qty as the JSON keys. Renaming
	 * these accessors changes the wire format.
	 */
	private Integer order_type;
	private Integer isPlacing;
	private Integer max_apply_amount;
	private Integer placing_min_qty;
	private Integer orderStatus;
	
	private String margin_cancel_end_time;
	private int orderdate;
	
	/**
	 * Stored as the exact list the setter received. No copy is made, so later changes to that list
	 * show up here too.
	 */
	private List<HKIPOScheduleInfo> schedule;

	public Double getPriceFloor() {
		return priceFloor;
	}

	public Double getPriceCeiling() {
		return priceCeiling;
	}

	public String getType() {
		return type;
	}

	public Integer getCurrency() {
		return currency;
	}

	public Float getIpoInterest() {
		return ipoInterest;
	}

	public Float getHandlingFeeRate() {
		return handlingFeeRate;
	}

	public String getInfoCode() {
		return infoCode;
	}

	public String getInfoMessage() {
		return infoMessage;
	}

	public String getIssueEndDate() {
		return issueEndDate;
	}

	public String getIssueResultPublDate() {
		return issueResultPublDate;
	}

	public Double getHitPrice() {
		return hitPrice;
	}

	public Double getJkamt() {
		return jkamt;
	}

	public Float getBillHandlingFee() {
		return billHandlingFee;
	}

	public Double getHandlingFee() {
		return handlingFee;
	}


	public Double getRefundAmt() {
		return refundAmt;
	}

	public Double getShare() {
		return share;
	}

	public String getCancelDate() {
		return cancelDate;
	}

	public Double getTotalAmount() {
		return totalAmount;
	}

	public Double getCashSubscriptionAmount() {
		return cashSubscriptionAmount;
	}

	public Double getCashPart() {
		return cashPart;
	}

	public Double getCashSubscriptionFee() {
		return cashSubscriptionFee;
	}

	public Double getFinancialSubscriptionAmount() {
		return financialSubscriptionAmount;
	}

	public Double getFinancialSubscriptionFee() {
		return financialSubscriptionFee;
	}

	public Double getFinancialHandlingFee() {
		return financialHandlingFee;
	}

	public Double getFinancialRate() {
		return financialRate;
	}

	public Double getApplyFee() {
		return applyFee;
	}

	public Double getMarginPart() {
		return marginPart;
	}

	public Integer getCashqty() {
		return cashqty;
	}

	public Integer getFinancialqty() {
		return financialqty;
	}

	public Integer getQty() {
		return qty;
	}


	public void setPriceCeiling(Double priceCeiling) {
		this.priceCeiling = priceCeiling;
	}

	public void setPriceFloor(Double priceFloor) {
		this.priceFloor = priceFloor;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setCurrency(Integer currency) {
		this.currency = currency;
	}

	public void setIpoInterest(Float ipoInterest) {
		this.ipoInterest = ipoInterest;
	}

	public void setHandlingFeeRate(Float handlingFeeRate) {
		this.handlingFeeRate = handlingFeeRate;
	}

	public void setInfoCode(String infoCode) {
		this.infoCode = infoCode;
	}

	public void setInfoMessage(String infoMessage) {
		this.infoMessage = infoMessage;
	}

	public void setIssueEndDate(String issueEndDate) {
		this.issueEndDate = issueEndDate;
	}

	public void setIssueResultPublDate(String issueResultPublDate) {
		this.issueResultPublDate = issueResultPublDate;
	}

	public void setHitPrice(Double hitPrice) {
		this.hitPrice = hitPrice;
	}

	public void setJkamt(Double jkamt) {
		this.jkamt = jkamt;
	}

	public void setBillHandlingFee(Float billHandlingFee) {
		this.billHandlingFee = billHandlingFee;
	}

	public void setHandlingFee(Double handlingFee) {
		this.handlingFee = handlingFee;
	}

	public void setRefundAmt(Double refundAmt) {
		this.refundAmt = refundAmt;
	}

	public void setShare(Double share) {
		this.share = share;
	}

	public void setCancelDate(String cancelDate) {
		this.cancelDate = cancelDate;
	}

	public void setTotalAmount(Double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public void setCashSubscriptionAmount(Double cashSubscriptionAmount) {
		this.cashSubscriptionAmount = cashSubscriptionAmount;
	}

	public void setCashPart(Double cashPart) {
		this.cashPart = cashPart;
	}

	public void setCashSubscriptionFee(Double cashSubscriptionFee) {
		this.cashSubscriptionFee = cashSubscriptionFee;
	}

	public void setFinancialSubscriptionAmount(Double financialSubscriptionAmount) {
		this.financialSubscriptionAmount = financialSubscriptionAmount;
	}

	public void setFinancialSubscriptionFee(Double financialSubscriptionFee) {
		this.financialSubscriptionFee = financialSubscriptionFee;
	}

	public void setFinancialHandlingFee(Double financialHandlingFee) {
		this.financialHandlingFee = financialHandlingFee;
	}

	public void setFinancialRate(Double financialRate) {
		this.financialRate = financialRate;
	}

	public void setApplyFee(Double applyFee) {
		this.applyFee = applyFee;
	}

	public void setMarginPart(Double marginPart) {
		this.marginPart = marginPart;
	}

	public void setCashqty(Integer cashqty) {
		this.cashqty = cashqty;
	}

	public void setFinancialqty(Integer financialqty) {
		this.financialqty = financialqty;
	}

	public void setQty(Integer qty) {
		this.qty = qty;
	}

	public double getMatchprice() {
		return matchprice;
	}

	public int getMatchdate() {
		return matchdate;
	}

	public void setMatchprice(double matchprice) {
		this.matchprice = matchprice;
	}

	public void setMatchdate(int matchdate) {
		this.matchdate = matchdate;
	}

	public int getGiveupqty() {
		return giveupqty;
	}

	public int getHitqty() {
		return hitqty;
	}

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}

	public void setGiveupqty(int giveupqty) {
		this.giveupqty = giveupqty;
	}

	public void setHitqty(int hitqty) {
		this.hitqty = hitqty;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setCode(String code) {
		this.code = code;
	}



	public Integer getIsCancel() {
		return isCancel;
	}

	public void setIsCancel(Integer isCancel) {
		this.isCancel = isCancel;
	}

	public String getExchange() {
		return exchange;
	}

	public void setExchange(String exchange) {
		this.exchange = exchange;
	}

	public String getOrderSeq() {
		return orderSeq;
	}

	public void setOrderSeq(String orderSeq) {
		this.orderSeq = orderSeq;
	}

	public Integer getOrder_type() {
		return order_type;
	}

	public void setOrder_type(Integer order_type) {
		this.order_type = order_type;
	}

	public Integer getIsPlacing() {
		return isPlacing;
	}

	public void setIsPlacing(Integer isPlacing) {
		this.isPlacing = isPlacing;
	}

	public Integer getMax_apply_amount() {
		return max_apply_amount;
	}

	public void setMax_apply_amount(Integer max_apply_amount) {
		this.max_apply_amount = max_apply_amount;
	}

	public Integer getPlacing_min_qty() {
		return placing_min_qty;
	}

	public void setPlacing_min_qty(Integer placing_min_qty) {
		this.placing_min_qty = placing_min_qty;
	}

	public Integer getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(Integer orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getMargin_cancel_end_time() {
		return margin_cancel_end_time;
	}

	public void setMargin_cancel_end_time(String margin_cancel_end_time) {
		this.margin_cancel_end_time = margin_cancel_end_time;
	}

	public int getOrderdate() {
		return orderdate;
	}

	public void setOrderdate(int orderdate) {
		this.orderdate = orderdate;
	}

	/**
	 * Returns the stored list itself, possibly null, so callers that modify it change this
	 * object's schedule.
	 */
	public List<HKIPOScheduleInfo> getSchedule() {
		return schedule;
	}

	public void setSchedule(List<HKIPOScheduleInfo> schedule) {
		this.schedule = schedule;
	}

	/**
	 * Paired with setHitQty for the boxed field; getHitqty and setHitqty serve the separate int
	 * field.
	 */
	public Integer getHitQty() {
		return hitQty;
	}

	public void setHitQty(Integer hitQty) {
		this.hitQty = hitQty;
	}

	public String getUpdate_date() {
		return update_date;
	}

	public void setUpdate_date(String update_date) {
		this.update_date = update_date;
	}
}
