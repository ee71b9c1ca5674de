/*
 * Pairs a funds account with a sections string as request data; both fields have package access
 * and stay null until set.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import java.io.Serializable;

public class TargetCryptoRequest implements Serializable{
    String funds_account;
    String sections;

    public String getFunds_account() {
        return funds_account;
    }

    public String getSections() {
        return sections;
    }

    public void setFunds_account(String funds_account) {
        this.funds_account = funds_account;
    }

    public void setSections(String sections) {
        this.sections = sections;
    }
}
