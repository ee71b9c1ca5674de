/*
 * Holds one security's attributes as a serializable bean that callers fill through setters and
 * read through getters. Almost every accessor just stores or returns its field, and any field
 * never set stays null (is_delay stays false). Three accessors derive their results.
 * getFormatAssist picks stockType or falls back to type. is_delay() only reports the stored delay
 * flag for exchanges that AppSession classes as US or HK. is_show_derivative adds cbbcCount and
 * warrantCount, counting null as zero. StockInfoList is a named list type for groups of these
 * objects.
 */
package com.ixsaren.jcstock.busi.POJO;

import android.text.TextUtils;

import com.ixsaren.jcstock.common.AppSession;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 个股实体
 */
public class StockInfo implements Serializable
{
	private Integer cbbcCount;

	private String code;

	private String currency_code;

	private String delistTime;

	private Float eps;

	private String exchange;

	private Integer financ;

	/**
	 * Rewritten on every getFormatAssist call, so a value put in through setFormatAssist only
	 * lasts until the next read.
	 */
	private String formatAssist;

	private String includeNewStock;

	private String includeStockConnect;

	private Integer is_option;

	/**
	 * Boxed Character, so it is null when never set, and unboxing it to char would throw.
	 */
	private Character isDelist;

	/**
	 * Boxed Character, null until set, like isDelist.
	 */
	private Character isSt;

	private String isSuspend;

	private String isWarning;

	private String lever;

	private String listedTime;

	private Integer margin;

	private String market;

	private String maturity_date;

	private Float mshares;

	private String name;

	private Float netAssets;

	private Integer oddLot;

	private String pStrPrice;

	private Integer pin;

	private String rate;

	private Integer reportQuarter;

	private Integer reportYear;

	private String repurchase;

	private Float roe;

	private String searchStr;

	private String shortName;

	private String speType;

	private Integer stamp_duty_flag;

	private String status_desc;

	private Integer stkConnect;

	private Integer stockId;

	private String stockType;

	private String strike;

	private String subType;

	private String suspendDate;

	private String suspendDes;

	private String suspendReason;

	private String tasset;

	/**
	 * Boxed Double that stays null until set, so arithmetic on the getter's result must handle
	 * null first.
	 */
	private Double tickSize;

	private String timeInfo;

	private Integer timeStatus;

	private Integer tradingUnit;

	private Float tshares;

	private String type;

	private String warningReason;

	private Integer warrantCount;

	private String zhengCode;

	private String spreadtablecode;

	private String tick_type;

	private String priority;

	private Integer is_support_option;

	private Integer us_option_is_effective;

	private Integer is_target_crypto;

	/**
	 * Primitive flag, false by default, read only through is_delay(), which can override it.
	 */
	private boolean is_delay;

	public Integer getCbbcCount()
	{
		return cbbcCount;
	}

	public String getCode()
	{
		return code;
	}

	public String getCurrency_code() {
		return currency_code;
	}

	public String getDelistTime()
	{
		return delistTime;
	}

	public Float getEps()
	{
		return eps;
	}

	public String getExchange()
	{
		return exchange;
	}

	public Integer getFinanc()
	{
		return financ;
	}

	/**
	 * TextUtils.isEmpty treats both null and "" as empty. For example, stockType null and type "A"
	 * returns "A", while stockType "B" returns "B" whatever type holds. If both are empty, the
	 * result is type as it stands, null or "". The chosen value is also written into formatAssist
	 * before it is returned.
	 */
	public String getFormatAssist()
	{
		if (TextUtils.isEmpty(stockType))
		{
			// Fallback when stockType is null or "".
			formatAssist = type;
		}
		else
		{
			// A non-empty stockType wins over type.
			formatAssist = stockType;
		}
		return formatAssist;
	}

	public String getIncludeNewStock()
	{
		return includeNewStock;
	}

	public String getIncludeStockConnect()
	{
		return includeStockConnect;
	}

	public Character getIsDelist()
	{
		return isDelist;
	}

	public Character getIsSt()
	{
		return isSt;
	}

	public String getIsSuspend()
	{
		return isSuspend;
	}

	public String getIsWarning()
	{
		return isWarning;
	}

	public Integer getIs_option()
	{
		return is_option;
	}

	public Integer getIs_support_option() {
		return is_support_option;
	}

	public Integer getIs_target_crypto() {
		return is_target_crypto;
	}

	public String getLever()
	{
		return lever;
	}

	public String getListedTime()
	{
		return listedTime;
	}

	public Integer getMargin()
	{
		return margin;
	}

	public String getMarket()
	{
		return market;
	}

	public String getMaturity_date()
	{
		return maturity_date;
	}

	public Float getMshares()
	{
		return mshares;
	}

	public String getName()
	{
		return name;
	}

