/*
 * Holds a result made of two int flags, a label string, a rollover_guide_url string and a list of
 * TraderListBean entries describing traders. Every member is a plain field with a getter and a
 * setter, and the nested TraderListBean is its own serializable static class. That nested class
 * shares its simple name with TransferTrader.TraderListBean, but the two are distinct types with
 * different fields, so one cannot be passed where the other is expected and nothing here converts
 * between them.
 */
package com.ixsaren.jcstock.busi.POJO.stocktransfer;

import java.io.Serializable;
import java.util.List;

public class TrancsferResult
        implements Serializable {
    /**
     * The flags are primitive ints, so an object that never had them set reports 0, which cannot
     * be told apart from an explicit 0.
     */
    private int is_open_account;
    private int is_save_stock_transfer;
    private String label_string;
    private String rollover_guide_url;
    /**
     * The trader list is stored and returned by reference, and it stays null until setTrader_list
     * is called.
     */
    private List<TraderListBean> trader_list;

    public int getIs_open_account() {
        return this.is_open_account;
    }

    public int getIs_save_stock_transfer() {
        return this.is_save_stock_transfer;
    }

    public String getLabel_string() {
        return this.label_string;
    }

    public String getRollover_guide_url() {
        return this.rollover_guide_url;
    }

    public List<TraderListBean> getTrader_list() {
        return this.trader_list;
    }

    public void setIs_open_account(int is_open_account) {
        this.is_open_account = is_open_account;
    }

    public void setIs_save_stock_transfer(int is_save_stock_transfer) {
        this.is_save_stock_transfer = is_save_stock_transfer;
    }

    public void setLabel_string(String label_string) {
        this.label_string = label_string;
    }

    public void setRollover_guide_url(String rollover_guide_url) {
        this.rollover_guide_url = rollover_guide_url;
    }

    public void setTrader_list(List<TraderListBean> trader_list) {
        this.trader_list = trader_list;
    }

    /**
     * Unlike TransferTrader.TraderListBean, this version carries traderAccountNumber and has no
     * rollover_guide_url, which here sits once on the outer result instead.
     */
    public static class TraderListBean
            implements Serializable {
        private String ccass;
        private String contact;
        /**
         * id, is_display, is_download_table and sequence are primitive ints that default to 0;
         * nothing here sorts entries by sequence or filters them by is_display.
         */
        private int id;
        private int is_display;
        private int is_download_table;
        private int sequence;
        /**
         * Its accessor is getTraderAccountNumber while trader_code uses getTrader_code, so each
         * accessor name follows its field's own spelling.
         */
        private String traderAccountNumber;
        private String trader_code;
        private String trader_email;
        private String trader_name_ch;
        private String trader_name_en;
        /**
         * The two phone numbers are independent strings; neither is derived from or checked
         * against the other.
         */
        private String trader_phone_number_ch;
        private String trader_phone_number_hk;

        public String getCcass() {
            return this.ccass;
        }

        public String getContact() {
            return this.contact;
        }

        public int getId() {
            return this.id;
        }

        public int getIs_display() {
            return this.is_display;
        }

        public int getIs_download_table() {
            return this.is_download_table;
        }

        public int getSequence() {
            return this.sequence;
        }

        public String getTraderAccountNumber() {
            return this.traderAccountNumber;
        }

        public String getTrader_code() {
            return this.trader_code;
        }

        public String getTrader_email() {
            return this.trader_email;
        }

        public String getTrader_name_ch() {
            return this.trader_name_ch;
        }

        public String getTrader_name_en() {
            return this.trader_name_en;
        }

        public String getTrader_phone_number_ch() {
            return this.trader_phone_number_ch;
        }

        public String getTrader_phone_number_hk() {
            return this.trader_phone_number_hk;
        }

        public void setCcass(String ccass) {
            this.ccass = ccass;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_display(int is_display) {
            this.is_display = is_display;
        }

        public void setIs_download_table(int is_download_table) {
            this.is_download_table = is_download_table;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public void setTraderAccountNumber(String traderAccountNumber) {
            this.traderAccountNumber = traderAccountNumber;
        }

        public void setTrader_code(String trader_code) {
            this.trader_code = trader_code;
        }

        public void setTrader_email(String trader_email) {
            this.trader_email = trader_email;
        }

        public void setTrader_name_ch(String trader_name_ch) {
            this.trader_name_ch = trader_name_ch;
        }

        public void setTrader_name_en(String trader_name_en) {
            this.trader_name_en = trader_name_en;
        }

        public void setTrader_phone_number_ch(String trader_phone_number_ch) {
            this.trader_phone_number_ch = trader_phone_number_ch;
        }

        public void setTrader_phone_number_hk(String trader_phone_number_hk) {
            this.trader_phone_number_hk = trader_phone_number_hk;
        }
    }
}
