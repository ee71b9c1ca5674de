/*
 * Carries the parameters of one request as mutable fields with getters and setters and no checks.
 * A caller fills only the fields a given query uses and leaves the rest null. A BrokerAccount sits
 * under login and a PMSOtherUserParam under otheruser. The setters store the references they are
 * given, so later changes to those objects show through this one. Dates appear in two forms,
 * Integer for sdate and edate and String for createDate and reportDate, and nothing here converts
 * between them.
 */
package com.ixsaren.jcstock.busi.POJO.pms;

import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccount;

import java.io.Serializable;

public class PMSRequestParam implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The count fields are boxed Integers. Unboxing one that was never set, as in int n =
     * p.getQueryNum(), throws NullPointerException.
     */
    private Integer amount;
    private String code;
    private String createDate;
    private Integer currAmount;
    private Integer currNum;
    private String cycle;
    private String detailFlag;
    private String dimension;
    private String earningRate;
    /**
     * No check here keeps sdate from being after edate. The setters accept any value, including
     * null or a negative number.
     */
    private Integer edate;
    private String exchange;
    /**
     * The flag is an Integer, while detailFlag is a String. Each needs its own kind of comparison,
     * either equals on the boxed value or a string match.
     */
    private Integer flag;
    /**
     * Java serialization of this object succeeds only if login and otheruser are null or are of
     * Serializable types. Otherwise writing it throws NotSerializableException.
     */
    private BrokerAccount login;
    private PMSOtherUserParam otheruser;
    private Integer queryNum;
    private String reportDate;
    private Integer sdate;
    private Integer statisticsType;
    private String type;


    public Integer getAmount() {
        return amount;
    }

    public String getCode() {
        return code;
    }

    public String getCreateDate() {
        return createDate;
    }

    public Integer getCurrAmount() {
        return currAmount;
    }

    public Integer getCurrNum() {
        return currNum;
    }

    public String getCycle() {
        return cycle;
    }

    public String getDetailFlag() {
        return detailFlag;
    }

    public String getDimension() {
        return dimension;
    }

    public String getEarningRate() {
        return earningRate;
    }

    public Integer getEdate() {
        return edate;
    }

    public String getExchange() {
        return exchange;
    }

    public Integer getFlag() {
        return flag;
    }

    /**
     * Returns the stored BrokerAccount itself, not a copy, so changes made through it affect this
     * parameter object.
     */
    public BrokerAccount getLogin() {
        return login;
    }

    public PMSOtherUserParam getOtheruser() {
        return otheruser;
    }

    public Integer getQueryNum() {
        return queryNum;
    }

    public String getReportDate() {
        return reportDate;
    }

    public Integer getSdate() {
        return sdate;
    }

    public Integer getStatisticsType() {
        return statisticsType;
    }

    public String getType() {
        return type;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCurrAmount(Integer currAmount) {
        this.currAmount = currAmount;
    }

    public void setCurrNum(Integer currNum) {
        this.currNum = currNum;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public void setDetailFlag(String detailFlag) {
        this.detailFlag = detailFlag;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public void setEarningRate(String earningRate) {
        this.earningRate = earningRate;
    }

    public void setEdate(Integer edate) {
        this.edate = edate;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public void setLogin(BrokerAccount login) {
        this.login = login;
    }

    public void setOtheruser(PMSOtherUserParam otheruser) {
        this.otheruser = otheruser;
    }

    public void setQueryNum(Integer queryNum) {
        this.queryNum = queryNum;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public void setSdate(Integer sdate) {
        this.sdate = sdate;
    }

    public void setStatisticsType(Integer statisticsType) {
        this.statisticsType = statisticsType;
    }

    public void setType(String type) {
        this.type = type;
    }
}
