/*
 * Holds one broker account's balances, margin figures, frozen amounts, profits and fee settings as
 * read from JSON through Jackson annotations. Most money fields are stored as the raw text
 * received, and their getters parse that text to Double on every call through the shared
 * getDoubleValue helper. A few fields are stored as Double or Integer and returned unchanged, and
 * ratio fields stay as text. BrokerAccountInfoList bundles a list of these accounts with a
 * position list and one ServiceCharge fee record, which parses its values through the same helper.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One instance describes one account, and BrokerAccountInfoList collects several in its assets
 * list. Because most amounts are kept as strings, a malformed value is not caught when it is
 * stored, only when its Double getter is called.
 */
public class BrokerAccountInfo implements Serializable {
	
	/**
	 * Fixed version id for Java serialization, so adding or removing fields keeps the same id
	 * rather than one computed from the class shape.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Read as Double by getNetAssets; both setNetAssets and setAccount write this field.
	 */
	@JsonProperty("net_assets")
	private String netAssets;//净资产
	@JsonProperty("arrears_message")
	private String arrearsMessage;//欠款处理提示信息
	/**
	 * No JsonProperty here, so this field and progressStatus bind by their Java names and are
	 * handed back as plain text by their getters.
	 */
	private String assetsInTransit; //在途资产信息
	private String progressStatus; //调仓进度 string
	@JsonProperty("frozen_message")
	private String frozenMessage; //可用资金描述 string

	/******港股相应字段:开始********/
	public static class ServiceCharge implements Serializable{
		/**
		 * Fee record filled from the "charge" object of BrokerAccountInfoList. Every field is
		 * text, and every getter below parses it through the outer class's getDoubleValue, so an
		 * unset fee reads as null rather than 0.
		 */
		@JsonProperty("cn_fee_rate")
		private String cnFeeRate;//! 沪深费率
		@JsonProperty("hk_fee_rate")
		private String hkFeeRate;//！港股费率
		@JsonProperty("us_platform_fee")
		private String usPlatformFee;// 美股平台费
		@JsonProperty("us_clear_fee")
		private String usClearFee;//美股清算费
		/**
		 * Fields from here on without JsonProperty bind through their snake_case accessor names,
		 * such as setCc_trade_fee_rate, and keep that spelling in JSON.
		 */
		private String cc_trade_fee_rate;   //!彩斩费率
		private String cc_hk_trade_min_fee; //!彩斩港股经济最低费用
		private String cc_us_trade_min_fee; //! 彩斩美股最低经济费用
		@JsonProperty("hk_fee")
		private String hkFee; //!港股经济费
		/**
		 * The option fee and coefficient fields are parsed the same way as the others; nothing in
		 * this class combines them into a charge.
		 */
		private String us_option_platform_fee;//期权平台费
		private String us_option_clear_fee;//期权清算费
		private String us_option_coefficient1;//期权
		private String us_option_coefficient2;//期权
		private String us_option_coefficient3;//期权
		
		/**
		 * Parses on each call: "8" gives 8.0, an unset field gives null, and text such as "--"
		 * throws NumberFormatException to the caller.
		 */
		public Double getCc_hk_trade_min_fee() {
			return getDoubleValue(cc_hk_trade_min_fee);
		}

		public Double getCc_trade_fee_rate() {
			return getDoubleValue(cc_trade_fee_rate);
		}

		public Double getCc_us_trade_min_fee() {
			return getDoubleValue(cc_us_trade_min_fee);
		}

		public Double getCnFeeRate() {
			return getDoubleValue(cnFeeRate);
		}

		public Double getHkFee() {
			return getDoubleValue(hkFee);
		}

		public Double getHkFeeRate() {
			return getDoubleValue(hkFeeRate);
		}

		public Double getUsClearFee() {
			return getDoubleValue(usClearFee);
		}

		public Double getUsPlatformFee() {
			return getDoubleValue(usPlatformFee);
		}

		public Double getUs_option_clear_fee() {
			return getDoubleValue(us_option_clear_fee);
		}

		public Double getUs_option_coefficient1() {
			return getDoubleValue(us_option_coefficient1);
		}

		public Double getUs_option_coefficient2() {
			return getDoubleValue(us_option_coefficient2);
		}

		public Double getUs_option_coefficient3() {
			return getDoubleValue(us_option_coefficient3);
		}

