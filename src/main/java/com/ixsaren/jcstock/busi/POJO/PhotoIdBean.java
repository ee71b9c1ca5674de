/*
 * Carries an ID-photo upload: funds account, document type and the front-side image as a string.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class PhotoIdBean implements Serializable{
  /**
   * Fields are package-private, so classes in this package can read and set them without the
   * accessors.
   */
  String fundsAccount;//资金账号
  String idType;//证件类型
  String front;//身份证正面照片

    public String getFront() {
        return front;
    }

    public String getFundsAccount() {
        return fundsAccount;
    }

    public String getIdType() {
        return idType;
    }

    public void setFront(String front) {
        this.front = front;
    }

    public void setFundsAccount(String fundsAccount) {
        this.fundsAccount = fundsAccount;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }
}
