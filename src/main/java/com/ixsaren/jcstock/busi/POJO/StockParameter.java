/*
 * Gathers the options for one stock query into one serializable object: stock id, code and
 * exchange, index and option settings, a date range and count, labels, and assorted type and order
 * flags. It holds no logic. Each field is set and read through its own accessor pair. The two
 * primitive int fields start at 0, and every other field starts at null. List and array fields are
 * kept and returned by reference.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no constructor, so the default no-argument one creates an instance with all object
 * fields null.
 */
public class StockParameter  implements Serializable{

    private Integer stockId;
    private String optionType;
    private Integer stockRight;
    private String code;
    private String exchange;
    private String indexType;
    private String needBasicInfoExt;
    /**
     * Stored by reference; the getter hands back the same list the setter received.
     */
    private List<String> indexParam;// 指标类型
    private List<String> optionalAry;
    /** K线类型 */
    private String ktype;
    /** 开始时间 */
    private String strdate;
    /** 结束时间 */
    private String enddate;
    private Integer kcount;
    private Integer type;
    /**
     * The array is kept as given, so a caller that changes it after setLabels also changes this
     * object's labels.
     */
    private String[] labels;
    private String show_buy_sell_flag;
    /**
     * A primitive int, so it reads 0 before any set and cannot signal that no value was chosen.
     */
    private int refreshType;//刷新类型
    //是否强制从服务器加载
    private int force;
    /** 交易类型 */
    private Integer dataType;
    private Integer queryNum;
    /** 交易明细类型 */
    private Integer transactionPagetype;
    /** 分时买卖点分类代码对应标签label */
    private String timer_line_type;
    /** 市场类型 */
    private String tradeTypeContury;
    /** 降序，升序 */
    private Integer order;
    /**是否快速交易*/
    private Integer quick_trade;

    public Integer getStockId() {
        return stockId;
    }
    public void setStockId(Integer stockId) {
        this.stockId = stockId;
    }
    public String getOptionType() {
        return optionType;
    }
    public void setOptionType(String optionType) {
        this.optionType = optionType;
    }
    public Integer getStockRight() {
        return stockRight;
    }
    public void setStockRight(Integer stockRight) {
        this.stockRight = stockRight;
    }
    public String getCode() {
        return code;
    }
    public void setCode(String code) {
        this.code = code;
    }
    public String getExchange() {
        return exchange;
    }
    public void setExchange(String exchange) {
        this.exchange = exchange;
    }
    public String getIndexType() {
        return indexType;
    }
    public void setIndexType(String indexType) {
        this.indexType = indexType;
    }
    public String getNeedBasicInfoExt() {
        return needBasicInfoExt;
    }
    public void setNeedBasicInfoExt(String needBasicInfoExt) {
        this.needBasicInfoExt = needBasicInfoExt;
    }
    /**
     * Returns the stored list itself; changes made through it reach this object.
     */
    public List<String> getIndexParam() {
        return indexParam;
    }
    public void setIndexParam(List<String> indexParam) {
        this.indexParam = indexParam;
    }
    public List<String> getOptionalAry() {
        return optionalAry;
    }
    public void setOptionalAry(List<String> optionalAry) {
        this.optionalAry = optionalAry;
    }
    public String getKtype() {
        return ktype;
    }
    public void setKtype(String ktype) {
        this.ktype = ktype;
    }
    public String getStrdate() {
        return strdate;
    }
    public void setStrdate(String strdate) {
        this.strdate = strdate;
    }
    public String getEnddate() {
        return enddate;
    }
    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }
    public Integer getKcount() {
        return kcount;
    }
    public void setKcount(Integer kcount) {
        this.kcount = kcount;
    }
    public Integer getType() {
        return type;
    }
    public void setType(Integer type) {
        this.type = type;
    }
    /**
     * Returns the same array instance, not a copy.
     */
    public String[] getLabels() {
        return labels;
    }
    public void setLabels(String[] labels) {
        this.labels = labels;
    }
    public String getShow_buy_sell_flag() {
        return show_buy_sell_flag;
    }
    public void setShow_buy_sell_flag(String show_buy_sell_flag) {
        this.show_buy_sell_flag = show_buy_sell_flag;
    }
    /**
     * Gives 0 when setRefreshType was never called.
     */
    public int getRefreshType() {
        return refreshType;
    }
    public void setRefreshType(int refreshType) {
        this.refreshType = refreshType;
    }
    /**
     * Gives 0 when setForce was never called.
     */
    public int getForce() {
        return force;
    }
    public void setForce(int force) {
        this.force = force;
    }
    public Integer getDataType() {
        return dataType;
    }
    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }
    public Integer getQueryNum() {
        return queryNum;
    }
    public void setQueryNum(Integer queryNum) {
        this.queryNum = queryNum;
    }
    public Integer getTransactionPagetype() {
        return transactionPagetype;
    }
    public void setTransactionPagetype(Integer transactionPagetype) {
        this.transactionPagetype = transactionPagetype;
    }
    public String getTimer_line_type() {
        return timer_line_type;
    }
    public void setTimer_line_type(String timer_line_type) {
        this.timer_line_type = timer_line_type;
    }
    public String getTradeTypeContury() {
        return tradeTypeContury;
    }
    public void setTradeTypeContury(String tradeTypeContury) {
        this.tradeTypeContury = tradeTypeContury;
    }
    public Integer getOrder() {
        return order;
    }
    public void setOrder(Integer order) {
        this.order = order;
    }
    public Integer getQuick_trade() {
        return quick_trade;
    }
    public void setQuick_trade(Integer quick_trade) {
        this.quick_trade = quick_trade;
    }
    /**
     * Returns the constant 1L declared just below. Static initialisation runs before any call, so
     * the value is ready whatever its position in the class.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
    private static final long serialVersionUID = 1L;
}
