/*
 * Describes one holding: quantities held, bought, sold and frozen, prices, rates, values and a
 * linked StockInfo. Code, exchange and name getters return the StockInfo values when one is
 * attached and the flat fields otherwise; every other accessor just stores or returns its field.
 * Several rates are kept as strings, so no arithmetic is done on them here. toString prints a
 * fixed subset of raw fields, and PositionList wraps an ArrayList of positions in a field.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import com.ixsaren.jcstock.busi.POJO.StockInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class Position implements Serializable {
    private static final long serialVersionUID = 1L;
    private Integer canCloseVol;
    private String code;
    private Double costPrice; //持仓成本
    private String currencyId;  //货币id
    /**
     * Rates such as this one are strings and stay exactly as received; callers must parse them
     * before any arithmetic, and a null or non-numeric value has to be handled there.
     */
    private String dailyRate;   //当日涨跌幅
    private Double dailyValue;  //当日市值
    private Integer debtCount;
    private String exchange;
    private String floatRate;   //浮盈浮亏比例
    private Double floatValue;  //浮盈浮亏值
    private Integer frozenVol;
    private String impawnRateStr;   // 质押率
    private String instrument;
    private String isWarning;    // 是否预警
    private Double lastPrice;    //最新价格
    private Double loanRate;
    private Double marginValue;
    private String name;
    private Double openPrice;
    private Double penPriceNet;
    private Integer position;
    private String positionsRate;   //合并仓位
    private Integer positionsType;   //合并仓位顺序
    private Integer prePosition;    // 日初持仓
    private String progressStatus;
    private String riseAndFallRate; //涨跌幅
    private Double riseAndFallValue;  //市值
    private Integer stkavl;
    private Integer stkbuy;
    private Integer stkqty;
    private Integer stksale;
    /**
     * While non-null, its code, exchange and name take the place of the flat fields in the
     * matching getters, but not in toString.
     */
    private StockInfo stockInfo;
    private Double tasset;
    private String tassetRate;  //市值比例
    private Integer tradingDay; // 交易日期
    private Integer tshares;    // 昨日持仓
    private Integer volumeMultiple; // 合约乘数

    public Integer getCanCloseVol() {
        return this.canCloseVol;
    }

    /**
     * Chooses by whether a StockInfo is attached, not by its content: a StockInfo whose code is
     * null yields null even if the flat code field holds a value.
     */
    public String getCode() {
        StockInfo stockInfo = this.stockInfo;
        if (stockInfo != null) {
            return stockInfo.getCode();
        }
        return code;
    }

    public Double getCostPrice() {
        return this.costPrice;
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
        return this.debtCount;
    }

    /**
     * Same rule as getCode: an attached StockInfo supplies the exchange, even a null one.
     */
    public String getExchange() {
        StockInfo stockInfo = this.stockInfo;
        if (stockInfo != null) {
            return stockInfo.getExchange();
        }
        return exchange;
    }

    public String getFloatRate() {
        return floatRate;
    }

    public Double getFloatValue() {
        return floatValue;
    }

    public Integer getFrozenVol() {
        return this.frozenVol;
    }

    public String getImpawnRateStr() {
        return impawnRateStr;
    }

    public String getInstrument() {
        return this.instrument;
    }

    public String getIsWarning() {
        return isWarning;
    }

    public Double getLastPrice() {
        return lastPrice;
    }

    public Double getLoanRate() {
        return this.loanRate;
    }

    public Double getMarginValue() {
        return this.marginValue;
    }

    /**
     * Same rule as getCode: the flat name is returned only when stockInfo is null.
     */
    public String getName() {
        StockInfo stockInfo = this.stockInfo;
        if (stockInfo != null) {
            return stockInfo.getName();
        }
        return name;
    }

    public Double getOpenPrice() {
        return this.openPrice;
    }

    public Double getPenPriceNet() {
        return this.penPriceNet;
    }

    public Integer getPosition() {
        return this.position;
    }

    public String getPositionsRate() {
        return positionsRate;
    }

    public Integer getPositionsType() {
        return positionsType;
    }

    /**
     * 日初持仓
     */
    public Integer getPrePosition() {
        return this.prePosition;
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
     * 可用库存
     */
    public Integer getStkavl() {
        return stkavl;
    }

    /**
     * 当日买入
     */
    public Integer getStkbuy() {
        return stkbuy;
    }

    public Integer getStkqty() {
        return stkqty;
    }

    /**
     * 当日卖出
     */
    public Integer getStksale() {
        return stksale;
    }

    public StockInfo getStockInfo() {
        return stockInfo;
    }

    /**
     * 总资产
     */
    public Double getTasset() {
        return this.tasset;
    }

    public String getTassetRate() {
        return tassetRate;
    }

    public Integer getTradingDay() {
        return tradingDay;
    }

    /**
     * 昨日持仓
     */
    public Integer getTshares() {
        return tshares;
    }

    public Integer getVolumeMultiple() {
        return this.volumeMultiple;
    }

    public void setCanCloseVol(Integer canCloseVol) {
        this.canCloseVol = canCloseVol;
    }

    /**
     * Has no visible effect through getCode while a StockInfo is attached, though toString still
     * prints this value.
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

    public void setFloatValue(Double floatValue) {
        this.floatValue = floatValue;
    }

    public void setFrozenVol(Integer frozenVol) {
        this.frozenVol = frozenVol;
    }

    public void setImpawnRateStr(String impawnRateStr) {
        this.impawnRateStr = impawnRateStr;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public void setIsWarning(String isWarning) {
        this.isWarning = isWarning;
    }

    public void setLastPrice(Double lastPrice) {
        this.lastPrice = lastPrice;
    }

    public void setLoanRate(Double loanRate) {
        this.loanRate = loanRate;
    }

    public void setMarginValue(Double marginValue) {
        this.marginValue = marginValue;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenPrice(Double openPrice) {
        this.openPrice = openPrice;
    }

    public void setPenPriceNet(Double penPriceNet) {
        this.penPriceNet = penPriceNet;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setPositionsRate(String positionsRate) {
        this.positionsRate = positionsRate;
    }

    public void setPositionsType(Integer positionsType) {
        this.positionsType = positionsType;
    }

    public void setPrePosition(Integer prePosition) {
        this.prePosition = prePosition;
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
     * Passing null makes getCode, getExchange and getName fall back to the flat fields again.
     */
    public void setStockInfo(StockInfo stockInfo) {
        this.stockInfo = stockInfo;
    }

    public void setTasset(Double tasset) {
        this.tasset = tasset;
    }

    public void setTassetRate(String tassetRate) {
        this.tassetRate = tassetRate;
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

    @Override
    public String toString() {
        // Reads fields directly rather than through the getters, so code, exchange and name shown
        // here are the flat values and can differ from what the getters return when a StockInfo is
        // attached. Only eleven fields appear; null numbers print as null and null strings print
        // as 'null' because of the surrounding quotes.
        return "Position{exchange='" + exchange + '\'' +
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
     * Wraps the list in a field instead of extending ArrayList as OrderStatusList does, so through
     * its getter and setter it maps to an object with a positions property rather than to a bare
     * array.
     */
    public static class PositionList {
        private static final long serialVersionUID = 1L;
        /**
         * Package-private and null until setPositions is called, so getPositions can return null;
         * the setter keeps the caller's list, not a copy.
         */
        ArrayList<Position> positions;

        public ArrayList<Position> getPositions() {
            return this.positions;
        }

        public void setPositions(ArrayList<Position> positions) {
            this.positions = positions;
        }
    }
}
