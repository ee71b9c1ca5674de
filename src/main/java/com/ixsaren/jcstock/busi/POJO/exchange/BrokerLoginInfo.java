/*
 * Gathers many loosely related values, mostly boxed numbers and strings, into one mutable object
 * that some code fills through setters and other code reads through getters. No field is computed,
 * checked or tied to another, and each stays null until its setter runs. The only logic is
 * toString, which prints a chosen subset of fields and masks the three password fields. The
 * BrokerAccount in login is held by reference, not copied, so both holders see later changes to
 * it.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import java.io.Serializable;

public class BrokerLoginInfo implements Serializable {
    /**
     * Pinned at 1 so Java serialization can still read streams written before fields were added or
     * removed. Fields missing from a stream come back null, and stream fields this class lacks are
     * dropped.
     */
    private static final long serialVersionUID = 1L;

    private Integer order_type;
    private Integer order_status;
    private Integer isRedemption;

    private String dimension;
    /**
     * Numeric fields are boxed, so an unset one is null rather than 0; for example int n =
     * getAmount() before any setAmount call throws NullPointerException while unboxing.
     */
    private Integer amount;
    private Integer currAmount;
    private Integer sdate;
    private Integer edate;
    private Integer currency;
    /**
     * Kept as binary floating point, so a decimal amount such as 0.1 is not held exactly.
     */
    private Double payment;
    private String code;
    private String exchange;
    private Integer flag;

    private String verifyCode;
    private String tradeLoginType;

    private Integer userId;
    private String includingPosi;
    private  String idInfo;
    private Integer  intelligentSort;
    /**
     * toString does not print this field, nor dynamic, random and several plain fields, so its
     * value never appears in that output.
     */
    private String fingerprintSecretKey;
    private Long random;

    //账户密码
    private String dynamic;
    /**
     * toString masks this field: null prints as null, and any other value, even an empty string,
     * prints as '******', so the output shows only whether it was set.
     */
    private String freshPassword;//交易密码
    private Integer positionsType;

    private Integer transferType;//调仓方式
    private Integer transferCount;//调仓数量

    private String phoneNumber;
    private String name;
    private Double costPrice;
    /**
     * The accessors keep the underscore, getIs_withdrawal_page, so bean-based mapping sees the
     * property as is_withdrawal_page; no range is enforced on its value.
     */
    private Integer is_withdrawal_page;

    private String type;
    /**
     * toString masks this field the same way as freshPassword, and newPassword too.
     */
    private String oldPassword;
    private String newPassword;
    private String passwordType;

    private String showClearedStocksToday;

    private String unbindImei;

    public Integer getAmount() {
        return amount;
    }

    public String getCode() {
        return code;
    }

    public Double getCostPrice() {
        return costPrice;
    }

    public Integer getCurrAmount() {
        return currAmount;
    }

    public Integer getCurrency() {
        return currency;
    }

    public String getDimension() {
        return dimension;
    }

    public String getDynamic() {
        return dynamic;
    }

    public Integer getEdate() {
        return edate;
    }

    public String getExchange() {
        return exchange;
    }

    public String getFingerprintSecretKey() {
        return fingerprintSecretKey;
    }

    public Integer getFlag() {
        return flag;
    }

    public String getFreshPassword() {
        return freshPassword;
    }

    public String getIdInfo() {
        return idInfo;
    }

    public String getIncludingPosi() {
        return includingPosi;
    }

    public Integer getIntelligentSort() {
        return intelligentSort;
    }

    public Integer getIsRedemption() {
        return isRedemption;
    }

    public Integer getIs_withdrawal_page() {
        return is_withdrawal_page;
    }

    /**
     * Declared without an access modifier, so code in the same package can read or replace it
     * directly without the accessors. When it is non-null, Java serialization of this object needs
     * BrokerAccount to be Serializable too, otherwise writeObject throws NotSerializableException.
     */
    BrokerAccount login;

    public BrokerAccount getLogin() {
        return login;
    }

    public String getName() {
        return name;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public Integer getOrder_status() {
        return order_status;
    }

    public Integer getOrder_type() {
        return order_type;
    }

    public String getPasswordType() {
        return passwordType;
    }

    public Double getPayment() {
        return payment;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Integer getPositionsType() {
        return positionsType;
    }

    public Long getRandom() {
        return random;
    }

    public Integer getSdate() {
        return sdate;
    }

    public String getShowClearedStocksToday() {
        return showClearedStocksToday;
    }

    public String getTradeLoginType() {
        return tradeLoginType;
    }

    public Integer getTransferCount() {
        return transferCount;
    }

    public Integer getTransferType() {
        return transferType;
    }

    public String getType() {
        return type;
    }

    public String getUnbindImei() {
        return unbindImei;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCostPrice(Double costPrice) {
        this.costPrice = costPrice;
    }

    public void setCurrAmount(Integer currAmount) {
        this.currAmount = currAmount;
    }

    public void setCurrency(Integer currency) {
        this.currency = currency;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    /**
     * Stores the value unchanged; no hashing or masking happens in this class, and toString leaves
     * it out.
     */
    public void setDynamic(String dynamic) {
        this.dynamic = dynamic;
    }

    public void setEdate(Integer edate) {
        this.edate = edate;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setFingerprintSecretKey(String fingerprintSecretKey) {
        this.fingerprintSecretKey = fingerprintSecretKey;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public void setFreshPassword(String freshPassword) {
        this.freshPassword = freshPassword;
    }

    public void setIdInfo(String idInfo) {
        this.idInfo = idInfo;
    }

    public void setIncludingPosi(String includingPosi) {
        this.includingPosi = includingPosi;
    }

    public void setIntelligentSort(Integer intelligentSort) {
        this.intelligentSort = intelligentSort;
    }

    public void setIsRedemption(Integer isRedemption) {
        this.isRedemption = isRedemption;
    }

    public void setIs_withdrawal_page(Integer is_withdrawal_page) {
        this.is_withdrawal_page = is_withdrawal_page;
    }

    /**
     * Stores the caller's reference as is, so later changes made to that BrokerAccount show
     * through getLogin.
     */
    public void setLogin(BrokerAccount login) {
        this.login = login;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setOrder_status(Integer order_status) {
        this.order_status = order_status;
    }

    public void setOrder_type(Integer order_type) {
        this.order_type = order_type;
    }

    public void setPasswordType(String passwordType) {
        this.passwordType = passwordType;
    }

    public void setPayment(Double payment) {
        this.payment = payment;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPositionsType(Integer positionsType) {
        this.positionsType = positionsType;
    }

    public void setRandom(Long random) {
        this.random = random;
    }

    public void setSdate(Integer sdate) {
        this.sdate = sdate;
    }

    public void setShowClearedStocksToday(String showClearedStocksToday) {
        this.showClearedStocksToday = showClearedStocksToday;
    }

    public void setTradeLoginType(String tradeLoginType) {
        this.tradeLoginType = tradeLoginType;
    }

    public void setTransferCount(Integer transferCount) {
        this.transferCount = transferCount;
    }

    public void setTransferType(Integer transferType) {
        this.transferType = transferType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnbindImei(String unbindImei) {
        this.unbindImei = unbindImei;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    /**
     * Builds the text by string concatenation, so a null field prints as null and login prints
     * through its own toString. String fields are wrapped in single quotes, so code ABC gives
     * code='ABC', while numbers are not. Fields outside this list, such as order_type, currency,
     * flag, name, type, showClearedStocksToday and unbindImei, do not appear, and verifyCode,
     * idInfo and phoneNumber print as given. To keep a new field out of the plain text, give it
     * the same null-or-mask form used for the passwords.
     */
    @Override
    public String toString() {
        return "BrokerLoginInfo{" +
                "login=" + login +
                ", userId=" + userId +
                ", code='" + code + '\'' +
                ", exchange='" + exchange + '\'' +
                ", dimension='" + dimension + '\'' +
                ", amount=" + amount +
                ", currAmount=" + currAmount +
                ", sdate=" + sdate +
                ", edate=" + edate +
                ", payment=" + payment +
                ", verifyCode='" + verifyCode + '\'' +
                ", tradeLoginType='" + tradeLoginType + '\'' +
                ", includingPosi='" + includingPosi + '\'' +
                ", idInfo='" + idInfo + '\'' +
                ", freshPassword=" + (freshPassword == null ? "null" : "'******'") +
                ", positionsType=" + positionsType +
                ", transferType=" + transferType +
                ", transferCount=" + transferCount +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", costPrice=" + costPrice +
                ", oldPassword=" + (oldPassword == null ? "null" : "'******'") +
                ", newPassword=" + (newPassword == null ? "null" : "'******'") +
                ", passwordType='" + passwordType + '\'' +
                '}';
    }
}
