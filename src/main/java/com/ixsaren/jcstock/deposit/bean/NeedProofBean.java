/*
 * Binds a JSON object to six properties: a string is_need_dom flag, a message, an integer status,
 * an integer is_show_agreement flag, a list of advance_message strings, and an id. Five of the
 * fields name their JSON key explicitly through @JsonProperty. The id field has no annotation, so
 * Jackson binds it under the accessor-derived name id.
 */
package com.ixsaren.jcstock.deposit.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

public class NeedProofBean implements Serializable{

    /**
     * This flag is a String while is_show_agreement is an Integer, so callers must test the two
     * flags differently.
     */
    @JsonProperty("is_need_dom")
    private String isNeedDom;
    @JsonProperty("message")
    private String message;
    @JsonProperty("status")
    private Integer status;
    @JsonProperty("is_show_agreement")
    private Integer isShowAgreement;
    /**
     * Declared as ArrayList rather than List, so the setter accepts only that type. The getter
     * returns the stored list itself, not a copy.
     */
    @JsonProperty("advance_message")
    private ArrayList<String> advanceMessage;
    /**
     * A boxed Long that is null when the JSON has no id, so unboxing it requires a null check.
     */
    private Long id;

    public ArrayList<String> getAdvanceMessage() {
        return advanceMessage;
    }

    public Long getId() {
        return id;
    }

    public String getIsNeedDom() {
        return isNeedDom;
    }

    public Integer getIsShowAgreement() {
        return isShowAgreement;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public void setAdvanceMessage(ArrayList<String> advanceMessage) {
        this.advanceMessage = advanceMessage;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsNeedDom(String isNeedDom) {
        this.isNeedDom = isNeedDom;
    }

    public void setIsShowAgreement(Integer isShowAgreement) {
        this.isShowAgreement = isShowAgreement;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
