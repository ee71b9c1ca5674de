/*
 * Carries one holding in a trading account's position list, with its market data, profit figures,
 * share counts and option flags, as a serializable bean filled through setters. Most getters
 * return their field as stored, but code, exchange and name prefer an attached StockInfo when one
 * is set, so that object overrides values written by setCode, setExchange and setName. The nested
 * PositionList wraps an ArrayList of positions so the list can travel as one object. Many numeric
 * quantities are held as strings, leaving formatting and parsing to the caller.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import com.ixsaren.jcstock.busi.POJO.StockInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 持仓列表对象
 */
public class AppPosition implements Serializable {
	/**
	 * Fixed serial version, so recompiling the class does not change the stream identifier Java
	 * checks when a serialized position is read back.
	 */
	private static final long serialVersionUID = 1L;
	/** 持仓类型 */
	private Integer positionsType;
	/** 交易所 */
	private String exchange;
	/** 证券代码 */
	private String code;
	/** 证券名称 */
	private String name;
	/** 最新价 */
	private String lastPrice;
	/** 涨跌幅 */
	private String riseAndFallRate;
	/** 涨跌额 */
	private Double riseAndFallValue;
	/** 市值 */
	private String tasset;
	/** 盈亏额 */
	private String floatValue;
	/** 盈亏率 */
	private String floatRate;
	/** 浮动盈亏 */
	private String penPriceNet;
	/** 当日盈亏 */
	private String today_profit;
	/** 股数 */
	private Integer stkqty;
	/** 可卖(可撤) */
	private Integer stksale;
	/** 冻结股数 */
	private Integer tshares;
	/** 可用余额(可买) */
	private Integer stkbuy;
	/** 持仓 */
	private Integer stkavl;
	/** 盈亏状态 */
	private Integer status;
	/** ISIN */
	private String instrument;
	/** 市值占比 */
	private String positionsRate;
	/** 日息收入 */
	private Double dailyValue;

	/** 成本价 */
	private Double costPrice;
	/** 日息占比 */
	private String dailyRate;
	/** 昨日持仓 */
	private Double preShare;
	/** 每手数量 */
	private Double lotSize;
	/** 盈亏比例 */
	private String progressStatus;
	/** 是否预警 */
	private String isWarning;
	/** 保证金市值 */
	private String marginValue;
	/** 是否货币基金 */
	private Integer isMonetaryFund;
	/** 币种 */
	private String currencyId;
	/** 打新股数 */
	private Integer debtCount;
	/** 可卖数量 */
	private Double canCloseShare;
	/** 冻结数量 */
	private Double frozenShare;
	/** 证券数量 */
	private Double share;
	/** 最小报价单位 */
	private Double tickSize;
	/** 合约大小 */
	private Integer volumeMultiple;
	/** 交易日 */
	private Integer tradingDay;
	/** 开盘价 */
	private String openPrice;
	/** 持仓收益率 */
	private String tassetRate;
	/** 质押率 */
	private String impawnRateStr;
	/** 融资比例 */
	private String loanRate;

