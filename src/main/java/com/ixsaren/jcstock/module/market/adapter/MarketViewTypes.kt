/*
 * Holds the integer view-type ids for the market page's adapters; the hot-sector adapter returns
 * VIEW_TYPE_16 and the index adapter returns VIEW_TYPE_11 for every position. All the values are
 * distinct, so adapters that return different constants never report the same view type.
 */
package com.ixsaren.jcstock.module.market.adapter

/**
 * @description：行情页标识
 */
class MarketViewTypes {
    /**
     * Compile-time constants, so they can be used directly in when branches.
     */
    companion object {
        /**
         * 轮播ViewType
         */
        const val VIEW_TYPE_10: Int = 10

        /**
         * 指数ViewType
         */
        const val VIEW_TYPE_11: Int = 11

        /**
         * 直播ViewType
         */
        const val VIEW_TYPE_12: Int = 12

        /**
         * 建议ViewType
         */
        const val VIEW_TYPE_13: Int = 13

        /**
         * 热门板块ViewType
         */
        const val VIEW_TYPE_16: Int = 16

        /**
         * hot_title ViewType
         */
        const val VIEW_TYPE_16000: Int = 16000

        /**
         * sec_current ViewType
         */
        const val VIEW_TYPE_16001: Int = 16001

        /**
         * 股票组Header
         */
        const val VIEW_TYPE_22: Int = 22

        /**
         * 股票组
         */
        const val VIEW_TYPE_23: Int = 23

        /**
         * 游资
         */
        const val VIEW_TYPE_24: Int = 24

        /**
         * 私募
         */
        const val VIEW_TYPE_25: Int = 25

        /**
         * 新股
         */
        const val VIEW_TYPE_10011: Int = 10011

        /**
         * 涨跌分布
         */
        const val VIEW_TYPE_14000: Int = 14000

        /**
         * 股票分组
         */
        const val VIEW_TYPE_15000: Int = 15000
    }
}
