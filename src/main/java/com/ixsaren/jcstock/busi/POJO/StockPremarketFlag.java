/*
 * Holds one security's pre-market and after-hours trading details, kept entirely as strings:
 * whether such trading is allowed, whether it is on by default, a start and end time, a
 * time-period flag and the hint texts for both cases. Every member is a plain store-and-return
 * accessor with no parsing or checks, so callers read and compare the raw text.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

//盘前盘后信息
public class StockPremarketFlag  implements Serializable {

    /**
     * Kept as text rather than boolean, so callers must compare the string value; null means it
     * was never set.
     */
    private String canPreTrade;//是否支持盘前盘后
    private String endTime;//结束时间
    private String hintText;//句子
    private String not_pre_post_hint_text;//不支持盘前盘后交易的提示文案
    /**
     * Also a text flag, with the same null-until-set behaviour as canPreTrade.
     */
    private String preTradeDefault;//是否默认盘前盘后交易
    private String pre_post_hint_text;//支持盘前盘后的提示文案
    /**
     * Stored as given; neither time string is parsed or checked against endTime here.
     */
    private String startTime;//开始时间
    private String timeFlag;//时段标识

    public String getCanPreTrade() {
        return canPreTrade;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getHintText() {
        return hintText;
    }

    public String getNot_pre_post_hint_text() {
        return not_pre_post_hint_text;
    }

    public String getPreTradeDefault() {
        return preTradeDefault;
    }

    public String getPre_post_hint_text() {
        return pre_post_hint_text;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTimeFlag() {
        return timeFlag;
    }

    public void setCanPreTrade(String canPreTrade) {
        this.canPreTrade = canPreTrade;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    public void setNot_pre_post_hint_text(String not_pre_post_hint_text) {
        this.not_pre_post_hint_text = not_pre_post_hint_text;
    }

    public void setPreTradeDefault(String preTradeDefault) {
        this.preTradeDefault = preTradeDefault;
    }

    public void setPre_post_hint_text(String pre_post_hint_text) {
        this.pre_post_hint_text = pre_post_hint_text;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTimeFlag(String timeFlag) {
        this.timeFlag = timeFlag;
    }

    /**
     * Fixed at 1L; the class declares no matching getter.
     */
    private static final long serialVersionUID = 1L;
}
