/*
 * Plain data holder for one K-line bar. It keeps open, high, low, close, previous close and volume
 * as doubles, plus index, date and time text, draw color, rise/fall rate text and value, traded
 * totals, a list of trades, three tags and an optional extra count. The constructors copy only
 * non-null boxed prices, so a null argument leaves that field at 0. getDateTime joins the date and
 * time strings for display, and compareToPreClose ranks a given price against the previous close.
 */
package com.ixsaren.jcstock.stockchart;

import com.ixsaren.jcstock.busi.POJO.StockTrading;

import java.util.List;

public class KLineEntity {

    //开
    private double open;
    //高
    private double high;
    //低
    private double low;
    //收
    private double close;
    //昨日收盘
    private double preClose;
    //成交量
    private double volume;
    private int index;
    private String strDate;
    private String strTime;
    private int color;
    private String riseAndFallRate;
    private double riseAndFallValue;
    private double totalVolumeTrade;
    private double totalValueTrade;
    private List<StockTrading> tradings;
    private String tagA;
    private String tagB;
    private String tagC;
    private Integer extraCount;

    public KLineEntity() {
    }

    /**
     * Takes prices in open, high, low, close order and does not set index or volume, which both
     * stay 0.
     */
    public KLineEntity(Float open, Float high, Float low, Float close, Float preClose, String strDate, String strTime) {
        if (open != null) {
            this.open = open;
        }
        if (high != null) {
            this.high = high;
        }
        if (low != null) {
            this.low = low;
        }
        if (close != null) {
            this.close = close;
        }
        if (preClose != null) {
            this.preClose = preClose;
        }

        this.strDate = strDate;
        this.strTime = strTime;
    }

    /**
     * The boxed prices come in high, low, open, close order, unlike the Float constructor; volume
     * stays 0.
     */
    public KLineEntity(int index, Double high, Double low, Double open, Double close, Double preClose, String strDate, String strTime) {

        if (open != null) {
            this.open = open;
        }
        if (high != null) {
            this.high = high;
        }
        if (low != null) {
            this.low = low;
        }
        if (close != null) {
            this.close = close;
        }
        this.index = index;
        if (preClose != null) {
            this.preClose = preClose;
        }

        this.strDate = strDate;
        this.strTime = strTime;
    }

    /**
     * Same as the constructor above, but also stores volume when it is not null.
     */
    public KLineEntity(int index, Double high, Double low, Double open, Double close, Double preClose, String strDate, String strTime, Double volume) {

        if (open != null) {
            this.open = open;
        }
        if (high != null) {
            this.high = high;
        }
        if (low != null) {
            this.low = low;
        }
        if (close != null) {
            this.close = close;
        }
        this.index = index;
        if (preClose != null) {
            this.preClose = preClose;
        }

        this.strDate = strDate;
        this.strTime = strTime;

        if (volume != null) {
            this.volume = volume;
        }
    }

    /**
     * Package-private, so only code in this package can set the color.
     */
    void setColor(int color) {
        this.color = color;
    }

    public void setHigh(double high) {
        this.high = high;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLow(double low) {
        this.low = low;
    }

    public void setOpen(double open) {
        this.open = open;
    }

    public void setPreClose(double preClose) {
        this.preClose = preClose;
    }

    /**
     * The rate is kept as text, not as a number.
     */
    public void setRiseAndFallRate(String riseAndFallRate) {
        this.riseAndFallRate = riseAndFallRate;
    }

    public void setRiseAndFallValue(double riseAndFallValue) {
        this.riseAndFallValue = riseAndFallValue;
    }

    public void setExtraCount(Integer extraCount) {
        this.extraCount = extraCount;
    }

    /**
     * Stores the list reference as given.
     */
    public void setTradings(List<StockTrading> tradings) {
        this.tradings = tradings;
    }

    public void setStrDate(String strDate) {
        this.strDate = strDate;
    }

    public void setStrTime(String strTime) {
        this.strTime = strTime;
    }

    /**
     * Alias of setStrTime; both write strTime.
     */
    public void setTimeText(String strTime) {
        this.strTime = strTime;
    }

    public void setTotalValueTrade(double totalValueTrade) {
        this.totalValueTrade = totalValueTrade;
    }

    public void setTotalVolumeTrade(double totalVolumeTrade) {
        this.totalVolumeTrade = totalVolumeTrade;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public String getTagC() {
        return this.tagC;
    }

    public String getTagB() {
        return this.tagB;
    }

    public String getTagA() {
        return this.tagA;
    }

    public double getClose() {
        return this.close;
    }

    public int getColor() {
        return this.color;
    }

    /**
     * When strTime is non-null and non-empty, returns date and time joined by a space, so D and T
     * give "D T". Otherwise it returns the date alone, which may be null.
     */
    public String getDateTime() {
        if (strTime != null && !strTime.equals("")) {
            return strDate + " " + strTime;
        } else {
            return strDate;
        }
    }

    public double getHigh() {
        return this.high;
    }

    public int getIndex() {
        return this.index;
    }

    public double getLow() {
        return this.low;
    }

    public double getOpen() {
        return this.open;
    }

    public double getPreClose() {
        return this.preClose;
    }

    public String getRiseAndFallRate() {
        return this.riseAndFallRate;
    }

    public double getRiseAndFallValue() {
        return this.riseAndFallValue;
    }

    /**
     * May return null, since extraCount is a boxed Integer that none of the constructors set.
     */
    public Integer getExtraCount() {
        return this.extraCount;
    }

    public List<StockTrading> getTradings() {
        return this.tradings;
    }

    public String getStrDate() {
        return this.strDate;
    }

    public String getStrTime() {
        return this.strTime;
    }

    public String getTimeText() {
        return this.strTime;
    }

    public double getTotalValueTrade() {
        return this.totalValueTrade;
    }

    public double getTotalVolumeTrade() {
        return this.totalVolumeTrade;
    }

    /**
     * Omits tradings, the three tags and extraCount.
     */
    @Override
    public String toString() {
        return "KLineEntity{open=" + this.open + ", high=" + this.high + ", low=" + this.low + ", close=" + this.close + ", preClose=" + this.preClose + ", volume=" + this.volume + ", index=" + this.index + ", strDate='" + this.strDate + '\'' + ", strTime='" + this.strTime + '\'' + ", color=" + this.color + ", riseAndFallRate='" + this.riseAndFallRate + '\'' + ", riseAndFallValue=" + this.riseAndFallValue + ", totalVolumeTrade=" + this.totalVolumeTrade + ", totalValueTrade=" + this.totalValueTrade + '}';
    }

    /**
     * Compares the given price, not this bar's close field, with preClose and returns -1, 0 or 1.
     * The float is widened to double, so 10.1f counts as greater than a preClose of 10.1 and
     * returns 1.
     */
    public int compareToPreClose(float close) {
        return close < this.preClose ? -1 : (close > this.preClose ? 1 : 0);
    }

    public double getVolume() {
        return this.volume;
    }

    public void setTagC(String tagC) {
        this.tagC = tagC;
    }

    public void setTagB(String tagB) {
        this.tagB = tagB;
    }

    public void setTagA(String tagA) {
        this.tagA = tagA;
    }

    public void setClose(double close) {
        this.close = close;
    }
}
