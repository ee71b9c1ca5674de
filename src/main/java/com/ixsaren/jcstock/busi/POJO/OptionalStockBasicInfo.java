/*
 * Holds one watchlist entry's quote and status fields as received, with a few getters that choose
 * between sources instead of returning their own field. A non-null cryptoInfo overrides the
 * trading flag and the tick size, closePx overrides lastPx, and the delay flag counts only for
 * Hong Kong and US exchanges. Equality and hashing both key on the stockInfo's exchange, code and
 * type joined into one string, so two entries for the same instrument match in lists and sets even
 * when their quotes differ.
 */
package com.ixsaren.jcstock.busi.POJO;

import android.text.TextUtils;

import com.ixsaren.jcstock.common.AppSession;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 自选股中的基本信息
 */
public class OptionalStockBasicInfo implements Serializable {

	/**
	 * Takes precedence over lastPx in getLastPx whenever it is non-null.
	 */
	private Double closePx; // 今收盘
	private Double lastPx;// 当前价
	private CryptoInfo cryptoInfo; // 数字货币信息
	private StockBasicInfoExt ext; // 基本信息扩展
	private String isLimited;
	private Integer isOptional; // 是否是自选股
	private Integer isTrading;
	// 其他重要信息
	private Integer isWarning; // 是否是强异动警告信息
	/**
	 * Selection state for deletion, not part of the quote; starts false.
	 */
	private boolean isSelectDelete=false; // 是否选中被删除
	/**
	 * Read through is_delay(), which ignores it outside Hong Kong and US exchanges.
	 */
	private boolean is_delay;// 是否是延时报价
	private Double preClosePx;// 前收盘
	private String rate;
	private String riseAndFallRate;
	private Double riseAndFallValue;
	private StockInfo stockInfo;
	private Double tasset; // 总市值
	private BigDecimal totalValueTrade;
	/**
	 * Kept as text and parsed to a Long only when getTotalVolumeTrade is called.
	 */
	private String totalVolumeTrade;
	private String turnover_rate;
	private String year_to_date_rate;
	// 自选股带排序扩展
	private Integer pin;//是否是置顶
	private Integer timeStatus;
	// 区块链特有字段
	private Long tvt;
	private Double valueTrade;

	/**
	 * Matches when both sides have a stockInfo and the joined exchange+code+type strings are
	 * equal, e.g. exchange "SH", code "600000" and type "1" on both sides give "SH6000001" on
	 * both. Otherwise it falls back to Object identity, so an entry without stockInfo equals only
	 * itself.
	 */
	@Override
	public boolean equals(Object o) {
		if(o instanceof OptionalStockBasicInfo)
		{
			OptionalStockBasicInfo one =(OptionalStockBasicInfo)o;
			if(one.getStockInfo()!=null&&getStockInfo()!=null&&TextUtils.equals(one.getStockInfo().getExchange()+one.getStockInfo().getCode()+one.getStockInfo().getType(),getStockInfo().getExchange()+getStockInfo().getCode()+getStockInfo().getType()))
				return true;
		}
		return super.equals(o);
	}

	/**
	 * Hashes the same joined string that equals compares, so equal entries land in the same
	 * bucket; without stockInfo it uses the identity hash, matching the identity fallback in
	 * equals.
	 */
	@Override
	public int hashCode() {
		if(getStockInfo()!=null)
			return (getStockInfo().getExchange()+getStockInfo().getCode()+getStockInfo().getType()).hashCode();
		return super.hashCode();
	}

	public Double getClosePx() {
		return closePx;
	}

	public CryptoInfo getCryptoInfo() {
		return cryptoInfo;
	}

	public StockBasicInfoExt getExt() {
		return ext;
	}

	public String getIsLimited() {
		return isLimited;
	}

	public Integer getIsOptional() {
		return isOptional;
	}

	/**
	 * A non-null cryptoInfo wins even when its own flag is null, so the local isTrading is then
	 * never returned.
	 */
	public Integer getIsTrading() {
		if (cryptoInfo != null) {
			return cryptoInfo.getIsTrading();
		}
		return isTrading;
	}

	public Integer getIsWarning() {
		return isWarning;
	}

	/**
	 * Returns closePx whenever it is non-null, and lastPx only when closePx is null.
	 */
	public Double getLastPx() {
		if (getClosePx() != null) {
			return getClosePx();
		}
		return lastPx;
	}

	public Integer getPin() {
		return pin;
	}

	public Double getPreClosePx() {
		return preClosePx;
	}

	public String getRate() {
		return rate;
	}

	public String getRiseAndFallRate() {
		return riseAndFallRate;
	}

