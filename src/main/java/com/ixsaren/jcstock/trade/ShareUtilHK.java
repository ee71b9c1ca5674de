/*
 * Wraps ShareProfitBean, a serializable holder of per-security fields: code, name, quantity, cost,
 * price, profit rate, change value, time text, exchange and currency id, plus two flags. It only
 * stores and returns values; nothing here computes one field from another or checks them against
 * each other.
 */
package com.ixsaren.jcstock.trade;

import java.io.Serializable;

public class ShareUtilHK {
    /**
     * Static nested, so it is created without an outer ShareUtilHK instance; with no
     * serialVersionUID declared, Java derives one from the class shape, so field changes alter it.
     */
    public static class ShareProfitBean implements Serializable {
        private String code;
        private String name;
        /**
         * num is primitive and defaults to 0, while cost, price and riseAndFallValue are boxed and
         * stay null until set, so unboxing them unset throws NullPointerException.
         */
        private int num;
        private Double cost;
        private Double price;
        /**
         * Held as a String, so no arithmetic is done on the profit rate here.
         */
        private String profitRate;
        private Double riseAndFallValue;
        private boolean isStock;
        private boolean isNew;
        private String time;
        private String exchange;
        private String currencyId;


        public String getCode() {
            return code;
        }

        public Double getCost() {
            return cost;
        }

        public String getCurrencyId() {
            return currencyId;
        }

        public String getExchange() {
            return exchange;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public Double getPrice() {
            return price;
        }

        public String getProfitRate() {
            return profitRate;
        }

        public Double getRiseAndFallValue() {
            return riseAndFallValue;
        }

        public String getTime() {
            return time;
        }

        /**
         * Boolean getters use the isX form and setters drop the prefix (setNew, setStock), so bean
         * tools see properties named new and stock.
         */
        public boolean isNew() {
            return isNew;
        }

        public boolean isStock() {
            return isStock;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCost(Double cost) {
            this.cost = cost;
        }

        public void setCurrencyId(String currencyId) {
            this.currencyId = currencyId;
        }

        public void setExchange(String exchange) {
            this.exchange = exchange;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNew(boolean aNew) {
            isNew = aNew;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public void setProfitRate(String profitRate) {
            this.profitRate = profitRate;
        }

        public void setRiseAndFallValue(Double riseAndFallValue) {
            this.riseAndFallValue = riseAndFallValue;
        }

        public void setStock(boolean stock) {
            isStock = stock;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