	public Float getNetAssets()
	{
		return netAssets;
	}

	public Integer getOddLot()
	{
		return oddLot;
	}

	public Integer getPin()
	{
		return pin;
	}

	public String getRate()
	{
		return rate;
	}

	public Integer getReportQuarter()
	{
		return reportQuarter;
	}

	public Integer getReportYear()
	{
		return reportYear;
	}

	public String getRepurchase()
	{
		return repurchase;
	}

	public Float getRoe()
	{
		return roe;
	}

	public String getSearchStr()
	{
		return searchStr;
	}

	public String getShortName()
	{
		return shortName;
	}

	public String getSpeType()
	{
		return speType;
	}

	public String getSpreadtablecode() {
		return spreadtablecode;
	}

	public Integer getStamp_duty_flag()
	{
		return stamp_duty_flag;
	}

	public String getStatus_desc()
	{
		return status_desc;
	}

	public Integer getStkConnect()
	{
		return stkConnect;
	}

	public Integer getStockId()
	{
		return stockId;
	}

	public String getStockType()
	{
		return stockType;
	}

	public String getStrike()
	{
		return strike;
	}

	public String getSubType()
	{
		return subType;
	}

	public String getSuspendDate()
	{
		return suspendDate;
	}

	public String getSuspendDes()
	{
		return suspendDes;
	}

	public String getSuspendReason()
	{
		return suspendReason;
	}

	public String getTasset()
	{
		return tasset;
	}

	public Double getTickSize()
	{
		return tickSize;
	}

	public String getTick_type() {
		return tick_type;
	}

	public String getTimeInfo()
	{
		return timeInfo;
	}

	public Integer getTimeStatus()
	{
		return timeStatus;
	}

	public Integer getTradingUnit()
	{
		return tradingUnit;
	}

	public Float getTshares()
	{
		return tshares;
	}

	public String getType()
	{
		return type;
	}

	public Integer getUs_option_is_effective() {
		return us_option_is_effective;
	}

	public String getWarningReason()
	{
		return warningReason;
	}

	public Integer getWarrantCount()
	{
		return warrantCount;
	}

	public String getZhengCode()
	{
		return zhengCode;
	}

	public String getpStrPrice()
	{
		return pStrPrice;
	}

	/**
	 * Returns the stored flag only when AppSession.isUsCode or isHkCode accepts the exchange. For
	 * any other exchange the answer is false, even after setIs_delay(true). The checks
	 * short-circuit, so isHkCode runs only when isUsCode returns false.
	 */
	public boolean is_delay()
	{
		if (AppSession.isUsCode(exchange)
				|| AppSession.isHkCode(exchange))
		{
			return is_delay;
		}
		else
		{
			return false;
		}
	}

	// 是否需要衍生品
	public boolean is_show_derivative()
	{
		// A null count becomes 0 before the addition. For example, cbbcCount null and warrantCount
		// 3 gives 3 and returns true. Both null gives 0 and returns false. The result is plain int
		// addition of the two values.
		int needDisphk = (cbbcCount == null ? 0 : cbbcCount)
				+ (warrantCount == null ? 0 : warrantCount);
		return needDisphk > 0;
	}

