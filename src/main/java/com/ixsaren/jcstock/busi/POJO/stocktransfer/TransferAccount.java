/*
 * Holds a list of AccountNameListBean entries, each an account_name with an int switchable value,
 * together with an email string and an int is_open_account flag, all in serializable beans with
 * plain accessors.
 */
package com.ixsaren.jcstock.busi.POJO.stocktransfer;

import java.io.Serializable;
import java.util.List;

public class TransferAccount
        implements Serializable {
    /**
     * The list is kept by reference and is null until set.
     */
    private List<AccountNameListBean> account_name_list;
    private String email;
    /**
     * is_open_account is a primitive int, so it reads 0 until set.
     */
    private int is_open_account;

    public List<AccountNameListBean> getAccount_name_list() {
        return this.account_name_list;
    }

    public String getEmail() {
        return this.email;
    }

    public int getIs_open_account() {
        return this.is_open_account;
    }

    public void setAccount_name_list(List<AccountNameListBean> account_name_list) {
        this.account_name_list = account_name_list;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIs_open_account(int is_open_account) {
        this.is_open_account = is_open_account;
    }

    public static class AccountNameListBean
            implements Serializable {
        private String account_name;
        /**
         * switchable is an int rather than a boolean, and nothing here limits it to 0 or 1.
         */
        private int switchable;

        public String getAccount_name() {
            return this.account_name;
        }

        public int getSwitchable() {
            return this.switchable;
        }

        public void setAccount_name(String account_name) {
            this.account_name = account_name;
        }

        public void setSwitchable(int switchable) {
            this.switchable = switchable;
        }
    }
}
