/*
 * Holds market data for one instrument: prices, volumes, ratios and option figures as boxed
 * numbers or strings, plus nested stock, finance, crypto, margin and option objects and an
 * optional related MarketBean. Most accessors read or write a single field directly. Code,
 * exchange, name and trading unit come from the attached StockInfo when one is set and from local
 * fields otherwise. setCode and setExchange write to both places, so the two stay in step.
 * getLastPx prefers the close price, and is_delay reports the stored delay flag only for exchanges
 * that AppSession accepts as HK or US codes.
 */
package com.ixsaren.jcstock.busi.POJO;

import com.ixsaren.jcstock.busi.POJO.shorttrading.MarginInfo;
import com.ixsaren.jcstock.common.AppSession;

import java.io.Serializable;
import java.util.List;

public class MarketBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String adr;
    private String adr_hk;
    private String adr_roe;
    private Double avgPrice;
    /**
     * bid_price and offer_price are Float while most prices are Double. Mixing them widens float
     * to double, which can show extra digits: 10.1f becomes 10.100000381469727.
     */
    private Float bid_price;
    private Double closePx;
    private String close_auction_price_range;
    /**
     * Only a fallback for getCode; while stockInfo is set, the code stored here is not what
     * getCode returns.
     */
    private String code;
    private CryptoInfo cryptoInfo;
    private String dataTimeStamp;
    private String delta;
    private String exchange;
    private FinanceInfo financeInfo;
    private Integer flag;
    private String gamma;
    private Double highPx;
    private String implied_volatility;
    private Integer isTradeTime;
    private Double lastPx;
    private Integer lastTime;
    private Double limitDownPrice;
    private Double limitUpPrice;
    private String lombardRate;
    private Double lowPx;
    /**
     * Named marketBeanExt but typed StockBasicInfoExt; it is reached through getMarketBeanExt and
     * setMarketBeanExt.
     */
    private StockBasicInfoExt marketBeanExt;
    private Float masset;
    private String name;
    private Long numTrades;
    private Float offer_price;
    private Double openPx;
    private Float pe;
    private Double preClosePx;
    private String premium;
    private String rate;
    private List<CryptoInfo> relate_cryptos;
    /**
     * Has the same type as the enclosing class, so beans can form a chain. Nothing here stops a
     * bean from referring to itself, so code that follows relatedStock repeatedly needs its own
     * stop condition.
     */
    private MarketBean relatedStock;
    private String riseAndFallRate;
    private Double riseAndFallValue;
    /**
     * When non-null, this object is the source for code, exchange, name, tradingUnit, speType and
     * type.
     */
    private StockInfo stockInfo;
    private String swingRate;
    private Double tasset;
    private String theta;
    private Float totalNetAsset;
    private Double totalValueTrade;
    private Long totalVolumeTrade;
    private Integer tradingUnit;
    private String turnoverRate;
    private UsOptSymbolInfo us_opt_symbol_info;
    private Float volumeRatio;
    /**
     * A primitive boolean, so it defaults to false rather than null; it is read only through
     * is_delay.
     */
    private boolean is_delay;
    /**
     * Package-private, unlike the other fields, so classes in this package can reach it without
     * the accessors.
     */
    MarginInfo marginInfo;

    public String getAdr() {
        return this.adr;
    }

    public String getAdr_hk() {
        return this.adr_hk;
    }

    public String getAdr_roe() {
        return this.adr_roe;
    }

    public Double getAvgPrice() {
        return this.avgPrice;
    }

    public Float getBid_price() {
        return this.bid_price;
    }

    public Double getClosePx() {
        return this.closePx;
    }

    public String getClose_auction_price_range() {
        return this.close_auction_price_range;
    }

    /**
     * Returns stockInfo's code whenever stockInfo is set, even if that code is null, and returns
     * the local code only when stockInfo itself is null.
     */
    public String getCode() {
        StockInfo stockInfo = this.stockInfo;
        return stockInfo != null ? stockInfo.getCode() : this.code;
    }

    public CryptoInfo getCryptoInfo() {
        return this.cryptoInfo;
    }

    public String getDataTimeStamp() {
        return this.dataTimeStamp;
    }

    public String getDelta() {
        return this.delta;
    }

    /**
     * Follows the same rule as getCode: stockInfo's exchange wins whenever stockInfo is non-null,
     * so a null exchange there is returned as null with no fallback.
     */
    public String getExchange() {
        StockInfo stockInfo = this.stockInfo;
        return stockInfo != null ? stockInfo.getExchange() : this.exchange;
    }

    public FinanceInfo getFinanceInfo() {
        return this.financeInfo;
    }

    public Integer getFlag() {
        return this.flag;
    }

    public String getGamma() {
        return this.gamma;
    }

    public Double getHighPx() {
        return this.highPx;
    }

    public String getImplied_volatility() {
        return this.implied_volatility;
    }

    public Integer getIsTradeTime() {
        return this.isTradeTime;
    }

    /**
     * Prefers the close price. With closePx 10.5 and lastPx 10.2 it returns 10.5. Only when
     * closePx is null does it return lastPx, which may itself be null.
     */
    public Double getLastPx() {
        if (getClosePx() != null) {
            return getClosePx();
        }
        return this.lastPx;
    }

    public Integer getLastTime() {
        return this.lastTime;
    }

    public Double getLimitDownPrice() {
        return this.limitDownPrice;
    }

    public Double getLimitUpPrice() {
        return this.limitUpPrice;
    }

    public String getLombardRate() {
        return this.lombardRate;
    }

    public Double getLowPx() {
        return this.lowPx;
    }

    public MarginInfo getMarginInfo() {
        return this.marginInfo;
    }

    public StockBasicInfoExt getMarketBeanExt() {
        return this.marketBeanExt;
    }

    public Float getMasset() {
        return this.masset;
    }

    /**
     * Reads stockInfo's name whenever stockInfo is set; the local name is used only when it is
     * not.
     */
    public String getName() {
        StockInfo stockInfo = this.stockInfo;
        return stockInfo != null ? stockInfo.getName() : this.name;
    }

    public Long getNumTrades() {
        return this.numTrades;
    }

    public Float getOffer_price() {
        return this.offer_price;
    }

    public Double getOpenPx() {
        return this.openPx;
    }

    public Float getPe() {
        return this.pe;
    }

    public Double getPreClosePx() {
        return this.preClosePx;
    }

    public String getPremium() {
        return this.premium;
    }

    public String getRate() {
        return this.rate;
    }

    public List<CryptoInfo> getRelate_cryptos() {
        return this.relate_cryptos;
    }

    public MarketBean getRelatedStock() {
        return this.relatedStock;
    }

    public String getRiseAndFallRate() {
        return this.riseAndFallRate;
    }

    public Double getRiseAndFallValue() {
        return this.riseAndFallValue;
    }

    /**
     * Has no local field behind it, so without a stockInfo it always returns null.
     */
    public String getSpeType() {
        StockInfo stockInfo = this.stockInfo;
        if (stockInfo != null) {
            return stockInfo.getSpeType();
        }
        return null;
    }

    public StockInfo getStockInfo() {
        return this.stockInfo;
    }

    public String getSwingRate() {
        return this.swingRate;
    }

    public Double getTasset() {
        return this.tasset;
    }

    public String getTheta() {
        return this.theta;
    }

    public Float getTotalNetAsset() {
        return this.totalNetAsset;
    }

    public Double getTotalValueTrade() {
        return this.totalValueTrade;
    }

    public Long getTotalVolumeTrade() {
        return this.totalVolumeTrade;
    }

    /**
     * Falls back to the local tradingUnit only when stockInfo is null; callers unboxing the result
     * to int must allow for null.
     */
    public Integer getTradingUnit() {
        StockInfo stockInfo = this.stockInfo;
        return stockInfo != null ? stockInfo.getTradingUnit() : this.tradingUnit;
    }

    public String getTurnoverRate() {
        return this.turnoverRate;
    }

    /**
     * Like getSpeType, it has no local field, so the result is null whenever stockInfo is null.
     */
    public String getType() {
        StockInfo stockInfo = this.stockInfo;
        if (stockInfo != null) {
            return stockInfo.getType();
        }
        return null;
    }

    public UsOptSymbolInfo getUs_opt_symbol_info() {
        return this.us_opt_symbol_info;
    }

    public Float getVolumeRatio() {
        return this.volumeRatio;
    }

    /**
     * Returns the stored flag only when AppSession's isHkCode or isUsCode accepts the value from
     * getExchange. For any other exchange it returns false, even after setIs_delay(true).
     */
    public boolean is_delay() {
        if (AppSession.isHkCode(getExchange()) || AppSession.isUsCode(getExchange())) {
            return this.is_delay;
        }
        return false;
    }

    public void setAdr(String adr) {
        this.adr = adr;
    }

    public void setAdr_hk(String adr_hk) {
        this.adr_hk = adr_hk;
    }

    public void setAdr_roe(String adr_roe) {
        this.adr_roe = adr_roe;
    }

    public void setAvgPrice(Double avgPrice) {
        this.avgPrice = avgPrice;
    }

    public void setBid_price(Float bid_price) {
        this.bid_price = bid_price;
    }

    /**
     * A non-null value here also changes getLastPx, which returns closePx ahead of lastPx.
     */
    public void setClosePx(Double closePx) {
        this.closePx = closePx;
    }

    public void setClose_auction_price_range(String close_auction_price_range) {
        this.close_auction_price_range = close_auction_price_range;
    }

    /**
     * Writes the code into stockInfo, when one is set, and into the local field. getCode then
     * returns it either way, and it is still there after a later setStockInfo(null).
     */
    public void setCode(String code) {
        StockInfo stockInfo = this.stockInfo;
        if (stockInfo != null) {
            stockInfo.setCode(code);
        }
        this.code = code;
    }

    public void setCryptoInfo(CryptoInfo cryptoInfo) {
        this.cryptoInfo = cryptoInfo;
    }

    public void setDataTimeStamp(String dataTimeStamp) {
        this.dataTimeStamp = dataTimeStamp;
    }

    public void setDelta(String delta) {
        this.delta = delta;
    }

    /**
     * Works like setCode: the exchange goes to both stockInfo and the local field, so getExchange
     * and the exchange check in is_delay both see it.
     */
    public void setExchange(String exchange) {
        StockInfo stockInfo = this.stockInfo;
        if (stockInfo != null) {
            stockInfo.setExchange(exchange);
        }
        this.exchange = exchange;
    }

    public void setFinanceInfo(FinanceInfo financeInfo) {
        this.financeInfo = financeInfo;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public void setGamma(String gamma) {
        this.gamma = gamma;
    }

    public void setHighPx(Double highPx) {
        this.highPx = highPx;
    }

    public void setImplied_volatility(String implied_volatility) {
        this.implied_volatility = implied_volatility;
    }

    public void setIsTradeTime(Integer isTradeTime) {
        this.isTradeTime = isTradeTime;
    }

    /**
     * Stored as given, but is_delay exposes it only for exchanges that AppSession treats as HK or
     * US.
     */
    public void setIs_delay(boolean is_delay) {
        this.is_delay = is_delay;
    }

    /**
     * Hidden by getLastPx whenever closePx is non-null.
     */
    public void setLastPx(Double lastPx) {
        this.lastPx = lastPx;
    }

    public void setLastTime(Integer lastTime) {
        this.lastTime = lastTime;
    }

    public void setLimitDownPrice(Double limitDownPrice) {
        this.limitDownPrice = limitDownPrice;
    }

    public void setLimitUpPrice(Double limitUpPrice) {
        this.limitUpPrice = limitUpPrice;
    }

    public void setLombardRate(String lombardRate) {
        this.lombardRate = lombardRate;
    }

    public void setLowPx(Double lowPx) {
        this.lowPx = lowPx;
    }

    public void setMarginInfo(MarginInfo marginInfo) {
        this.marginInfo = marginInfo;
    }

    public void setMarketBeanExt(StockBasicInfoExt stockBasicInfoExt) {
        this.marketBeanExt = stockBasicInfoExt;
    }

    public void setMasset(Float masset) {
        this.masset = masset;
    }

    /**
     * Unlike setCode and setExchange, this writes only the local field; while stockInfo is set,
     * getName keeps returning stockInfo's name.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setNumTrades(Long numTrades) {
        this.numTrades = numTrades;
    }

    public void setOffer_price(Float offer_price) {
        this.offer_price = offer_price;
    }

    public void setOpenPx(Double openPx) {
        this.openPx = openPx;
    }

    public void setPe(Float pe) {
        this.pe = pe;
    }

    public void setPreClosePx(Double preClosePx) {
        this.preClosePx = preClosePx;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setRelate_cryptos(List<CryptoInfo> relate_cryptos) {
        this.relate_cryptos = relate_cryptos;
    }

    public void setRelatedStock(MarketBean relatedStock) {
        this.relatedStock = relatedStock;
    }

    public void setRiseAndFallRate(String riseAndFallRate) {
        this.riseAndFallRate = riseAndFallRate;
    }

    public void setRiseAndFallValue(Double riseAndFallValue) {
        this.riseAndFallValue = riseAndFallValue;
    }

    /**
     * Does not copy the local code, exchange, name or tradingUnit into the new object. From this
     * call on, the delegating getters read only from it, and passing null switches them back to
     * the local fields.
     */
    public void setStockInfo(StockInfo stockInfo) {
        this.stockInfo = stockInfo;
    }

    public void setSwingRate(String swingRate) {
        this.swingRate = swingRate;
    }

    public void setTasset(Double tasset) {
        this.tasset = tasset;
    }

    public void setTheta(String theta) {
        this.theta = theta;
    }

    public void setTotalNetAsset(Float totalNetAsset) {
        this.totalNetAsset = totalNetAsset;
    }

    public void setTotalValueTrade(Double totalValueTrade) {
        this.totalValueTrade = totalValueTrade;
    }

    public void setTotalVolumeTrade(Long totalVolumeTrade) {
        this.totalVolumeTrade = totalVolumeTrade;
    }

    /**
     * Like setName, this writes only the local field, which getTradingUnit reads only while
     * stockInfo is null.
     */
    public void setTradingUnit(Integer tradingUnit) {
        this.tradingUnit = tradingUnit;
    }

    public void setTurnoverRate(String turnoverRate) {
        this.turnoverRate = turnoverRate;
    }

    public void setUs_opt_symbol_info(UsOptSymbolInfo us_opt_symbol_info) {
        this.us_opt_symbol_info = us_opt_symbol_info;
    }

    public void setVolumeRatio(Float volumeRatio) {
        this.volumeRatio = volumeRatio;
    }
}
