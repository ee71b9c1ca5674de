/*
 * Wraps a single list of TraderListBean entries, each describing one trader by code, names,
 * contact details, display and download flags, a sequence number and a rollover_guide_url. The
 * outer class adds nothing beyond the list accessors, and the nested type is a serializable static
 * class with one getter and setter per field. Its simple name matches
 * TrancsferResult.TraderListBean, yet the two are unrelated classes, so code handling both must
 * use qualified names, and nothing here copies fields from one to the other.
 */
package com.ixsaren.jcstock.busi.POJO.stocktransfer;

import java.io.Serializable;
import java.util.List;

public class TransferTrader
        implements Serializable {
    /**
     * The list is stored and returned by reference and is null until setTrader_list is called, so
     * callers that iterate it must handle null.
     */
    private List<TraderListBean> trader_list;

    public List<TraderListBean> getTrader_list() {
        return this.trader_list;
    }

    public void setTrader_list(List<TraderListBean> trader_list) {
        this.trader_list = trader_list;
    }

    public static class TraderListBean
            implements Serializable {
        private String ccass;
        private String contact;
        /**
         * The int fields read 0 when unset; sequence is only stored, and nothing here orders
         * entries by it.
         */
        private int id;
        private int is_display;
        private int is_download_table;
        /**
         * Here rollover_guide_url belongs to each trader entry, while TrancsferResult keeps it
         * once on the outer object; this type also has no traderAccountNumber.
         */
        private String rollover_guide_url;
        private int sequence;
        private String trader_code;
        private String trader_email;
        private String trader_name_ch;
        private String trader_name_en;
        /**
         * trader_phone_number_ch and trader_phone_number_hk are separate strings, with no check
         * that either one is set.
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

        public String getRollover_guide_url() {
            return this.rollover_guide_url;
        }

        public int getSequence() {
            return this.sequence;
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

        public void setRollover_guide_url(String rollover_guide_url) {
            this.rollover_guide_url = rollover_guide_url;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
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