		public Double getUs_option_platform_fee() {
			return getDoubleValue(us_option_platform_fee);
		}

		/**
		 * Setters store the text unchecked, so bad input stays hidden until the matching getter
		 * parses it.
		 */
		public void setCc_hk_trade_min_fee(String cc_hk_trade_min_fee) {
			this.cc_hk_trade_min_fee = cc_hk_trade_min_fee;
		}

		public void setCc_trade_fee_rate(String cc_trade_fee_rate) {
			this.cc_trade_fee_rate = cc_trade_fee_rate;
		}

		public void setCc_us_trade_min_fee(String cc_us_trade_min_fee) {
			this.cc_us_trade_min_fee = cc_us_trade_min_fee;
		}

		public void setCnFeeRate(String cnFeeRate) {
			this.cnFeeRate = cnFeeRate;
		}

		public void setHkFee(String hkFee) {
			this.hkFee = hkFee;
		}

		public void setHkFeeRate(String hkFeeRate) {
			this.hkFeeRate = hkFeeRate;
		}

		public void setUsClearFee(String usClearFee) {
			this.usClearFee = usClearFee;
		}

		public void setUsPlatformFee(String usPlatformFee) {
			this.usPlatformFee = usPlatformFee;
		}

		public void setUs_option_clear_fee(String us_option_clear_fee) {
			this.us_option_clear_fee = us_option_clear_fee;
		}

		public void setUs_option_coefficient1(String us_option_coefficient1) {
			this.us_option_coefficient1 = us_option_coefficient1;
		}

		public void setUs_option_coefficient2(String us_option_coefficient2) {
			this.us_option_coefficient2 = us_option_coefficient2;
		}

		public void setUs_option_coefficient3(String us_option_coefficient3) {
			this.us_option_coefficient3 = us_option_coefficient3;
		}

		public void setUs_option_platform_fee(String us_option_platform_fee) {
			this.us_option_platform_fee = us_option_platform_fee;
		}
	}
	
	/**冻结比例（中文）**/
	private String frozen_rate;

	/**风控预留信息key**/
	private String riskKey;
	/**风控提示预留Value**/
	private String riskValue;
	/**风控提示预留Info**/
	private String riskInfo;
	/**个股权益（中文）**/
	private String stockRate;//! 股票比例
	/**负债率（中文）**/
	private String debtRate;//! 负债比例
	/**融资资产比例（中文）**/
	private String financingAssetsRate;//! 融资资产比例
	/**证券资产比例（中文）**/
	private String securityAssetsRate;//! 证券资产比例
	/**负债**/
	private Double debtAssets;
	/** 融资资产 **/
	private Double financingAssets;
	/** 证券资产 **/
	private Double securityAssets;
	//** 孖展资产  **/
	private Double margin_value;
	//** 孖展额度  **/
	private Double margin_limit;
	/******港股相应字段:结束********/

	/*账户剩余可用额度*/
	@JsonProperty("available")
	private String available;
	/** 静态余额 **/
	@JsonProperty("static_balance")
	private String staticBalance;
	/** 市值 **/
	@JsonProperty("stock_assets")
	private String stockAssets;

	/** 总资产 **/
	@JsonProperty("fund")
	private String fund;
	/**余额**/
	@JsonProperty("balance")
	private String balance;
	/**信用**/
	@JsonProperty("credit")
	private String credit;
	/**风险率**/
	@JsonProperty("margin_percent")
	private String marginPercent;//!风险率Double
	/**帐号类型**/
	@JsonProperty("type")
	private String type;
	/** 押金 **/
	@JsonProperty("deposit")
	private String deposit;
	/**
	 * The ipo amount is separate from the frozenIpo and ipoFrozen amounts below; each has its own
	 * JSON key and getter.
	 */
	@JsonProperty("ipo")
	private String ipo;
	/** 手续费 **/
	@JsonProperty("fee")
	private String fee;
	/**
	 * Unannotated and never parsed; getDailyStockRate returns this text as stored.
	 */
	private String dailyStockRate;
	/**帐户可提取现金**/
	@JsonProperty("withdraw")
	private String withdraw;
	/** 剩余锁定天数**/
	@JsonProperty("surplus_lock_day")
	private Integer surplusLockDay;
	/**是否主帐号**/
	@JsonProperty("is_main")
	private Boolean isMain;
	/**
	 * Textual rate kept alongside currencyExchangeRate, which is already a Double and is returned
	 * without parsing.
	 */
	private String exRateString;
	/**币种**/
	@JsonProperty("currency_id")
	private String currencyId;
	/**机器人支持额度**/
	private String robotFinancingAmount;
	/** 今日盈亏 **/
	@JsonProperty("today_profit")
	private String todayProfit;

