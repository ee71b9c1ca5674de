/*
 * Holds a funds account profile: account type, contact email and phone, funds account number,
 * money type, status and remarks, several display and version strings, and a list of linked
 * accounts. Each flag is kept as a string and returned unchanged. Nested AccountItem pairs an
 * account type with a funds account number and forms the elements of accountList.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import java.io.Serializable;
import java.util.List;

public class FundAccout implements Serializable {
    /**
     * Fixed, so serialized copies remain readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;
    private String type;
    private String email;
    private String fundsAccount;
    private String moneyType;
    private String status;
    private String remarks;
    /**
     * The field starts with capitals and the accessors keep that spelling (getHKY_check,
     * setHKY_check); renaming one without the others splits the pair.
     */
    private String HKY_check;
    private String phone;
    /**
     * Version, popup, button and market values are stored as strings, so any comparison against
     * them is a string comparison, not a numeric one.
     */
    private String accountVersion;
    private String pop;
    private String singChangePic;
    private String marketChange;
    private String buttonType;
    private String buttonTime;
    /**
     * Null until set; the getter returns the stored list itself rather than a copy. Serializing
     * this object also serializes each AccountItem in it, which is why that class implements
     * Serializable too.
     */
    private List<AccountItem> accountList;

    public List<AccountItem> getAccountList() {
        return accountList;
    }

    public String getAccountVersion() {
        return accountVersion;
    }

    public String getButtonTime() {
        return buttonTime;
    }

    public String getButtonType() {
        return buttonType;
    }

    public String getEmail() {
        return email;
    }

    public String getFundsAccount() {
        return fundsAccount;
    }

    public String getHKY_check() {
        return HKY_check;
    }

    public String getMarketChange() {
        return marketChange;
    }

    public String getMoneyType() {
        return moneyType;
    }

    public String getPhone() {
        return phone;
    }

    public String getPop() { return pop; }

    public String getRemarks() {
        return remarks;
    }

    public String getSingChangePic() {
        return singChangePic;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public void setAccountList(List<AccountItem> accountList) {
        this.accountList = accountList;
    }

    public void setAccountVersion(String accountVersion) {
        this.accountVersion = accountVersion;
    }

    public void setButtonTime(String buttonTime) {
        this.buttonTime = buttonTime;
    }

    public void setButtonType(String buttonType) {
        this.buttonType = buttonType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFundsAccount(String fundsAccount) {
        this.fundsAccount = fundsAccount;
    }

    public void setHKY_check(String HKY_check) {
        this.HKY_check = HKY_check;
    }

    public void setMarketChange(String marketChange) {
        this.marketChange = marketChange;
    }

    public void setMoneyType(String moneyType) {
        this.moneyType = moneyType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPop(String pop) {
        this.pop = pop;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSingChangePic(String singChangePic) {
        this.singChangePic = singChangePic;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Static nested class, so it can be created without a FundAccout instance. It carries only an
     * account type and a funds account number.
     */
    public static class AccountItem implements Serializable {

        /**
         * Declared separately from the outer class's id, so each class keeps its own serialized
         * form.
         */
        private static final long serialVersionUID = 1L;
        private String accountType;
        private String fundsAccount;

        public String getAccountType() {
            return accountType;
        }

        public String getFundsAccount() {
            return fundsAccount;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public void setFundsAccount(String fundsAccount) {
            this.fundsAccount = fundsAccount;
        }
    }



}
