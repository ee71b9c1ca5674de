/*
 * Records one fund movement: its currency, a date-time string, the effect amount, the operation
 * and the status. The nested TransferDetailList groups many of these records together with in and
 * out totals.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import java.io.Serializable;
import java.util.ArrayList;

public class TransferDetail implements Serializable{

    /**
     * The fixed serialVersionUID lets stored instances deserialize after compatible field changes;
     * changing a field's type still breaks that.
     */
    private static final long serialVersionUID = 1L;
    private String currency;
    private String dateTime;
    private Double fundeffect;
    private String opt;
    private String status;

    /**
     * This list type is static, so it needs no outer instance, and it does not implement
     * Serializable itself.
     */
    public static class TransferDetailList{
        private ArrayList<TransferDetail> details;
        /**
         * totalin and totalout are Float, while each fundeffect is Double. Nothing here sums the
         * details into them, so they hold whatever value was set.
         */
        private Float totalin;
        private Float totalout;

        public ArrayList<TransferDetail> getDetails() {
            return details;
        }

        public Float getTotalin() {
            return totalin;
        }

        public Float getTotalout() {
            return totalout;
        }

        public void setDetails(ArrayList<TransferDetail> details) {
            this.details = details;
        }

        public void setTotalin(Float totalin) {
            this.totalin = totalin;
        }

        public void setTotalout(Float totalout) {
            this.totalout = totalout;
        }
    }

    public String getCurrency() {
        return currency;
    }

    public String getDateTime() {
        return dateTime;
    }

    public Double getFundeffect() {
        return fundeffect;
    }

    public String getOpt() {
        return opt;
    }

    public String getStatus() {
        return status;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setFundeffect(Double fundeffect) {
        this.fundeffect = fundeffect;
    }

    public void setOpt(String opt) {
        this.opt = opt;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
