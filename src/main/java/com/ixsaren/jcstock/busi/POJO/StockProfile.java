/*
 * Holds a snapshot of quote, trading and company figures for one listed instrument, with a plain
 * getter and setter per field and one price fallback as its only logic. Every field is a boxed
 * type, so any figure the source did not supply stays null rather than zero. The one derived read
 * is getLastPx, which prefers closePx over lastPx. Because of that, the order in which setLastPx
 * and setClosePx are called does not matter, but whether closePx is set does. The class is
 * Serializable with a fixed serialVersionUID, and several numeric-looking figures are kept as text
 * exactly as received.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class StockProfile implements Serializable{
	/**
	 * Fixed at 1L so serialized instances stay readable after compatible class changes; changing
	 * it makes older serialized copies fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Raw value from setLastPx; getLastPx returns it only while closePx is null, so a later
	 * setClosePx hides it without changing it.
	 */
	private Double lastPx;
	private Long sellVol;
	private Long buyVol;
	private Double preClosePx;
	private Double openPx;
	/**
	 * When non-null this value becomes the result of getLastPx; setting it back to null makes
	 * lastPx the result again.
	 */
	private Double closePx;
	private Integer equal;
	private Integer decline;
	private Integer advance;
	private Double strike;
	private String option_type;
	private Double pStrPrice;
	/**
	 * Float keeps about seven significant digits, so large totals in this and the other Float
	 * fields are rounded: 123456789 stored as a float reads back as 123456792.
	 */
	private Float masset;//资产合计
	private Float tasset;//置出资产净值
	private Float mshares;//每股净资产
	private Float totalNetAsset;//股东权益合计--总资产 （轮证使用）
	private String cashDividendPsRatio;//每股股息比率
	private Float cashDividendPs;//每股股息税前普通股
	private String bsRatio;//内外盘比率
	private String maturityDate;//到期日
	private String swingRate;//振幅
	private Float tshares;//平均股本
	private Float eps;
	private String to_maturity_date;//距到期天数
	private String lastTradeDay;//最后交易日
	private Double highPx;
	private Double lowPx;
	private Double yearHighPx;
	private Double yearLowPx;
	private Double limitUpPrice;
	private Double limitDownPrice;
	private Double breakEvenPrice;
	private Double high24hPx;
	private Double low24hPx;
	private Double totalValueTrade;
	private Float volumeRatio;
	/**
	 * The traded volume is held as text, while totalValueTrade is a Double; nothing here converts
	 * between them or keeps them consistent.
	 */
	private String totalVolumeTradeStr;
	private Integer open_interest;
	private Integer limitUpAmt;
	private Integer limitDownAmt;
	private Float recoveryLevel;
	/**
	 * This and several neighbouring figures (gearing, ratios, rates, premium) are Strings, so no
	 * parsing or number formatting happens in this class; callers must convert them and handle
	 * non-numeric text themselves.
	 */
	private String delta;
	private String turnoverRate;
	private String still_out_no;
	private String conversionRatio;
	private Integer lot_size;
	private String gamma;
	private String effectiveGearing;
	private String theta;
	private String impliedVolatility;
	private String leverageRatio;
	private String percOfStillOut;
	private String premium;
	private Double historyHigh;
	private Double historyLow;
	private Integer deliverable_qty;
	private Integer tradingUnit;
	private Float pe;//市盈率
	private Float pbRatio;//市净率
	/**
	 * Held separately from preClosePx; nothing here copies one into the other, so each must be set
	 * on its own.
	 */
	private Double lclose;//前收盘价
	private Integer multiple;



	public Integer getAdvance() {
		return advance;
	}
	public Double getBreakEvenPrice() {
		return breakEvenPrice;
	}
	public String getBsRatio() {
		return bsRatio;
	}
	public Long getBuyVol() {
		return buyVol;
	}
	public Float getCashDividendPs() {
		return cashDividendPs;
	}
	public String getCashDividendPsRatio() {
		return cashDividendPsRatio;
	}
	public Double getClosePx() {
		return closePx;
	}
	public String getConversionRatio() {
		return conversionRatio;
	}
	public Integer getDecline() {
		return decline;
	}
	public Integer getDeliverable_qty() {
		return deliverable_qty;
	}
	public String getDelta() {
		return delta;
	}
	public String getEffectiveGearing() {
		return effectiveGearing;
	}
	public Float getEps() {
		return eps;
	}
	public Integer getEqual() {
		return equal;
	}
	public String getGamma() {
		return gamma;
	}
	public Double getHigh24hPx() {
		return high24hPx;
	}
	public Double getHighPx() {
		return highPx;
	}
	public Double getHistoryHigh() {
		return historyHigh;
	}
	public Double getHistoryLow() {
		return historyLow;
	}
	public String getImpliedVolatility() {
		return impliedVolatility;
	}
	/**
	 * Returns closePx whenever it is set, otherwise lastPx. For example, closePx 10.5 with lastPx
	 * 10.2 gives 10.5; closePx null with lastPx 10.2 gives 10.2; both null gives null.
	 */
	public Double getLastPx() {
		if(getClosePx() != null){//如果有收盘价----返回收盘价
			return getClosePx();
		}
		return lastPx;
	}
	public String getLastTradeDay() {
		return lastTradeDay;
	}
	public Double getLclose() {
		return lclose;
	}
	public String getLeverageRatio() {
		return leverageRatio;
	}
	public Integer getLimitDownAmt() {
		return limitDownAmt;
	}
	public Double getLimitDownPrice() {
		return limitDownPrice;
	}
	public Integer getLimitUpAmt() {
		return limitUpAmt;
	}
	public Double getLimitUpPrice() {
		return limitUpPrice;
	}
	/**
	 * JavaBeans introspection derives the property name lot_size from this accessor, so bean-based
	 * tools see the underscore form; renaming the method changes that property name.
	 */
	public Integer getLot_size() {
		return lot_size;
	}
	public Double getLow24hPx() {
		return low24hPx;
	}
	public Double getLowPx() {
		return lowPx;
	}
	public Float getMasset() {
		return masset;
	}
	public String getMaturityDate() {
		return maturityDate;
	}
	public Float getMshares() {
		return mshares;
	}
	public Integer getMultiple() {
		return multiple;
	}
	public Double getOpenPx() {
		return openPx;
	}
	public Integer getOpen_interest() {
		return open_interest;
	}
	public String getOption_type() {
		return option_type;
	}
	public Float getPbRatio() {
		return pbRatio;
	}
	public Float getPe() {
		return pe;
	}
	public String getPercOfStillOut() {
		return percOfStillOut;
	}
	public Double getPreClosePx() {
		return preClosePx;
	}
	public String getPremium() {
		return premium;
	}
	public Float getRecoveryLevel() {
		return recoveryLevel;
	}
	public Long getSellVol() {
		return sellVol;
	}
	public String getStill_out_no() {
		return still_out_no;
	}
	public Double getStrike() {
		return strike;
	}
	public String getSwingRate() {
		return swingRate;
	}
	public Float getTasset() {
		return tasset;
	}
	public String getTheta() {
		return theta;
	}
	public String getTo_maturity_date() {
		return to_maturity_date;
	}
	public Float getTotalNetAsset() {
		return totalNetAsset;
	}
	public Double getTotalValueTrade() {
		return totalValueTrade;
	}
	public String getTotalVolumeTradeStr() {
		return totalVolumeTradeStr;
	}
	public Integer getTradingUnit() {
		return tradingUnit;
	}
	public Float getTshares() {
		return tshares;
	}
	public String getTurnoverRate() {
		return turnoverRate;
	}
	public Float getVolumeRatio() {
		return volumeRatio;
	}
	public Double getYearHighPx() {
		return yearHighPx;
	}
	public Double getYearLowPx() {
		return yearLowPx;
	}
	/**
	 * The lower-case letter after get makes JavaBeans introspection yield the property name
	 * pStrPrice, matching the field and linking this getter with setpStrPrice.
	 */
	public Double getpStrPrice() {
		return pStrPrice;
	}
	public void setAdvance(Integer advance) {
		this.advance = advance;
	}
	public void setBreakEvenPrice(Double breakEvenPrice) {
		this.breakEvenPrice = breakEvenPrice;
	}
	public void setBsRatio(String bsRatio) {
		this.bsRatio = bsRatio;
	}
	public void setBuyVol(Long buyVol) {
		this.buyVol = buyVol;
	}
	public void setCashDividendPs(Float cashDividendPs) {
		this.cashDividendPs = cashDividendPs;
	}
	public void setCashDividendPsRatio(String cashDividendPsRatio) {
		this.cashDividendPsRatio = cashDividendPsRatio;
	}
	public void setClosePx(Double closePx) {
		this.closePx = closePx;
	}
	public void setConversionRatio(String conversionRatio) {
		this.conversionRatio = conversionRatio;
	}
	public void setDecline(Integer decline) {
		this.decline = decline;
	}
	public void setDeliverable_qty(Integer deliverable_qty) {
		this.deliverable_qty = deliverable_qty;
	}
	public void setDelta(String delta) {
		this.delta = delta;
	}
	public void setEffectiveGearing(String effectiveGearing) {
		this.effectiveGearing = effectiveGearing;
	}
	public void setEps(Float eps) {
		this.eps = eps;
	}
	public void setEqual(Integer equal) {
		this.equal = equal;
	}
	public void setGamma(String gamma) {
		this.gamma = gamma;
	}
	public void setHigh24hPx(Double high24hPx) {
		this.high24hPx = high24hPx;
	}
	public void setHighPx(Double highPx) {
		this.highPx = highPx;
	}
	public void setHistoryHigh(Double historyHigh) {
		this.historyHigh = historyHigh;
	}
	public void setHistoryLow(Double historyLow) {
		this.historyLow = historyLow;
	}
	public void setImpliedVolatility(String impliedVolatility) {
		this.impliedVolatility = impliedVolatility;
	}
	/**
	 * Stores the value unchanged; it has no effect on getLastPx while closePx is non-null.
	 */
	public void setLastPx(Double lastPx) {
		this.lastPx = lastPx;
	}
	public void setLastTradeDay(String lastTradeDay) {
		this.lastTradeDay = lastTradeDay;
	}
	public void setLclose(Double lclose) {
		this.lclose = lclose;
	}
	public void setLeverageRatio(String leverageRatio) {
		this.leverageRatio = leverageRatio;
	}
	public void setLimitDownAmt(Integer limitDownAmt) {
		this.limitDownAmt = limitDownAmt;
	}
	public void setLimitDownPrice(Double limitDownPrice) {
		this.limitDownPrice = limitDownPrice;
	}
	public void setLimitUpAmt(Integer limitUpAmt) {
		this.limitUpAmt = limitUpAmt;
	}
	public void setLimitUpPrice(Double limitUpPrice) {
		this.limitUpPrice = limitUpPrice;
	}
	public void setLot_size(Integer lot_size) {
		this.lot_size = lot_size;
	}
	public void setLow24hPx(Double low24hPx) {
		this.low24hPx = low24hPx;
	}
	public void setLowPx(Double lowPx) {
		this.lowPx = lowPx;
	}
	public void setMasset(Float masset) {
		this.masset = masset;
	}
	public void setMaturityDate(String maturityDate) {
		this.maturityDate = maturityDate;
	}
	public void setMshares(Float mshares) {
		this.mshares = mshares;
	}
	public void setMultiple(Integer multiple) {
		this.multiple = multiple;
	}
	public void setOpenPx(Double openPx) {
		this.openPx = openPx;
	}
	public void setOpen_interest(Integer open_interest) {
		this.open_interest = open_interest;
	}
	public void setOption_type(String option_type) {
		this.option_type = option_type;
	}
	public void setPbRatio(Float pbRatio) {
		this.pbRatio = pbRatio;
	}
	public void setPe(Float pe) {
		this.pe = pe;
	}
	public void setPercOfStillOut(String percOfStillOut) {
		this.percOfStillOut = percOfStillOut;
	}
	public void setPreClosePx(Double preClosePx) {
		this.preClosePx = preClosePx;
	}
	public void setPremium(String premium) {
		this.premium = premium;
	}
	public void setRecoveryLevel(Float recoveryLevel) {
		this.recoveryLevel = recoveryLevel;
	}
	public void setSellVol(Long sellVol) {
		this.sellVol = sellVol;
	}
	public void setStill_out_no(String still_out_no) {
		this.still_out_no = still_out_no;
	}
	public void setStrike(Double strike) {
		this.strike = strike;
	}
	public void setSwingRate(String swingRate) {
		this.swingRate = swingRate;
	}
	public void setTasset(Float tasset) {
		this.tasset = tasset;
	}
	public void setTheta(String theta) {
		this.theta = theta;
	}
	public void setTo_maturity_date(String to_maturity_date) {
		this.to_maturity_date = to_maturity_date;
	}
	public void setTotalNetAsset(Float totalNetAsset) {
		this.totalNetAsset = totalNetAsset;
	}
	public void setTotalValueTrade(Double totalValueTrade) {
		this.totalValueTrade = totalValueTrade;
	}
	public void setTotalVolumeTradeStr(String totalVolumeTradeStr) {
		this.totalVolumeTradeStr = totalVolumeTradeStr;
	}
	public void setTradingUnit(Integer tradingUnit) {
		this.tradingUnit = tradingUnit;
	}
	public void setTshares(Float tshares) {
		this.tshares = tshares;
	}
	public void setTurnoverRate(String turnoverRate) {
		this.turnoverRate = turnoverRate;
	}
	public void setVolumeRatio(Float volumeRatio) {
		this.volumeRatio = volumeRatio;
	}
	public void setYearHighPx(Double yearHighPx) {
		this.yearHighPx = yearHighPx;
	}
	public void setYearLowPx(Double yearLowPx) {
		this.yearLowPx = yearLowPx;
	}
	public void setpStrPrice(Double pStrPrice) {
		this.pStrPrice = pStrPrice;
	}
	/**
	 * Being static, this accessor is skipped by JavaBeans introspection and is not exposed as an
	 * instance property.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	
	

}