	public Double getRiseAndFallValue() {

		return riseAndFallValue;
	}

	public StockInfo getStockInfo() {
		return stockInfo;
	}

	public Double getTasset() {
		return tasset;
	}

	/**
	 * Crypto tick size first, then the stock's, and null when neither info object is set.
	 */
	public Double getTickSize() {
		if (cryptoInfo != null)
			return cryptoInfo.getTickSize();
		else if (stockInfo != null)
			return stockInfo.getTickSize();
		return null;
	}

	public Integer getTimeStatus() {
		return timeStatus;
	}

	public BigDecimal getTotalValueTrade() {
		return totalValueTrade;
	}

	/**
	 * Null text yields null; otherwise Long.valueOf needs a plain integer string such as "120000"
	 * and throws NumberFormatException on text like "1.5e6".
	 */
	public Long getTotalVolumeTrade() {

		if (totalVolumeTrade != null)
			return Long.valueOf(totalVolumeTrade);
		return null;
	}

	public String getTurnover_rate() {
		return turnover_rate;
	}

	public Long getTvt() {
		return tvt;
	}

	public Double getValueTrade() {
		return valueTrade;
	}

	public String getYear_to_date_rate() {
		return year_to_date_rate;
	}

	public boolean isSelectDelete() {
		return isSelectDelete;
	}

	/**
	 * False when stockInfo is missing or when AppSession reports the exchange as neither Hong Kong
	 * nor US; only those markets return the stored flag.
	 */
	public boolean is_delay() {
		if(getStockInfo()==null) return false;
		//只有港美股才分开处理，延时或者不延时
		if(AppSession.isHkCode(getStockInfo().getExchange())||AppSession.isUsCode(getStockInfo().getExchange()))
		return is_delay;
		else return false;
		
	}

	public void setClosePx(Double closePx) {
		this.closePx = closePx;
	}

	public void setCryptoInfo(CryptoInfo cryptoInfo) {
		this.cryptoInfo = cryptoInfo;
	}

	public void setExt(StockBasicInfoExt ext) {
		this.ext = ext;
	}

	public void setIsLimited(String isLimited) {
		this.isLimited = isLimited;
	}

	public void setIsOptional(Integer isOptional) {
		this.isOptional = isOptional;
	}

	public void setIsTrading(Integer isTrading) {
		this.isTrading = isTrading;
	}

	public void setIsWarning(Integer isWarning) {
		this.isWarning = isWarning;
	}

	public void setIs_delay(boolean is_delay) {
		this.is_delay = is_delay;
	}

	public void setLastPx(Double lastPx) {
		this.lastPx = lastPx;
	}

	public void setPin(Integer pin) {
		this.pin = pin;
	}

	public void setPreClosePx(Double preClosePx) {
		this.preClosePx = preClosePx;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public void setRiseAndFallRate(String riseAndFallRate) {
		this.riseAndFallRate = riseAndFallRate;
	}

	public void setRiseAndFallValue(Double riseAndFallValue) {
		this.riseAndFallValue = riseAndFallValue;
	}

	public void setSelectDelete(boolean isSelectDelete) {
		this.isSelectDelete = isSelectDelete;
	}

	public void setStockInfo(StockInfo stockInfo) {
		this.stockInfo = stockInfo;
	}

	public void setTasset(Double tasset) {
		this.tasset = tasset;
	}

	public void setTimeStatus(Integer timeStatus) {
		this.timeStatus = timeStatus;
	}

	public void setTotalValueTrade(BigDecimal totalValueTrade) {
		this.totalValueTrade = totalValueTrade;
	}

	public void setTotalVolumeTrade(String totalVolumeTrade) {
		this.totalVolumeTrade = totalVolumeTrade;
	}

	public void setTurnover_rate(String turnover_rate) {
		this.turnover_rate = turnover_rate;
	}

	public void setTvt(Long tvt) {
		this.tvt = tvt;
	}

	public void setValueTrade(Double valueTrade) {
		this.valueTrade = valueTrade;
	}

	public void setYear_to_date_rate(String year_to_date_rate) {
		this.year_to_date_rate = year_to_date_rate;
	}

	// 自选股排序列表类
	public static class Sort extends ArrayList<OptionalStockBasicInfo> {

		/**
		 * Sort adds no members; extending ArrayList with a concrete element type keeps that type
		 * available at runtime through the generic superclass.
		 */
		private static final long serialVersionUID = 1L;

	}

	public static class StockList extends ArrayList<OptionalStockBasicInfo> {

		/**
		 * Same pattern as Sort: a named list class bound to OptionalStockBasicInfo elements.
		 */
		private static final long serialVersionUID = 1L;
	}
}
