/*
 * Holds one new-share subscription record as a flat set of nullable fields, filled by Jackson or
 * by the setters and read back through matching getters. Every scalar field is a wrapper type or a
 * String, so a value the source omits stays null and callers must check it before unboxing. Among
 * the accessors, only getIssueEndDateDesc adds logic: it falls back to issueEndDate when its own
 * text is null or empty. The type is Serializable, so a whole record, including its countList, can
 * be passed on through Java serialization, and toString prints only a few identifying fields.
 */
package com.ixsaren.jcstock.busi.POJO.IPO;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field of this class, so any field type added here
 * must also be serializable, or writing an instance fails with NotSerializableException.
 */
public class NewStockBuyInfo implements Serializable {

	private String date;
	private String name;
	private String code;
	private String exchange;
	/**
	 * Held as a Double while issuePrice is a String; the two are set separately, and a caller that
	 * wants a number from issuePrice has to parse it.
	 */
	private Double price;
	private Double jkamt;
	private Integer qty;
	private Double buy_limit;
	/**
	 * detail_url and detailsUrl are separate fields with their own accessors, so setting one
	 * leaves the other unchanged.
	 */
	private String detail_url;
	/**
	 * status_code and status_des are independent of the status string declared further down, and
	 * nothing in this class keeps the three consistent.
	 */
	private Integer status_code;
	private String status_des;
	private String onsale_date;
	private Integer placing_min_qty;
	/**
	 * These flags are Integer rather than boolean, so null is possible alongside whatever numbers
	 * the source sends, and no range check is made here.
	 */
	private Integer isPublicBuy;
	private Integer isPlaceBuy;
	private Integer cashmaxqty;
	private Integer isPlacing;
	private Integer publicSplitQty;
	private Integer financialmaxqty;
	private Integer tradeUnit;
	private Integer hitQty;
	private Integer minimumVariableQuantity;
	private String minimumVariableQuantityMessage;
	/**
	 * This is the raw end date, and getIssueEndDateDesc returns it whenever issueEndDateDesc is
	 * null or empty.
	 */
	private String issueEndDate;
	private String issueStartDate;
	private String rowkey;
	private Integer minqty;
	private Integer isBuying;
	private String detailsUrl;
	private String resultDate;
	/**
	 * The issue price is kept as text, unlike price, ipopriceHigh and ipopriceLow, which are
	 * Doubles.
	 */
	private String issuePrice;
	private String listDate;
	private String matchdate;
	private String isOverMatchdate;
	/**
	 * Its counterpart ipopriceLow is declared near the end of the class. Java field order does not
	 * affect access from methods, so the getters above that declaration still work.
	 */
	private Double ipopriceHigh;
	/**
	 * The rate is a Float while handlingFee is a Double, so arithmetic that mixes the two widens
	 * the rate to double.
	 */
	private Float handlingFeeRate;
	private Double availableFund;
	// 可用额度-中文
	private String ipo_available_funds_name;
	private String expectedIpodate;
	// 预计资金解冻时间
	private String stimated_value_time_information;
	// 认购协议
	private String subscriptioAgreement;
	// 确认信息
	private String confirmationInformation;
	// 招股书
	private String prospectus;
	// 新股状态
	private String status;
	// 暗盘日
	private String darkDay;
	private String title;
	private String noticeContent;
	private String thumbnail_url;
	private String url;
	private Integer newsId;
	// 可用额度
	private String ipo_available_fund;
	/**
	 * latestPrice and lastPx are both Float and are stored independently; neither setter updates
	 * the other.
	 */
	private Float latestPrice;
	private Float lastPx;
	private Float billHandlingFee;
	private Double handlingFee;
	private String channel;
	private String time;
	private String ipo_subscription_data_source;
	// 涨跌幅
	private String riseAndFallRate;
	private String type;
	private Double ipoBasicInterestRate;
	private Double ipoMoreInterestRate;
	/**
	 * allRate is a String, while ipoBasicInterestRate and ipoMoreInterestRate are Doubles, so
	 * combining them needs a parse step.
	 */
	private String allRate;
	private Double financialFee;
	private String annualizedIncome;
	// 新股规模
	private Double publicNewShare;
	private Double volumeTrade;
	private Double priceFloor;
	private Double priceCeiling;
	private String financialTimes;
	private Double loanFee;
	private String currency;
	private String redemption_precision;
	private Double max_apply_amount;
	private Double max_redeem_amount;
	// 认购次数
	private String buying_times;
	// 首日表现
	private String firstDayGain;
	//已获配
	private String haveGained;
	/**
	 * floatValue is a Double and can be null like every other numeric field here.
	 */
	private Double floatValue;
	// 涨跌幅
	private String priceChangeRatio;
	//利息（估计）
	private Double ipoInterest;
	/**
	 * loanFeeMore sits beside loanFee with no link in code, so each must be set explicitly.
	 */
	private Double loanFeeMore;
	private Double applyfee;
	//融资利率
	private Double financialRate;
	private String margin_cancel_end_time;
	private String min_redemption_qty;
	private String min_purchase_amount;
	//订单号
	private String orderSeq;
	private String summary;
	private String reminder;
	private Double miniPurchaseQuota;
	//相关申购链接
	private String requestTheUrl;
	private String fund_reminder;
	private String isin;
	private String promptInformation;
	/**
	 * Jackson reads and writes this field under the JSON key eIPO_fee instead of the field name,
	 * while the Java accessors keep the spelling geteIPOFee and seteIPOFee.
	 */
	@JsonProperty("eIPO_fee")
	private Double eIPOFee;
	/**
	 * The list is held by reference: setCountList stores the given List object and getCountList
	 * returns that same object, so a change made through either side shows up in this record.
	 */
	private List<HKNewStockCountInfo> countList;
	private String tagStruct;
	/**
	 * This is optional display text for the end date, and it overrides issueEndDate only when it
	 * is non-empty.
	 */
	private String issueEndDateDesc;