	/** 是否备兑期权 */
	private String is_covered_option;
	/** 是否可备兑 */
	private String is_covered_option_enable;
	/** 是否期权 */
	private Integer is_option;
	/**
	 * Optional quote object; when non-null it is the source for getCode, getExchange and getName,
	 * and those getters ignore the code, exchange and name fields. It is part of the serialized
	 * state, so a non-null StockInfo must itself be serializable for the position to serialize.
	 */
	private StockInfo stockInfo;
	public Double getCanCloseShare() {
		return canCloseShare;
	}
	/**
	 * Returns the attached StockInfo's code when present, otherwise the code field; e.g. after
	 * setCode("600000") and setStockInfo(info) this returns info.getCode(), not "600000".
	 */
	public String getCode() {
		if(stockInfo!=null){
			return stockInfo.getCode();
		}
		return code;
	}
	public Double getCostPrice() {
		return costPrice;
	}
	public String getCurrencyId() {
		return currencyId;
	}
	public String getDailyRate() {
		return dailyRate;
	}
	public Double getDailyValue() {
		return dailyValue;
	}
	public Integer getDebtCount() {
		return debtCount;
	}
	/**
	 * Same fallback as getCode: the attached StockInfo's exchange wins, and the exchange field is
	 * used only while stockInfo is null.
	 */
	public String getExchange() {
		if(stockInfo!=null){
			return stockInfo.getExchange();
		}
		return exchange;
	}
	public String getFloatRate() {
		return floatRate;
	}
	public String getFloatValue() {
		return floatValue;
	}
	public Double getFrozenShare() {
		return frozenShare;
	}
	public String getImpawnRateStr() {
		return impawnRateStr;
	}
	public String getInstrument() {
		return instrument;
	}
	public Integer getIsMonetaryFund() {
		return isMonetaryFund;
	}
	public String getIsWarning() {
		return isWarning;
	}
	public String getIs_covered_option() {
		return is_covered_option;
	}
	public String getIs_covered_option_enable() {
		return is_covered_option_enable;
	}
	public Integer getIs_option() {
		return is_option;
	}
	public String getLastPrice() {
		return lastPrice;
	}
	public String getLoanRate() {
		return loanRate;
	}
	public Double getLotSize() {
		return lotSize;
	}
	public String getMarginValue() {
		return marginValue;
	}
	/**
	 * Name follows the same rule, so the value given to setName is returned only when stockInfo is
	 * null.
	 */
	public String getName() {
		if(stockInfo!=null){
			return stockInfo.getName();
		}
		return name;
	}
	public String getOpenPrice() {
		return openPrice;
	}
	public String getPenPriceNet() {
		return penPriceNet;
	}
	public String getPositionsRate() {
		return positionsRate;
	}
	public Integer getPositionsType() {
		return positionsType;
	}
	public Double getPreShare() {
		return preShare;
	}
	public String getProgressStatus() {
		return progressStatus;
	}
	public String getRiseAndFallRate() {
		return riseAndFallRate;
	}
	public Double getRiseAndFallValue() {
		return riseAndFallValue;
	}
	/**
	 * Share count held as a Double, separate from the Integer stkqty; neither getter derives one
	 * from the other, so both must be set if both are read.
	 */
	public Double getShare() {
		return share;
	}
	public Integer getStatus() {
		return status;
	}
	public Integer getStkavl() {
		return stkavl;
	}
	public Integer getStkbuy() {
		return stkbuy;
	}
	public Integer getStkqty() {
		return stkqty;
	}
	public Integer getStksale() {
		return stksale;
	}
	public StockInfo getStockInfo() {
		return stockInfo;
	}
	public String getTasset() {
		return tasset;
	}
	public String getTassetRate() {
		return tassetRate;
	}
	public Double getTickSize() {
		return tickSize;
	}
	public String getToday_profit() {
		return today_profit;
	}
	public Integer getTradingDay() {
		return tradingDay;
	}
	public Integer getTshares() {
		return tshares;
	}
	public Integer getVolumeMultiple() {
		return volumeMultiple;
	}
	public void setCanCloseShare(Double canCloseShare) {
		this.canCloseShare = canCloseShare;
	}
	/**
	 * Stores only the fallback code; it has no visible effect through getCode while a StockInfo is
	 * attached.
	 */
	public void setCode(String code) {
		this.code = code;
	}
	public void setCostPrice(Double costPrice) {
		this.costPrice = costPrice;
	}
	public void setCurrencyId(String currencyId) {
		this.currencyId = currencyId;
	}
	public void setDailyRate(String dailyRate) {
		this.dailyRate = dailyRate;
	}
	public void setDailyValue(Double dailyValue) {
		this.dailyValue = dailyValue;
	}
	public void setDebtCount(Integer debtCount) {
		this.debtCount = debtCount;
	}
	public void setExchange(String exchange) {
		this.exchange = exchange;
	}
	public void setFloatRate(String floatRate) {
		this.floatRate = floatRate;
	}
	public void setFloatValue(String floatValue) {
		this.floatValue = floatValue;
	}
	public void setFrozenShare(Double frozenShare) {
		this.frozenShare = frozenShare;
	}
	public void setImpawnRateStr(String impawnRateStr) {
		this.impawnRateStr = impawnRateStr;
	}
	public void setInstrument(String instrument) {
		this.instrument = instrument;
	}
	public void setIsMonetaryFund(Integer isMonetaryFund) {
		this.isMonetaryFund = isMonetaryFund;
	}
	public void setIsWarning(String isWarning) {
		this.isWarning = isWarning;
	}
	public void setIs_covered_option(String is_covered_option) {
		this.is_covered_option = is_covered_option;
	}
	public void setIs_covered_option_enable(String is_covered_option_enable) {
		this.is_covered_option_enable = is_covered_option_enable;
	}
	public void setIs_option(Integer is_option) {
		this.is_option = is_option;
	}
	public void setLastPrice(String lastPrice) {
		this.lastPrice = lastPrice;
	}
	public void setLoanRate(String loanRate) {
		this.loanRate = loanRate;
	}
	public void setLotSize(Double lotSize) {
		this.lotSize = lotSize;
	}
	public void setMarginValue(String marginValue) {
		this.marginValue = marginValue;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOpenPrice(String openPrice) {
		this.openPrice = openPrice;
	}
	public void setPenPriceNet(String penPriceNet) {
		this.penPriceNet = penPriceNet;
	}
	public void setPositionsRate(String positionsRate) {
		this.positionsRate = positionsRate;
	}
	public void setPositionsType(Integer positionsType) {
		this.positionsType = positionsType;
	}
	public void setPreShare(Double preShare) {
		this.preShare = preShare;
	}
	public void setProgressStatus(String progressStatus) {
		this.progressStatus = progressStatus;
	}
	public void setRiseAndFallRate(String riseAndFallRate) {
		this.riseAndFallRate = riseAndFallRate;
	}
	public void setRiseAndFallValue(Double riseAndFallValue) {
		this.riseAndFallValue = riseAndFallValue;
	}
	public void setShare(Double share) {
		this.share = share;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public void setStkavl(Integer stkavl) {
		this.stkavl = stkavl;
	}
	public void setStkbuy(Integer stkbuy) {
		this.stkbuy = stkbuy;
	}
	public void setStkqty(Integer stkqty) {
		this.stkqty = stkqty;
	}
	public void setStksale(Integer stksale) {
		this.stksale = stksale;
	}
	/**
	 * Attaching a StockInfo switches getCode, getExchange and getName to read from it; passing
	 * null makes them return the stored fields again.
	 */
	public void setStockInfo(StockInfo stockInfo) {
		this.stockInfo = stockInfo;
	}
	public void setTasset(String tasset) {
		this.tasset = tasset;
	}
	public void setTassetRate(String tassetRate) {
		this.tassetRate = tassetRate;
	}
	public void setTickSize(Double tickSize) {
		this.tickSize = tickSize;
	}
	public void setToday_profit(String today_profit) {
		this.today_profit = today_profit;
	}
	public void setTradingDay(Integer tradingDay) {
		this.tradingDay = tradingDay;
	}
	public void setTshares(Integer tshares) {
		this.tshares = tshares;
	}
	public void setVolumeMultiple(Integer volumeMultiple) {
		this.volumeMultiple = volumeMultiple;
	}
	/**
	 * Builds a debug string from the raw fields rather than the getters, so exchange, code and
	 * name here can differ from what the getters report when a StockInfo is attached; only a
	 * subset of fields is printed.
	 */
	@Override
	public String toString() {
		return "Position{" +
				"exchange='" + exchange + '\'' +
				", code='" + code + '\'' +
				", name='" + name + '\'' +
				", lastPrice=" + lastPrice +
				", costPrice=" + costPrice +
				", riseAndFallRate='" + riseAndFallRate + '\'' +
				", riseAndFallValue=" + riseAndFallValue +
				", positionsRate='" + positionsRate + '\'' +
				", stkbuy=" + stkbuy +
				", dailyRate='" + dailyRate + '\'' +
				", dailyValue=" + dailyValue +
				'}';
	}

	/**
	 * Holder for a list of positions, letting the whole list be passed around as one object with a
	 * single positions property.
	 */
	public static class PositionList {
		private static final long serialVersionUID = 1L;
		/**
		 * Package-private and not initialised, so getPositions returns null on a fresh
		 * PositionList until setPositions is called.
		 */
		ArrayList<AppPosition> positions;

		/**
		 * Returns the held list itself rather than a copy, so changes made by the caller are seen
		 * through this holder.
		 */
		public ArrayList<AppPosition> getPositions() {
			return positions;
		}

		public void setPositions(ArrayList<AppPosition> positions) {
			this.positions = positions;
		}
	}
}
