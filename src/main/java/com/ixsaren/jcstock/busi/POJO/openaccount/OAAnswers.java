/*
 * Pairs a list of OAAnswer values with a phone number string in one serializable object. The
 * getter returns the stored list itself, so changes made through it show up in this object.
 */
package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;
import java.util.List;

public class OAAnswers implements Serializable {

    private static final long serialVersionUID = 1L;
    private List<OAAnswer> answer;
    private String phoneNumber;

    public List<OAAnswer> getAnswer() {
        return answer;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setAnswer(List<OAAnswer> answer) {
        this.answer = answer;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
