/*
 * Carries notification settings and a notification record for one account. It holds who the record
 * concerns (funds account, mobile number, name), a notification ID and type, a generic type and
 * value pair, images and a message text. It also holds separate integer settings for login,
 * password-reset, withdrawal and account-change notices, plus a deletion state. Each field is a
 * nullable box or String that is set and read on its own, and nothing in this class ties them
 * together.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class ChangeNotifienStateBean implements Serializable {

    private String fundsAccount;

    private String mobileNumber;

    private String name;

    /**
     * Kept as a String, even though the general type beside it is numeric.
     */
    private String notifiedId;

    /**
     * A general notification type, separate from the four per-kind settings below, which each hold
     * their own value.
     */
    private Integer notifiedType;

    /**
     * type and value form a generic pair that this class does not interpret.
     */
    private String type;

    private String value;

    /**
     * A single String, so several images would have to be packed into it by whoever fills it.
     */
    private  String images;

    private  String message;

    //登录通知
    private Integer loginNotifiedType;

    //重置密码通知
    private Integer resetpasswordNotifiedType;

    //出金通知
    private Integer outmoneyNotifiedType;

    //账号变更通知
    private Integer changeAccountNotifiedType;


    /**
     * Like the per-kind settings it is a boxed Integer, so an unset state reads as null, not zero.
     */
    private  Integer  delNotifiedState;


    public String getFundsAccount() {
        return fundsAccount;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getName() {
        return name;
    }

    public String getNotifiedId() {
        return notifiedId;
    }

    public Integer getNotifiedType() {
        return notifiedType;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }


    public String  getImages(){return images;}

    public String getMessage() { return message; }

    public Integer getLoginNotifiedType() { return loginNotifiedType; }

    public Integer getResetpasswordNotifiedType() { return resetpasswordNotifiedType; }

    public Integer getOutmoneyNotifiedType() { return outmoneyNotifiedType; }

    public Integer getChangeAccountNotifiedType() { return changeAccountNotifiedType; }

    public Integer getDelNotifiedState() { return delNotifiedState; }

    public void setFundsAccount(String fundsAccount) {
        this.fundsAccount = fundsAccount;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotifiedId(String notifiedId) {
        this.notifiedId = notifiedId;
    }

    public void setNotifiedType(Integer notifiedType) {
        this.notifiedType = notifiedType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setImages(String images) { this.images = images; }

    public void setMessage(String message) { this.message = message; }

    public void setLoginNotifiedType(Integer loginNotifiedType) { this.loginNotifiedType = loginNotifiedType; }

    public void setResetpasswordNotifiedType(Integer resetpasswordNotifiedType) { this.resetpasswordNotifiedType = resetpasswordNotifiedType; }

    public void setOutmoneyNotifiedType(Integer outmoneyNotifiedType) { this.outmoneyNotifiedType = outmoneyNotifiedType; }

    public void setChangeAccountNotifiedType(Integer changeAccountNotifiedType) { this.changeAccountNotifiedType = changeAccountNotifiedType; }

    public void setDelNotifiedState(Integer delNotifiedState) { this.delNotifiedState = delNotifiedState; }
}
