/*
 * Holds two preformatted strings for a sub-account creation date, one per language, as a
 * serializable bean; each setter stores its value independently, so either field may be null.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class DepositeWenAn implements Serializable {
    private String subaccountDate;//子账户创建日期
    private String subaccountDateEn;//子账户创建日期(英文)

    public String getSubaccountDate() {
        return subaccountDate;
    }

    public String getSubaccountDateEn() {
        return subaccountDateEn;
    }

    public void setSubaccountDate(String subaccountDate) {
        this.subaccountDate = subaccountDate;
    }

    public void setSubaccountDateEn(String subaccountDateEn) {
        this.subaccountDateEn = subaccountDateEn;
    }
}