	/** 可用现金 */
	@JsonProperty("cash_available")
	private String cashAvailable;
	/**今日盈亏比**/
	@JsonProperty("today_profit_rate")
	private String todayProfitRate;
	/**汇率**/
	@JsonProperty("currency_exchange_rate")
	private Double currencyExchangeRate;	
	/**当前日期**/
	@JsonProperty("trading_day")
	private Integer tradingDay;	
	/**欠款金额**/
	@JsonProperty("arrears")
	private String arrears;	 

	/**
	 * Stored as a Double, so unlike the text fields it cannot fail on read; it stays null until
	 * setMarginUseful is called.
	 */
	private Double marginUseful;	//风控可用保证金
	/**
	 * Unannotated text field, yet getPositionLimit parses it to Double, so it must hold a number
	 * or null.
	 */
	private String positionLimit;
	/** 临时提现额度**/
	@JsonProperty("withdraw_quota")
	private String withdrawQuota;
	/** 上日临时提现额度**/
	@JsonProperty("pre_withdraw_quota")
	private String preWithdrawQuota;
	
	/******期权相应字段:开始********/
	@JsonProperty("frozen_conversion")
	private String frozenConversion;//![兑换冻结金额]
	/**
	 * The option block's frozen values are text and become Double only through their getters.
	 */
	@JsonProperty("frozen_margin")
	private String frozenMargin;//! [冻结保证金]
	@JsonProperty("margin_trade")
	private String marginTrade;//![头寸]
	/******美股相应字段:开始********/
	@JsonProperty("conversion")
	private String  conversion;//! 兑换
	/**
	 * frozenFee, frozenIpo and ipoFrozen each read their own key; frozen_ipo and ipo_frozen are
	 * two different JSON keys that fill two different fields.
	 */
	@JsonProperty("frozen_fee")
	private String  frozenFee;//! 冻结手续费
	@JsonProperty("frozen_ipo")
	private String frozenIpo; // ipo冻结
	/**
	 * Kept apart from frozenIpo above; nothing in this class copies one into the other.
	 */
	@JsonProperty("ipo_frozen")
	private String ipoFrozen;
	/**
	 * Set directly as a Double, while usedBuyingPower below arrives as text and is parsed on read.
	 */
	private Double useBuyPower;// 真实可用购买力
	/******ipo 属性：开始******/
	private String ipo_available_funds_name;// ipo可用资金描述
	/**
	 * Unlike most amounts, this value and its description above are returned as strings, with no
	 * numeric parsing.
	 */
	private String ipo_available_fund;//ipo可用资金
	@JsonProperty("margin")
	private String margin;//保证金
	@JsonProperty("frozen")
	private String frozen;//! 冻结资金
	@JsonProperty("depute_frozen")
	private String deputeFrozen;/** 委托冻结 **/
	@JsonProperty("total_frozen")
	private String totalFrozen;// 冻结总额
	/**
	 * preMargin is parsed by getPreMargin; margin, frozen, deputeFrozen and totalFrozen above
	 * follow the same text-then-parse pattern.
	 */
	@JsonProperty("pre_margin")
	private String preMargin;// 上日保证金
	/******ipo 属性：结束******/

	private Double usable;
	/***************美股相应字段+结束*******************/

	/** 上日余额*/
	@JsonProperty("pre_balance")
	private String preBalance;
	/** 总资产 */
	private Double totalAssets;

	/**
	 * positionProfit and closeProfit come from their snake_case keys and are parsed to Double on
	 * read.
	 */
	@JsonProperty("position_profit")
	private String positionProfit;
	@JsonProperty("close_profit")
	private String closeProfit;
	@JsonProperty("sub_assets_rate")
	private String subAssetsRate;
	/**
	 * Ratio fields such as totalFloatRate, pure_rate and usableRate stay as text and are returned
	 * unparsed.
	 */
	private String totalFloatRate;
	/**
	 * Integer, so the value may be null when the key is absent; unboxing it to int then throws
	 * NullPointerException.
	 */
	@JsonProperty("t0_count")
	private Integer t0Count;
	@JsonProperty("availablefund")
	private String availablefund;
	@JsonProperty("thirdt0_desc")
	private String thirdt0Desc;
	private Double pure_assets;
	private String pure_rate;
	private String usableRate;
	/**
	 * Held as text but getUsedBuyingPower and getPreBuyingPower parse it, so only numeric text or
	 * null is readable.
	 */
	private String usedBuyingPower;
	private String preBuyingPower;
	
