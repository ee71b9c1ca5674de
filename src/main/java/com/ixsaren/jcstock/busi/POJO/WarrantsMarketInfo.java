/*
 * Carries market figures for one warrant together with the StockInfo of the instrument it belongs
 * to, as a serializable bean with a getter and setter for each field. Most ratios, rates and the
 * maturity date are kept as Strings, so they hold values as received and any parsing is left to
 * callers. Only lastPx, strike and totalVolumeTrade are numeric, and all three are boxed and may
 * be null.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class WarrantsMarketInfo implements Serializable{
	private String conversionRatio ; //转股价格
	private String effectiveGearing ; //有效槓桿
	private String impliedVolatility ; //引伸波幅
	/**
	 * Boxed Float, like strike; unboxing either one while it is unset throws NullPointerException.
	 */
	private Float lastPx;//最新价格
	private String leverageRatio ; //槓桿倍率
	private String maturityDate ;
	private String percOfStillOut ;
	private String premium ;
	private String riseAndFallRate ;
	private StockInfo stockInfo ;
	private Float strike ; //行使价
	/**
	 * A Long, while the prices are Float; it is null until set, not 0.
	 */
	private Long totalVolumeTrade; //成交量
	/**
	 * The accessors keep the lowercase p, as getpStrPrice and setpStrPrice. Bean tools derive
	 * property names from these method names, so renaming them can change the name this value is
	 * read or written under.
	 */
	private String pStrPrice ;
	public String getConversionRatio() {
		return conversionRatio;
	}
	public String getEffectiveGearing() {
		return effectiveGearing;
	}
	public String getImpliedVolatility() {
		return impliedVolatility;
	}
	public Float getLastPx() {
		return lastPx;
	}
	public String getLeverageRatio() {
		return leverageRatio;
	}
	public String getMaturityDate() {
		return maturityDate;
	}
	public String getPercOfStillOut() {
		return percOfStillOut;
	}
	public String getPremium() {
		return premium;
	}
	public String getRiseAndFallRate() {
		return riseAndFallRate;
	}
	public StockInfo getStockInfo() {
		return stockInfo;
	}
	public Float getStrike() {
		return strike;
	}
	public Long getTotalVolumeTrade() {
		return totalVolumeTrade;
	}
	public String getpStrPrice() {
		return pStrPrice;
	}
	public void setConversionRatio(String conversionRatio) {
		this.conversionRatio = conversionRatio;
	}
	public void setEffectiveGearing(String effectiveGearing) {
		this.effectiveGearing = effectiveGearing;
	}
	public void setImpliedVolatility(String impliedVolatility) {
		this.impliedVolatility = impliedVolatility;
	}
	public void setLastPx(Float lastPx) {
		this.lastPx = lastPx;
	}
	public void setLeverageRatio(String leverageRatio) {
		this.leverageRatio = leverageRatio;
	}
	public void setMaturityDate(String maturityDate) {
		this.maturityDate = maturityDate;
	}
	public void setPercOfStillOut(String percOfStillOut) {
		this.percOfStillOut = percOfStillOut;
	}
	public void setPremium(String premium) {
		this.premium = premium;
	}
	public void setRiseAndFallRate(String riseAndFallRate) {
		this.riseAndFallRate = riseAndFallRate;
	}
	public void setStockInfo(StockInfo stockInfo) {
		this.stockInfo = stockInfo;
	}
	public void setStrike(Float strike) {
		this.strike = strike;
	}
	public void setTotalVolumeTrade(Long totalVolumeTrade) {
		this.totalVolumeTrade = totalVolumeTrade;
	}
	public void setpStrPrice(String pStrPrice) {
		this.pStrPrice = pStrPrice;
	}
	
	

}
