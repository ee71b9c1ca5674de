/*
 * Collects the data for a combined verification request: phone number, funds account, bank card
 * number, bank name, and a video recording log as a Base64 string. Every field is a String passed
 * through unchanged.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

/**
 *  @Description: 综合校验
 */
public class CaCheck implements Serializable {

    private  String phone_number;//手机号
    private  String funds_account;//资金账号
    private  String card_number;//银行卡号
    private  String bank_name;//银行名称
    /**
     * The whole recording is held as one encoded String in memory, so this object can be much
     * larger than its other fields suggest.
     */
    private  String video_base64;//录像日志


    public String getBank_name() {
        return bank_name;
    }

    public String getCard_number() {
        return card_number;
    }

    public String getFunds_account() {
        return funds_account;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getVideo_base64() {
        return video_base64;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public void setFunds_account(String funds_account) {
        this.funds_account = funds_account;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setVideo_base64(String video_base64) {
        this.video_base64 = video_base64;
    }




}