	/**
	 * Stored and returned as Double; cashCredit next to it is text parsed by getCashCredit.
	 */
	private Double repayment;
	@JsonProperty("cash_credit")
	private String cashCredit;

	/**
	 * Shared parser for every text amount: null gives null, otherwise Double.valueOf is applied.
	 * Examples: "12.50" gives 12.5, " 3 " gives 3.0 because surrounding whitespace is trimmed,
	 * "1e3" gives 1000.0, and "1,000" or "--" throws NumberFormatException. Because it is public
	 * and static, callers can also use it on text such as getMarginPercent.
	 */
	public static Double getDoubleValue(String value) {
		if (value != null) {
			return Double.valueOf(value);
		}
		return null;
	}
	/**
	 * Parses on every call; callers reading the same amount often get a fresh Double each time.
	 */
	public Double getArrears() {
		return getDoubleValue(arrears);
	}
	public String getArrearsMessage() {
		return arrearsMessage;
	}

	public String getAssetsInTransit() {
		return assetsInTransit;
	}

	public Double getAvailable() {
		return getDoubleValue(available);
	}

	public Double getAvailablefund() {
		return getDoubleValue(availablefund);
	}

	public Double getBalance() {
		return getDoubleValue(balance);
	}

	public Double getCashAvailable() {
		return getDoubleValue(cashAvailable);
	}

	public Double getCashCredit() {
		return getDoubleValue(cashCredit);
	}

	public Double getCloseProfit() {
		return getDoubleValue(closeProfit);
	}

	public Double getConversion() {
		return getDoubleValue(conversion);
	}

	public Double getCredit() {
		return getDoubleValue(credit);
	}

	/**
	 * Returned as stored; no parsing step, so it cannot throw.
	 */
	public Double getCurrencyExchangeRate() {
		return currencyExchangeRate;
	}

	public String getCurrencyId() {
		return currencyId;
	}

	/**
	 * Plain text getter, unlike the Double getters around it.
	 */
	public String getDailyStockRate() {
		return dailyStockRate;
	}

	/**
	 * debtAssets, financingAssets and securityAssets are Double fields returned directly, while
	 * their rates are text.
	 */
	public Double getDebtAssets() {
		return debtAssets;
	}

	public String getDebtRate() {
		return debtRate;
	}

	public Double getDeposit() {
		return getDoubleValue(deposit);
	}

	public Double getDeputeFrozen() {
		return getDoubleValue(deputeFrozen);
	}

	public String getExRateString() {
		return exRateString;
	}

	public Double getFee() {
		return getDoubleValue(fee);
	}

	public Double getFinancingAssets() {
		return financingAssets;
	}

	public String getFinancingAssetsRate() {
		return financingAssetsRate;
	}

	public Double getFrozen() {
		return getDoubleValue(frozen);
	}

	public Double getFrozenConversion() {
		return getDoubleValue(frozenConversion);
	}

	public Double getFrozenFee() {
		return getDoubleValue(frozenFee);
	}

	public Double getFrozenIpo() {
		return getDoubleValue(frozenIpo);
	}

	public Double getFrozenMargin() {
		return getDoubleValue(frozenMargin);
	}

	public String getFrozenMessage() {
		return frozenMessage;
	}

	/**
	 * Returns the stored text; callers wanting a number must parse it themselves.
	 */
	public String getFrozen_rate() {
		return frozen_rate;
	}

	public Double getFund() {
		return getDoubleValue(fund);
	}

	public Double getIpo() {
		return getDoubleValue(ipo);
	}

	public Double getIpoFrozen() {
		return getDoubleValue(ipoFrozen);
	}

	/**
	 * Returns text, not Double, so any arithmetic needs the caller to parse it.
	 */
	public String getIpo_available_fund() {
		return ipo_available_fund;
	}

	public String getIpo_available_funds_name() {
		return ipo_available_funds_name;
	}

