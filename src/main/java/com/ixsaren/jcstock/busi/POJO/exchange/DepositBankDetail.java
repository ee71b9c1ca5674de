/*
 * Holds the details of one bank account that a deposit is paid into: account and bank identifiers,
 * receiver data, fees, arrival times, guides and links. Most text comes as Chinese and English
 * pairs. The class adds its own fields and plain accessors on top of Subaccount. The accessors
 * marked @Override replace superclass methods, so values set through them live only in this
 * class's fields, because the setters never call super. Four fields use Jackson @JsonProperty to
 * map snake_case keys onto camelCase fields. The other property names come from the accessor names
 * as written.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

// 存入对方银行账户提供的信息
public class DepositBankDetail extends Subaccount implements Serializable {


    /**
     * Like every String field here, this stays null when nothing sets it; no accessor trims,
     * validates or defaults the value.
     */
    private String chn;

    /**
     * A primitive int, so when nothing sets it the value is 0, which looks the same as an explicit
     * 0. The boxed isOthers and addAvailable stay null instead.
     */
    private int id;
    /**
     * The Jackson property name comes from the accessor spelling, so renaming getAba_ruting_no or
     * setAba_ruting_no changes the key read and written.
     */
    private String aba_ruting_no;

    /**
     * Its getter and setter override Subaccount; the value is kept here, and any superclass state
     * behind the same accessors is not updated.
     */
    private String swift_code;
    /**
     * A primitive int that defaults to 0 when absent, so items given no value share the lowest
     * value with items set to 0.
     */
    private int show_order;
    private String region;
    private String currency;
    /**
     * Boxed Integer, null when absent; unboxing it without a null check throws
     * NullPointerException.
     */
    private Integer isOthers;

    private String deposit_type;

    //存款到账时间
    private String arrival_time;
    //时间英文
    private String arrival_time_en;

    /**
     * The accessors override Subaccount; the text is stored and returned unchanged.
     */
    private String tip_info;

    //路径
    private String logo;

    private String msg_id;

    /**
     * The Chinese and English variants are separate fields; nothing here keeps them in step or
     * picks one by locale.
     */
    private String operation_guide_cn;
    private String operation_guide_en;

    private String transfer_info;
    private String transfer_info_en;

    /**
     * A primitive int, so 0 both when unset and when set to 0.
     */
    private int use_type;
    //费用
    private String cost;
    /**
     * It is independent of cost; no conversion or formatting links the two strings.
     */
    private String cost_en;

    private String deposit_bank_name_cn;
    private String deposit_account_name;
    private String deposit_bank_card;

    /**
     * This is the only receiver or deposit transfer field here whose accessors are not overrides.
     */
    private String deposit_transfer_info;
    /**
     * The receiver_account_name, receiver_address and receiver_bank_addr accessors override
     * Subaccount and store their values in this class.
     */
    private String receiver_account_name;
    private String receiver_address;
    private String receiver_bank_addr;
    /**
     * The bank_code, bank_namecn, bank_branch_code and bank_name accessors all override
     * Subaccount.
     */
    private String bank_code; 	//	CHIPS编号
    private String bank_namecn;//银行中文名
    private String bank_branch_code; //分行代码
    private String bank_name;//接收银行名称 、- 供线下用,线上留空
    /**
     * Unlike the bank fields above it, its accessors are not overrides, so it exists only at this
     * level.
     */
    private String receiver_account_code; //	账户代码、联行号、路由号、市商代码 - 供线下用,线上留空
    /**
     * The accessors for both guides override Subaccount.
     */
    private String net_remit_guide;
    private String bar_remit_guide;
    /**
     * Jackson joins this annotated field with getAvailableMessage and setAvailableMessage through
     * the shared implicit name, so the available_message key is used for both reading and writing.
     */
    @JsonProperty("available_message")
    private String availableMessage;
    @JsonProperty("available_url")
    private String availableUrl;
    /**
     * Boxed, so the value is null when add_available is missing from the input, unlike the
     * primitive id or use_type.
     */
    @JsonProperty("add_available")
    private Integer addAvailable;
    //fps链接
    @JsonProperty("fps_url")
    private String fpsUrl;

    public String getAba_ruting_no() {
        return aba_ruting_no;
    }

    /**
     * It returns this class's field, so a value held by the superclass is not seen here.
     */
    @Override
    public Integer getAddAvailable() {
        return addAvailable;
    }

    public String getArrival_time() {
        return arrival_time;
    }

    public String getArrival_time_en() {
        return arrival_time_en;
    }

    @Override
    public String getAvailableMessage() {
        return availableMessage;
    }

    @Override
    public String getAvailableUrl() {
        return availableUrl;
    }

    @Override
    public String getBank_branch_code() {
        return bank_branch_code;
    }

    @Override
    public String getBank_code() {
        return bank_code;
    }

    @Override
    public String getBank_name() {
        return bank_name;
    }

    @Override
    public String getBank_namecn() {
        return bank_namecn;
    }

    @Override
    public String getBar_remit_guide() {
        return bar_remit_guide;
    }

    public String getChn() {
        return chn;
    }

    public String getCost() {
        return cost;
    }

    public String getCost_en() {
        return cost_en;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDeposit_account_name() {
        return deposit_account_name;
    }

    public String getDeposit_bank_card() {
        return deposit_bank_card;
    }

    public String getDeposit_bank_name_cn() {
        return deposit_bank_name_cn;
    }

    public String getDeposit_transfer_info() {
        return deposit_transfer_info;
    }

    public String getDeposit_type() {
        return deposit_type;
    }

    public String getFpsUrl() {
        return fpsUrl;
    }

    public int getId() {
        return id;
    }

    public Integer getIsOthers() {
        return isOthers;
    }

    public String getLogo() {
        return logo;
    }

    public String getMsg_id() {
        return msg_id;
    }

    @Override
    public String getNet_remit_guide() {
        return net_remit_guide;
    }

    public String getOperation_guide_cn() {
        return operation_guide_cn;
    }

    public String getOperation_guide_en() {
        return operation_guide_en;
    }

    public String getReceiver_account_code() {
        return receiver_account_code;
    }

    @Override
    public String getReceiver_account_name() {
        return receiver_account_name;
    }

    @Override
    public String getReceiver_address() {
        return receiver_address;
    }

    @Override
    public String getReceiver_bank_addr() {
        return receiver_bank_addr;
    }

    public String getRegion() {
        return region;
    }

    public int getShow_order() {
        return show_order;
    }

    @Override
    public String getSwift_code() {
        return swift_code;
    }

    @Override
    public String getTip_info() {
        return tip_info;
    }

    public String getTransfer_info() {
        return transfer_info;
    }

    public String getTransfer_info_en() {
        return transfer_info_en;
    }

    public int getUse_type() {
        return use_type;
    }

    public void setAba_ruting_no(String aba_ruting_no) {
        this.aba_ruting_no = aba_ruting_no;
    }

    @Override
    public void setAddAvailable(Integer addAvailable) {
        this.addAvailable = addAvailable;
    }

    public void setArrival_time(String arrival_time) {
        this.arrival_time = arrival_time;
    }

    public void setArrival_time_en(String arrival_time_en) {
        this.arrival_time_en = arrival_time_en;
    }

    @Override
    public void setAvailableMessage(String availableMessage) {
        this.availableMessage = availableMessage;
    }

    @Override
    public void setAvailableUrl(String availableUrl) {
        this.availableUrl = availableUrl;
    }

    @Override
    public void setBank_branch_code(String bank_branch_code) {
        this.bank_branch_code = bank_branch_code;
    }

    @Override
    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    @Override
    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    @Override
    public void setBank_namecn(String bank_namecn) {
        this.bank_namecn = bank_namecn;
    }

    @Override
    public void setBar_remit_guide(String bar_remit_guide) {
        this.bar_remit_guide = bar_remit_guide;
    }

    public void setChn(String chn) {
        this.chn = chn;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setCost_en(String cost_en) {
        this.cost_en = cost_en;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDeposit_account_name(String deposit_account_name) {
        this.deposit_account_name = deposit_account_name;
    }

    public void setDeposit_bank_card(String deposit_bank_card) {
        this.deposit_bank_card = deposit_bank_card;
    }

    public void setDeposit_bank_name_cn(String deposit_bank_name_cn) {
        this.deposit_bank_name_cn = deposit_bank_name_cn;
    }

    public void setDeposit_transfer_info(String deposit_transfer_info) {
        this.deposit_transfer_info = deposit_transfer_info;
    }

    public void setDeposit_type(String deposit_type) {
        this.deposit_type = deposit_type;
    }

    public void setFpsUrl(String fpsUrl) {
        this.fpsUrl = fpsUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsOthers(Integer isOthers) {
        this.isOthers = isOthers;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    @Override
    public void setNet_remit_guide(String net_remit_guide) {
        this.net_remit_guide = net_remit_guide;
    }

    public void setOperation_guide_cn(String operation_guide_cn) {
        this.operation_guide_cn = operation_guide_cn;
    }

    public void setOperation_guide_en(String operation_guide_en) {
        this.operation_guide_en = operation_guide_en;
    }

    public void setReceiver_account_code(String receiver_account_code) {
        this.receiver_account_code = receiver_account_code;
    }

    @Override
    public void setReceiver_account_name(String receiver_account_name) {
        this.receiver_account_name = receiver_account_name;
    }

    @Override
    public void setReceiver_address(String receiver_address) {
        this.receiver_address = receiver_address;
    }

    @Override
    public void setReceiver_bank_addr(String receiver_bank_addr) {
        this.receiver_bank_addr = receiver_bank_addr;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setShow_order(int show_order) {
        this.show_order = show_order;
    }

    @Override
    public void setSwift_code(String swift_code) {
        this.swift_code = swift_code;
    }

    @Override
    public void setTip_info(String tip_info) {
        this.tip_info = tip_info;
    }

    public void setTransfer_info(String transfer_info) {
        this.transfer_info = transfer_info;
    }

    public void setTransfer_info_en(String transfer_info_en) {
        this.transfer_info_en = transfer_info_en;
    }

    public void setUse_type(int use_type) {
        this.use_type = use_type;
    }

    /**
     * The type argument is fixed in the class declaration, so it is readable by reflection. A JSON
     * array can therefore be bound straight to this class without a separate generic type token.
     */
    public static class DepositBankList extends ArrayList<DepositBankDetail> {
    }

    /**
     * It has the same structure as DepositBankList; either one can serve as the target type for a
     * list of DepositBankDetail.
     */
    public static class DepositBankDetailList extends ArrayList<DepositBankDetail> {
    }
}
