/*
 * Describes the region tree behind the bank-card deposit list. It nests three levels deep:
 * DepositeInfo holds ListBeanXX items, each ListBeanXX holds ListBeanX items, and ListBeanX lists
 * more ListBeanX, so the last level can nest further. Every level is a plain holder with getters
 * and setters and no logic. ListBean is a separate flat record with no child list, and none of the
 * other types' fields refers to it. Callers traverse by calling getList on each level and must
 * handle null lists at any depth.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import java.io.Serializable;
import java.util.List;

//银行卡入金list 里面的区域
public class DepositeInfo implements Serializable{

    /**
     * A primitive int, so 0 when unset.
     */
    private int code;
    private String region;
    /**
     * Null until set; the setter keeps the caller's list reference.
     */
    private List<ListBeanXX> list;

    public int getCode() {
        return code;
    }

    public List<ListBeanXX> getList() {
        return list;
    }

    public String getRegion() {
        return region;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setList(List<ListBeanXX> list) {
        this.list = list;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * Declared static and Serializable so it can be built and serialized on its own, apart from
     * the outer object.
     */
    public static class ListBeanXX implements Serializable {

        private String currency;
        private String region;
        /**
         * The accessors use the same spelling, so any name-based mapping expects the key
         * subr_rgion exactly.
         */
        private String subr_rgion;
        private String logo;
        private int code;
        /**
         * Each entry is a ListBeanX, whose own list can nest further.
         */
        private List<ListBeanX> list;

        public int getCode() {
            return code;
        }

        public String getCurrency() {
            return currency;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public String getLogo() {
            return logo;
        }

        public String getRegion() {
            return region;
        }

        public String getSubr_rgion() {
            return subr_rgion;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setSubr_rgion(String subr_rgion) {
            this.subr_rgion = subr_rgion;
        }

        /**
         * Its list holds more ListBeanX, so the tree has no fixed depth. A walk ends at a node
         * whose list is null or empty, and recursive traversal code must check both cases.
         */
        public static class ListBeanX implements Serializable {

            /**
             * Boxed Integer, so it may be null, while code is a primitive that defaults to 0.
             */
            private Integer status;
            private int default_currency;
            private int code;
            private String region;
            private List<ListBeanX> list;

            public int getCode() {
                return code;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            public String getRegion() {
                return region;
            }

            public Integer getStatus() {
                return status;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public void setList(List<ListBeanX> list) {
                this.list = list;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }

            /**
             * A flat record with no list field, so it cannot hold children. Unlike the types above
             * it, it does not implement Serializable.
             */
            public static class ListBean {

                private Integer status;
                /**
                 * It has both a getter and a setter here, so a caller can read and write it.
                 */
                private int default_currency;
                private int code;
                private String region;

                public int getCode() {
                    return code;
                }

                public int getDefault_currency() {
                    return default_currency;
                }

                public String getRegion() {
                    return region;
                }

                public Integer getStatus() {
                    return status;
                }

                public void setCode(int code) {
                    this.code = code;
                }

                public void setDefault_currency(int default_currency) {
                    this.default_currency = default_currency;
                }

                public void setRegion(String region) {
                    this.region = region;
                }

                public void setStatus(Integer status) {
                    this.status = status;
                }
            }
        }
    }
}