	public String getAllRate() {
		return allRate;
	}

	public String getAnnualizedIncome() {
		return annualizedIncome;
	}

	public Double getApplyfee() {
		return applyfee;
	}

	public Double getAvailableFund() {
		return availableFund;
	}

	public Float getBillHandlingFee() {
		return billHandlingFee;
	}

	public Double getBuy_limit() {
		return buy_limit;
	}

	public String getBuying_times() {
		return buying_times;
	}

	public Integer getCashmaxqty() {
		return cashmaxqty;
	}

	public String getChannel() {
		return channel;
	}

	public String getCode() {
		return code;
	}

	public String getConfirmationInformation() {
		return confirmationInformation;
	}

	public List<HKNewStockCountInfo> getCountList() {
		return countList;
	}

	public String getCurrency() {
		return currency;
	}

	public String getDarkDay() {
		return darkDay;
	}

	/**
	 * Reads dataUpdateTime, which is declared after toString; forward references from methods are
	 * legal in Java.
	 */
	public String getDataUpdateTime() {
		return dataUpdateTime;
	}

	public String getDate() {
		return date;
	}

	public String getDetail_url() {
		return detail_url;
	}

	public String getDetailsUrl() {
		return detailsUrl;
	}

	public String getExchange() {
		return exchange;
	}


	public String getExpectedIpodate() {
		return expectedIpodate;
	}

	public Double getFinancialFee() {
		return financialFee;
	}

	public Double getFinancialRate() {
		return financialRate;
	}

	public String getFinancialTimes() {
		return financialTimes;
	}

	public Integer getFinancialmaxqty() {
		return financialmaxqty;
	}

	/**
	 * firstDayGain is a String and firstDayPchg is a Double; they are separate fields with no
	 * conversion between them.
	 */
	public String getFirstDayGain() {
		return firstDayGain;
	}

	/**
	 * Returns a field that is declared at the bottom of the class, and the value is null until it
	 * is set.
	 */
	public Double getFirstDayPchg() {
		return firstDayPchg;
	}

	public Double getFloatValue() {
		return floatValue;
	}

	public String getFund_reminder() {
		return fund_reminder;
	}

	public Double getHandlingFee() {
		return handlingFee;
	}

	public Float getHandlingFeeRate() {
		return handlingFeeRate;
	}

	public String getHaveGained() {
		return haveGained;
	}

	public Integer getHitQty() {
		return hitQty;
	}

