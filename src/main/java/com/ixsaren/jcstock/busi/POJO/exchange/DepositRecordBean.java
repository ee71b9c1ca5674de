/*
 * Holds the result of a deposit order query: an int flag and a list of DepositListBean records.
 * Each record is a flat set of fields with a getter and setter per field and no other logic. The
 * data path is set, then read: a caller fills the outer object and each record through the
 * setters, and readers walk deposit_list. The accessors keep the snake_case names unchanged.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import java.util.List;

//资金账户-入金-查询订单详情
public class DepositRecordBean {

    /**
     * A primitive int, so 0 is returned both when unset and when set to 0.
     */
    private int is_open_account;
    /**
     * Null until setDeposit_list is called. The setter stores the given list reference itself, so
     * later changes to that list show through getDeposit_list.
     */
    private List<DepositListBean> deposit_list;

    public List<DepositListBean> getDeposit_list() {
        return deposit_list;
    }

    public int getIs_open_account() {
        return is_open_account;
    }

    public void setDeposit_list(List<DepositListBean> deposit_list) {
        this.deposit_list = deposit_list;
    }

    public void setIs_open_account(int is_open_account) {
        this.is_open_account = is_open_account;
    }

    /**
     * Declared static, so it can be built without an outer DepositRecordBean, as reflection-based
     * mappers need.
     */
    public static class DepositListBean {

        /**
         * This is an int here, while DepositBankDetail keeps currency as a String; moving a value
         * between the two needs an explicit conversion.
         */
        private int currency;
        private String bank_code;
        private String subaccount;
        private String apply_date;
        /**
         * Boxed Double: null when absent, and unboxing a null throws NullPointerException. It is
         * also binary floating point rather than an exact decimal.
         */
        private Double deposit_amount;
        private String funds_account;
        private int src;
        private String remarks;
        /**
         * Stored separately from deposit_amount; nothing here relates or checks the two amounts.
         */
        private Double transfer_amount;
        private String ver;
        /**
         * Like code, id, src and deposit_type, this is a primitive int that defaults to 0 when
         * unset.
         */
        private int history_step;
        private int code;
        private int id;
        private String receiver_account_name;
        private String bank_name;
        /**
         * This is an int here but a String in DepositBankDetail, so values are not directly
         * interchangeable.
         */
        private int deposit_type;

        public String getApply_date() {
            return apply_date;
        }

        public String getBank_code() {
            return bank_code;
        }

        public String getBank_name() {
            return bank_name;
        }

        public int getCode() {
            return code;
        }

        public int getCurrency() {
            return currency;
        }

        public Double getDeposit_amount() {
            return deposit_amount;
        }

        public int getDeposit_type() {
            return deposit_type;
        }

        public String getFunds_account() {
            return funds_account;
        }

        public int getHistory_step() {
            return history_step;
        }

        public int getId() {
            return id;
        }

        public String getReceiver_account_name() {
            return receiver_account_name;
        }

        public String getRemarks() {
            return remarks;
        }

        public int getSrc() {
            return src;
        }

        public String getSubaccount() {
            return subaccount;
        }

        public Double getTransfer_amount() {
            return transfer_amount;
        }

        public String getVer() {
            return ver;
        }

        public void setApply_date(String apply_date) {
            this.apply_date = apply_date;
        }

        public void setBank_code(String bank_code) {
            this.bank_code = bank_code;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setCurrency(int currency) {
            this.currency = currency;
        }

        public void setDeposit_amount(Double deposit_amount) {
            this.deposit_amount = deposit_amount;
        }

        public void setDeposit_type(int deposit_type) {
            this.deposit_type = deposit_type;
        }

        public void setFunds_account(String funds_account) {
            this.funds_account = funds_account;
        }

        public void setHistory_step(int history_step) {
            this.history_step = history_step;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setReceiver_account_name(String receiver_account_name) {
            this.receiver_account_name = receiver_account_name;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setSrc(int src) {
            this.src = src;
        }

        public void setSubaccount(String subaccount) {
            this.subaccount = subaccount;
        }

        public void setTransfer_amount(Double transfer_amount) {
            this.transfer_amount = transfer_amount;
        }

        public void setVer(String ver) {
            this.ver = ver;
        }
    }
}
