/*
 * Holds one target crypto record as plain data: an id, string flags and messages, a protocol, a
 * signing status with its failure reason, a url, and a nested TargetCryptoMessage. Each setter
 * stores its argument as given, and each getter returns the field with no checks. The class is
 * Serializable without a declared serialVersionUID, so the nested message type must stay
 * Serializable. Any change to the fields also alters the computed version id.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class TargetCrypto implements Serializable{

    private String id;
    private String is_dalu;
    /**
     * Only this field names its JSON key explicitly, fixing it as is_Dalu_msg with a capital D, so
     * renaming the field or its accessors does not change the key.
     */
    @JsonProperty("is_Dalu_msg")
    private String is_Dalu_msg;
    private String is_sign_target_crypto_msg;
    private String protocol;
    private String sign_status;
    private String url;
    private String sign_fail_msg;//target_crypto签署失败原因字段

    private TargetCryptoMessage target_crypto_message;

    public String getId() {
        return id;
    }

    public String getIs_Dalu_msg() {
        return is_Dalu_msg;
    }

    public String getIs_dalu() {
        return is_dalu;
    }

    public String getIs_sign_target_crypto_msg() {
        return is_sign_target_crypto_msg;
    }

    public String getSign_fail_msg() {
        return sign_fail_msg;
    }

    public String getSign_status() {
        return sign_status;
    }

    public TargetCryptoMessage getTarget_crypto_message() {
        return target_crypto_message;
    }

    public String getUrl() {
        return url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_Dalu_msg(String is_Dalu_msg) {
        this.is_Dalu_msg = is_Dalu_msg;
    }

    public void setIs_dalu(String is_dalu) {
        this.is_dalu = is_dalu;
    }

    public void setIs_sign_target_crypto_msg(String is_sign_target_crypto_msg) {
        this.is_sign_target_crypto_msg = is_sign_target_crypto_msg;
    }

    public void setSign_fail_msg(String sign_fail_msg) {
        this.sign_fail_msg = sign_fail_msg;
    }

    public void setSign_status(String sign_status) {
        this.sign_status = sign_status;
    }

    public void setTarget_crypto_message(TargetCryptoMessage target_crypto_message) {
        this.target_crypto_message = target_crypto_message;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