	/**
	 * hotDegree is declared at the end of the class and is stored as plain text.
	 */
	public String getHotDegree() {
		return hotDegree;
	}

	public Double getIpoBasicInterestRate() {
		return ipoBasicInterestRate;
	}

	public Double getIpoInterest() {
		return ipoInterest;
	}

	public Double getIpoMoreInterestRate() {
		return ipoMoreInterestRate;
	}

	public String getIpo_available_fund() {
		return ipo_available_fund;
	}

	public String getIpo_available_funds_name() {
		return ipo_available_funds_name;
	}

	public String getIpo_subscription_data_source() {
		return ipo_subscription_data_source;
	}

	public Double getIpopriceHigh() {
		return ipopriceHigh;
	}

	/**
	 * Pairs with getIpopriceHigh, but the code does not check that the low value stays at or below
	 * the high value.
	 */
	public Double getIpopriceLow() {
		return ipopriceLow;
	}

	public Integer getIsBuying() {
		return isBuying;
	}

	public String getIsOverMatchdate() {
		return isOverMatchdate;
	}

	public Integer getIsPlaceBuy() {
		return isPlaceBuy;
	}

	public Integer getIsPlacing() {
		return isPlacing;
	}

	public Integer getIsPublicBuy() {
		return isPublicBuy;
	}

	public String getIsin() {
		return isin;
	}

	public String getIssueEndDate() {
		return issueEndDate;
	}


	/**
	 * Returns issueEndDateDesc unless TextUtils.isEmpty reports it as null or zero-length, in
	 * which case issueEndDate is returned instead. For example, with issueEndDateDesc set to an
	 * empty string and issueEndDate set to some text, the result is that text. With both fields
	 * null the result is null. A string made only of spaces is not empty by this test, so it is
	 * returned unchanged.
	 */
	public String getIssueEndDateDesc() {
		if(TextUtils.isEmpty(issueEndDateDesc)){
			return issueEndDate;
		}
		return issueEndDateDesc;
	}

	public String getIssuePrice() {
		return issuePrice;
	}

	public String getIssueStartDate() {
		return issueStartDate;
	}

	public Double getJkamt() {
		return jkamt;
	}

	public Float getLastPx() {
		return lastPx;
	}

	public Float getLatestPrice() {
		return latestPrice;
	}

	public String getListDate() {
		return listDate;
	}

	public Double getLoanFee() {
		return loanFee;
	}

	public Double getLoanFeeMore() {
		return loanFeeMore;
	}

	public String getMargin_cancel_end_time() {
		return margin_cancel_end_time;
	}

	public String getMatchdate() {
		return matchdate;
	}

	public Double getMax_apply_amount() {
		return max_apply_amount;
	}

	public Double getMax_redeem_amount() {
		return max_redeem_amount;
	}

	public String getMin_purchase_amount() {
		return min_purchase_amount;
	}

	public String getMin_redemption_qty() {
		return min_redemption_qty;
	}

	public Double getMiniPurchaseQuota() {
		return miniPurchaseQuota;
	}

	public Integer getMinimumVariableQuantity() {
		return minimumVariableQuantity;
	}

	public String getMinimumVariableQuantityMessage() {
		return minimumVariableQuantityMessage;
	}

	public Integer getMinqty() {
		return minqty;
	}

	public String getName() {
		return name;
	}

	public Integer getNewsId() {
		return newsId;
	}

	public String getNoticeContent() {
		return noticeContent;
	}

	public String getOnsale_date() {
		return onsale_date;
	}

	public String getOrderSeq() {
		return orderSeq;
	}

	public Integer getPlacing_min_qty() {
		return placing_min_qty;
	}

	public Double getPrice() {
		return price;
	}

	public Double getPriceCeiling() {
		return priceCeiling;
	}

	public String getPriceChangeRatio() {
		return priceChangeRatio;
	}

	public Double getPriceFloor() {
		return priceFloor;
	}

	public String getPromptInformation() {
		return promptInformation;
	}

	public String getProspectus() {
		return prospectus;
	}

	public Double getPublicNewShare() {
		return publicNewShare;
	}

	public Integer getPublicSplitQty() {
		return publicSplitQty;
	}

	public Integer getQty() {
		return qty;
	}