	public void setCbbcCount(Integer cbbcCount)
	{
		this.cbbcCount = cbbcCount;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	public void setCurrency_code(String currency_code) {
		this.currency_code = currency_code;
	}

	public void setDelistTime(String delistTime)
	{
		this.delistTime = delistTime;
	}

	public void setEps(Float eps)
	{
		this.eps = eps;
	}

	public void setExchange(String exchange)
	{
		this.exchange = exchange;
	}

	public void setFinanc(Integer financ)
	{
		this.financ = financ;
	}

	/**
	 * The stored value is replaced at the next getFormatAssist call, which recomputes it from
	 * stockType and type.
	 */
	public void setFormatAssist(String formatAssist)
	{
		this.formatAssist = formatAssist;
	}

	public void setIncludeNewStock(String includeNewStock)
	{
		this.includeNewStock = includeNewStock;
	}

	public void setIncludeStockConnect(String includeStockConnect)
	{
		this.includeStockConnect = includeStockConnect;
	}

	public void setIsDelist(Character isDelist)
	{
		this.isDelist = isDelist;
	}

	public void setIsSt(Character isSt)
	{
		this.isSt = isSt;
	}

	public void setIsSuspend(String isSuspend)
	{
		this.isSuspend = isSuspend;
	}

	public void setIsWarning(String isWarning)
	{
		this.isWarning = isWarning;
	}

	/**
	 * Stores the raw flag; callers see it only for exchanges that is_delay() lets through.
	 */
	public void setIs_delay(boolean is_delay) {
		this.is_delay = is_delay;
	}

	public void setIs_option(Integer is_option)
	{
		this.is_option = is_option;
	}

	public void setIs_support_option(Integer is_support_option) {
		this.is_support_option = is_support_option;
	}

	public void setIs_target_crypto(Integer is_target_crypto) {
		this.is_target_crypto = is_target_crypto;
	}

	public void setLever(String lever)
	{
		this.lever = lever;
	}

	public void setListedTime(String listedTime)
	{
		this.listedTime = listedTime;
	}

	public void setMargin(Integer margin)
	{
		this.margin = margin;
	}

	public void setMarket(String market)
	{
		this.market = market;
	}

	public void setMaturity_date(String maturity_date)
	{
		this.maturity_date = maturity_date;
	}

	public void setMshares(Float mshares)
	{
		this.mshares = mshares;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setNetAssets(Float netAssets)
	{
		this.netAssets = netAssets;
	}

	public void setOddLot(Integer oddLot)
	{
		this.oddLot = oddLot;
	}

	public void setPin(Integer pin)
	{
		this.pin = pin;
	}

	public void setRate(String rate)
	{
		this.rate = rate;
	}

	public void setReportQuarter(Integer reportQuarter)
	{
		this.reportQuarter = reportQuarter;
	}

	public void setReportYear(Integer reportYear)
	{
		this.reportYear = reportYear;
	}

	public void setRepurchase(String repurchase)
	{
		this.repurchase = repurchase;
	}

	public void setRoe(Float roe)
	{
		this.roe = roe;
	}

	public void setSearchStr(String searchStr)
	{
		this.searchStr = searchStr;
	}

	public void setShortName(String shortName)
	{
		this.shortName = shortName;
	}

	public void setSpeType(String speType)
	{
		this.speType = speType;
	}

	public void setSpreadtablecode(String spreadtablecode) {
		this.spreadtablecode = spreadtablecode;
	}

	public void setStamp_duty_flag(Integer stamp_duty_flag)
	{
		this.stamp_duty_flag = stamp_duty_flag;
	}

	public void setStatus_desc(String status_desc)
	{
		this.status_desc = status_desc;
	}

	public void setStkConnect(Integer stkConnect)
	{
		this.stkConnect = stkConnect;
	}

	public void setStockId(Integer stockId)
	{
		this.stockId = stockId;
	}

	public void setStockType(String stockType)
	{
		this.stockType = stockType;
	}

	public void setStrike(String strike)
	{
		this.strike = strike;
	}

	public void setSubType(String subType)
	{
		this.subType = subType;
	}

	public void setSuspendDate(String suspendDate)
	{
		this.suspendDate = suspendDate;
	}

	public void setSuspendDes(String suspendDes)
	{
		this.suspendDes = suspendDes;
	}

	public void setSuspendReason(String suspendReason)
	{
		this.suspendReason = suspendReason;
	}

	public void setTasset(String tasset)
	{
		this.tasset = tasset;
	}

	public void setTickSize(Double tickSize)
	{
		this.tickSize = tickSize;
	}

	public void setTick_type(String tick_type) {
		this.tick_type = tick_type;
	}

	public void setTimeInfo(String timeInfo)
	{
		this.timeInfo = timeInfo;
	}

	public void setTimeStatus(Integer timeStatus)
	{
		this.timeStatus = timeStatus;
	}

	public void setTradingUnit(Integer tradingUnit)
	{
		this.tradingUnit = tradingUnit;
	}

	public void setTshares(Float tshares)
	{
		this.tshares = tshares;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public void setUs_option_is_effective(Integer us_option_is_effective) {
		this.us_option_is_effective = us_option_is_effective;
	}

	public void setWarningReason(String warningReason)
	{
		this.warningReason = warningReason;
	}

	public void setWarrantCount(Integer warrantCount)
	{
		this.warrantCount = warrantCount;
	}

	public void setZhengCode(String zhengCode)
	{
		this.zhengCode = zhengCode;
	}

	public void setpStrPrice(String pStrPrice)
	{
		this.pStrPrice = pStrPrice;
	}

	/**
	 * Takes its arguments as exchange, code, name, with code before name. stockId stays null.
	 */
	public StockInfo(String exchange, String code, String name){
		this.exchange = exchange;
		this.code = code;
		this.name = name;
	}

	/**
	 * The order here is stockId, name, code, with name before code, unlike the three-String
	 * constructor. Mixing them up swaps the two values silently. exchange stays null.
	 */
	public StockInfo(int stockId, String name, String code){
		this.stockId = stockId;
		this.code = code;
		this.name = name;
	}

	/**
	 * Gives lists of StockInfo a concrete, non-generic class name.
	 */
	public static class StockInfoList extends
			ArrayList<StockInfo>{
		private static final long serialVersionUID = 1L;
	}

	/**
	 * Leaves every field null and is_delay false until the setters run.
	 */
	public StockInfo(){}
}