	/**
	 * Reads the isMain field; the Boolean may be null, so unboxing it in a condition throws
	 * NullPointerException.
	 */
	public Boolean getMain() {
		return isMain;
	}

	public Double getMargin() {
		return getDoubleValue(margin);
	}

	/**
	 * Returned as text, not parsed; getDoubleValue can convert it when it holds numeric text.
	 */
	public String getMarginPercent() {
		return marginPercent;
	}

	public Double getMarginTrade() {
		return getDoubleValue(marginTrade);
	}

	public Double getMarginUseful() {
		return marginUseful;
	}

	public Double getMargin_limit() {
		return margin_limit;
	}

	public Double getMargin_value() {
		return margin_value;
	}

	public Double getNetAssets() {
		return getDoubleValue(netAssets);
	}

	/**
	 * Parses the unannotated positionLimit text, throwing NumberFormatException if it is not
	 * numeric.
	 */
	public Double getPositionLimit() {
		return getDoubleValue(positionLimit);
	}

	public Double getPositionProfit() {
		return getDoubleValue(positionProfit);
	}

	public Double getPreBalance() {
		return getDoubleValue(preBalance);
	}

	public Double getPreBuyingPower() {
		return getDoubleValue(preBuyingPower);
	}

	public Double getPreMargin() {
		return getDoubleValue(preMargin);
	}

	public Double getPreWithdrawQuota() {
		return getDoubleValue(preWithdrawQuota);
	}

	public String getProgressStatus() {
		return progressStatus;
	}

	public Double getPure_assets() {
		return pure_assets;
	}

	public String getPure_rate() {
		return pure_rate;
	}

	public Double getRepayment() {
		return repayment;
	}

	public String getRiskInfo() {
		return riskInfo;
	}

	public String getRiskKey() {
		return riskKey;
	}

	public String getRiskValue() {
		return riskValue;
	}

	public Double getRobotFinancingAmount() {
		return getDoubleValue(robotFinancingAmount);
	}

	public Double getSecurityAssets() {
		return securityAssets;
	}

	public String getSecurityAssetsRate() {
		return securityAssetsRate;
	}

	public Double getStaticBalance() {
		return getDoubleValue(staticBalance);
	}

	public Double getStockAssets() {
		return getDoubleValue(stockAssets);
	}

	public String getStockRate() {
		return stockRate;
	}

	public String getSubAssetsRate() {
		return subAssetsRate;
	}

	/**
	 * Integer that may be null when the value was never set.
	 */
	public Integer getSurplusLockDay() {
		return surplusLockDay;
	}

	public Integer getT0Count() {
		return t0Count;
	}

	public String getThirdt0Desc() {
		return thirdt0Desc;
	}

	public Double getTodayProfit() {
		return getDoubleValue(todayProfit);
	}

	public String getTodayProfitRate() {
		return todayProfitRate;
	}

	public Double getTotalAssets() {
		return totalAssets;
	}

	public String getTotalFloatRate() {
		return totalFloatRate;
	}

	public Double getTotalFrozen() {
		return getDoubleValue(totalFrozen);
	}

	/**
	 * Integer day value returned as stored, null when unset.
	 */
	public Integer getTradingDay() {
		return tradingDay;
	}

	public String getType() {
		return type;
	}

	public Double getUsable() {
		return usable;
	}

	public String getUsableRate() {
		return usableRate;
	}

	public Double getUseBuyPower() {
		return useBuyPower;
	}

	/**
	 * Parses stored text, so the result is a Double even though the field is a String.
	 */
	public Double getUsedBuyingPower() {
		return getDoubleValue(usedBuyingPower);
	}

	public Double getWithdraw() {
		return getDoubleValue(withdraw);
	}

	public Double getWithdrawQuota() {
		return getDoubleValue(withdrawQuota);
	}

	/**
	 * Writes netAssets, the same field as setNetAssets; whichever of the two runs last decides the
	 * value.
	 */
	public void setAccount(String netAssets) {
		this.netAssets = netAssets;
	}

	public void setArrears(String arrears) {
		this.arrears = arrears;
	}

	public void setArrearsMessage(String arrearsMessage) {
		this.arrearsMessage = arrearsMessage;
	}

	public void setAssetsInTransit(String assetsInTransit) {
		this.assetsInTransit = assetsInTransit;
	}

	public void setAvailable(String available) {
		this.available = available;
	}

