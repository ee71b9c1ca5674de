/*
 * Describes one order type by key, display value and market, along with the settings of a
 * conditional order such as trigger ratios, tick offset, end date and time, and risk warning text.
 * TradeTypeList groups three separate lists of these, named termOfValidity, tradeTypes and
 * followPrices, each null until set. The no-argument constructor defaults market to "HK", while
 * the three-argument one sets only key, value and market and leaves the rest null or zero.
 * Condition values are kept as strings, so any parsing is left to callers.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;
import java.util.ArrayList;

public class TradeType implements Serializable
{
    /**
     * Each of the three lists is stored by reference and returned as is, so changes made by a
     * caller show up here.
     */
    public static class TradeTypeList implements Serializable {

        private static final long serialVersionUID = 1L;

        private ArrayList<TradeType> termOfValidity;
        private ArrayList<TradeType> tradeTypes;
        private ArrayList<TradeType> followPrices;

        public  ArrayList<TradeType> getFollowPrices() {
            return followPrices;
        }

        public  ArrayList<TradeType> getTermOfValidity() {
            return termOfValidity;
        }

        public  ArrayList<TradeType> getTradeTypes() {
            return tradeTypes;
        }

        public  void setFollowPrices(ArrayList<TradeType> followPrices) {
            this.followPrices = followPrices;
        }
        public  void setTermOfValidity(ArrayList<TradeType> termOfValidity) {
            this.termOfValidity = termOfValidity;
        }

        public  void setTradeTypes(ArrayList<TradeType> tradeTypes) {
            this.tradeTypes = tradeTypes;
        }


    }

    /**
     * Takes market as given, null included, instead of applying the "HK" default.
     */
    public TradeType(String key,String value,String market){
        this.key = key;
        this.value = value;
        this.market = market;
    }
    /**
     * A bean built through this constructor reports market "HK" until a setter or deserialization
     * overwrites it.
     */
    public TradeType(){
        market = "HK";
    }
	/**
	 * Boxed, so an absent value reads null and must be checked before unboxing.
	 */
	private Integer cond_order_type; //	整数	条件单方式
	private String condition_key; //	字符串	条件单触发条件,多条特征信息可以用";"隔开
	/**
	 * Kept as a string, so it has to be parsed before any arithmetic with a price.
	 */
	private String condition_trigger_ratio; //	字符串	条件单触发百分比,与限价价格的乘积是条件单触发价格
	private String depute_trigger_ratio; //	字符串	委托价格跟随百分比,0表示使用限价价格,正负值表示用限价价格的百分比, 与现价计算方式不一样
	/**
	 * Separate from description; this class never copies one into the other, so each reads only
	 * what was set on it.
	 */
	private String desc; //	字符串	条件单全称描述(无法获取的情况下使用short_desc)
	private String description; //	字符串	条件单全称描述
	/**
	 * Primitive int, so an absent value reads 0 and cannot be told apart from an explicit 0,
	 * unlike the boxed cond_order_type.
	 */
	private int dir_type;
	private String enddate; //	字符串	条件单截止日期,为空则不限
	private String endtime; //	字符串	触发价有效结束时间,为空则不限
	private String key; //	字符串	条件单类型key
	private String market; //	字符串	市场
	private String risk_warning_context; //	字符串	条件单风险警告文案,为空则没有警告
	/**
	 * Boxed Integer, so null means not set.
	 */
	private Integer trigger_offset_tick; //	整数	条件单触发相对价差档,与现价的乘积是条件单触发价差,对于1档收益的可转债是保存这个值
	private String value; //	字符串	条件单名字

    public Integer getCond_order_type() {
        return cond_order_type;
    }

    public String getCondition_key() {
        return condition_key;
    }

    public String getCondition_trigger_ratio() {
        return condition_trigger_ratio;
    }

    public String getDepute_trigger_ratio() {
        return depute_trigger_ratio;
    }

    public String getDesc() {
        return desc;
    }

    public String getDescription() {
        return description;
    }

    public int getDir_type() {
        return dir_type;
    }

    public String getEnddate() {
        return enddate;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getKey() {
        return key;
    }

    public String getMarket() {
        return market;
    }

    public String getRisk_warning_context() {
        return risk_warning_context;
    }

    public Integer getTrigger_offset_tick() {
        return trigger_offset_tick;
    }

    public String getValue() {
        return value;
    }

    public void setCond_order_type(Integer cond_order_type) {
        this.cond_order_type = cond_order_type;
    }

    public void setCondition_key(String condition_key) {
        this.condition_key = condition_key;
    }

    public void setCondition_trigger_ratio(String condition_trigger_ratio) {
        this.condition_trigger_ratio = condition_trigger_ratio;
    }

    public void setDepute_trigger_ratio(String depute_trigger_ratio) {
        this.depute_trigger_ratio = depute_trigger_ratio;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDir_type(int dir_type) {
        this.dir_type = dir_type;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setRisk_warning_context(String risk_warning_context) {
        this.risk_warning_context = risk_warning_context;
    }

    public void setTrigger_offset_tick(Integer trigger_offset_tick) {
        this.trigger_offset_tick = trigger_offset_tick;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
