/*
 * Holds a user's phone number, verification code, area code, name, area id, password and type, and
 * defines identity by userName alone. equals and hashCode both read only userName, so two users
 * with the same name but different phones compare equal, and a hash-based set keeps only one of
 * them.
 */
package com.ixsaren.jcstock.busi.POJO.openaccount;

import android.text.TextUtils;

import java.io.Serializable;

public class OaUser implements Serializable {
    private String phoneVerifyCode;//短信验证码
    private String mobilePhoneNumber;//手机号
    private String areaCountryCode;//国际区号

    private String userName;    //姓名
    private String areaId;      //地区ID
    private String userPassword;    //密码

    /**
     * Boxed Integer, so an unset type is null rather than 0.
     */
    private Integer userType;   //用户类型

    public OaUser() {
    }

    /**
     * Android TextUtils.equals treats two null names as equal, so two users with no name set are
     * equal to each other.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj != null && obj instanceof OaUser){
            return TextUtils.equals(((OaUser) obj).userName , this.userName);
        }
        return false;
    }

    /**
     * Must stay consistent with equals: a null name hashes to 0, which matches the
     * null-equals-null case there.
     */
    @Override
    public int hashCode() {
        return userName == null ? 0 : userName.hashCode();
    }

    public String getAreaCountryCode() {
        return areaCountryCode;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getMobilePhoneNumber() {
        return mobilePhoneNumber;
    }

    public String getPhoneVerifyCode() {
        return phoneVerifyCode;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setAreaCountryCode(String areaCountryCode) {
        this.areaCountryCode = areaCountryCode;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setMobilePhoneNumber(String mobilePhoneNumber) {
        this.mobilePhoneNumber = mobilePhoneNumber;
    }

    public void setPhoneVerifyCode(String phoneVerifyCode) {
        this.phoneVerifyCode = phoneVerifyCode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }
}