	public void setAvailablefund(String availablefund) {
		this.availablefund = availablefund;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public void setCashAvailable(String cashAvailable) {
		this.cashAvailable = cashAvailable;
	}

	public void setCashCredit(String cashCredit) {
		this.cashCredit = cashCredit;
	}

	public void setCloseProfit(String closeProfit) {
		this.closeProfit = closeProfit;
	}

	public void setConversion(String conversion) {
		this.conversion = conversion;
	}

	public void setCredit(String credit) {
		this.credit = credit;
	}

	public void setCurrencyExchangeRate(Double currencyExchangeRate) {
		this.currencyExchangeRate = currencyExchangeRate;
	}

	public void setCurrencyId(String currencyId) {
		this.currencyId = currencyId;
	}

	public void setDailyStockRate(String dailyStockRate) {
		this.dailyStockRate = dailyStockRate;
	}

	public void setDebtAssets(Double debtAssets) {
		this.debtAssets = debtAssets;
	}

	public void setDebtRate(String debtRate) {
		this.debtRate = debtRate;
	}

	public void setDeposit(String deposit) {
		this.deposit = deposit;
	}

	public void setDeputeFrozen(String deputeFrozen) {
		this.deputeFrozen = deputeFrozen;
	}

	public void setExRateString(String exRateString) {
		this.exRateString = exRateString;
	}

	public void setFee(String fee) {
		this.fee = fee;
	}

	public void setFinancingAssets(Double financingAssets) {
		this.financingAssets = financingAssets;
	}

	public void setFinancingAssetsRate(String financingAssetsRate) {
		this.financingAssetsRate = financingAssetsRate;
	}

	public void setFrozen(String frozen) {
		this.frozen = frozen;
	}

	public void setFrozenConversion(String frozenConversion) {
		this.frozenConversion = frozenConversion;
	}

	public void setFrozenFee(String frozenFee) {
		this.frozenFee = frozenFee;
	}

	public void setFrozenIpo(String frozenIpo) {
		this.frozenIpo = frozenIpo;
	}

	public void setFrozenMargin(String frozenMargin) {
		this.frozenMargin = frozenMargin;
	}

	public void setFrozenMessage(String frozenMessage) {
		this.frozenMessage = frozenMessage;
	}

	public void setFrozen_rate(String frozen_rate) {
		this.frozen_rate = frozen_rate;
	}

	public void setFund(String fund) {
		this.fund = fund;
	}

	public void setIpo(String ipo) {
		this.ipo = ipo;
	}

	public void setIpoFrozen(String ipoFrozen) {
		this.ipoFrozen = ipoFrozen;
	}

	public void setIpo_available_fund(String ipo_available_fund) {
		this.ipo_available_fund = ipo_available_fund;
	}

	public void setIpo_available_funds_name(String ipo_available_funds_name) {
		this.ipo_available_funds_name = ipo_available_funds_name;
	}

	/**
	 * Writes isMain; getMain returns this value.
	 */
	public void setMain(Boolean isMain) {
		this.isMain = isMain;
	}

	public void setMargin(String margin) {
		this.margin = margin;
	}

	public void setMarginPercent(String marginPercent) {
		this.marginPercent = marginPercent;
	}

	public void setMarginTrade(String marginTrade) {
		this.marginTrade = marginTrade;
	}

	public void setMarginUseful(Double marginUseful) {
		this.marginUseful = marginUseful;
	}

	public void setMargin_limit(Double margin_limit) {
		this.margin_limit = margin_limit;
	}

	public void setMargin_value(Double margin_value) {
		this.margin_value = margin_value;
	}

	/**
	 * Same target as setAccount above.
	 */
	public void setNetAssets(String netAssets) {
		this.netAssets = netAssets;
	}

	public void setPositionLimit(String positionLimit) {
		this.positionLimit = positionLimit;
	}

	public void setPositionProfit(String positionProfit) {
		this.positionProfit = positionProfit;
	}

	public void setPreBalance(String preBalance) {
		this.preBalance = preBalance;
	}

	public void setPreBuyingPower(String preBuyingPower) {
		this.preBuyingPower = preBuyingPower;
	}

	public void setPreMargin(String preMargin) {
		this.preMargin = preMargin;
	}

	public void setPreWithdrawQuota(String preWithdrawQuota) {
		this.preWithdrawQuota = preWithdrawQuota;
	}

	public void setProgressStatus(String progressStatus) {
		this.progressStatus = progressStatus;
	}

	public void setPure_assets(Double pure_assets) {
		this.pure_assets = pure_assets;
	}

	public void setPure_rate(String pure_rate) {
		this.pure_rate = pure_rate;
	}

	public void setRepayment(Double repayment) {
		this.repayment = repayment;
	}

	public void setRiskInfo(String riskInfo) {
		this.riskInfo = riskInfo;
	}

	public void setRiskKey(String riskKey) {
		this.riskKey = riskKey;
	}

	public void setRiskValue(String riskValue) {
		this.riskValue = riskValue;
	}

	public void setRobotFinancingAmount(String robotFinancingAmount) {
		this.robotFinancingAmount = robotFinancingAmount;
	}

	public void setSecurityAssets(Double securityAssets) {
		this.securityAssets = securityAssets;
	}

	public void setSecurityAssetsRate(String securityAssetsRate) {
		this.securityAssetsRate = securityAssetsRate;
	}

	public void setStaticBalance(String staticBalance) {
		this.staticBalance = staticBalance;
	}

	public void setStockAssets(String stockAssets) {
		this.stockAssets = stockAssets;
	}

	public void setStockRate(String stockRate) {
		this.stockRate = stockRate;
	}

	public void setSubAssetsRate(String subAssetsRate) {
		this.subAssetsRate = subAssetsRate;
	}

	public void setSurplusLockDay(Integer surplusLockDay) {
		this.surplusLockDay = surplusLockDay;
	}

	public void setT0Count(Integer t0Count) {
		this.t0Count = t0Count;
	}

	public void setThirdt0Desc(String thirdt0Desc) {
		this.thirdt0Desc = thirdt0Desc;
	}

	public void setTodayProfit(String todayProfit) {
		this.todayProfit = todayProfit;
	}

	public void setTodayProfitRate(String todayProfitRate) {
		this.todayProfitRate = todayProfitRate;
	}

	public void setTotalAssets(Double totalAssets) {
		this.totalAssets = totalAssets;
	}

	public void setTotalFloatRate(String totalFloatRate) {
		this.totalFloatRate = totalFloatRate;
	}

	public void setTotalFrozen(String totalFrozen) {
		this.totalFrozen = totalFrozen;
	}

	public void setTradingDay(Integer tradingDay) {
		this.tradingDay = tradingDay;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUsable(Double usable) {
		this.usable = usable;
	}

	public void setUsableRate(String usableRate) {
		this.usableRate = usableRate;
	}

	public void setUseBuyPower(Double useBuyPower) {
		this.useBuyPower = useBuyPower;
	}

	public void setUsedBuyingPower(String usedBuyingPower) {
		this.usedBuyingPower = usedBuyingPower;
	}

	public void setWithdraw(String withdraw) {
		this.withdraw = withdraw;
	}

	public void setWithdrawQuota(String withdrawQuota) {
		this.withdrawQuota = withdrawQuota;
	}

	/**
	 * Wrapper for a full response: the account list, the position list and one fee record under
	 * the keys app_assets, app_positions and charge. It implements no interface itself.
	 */
	public static class BrokerAccountInfoList {

		/**
		 * Each element is one account; the list is null if the key is absent.
		 */
		@JsonProperty("app_assets")
		private ArrayList<BrokerAccountInfo> assets;

		/**
		 * Position entries arrive as their own type and are passed through unchanged.
		 */
		@JsonProperty("app_positions")
		private ArrayList<AppPosition> positions;

		/**
		 * A single fee record for the whole response, not one per account.
		 */
		@JsonProperty("charge")
		private ServiceCharge serviceCharge;

		/**
		 * Returns the stored list itself, so changes made by the caller show up in this object.
		 */
		public ArrayList<BrokerAccountInfo> getAssets() {
			return assets;
		}

		public ArrayList<AppPosition> getPositions() {
			return positions;
		}

		public ServiceCharge getServiceCharge() {
			return serviceCharge;
		}

		/**
		 * Keeps the passed list itself, so later changes by the caller are visible here.
		 */
		public void setAssets(ArrayList<BrokerAccountInfo> assets) {
			this.assets = assets;
		}

		public void setPositions(ArrayList<AppPosition> positions) {
			this.positions = positions;
		}

		public void setServiceCharge(ServiceCharge serviceCharge) {
			this.serviceCharge = serviceCharge;
		}
	}
}