	public String getRedemption_precision() {
		return redemption_precision;
	}

	public String getReminder() {
		return reminder;
	}

	public String getRequestTheUrl() {
		return requestTheUrl;
	}

	public String getResultDate() {
		return resultDate;
	}

	public String getRiseAndFallRate() {
		return riseAndFallRate;
	}

	public String getRowkey() {
		return rowkey;
	}

	public String getStatus() {
		return status;
	}

	public Integer getStatus_code() {
		return status_code;
	}

	public String getStatus_des() {
		return status_des;
	}

	public String getStimated_value_time_information() {
		return stimated_value_time_information;
	}

	public String getSubscriptioAgreement() {
		return subscriptioAgreement;
	}

	public String getSummary() {
		return summary;
	}

	public String getTagStruct() {
		return tagStruct;
	}

	public String getThumbnail_url() {
		return thumbnail_url;
	}

	public String getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}

	public Integer getTradeUnit() {
		return tradeUnit;
	}

	public String getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public Double getVolumeTrade() {
		return volumeTrade;
	}

	/**
	 * The accessor name keeps the lowercase letter after get; Jackson's name for this property
	 * comes from the field annotation above.
	 */
	public Double geteIPOFee() {
		return eIPOFee;
	}

	public void setAllRate(String allRate) {
		this.allRate = allRate;
	}

	public void setAnnualizedIncome(String annualizedIncome) {
		this.annualizedIncome = annualizedIncome;
	}

	public void setApplyfee(Double applyfee) {
		this.applyfee = applyfee;
	}

	public void setAvailableFund(Double availableFund) {
		this.availableFund = availableFund;
	}

	public void setBillHandlingFee(Float billHandlingFee) {
		this.billHandlingFee = billHandlingFee;
	}

	public void setBuy_limit(Double buy_limit) {
		this.buy_limit = buy_limit;
	}

	public void setBuying_times(String buying_times) {
		this.buying_times = buying_times;
	}

	public void setCashmaxqty(Integer cashmaxqty) {
		this.cashmaxqty = cashmaxqty;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setConfirmationInformation(String confirmationInformation) {
		this.confirmationInformation = confirmationInformation;
	}

	/**
	 * Stores the caller's list object without copying it, so later changes the caller makes to
	 * that list are visible through this record.
	 */
	public void setCountList(List<HKNewStockCountInfo> countList) {
		this.countList = countList;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setDarkDay(String darkDay) {
		this.darkDay = darkDay;
	}

	public void setDataUpdateTime(String dataUpdateTime) {
		this.dataUpdateTime = dataUpdateTime;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setDetail_url(String detail_url) {
		this.detail_url = detail_url;
	}

	public void setDetailsUrl(String detailsUrl) {
		this.detailsUrl = detailsUrl;
	}

	public void setExchange(String exchange) {
		this.exchange = exchange;
	}

	public void setExpectedIpodate(String expectedIpodate) {
		this.expectedIpodate = expectedIpodate;
	}

	public void setFinancialFee(Double financialFee) {
		this.financialFee = financialFee;
	}

	public void setFinancialRate(Double financialRate) {
		this.financialRate = financialRate;
	}

	public void setFinancialTimes(String financialTimes) {
		this.financialTimes = financialTimes;
	}

	public void setFinancialmaxqty(Integer financialmaxqty) {
		this.financialmaxqty = financialmaxqty;
	}

	public void setFirstDayGain(String firstDayGain) {
		this.firstDayGain = firstDayGain;
	}

	public void setFirstDayPchg(Double firstDayPchg) {
		this.firstDayPchg = firstDayPchg;
	}

	public void setFloatValue(Double floatValue) {
		this.floatValue = floatValue;
	}

	public void setFund_reminder(String fund_reminder) {
		this.fund_reminder = fund_reminder;
	}

	public void setHandlingFee(Double handlingFee) {
		this.handlingFee = handlingFee;
	}

	public void setHandlingFeeRate(Float handlingFeeRate) {
		this.handlingFeeRate = handlingFeeRate;
	}

	public void setHaveGained(String haveGained) {
		this.haveGained = haveGained;
	}

	public void setHitQty(Integer hitQty) {
		this.hitQty = hitQty;
	}

	public void setHotDegree(String hotDegree) {
		this.hotDegree = hotDegree;
	}

	public void setIpoBasicInterestRate(Double ipoBasicInterestRate) {
		this.ipoBasicInterestRate = ipoBasicInterestRate;
	}

	public void setIpoInterest(Double ipoInterest) {
		this.ipoInterest = ipoInterest;
	}

	public void setIpoMoreInterestRate(Double ipoMoreInterestRate) {
		this.ipoMoreInterestRate = ipoMoreInterestRate;
	}

	public void setIpo_available_fund(String ipo_available_fund) {
		this.ipo_available_fund = ipo_available_fund;
	}

	public void setIpo_available_funds_name(String ipo_available_funds_name) {
		this.ipo_available_funds_name = ipo_available_funds_name;
	}

	public void setIpo_subscription_data_source(String ipo_subscription_data_source) {
		this.ipo_subscription_data_source = ipo_subscription_data_source;
	}

	public void setIpopriceHigh(Double ipopriceHigh) {
		this.ipopriceHigh = ipopriceHigh;
	}

	public void setIpopriceLow(Double ipopriceLow) {
		this.ipopriceLow = ipopriceLow;
	}

	public void setIsBuying(Integer isBuying) {
		this.isBuying = isBuying;
	}

	public void setIsOverMatchdate(String isOverMatchdate) {
		this.isOverMatchdate = isOverMatchdate;
	}

	public void setIsPlaceBuy(Integer isPlaceBuy) {
		this.isPlaceBuy = isPlaceBuy;
	}

	public void setIsPlacing(Integer isPlacing) {
		this.isPlacing = isPlacing;
	}

	public void setIsPublicBuy(Integer isPublicBuy) {
		this.isPublicBuy = isPublicBuy;
	}

	public void setIsin(String isin) {
		this.isin = isin;
	}

	/**
	 * Setting this also changes what getIssueEndDateDesc returns whenever issueEndDateDesc is null
	 * or empty.
	 */
	public void setIssueEndDate(String issueEndDate) {
		this.issueEndDate = issueEndDate;
	}

	/**
	 * Stores the value exactly as given. The fallback to issueEndDate happens only when the value
	 * is read through getIssueEndDateDesc.
	 */
	public void setIssueEndDateDesc(String issueEndDateDesc) {
		this.issueEndDateDesc = issueEndDateDesc;
	}

	public void setIssuePrice(String issuePrice) {
		this.issuePrice = issuePrice;
	}

	public void setIssueStartDate(String issueStartDate) {
		this.issueStartDate = issueStartDate;
	}

	public void setJkamt(Double jkamt) {
		this.jkamt = jkamt;
	}

	public void setLastPx(Float lastPx) {
		this.lastPx = lastPx;
	}

	public void setLatestPrice(Float latestPrice) {
		this.latestPrice = latestPrice;
	}

	public void setListDate(String listDate) {
		this.listDate = listDate;
	}

	public void setLoanFee(Double loanFee) {
		this.loanFee = loanFee;
	}

	public void setLoanFeeMore(Double loanFeeMore) {
		this.loanFeeMore = loanFeeMore;
	}

	public void setMargin_cancel_end_time(String margin_cancel_end_time) {
		this.margin_cancel_end_time = margin_cancel_end_time;
	}

	public void setMatchdate(String matchdate) {
		this.matchdate = matchdate;
	}

	public void setMax_apply_amount(Double max_apply_amount) {
		this.max_apply_amount = max_apply_amount;
	}

	public void setMax_redeem_amount(Double max_redeem_amount) {
		this.max_redeem_amount = max_redeem_amount;
	}

	public void setMin_purchase_amount(String min_purchase_amount) {
		this.min_purchase_amount = min_purchase_amount;
	}

	public void setMin_redemption_qty(String min_redemption_qty) {
		this.min_redemption_qty = min_redemption_qty;
	}

	public void setMiniPurchaseQuota(Double miniPurchaseQuota) {
		this.miniPurchaseQuota = miniPurchaseQuota;
	}

	public void setMinimumVariableQuantity(Integer minimumVariableQuantity) {
		this.minimumVariableQuantity = minimumVariableQuantity;
	}

	public void setMinimumVariableQuantityMessage(String minimumVariableQuantityMessage) {
		this.minimumVariableQuantityMessage = minimumVariableQuantityMessage;
	}

	public void setMinqty(Integer minqty) {
		this.minqty = minqty;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNewsId(Integer newsId) {
		this.newsId = newsId;
	}

	public void setNoticeContent(String noticeContent) {
		this.noticeContent = noticeContent;
	}

	public void setOnsale_date(String onsale_date) {
		this.onsale_date = onsale_date;
	}

	public void setOrderSeq(String orderSeq) {
		this.orderSeq = orderSeq;
	}

	public void setPlacing_min_qty(Integer placing_min_qty) {
		this.placing_min_qty = placing_min_qty;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public void setPriceCeiling(Double priceCeiling) {
		this.priceCeiling = priceCeiling;
	}

	public void setPriceChangeRatio(String priceChangeRatio) {
		this.priceChangeRatio = priceChangeRatio;
	}

	public void setPriceFloor(Double priceFloor) {
		this.priceFloor = priceFloor;
	}

	public void setPromptInformation(String promptInformation) {
		this.promptInformation = promptInformation;
	}

	public void setProspectus(String prospectus) {
		this.prospectus = prospectus;
	}

	public void setPublicNewShare(Double publicNewShare) {
		this.publicNewShare = publicNewShare;
	}

	public void setPublicSplitQty(Integer publicSplitQty) {
		this.publicSplitQty = publicSplitQty;
	}

	public void setQty(Integer qty) {
		this.qty = qty;
	}

	public void setRedemption_precision(String redemption_precision) {
		this.redemption_precision = redemption_precision;
	}

	public void setReminder(String reminder) {
		this.reminder = reminder;
	}

	public void setRequestTheUrl(String requestTheUrl) {
		this.requestTheUrl = requestTheUrl;
	}

	public void setResultDate(String resultDate) {
		this.resultDate = resultDate;
	}

	public void setRiseAndFallRate(String riseAndFallRate) {
		this.riseAndFallRate = riseAndFallRate;
	}

	public void setRowkey(String rowkey) {
		this.rowkey = rowkey;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStatus_code(Integer status_code) {
		this.status_code = status_code;
	}

	public void setStatus_des(String status_des) {
		this.status_des = status_des;
	}

	public void setStimated_value_time_information(String stimated_value_time_information) {
		this.stimated_value_time_information = stimated_value_time_information;
	}

	public void setSubscriptioAgreement(String subscriptioAgreement) {
		this.subscriptioAgreement = subscriptioAgreement;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setTagStruct(String tagStruct) {
		this.tagStruct = tagStruct;
	}

	public void setThumbnail_url(String thumbnail_url) {
		this.thumbnail_url = thumbnail_url;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTradeUnit(Integer tradeUnit) {
		this.tradeUnit = tradeUnit;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVolumeTrade(Double volumeTrade) {
		this.volumeTrade = volumeTrade;
	}

	/**
	 * Sets the field that Jackson maps to the key eIPO_fee.
	 */
	public void seteIPOFee(Double eIPOFee) {
		this.eIPOFee = eIPOFee;
	}

	@Override
	public String toString() {
		// Covers only ten fields: date, name, code, exchange, price, buy_limit, detail_url,
		// status_code, status_des and onsale_date. A null field prints as the text null, and every
		// other field, including countList, is left out.
		return "NewStockBuyInfo [date=" + date + ", name=" + name + ", code="
				+ code + ", exchange=" + exchange + ", price=" + price
				+ ", buy_limit=" + buy_limit + ", detail_url=" + detail_url
				+ ", status_code=" + status_code + ", status_des=" + status_des
				+ ", onsale_date=" + onsale_date + "]";
	}

	/**
	 * dataUpdateTime, ipopriceLow, hotDegree and firstDayPchg are declared here, after the methods
	 * that use them. Java allows this, and moving the declarations would not change behaviour.
	 */
	private String dataUpdateTime;

	private Double ipopriceLow;

	/**
	 * Like the other String fields, hotDegree is stored without any parsing or validation.
	 */
	private String hotDegree;

	// 第一日涨跌
	private Double firstDayPchg;

}
