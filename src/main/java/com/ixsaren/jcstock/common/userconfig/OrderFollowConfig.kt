/*
 * Stores each account's order-entry choices and turns such values into display labels. The choices
 * are the follow-price mode for buys and sells, order type, default quantity, take-profit, order
 * mode, a trade switch and position-code display flags, kept for HK, US, US option and CC trading.
 * Each getter reads its key with a fixed fallback and casts the result, and the matching setter
 * writes the same key. A value must therefore always be written with the type its getter casts to.
 * The format and resolve helpers take raw values or label maps and return strings from
 * ResourceUtils, with a resource label for empty, unmatched or missing input. Every accessor reads
 * AppSession.instance when called, so a session context and user must exist first.
 */
package com.ixsaren.jcstock.common.userconfig

import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.SharedPrefUtil
import com.ixsaren.jcstock.common.StringUtils

/**
 * Per-user order-entry preferences kept in SharedPrefUtil. Most keys are a prefix plus
 * AppSession.instance.userId2, so each account reads only its own values. Changing a prefix string
 * leaves values saved under the old key unread.
 */
class OrderFollowConfig {

    companion object {
        /**
         * Marker value that the take-profit getters rewrite when reading. The HK getter returns
         * "20" for it, and the US getter returns an empty string.
         */
        const val TICK20_TYPE = "followTick20"

        /**
         * Fallback for all six follow buy and follow sell getters (HK, US and CC) when the user
         * has saved nothing.
         */
        const val LIMIT_PRICE_TYPE = "followLimitPrice"
        const val MARKET_PRICE_TYPE = "followMarketPrice"
        const val BID_ONE_TYPE = "followBidOne"
        const val ASK_ONE_TYPE = "followAskOne"
        /**
         * formatPriceGap shows this exact value with the ask/bid-one label instead of a "+/-" gap.
         */
        const val ASK_BID_ONE_TYPE = "followAskBidOne"
        const val TICK_CUSTOM_TYPE = "followTickCustom"


        /**
         * 限价
         */
        const val LIMITED_PRICE_ORDER = "LimitedPrice"

        /**
         * 市价
         */
        const val MARKET_PRICE_ORDER = "MarketPrice"

        /**
         * 增强限价
         */
        const val ENHANCED_LIMITED_PRICE_ORDER = "EnhancedLimitedPrice"

        // 市价，T+20，限价，卖一，吃盘价，系统默认下单
        private const val HK_BUY_KEY_PREFIX = "KEY_HK_FOLLOW_BUY_"

        // 市价，T+20，限价，买一，吃盘价，系统默认下单
        private const val HK_SELL_KEY_PREFIX = "KEY_HK_FOLLOW_SELL_"

        // 市价，T+20，限价，卖一，吃盘价，系统默认下单
        private const val US_BUY_KEY_PREFIX = "KEY_US_FOLLOW_BUY_"

        // 市价，T+20，限价，买一，吃盘价，系统默认下单
        private const val US_SELL_KEY_PREFIX = "KEY_US_FOLLOW_SELL_"

        // 市价，T+20，限价，卖一，吃盘价，系统默认下单
        private const val CC_BUY_KEY_PREFIX = "KEY_CC_FOLLOW_BUY_"

        // 市价，T+20，限价，买一，吃盘价，系统默认下单
        private const val CC_SELL_KEY_PREFIX = "KEY_CC_FOLLOW_SELL_"

        // 随行
        const val ATTACH_ORDER = "AttachOrder"

        /**
         * Per-user key holding the attach-order show type; an unset value reads back as an empty
         * string.
         */
        private const val ATTACH_SHOW_TYPE_KEY_PREFIX = "KEY_ATTACH_ORDER_SHOW_TYPE_"

        /**
         * 获取随行下单显示类型
         */
        fun getAttachOrderShowType(): String {
            // The key is rebuilt from the current userId2 on every call. After the session's user
            // changes, the same call reads that account's value.
            return SharedPrefUtil.getDefault(
                AppSession.instance.context, ATTACH_SHOW_TYPE_KEY_PREFIX
                        + AppSession.instance.userId2, ""
            ) as String
        }

        /**
         * 设置随行下单显示类型
         */
        fun setAttachOrderShowType(followStr: String) {
            SharedPrefUtil.putDefault(AppSession.instance.context, ATTACH_SHOW_TYPE_KEY_PREFIX
                    + AppSession.instance.userId2, followStr)
        }

        /** 交易开关 */
        const val TRADE_HANDICAP_STATUS_KEY_PREFIX = "KEY_TRADE_HANDICAP_STATUS_"


        /**
         * Key for the mode described on getOrderMode. It is separate from the attach-order show
         * type key, so setting one leaves the other unchanged.
         */
        private const val ORDER_MODE_KEY_PREFIX = "KEY_ORDER_MODE_"

        /**
         * How orders are placed by this user: "AttachOrder" attaches take-profit and stop-loss
         * orders to each order; "" (the default) places plain orders.
         */
        fun getOrderMode(): String {
            return SharedPrefUtil.getDefault(AppSession.instance.context, ORDER_MODE_KEY_PREFIX
                    + AppSession.instance.userId2, "") as String
        }

        /**
         * Stores the string as given under the key that getOrderMode reads. Passing ATTACH_ORDER
         * selects the attached-order mode for this account, and passing "" returns to plain
         * orders.
         */
        fun setOrderMode(mode: String) {
            SharedPrefUtil.putDefault(AppSession.instance.context, ORDER_MODE_KEY_PREFIX
                    + AppSession.instance.userId2, mode)
        }

        /**
         * 获取交易开关状态
         */
        fun getTradeHandicapStatus(): Int {
            // Falls back to 1 when the switch has never been set. The Int cast means the value
            // must only be written as an Int, which setTradeHandicapStatus does.
            return SharedPrefUtil.getDefault(AppSession.instance.context, TRADE_HANDICAP_STATUS_KEY_PREFIX
                    + AppSession.instance.userId2, 1) as Int
        }

        /**
         * 设置交易开关状态
         */
        fun setTradeHandicapStatus(followLimitPrice: Int) {
            // Writes the Int as passed under the same per-user key that getTradeHandicapStatus
            // reads.
            return SharedPrefUtil.putDefault(AppSession.instance.context, TRADE_HANDICAP_STATUS_KEY_PREFIX
                    + AppSession.instance.userId2, followLimitPrice)
        }


        //  港股追价设置
        /**
         * 获取港股追价买入
         */
        fun getHkFollowBuy(): String {
            // Falls back to LIMIT_PRICE_TYPE. Buy and sell choices for each market use separate
            // keys, so changing one side leaves the other side's saved choice as it was.
            return SharedPrefUtil.getDefault(
                AppSession.instance.context, HK_BUY_KEY_PREFIX
                        + AppSession.instance.userId2, LIMIT_PRICE_TYPE
            ) as String
        }

        /**
         * 设置港股追价买入
         */
        fun setHkFollowBuy(followStr: String) {
            SharedPrefUtil.putDefault(AppSession.instance.context, HK_BUY_KEY_PREFIX
                    + AppSession.instance.userId2, followStr)
        }


        /**
         * 获取港股追价卖出
         */
        fun getHkFollowSell(): String {
            // Same fallback as the buy side, but read from the sell key.
            return SharedPrefUtil.getDefault(
                AppSession.instance.context, HK_SELL_KEY_PREFIX
                        + AppSession.instance.userId2, LIMIT_PRICE_TYPE
            ) as String
        }

        /**
         * 设置港股追价卖出
         */
        fun setHkFollowSell(followStr: String) {
            SharedPrefUtil.putDefault(AppSession.instance.context, HK_SELL_KEY_PREFIX
                    + AppSession.instance.userId2, followStr)
        }

        /**
         * Per-user key for the HK take-profit value. It is stored raw and translated only when
         * read.
         */
        private const val HK_TAKE_PROFIT_KEY_PREFIX = "KEY_HK_FOLLOW_TAKE_PROFIT_"

        /**
         * 获取港股固定止盈
         */
        fun getHkFollowTakeProfit(): String {
            // Reads the raw stored value, which is an empty string when unset, before the marker
            // check below.
            val rst = SharedPrefUtil.getDefault(
                AppSession.instance.context,
                HK_TAKE_PROFIT_KEY_PREFIX + AppSession.instance.userId2,
                ""
            ) as String
            // A stored TICK20_TYPE comes back as "20", so "followTick20" becomes "20". Any other
            // value, including an empty one, is returned unchanged.
            return if (rst == TICK20_TYPE) "20" else rst
        }

        /**
         * 设置港股固定止盈
         */
        fun setHkFollowTakeProfit(followStr: String) {
            // Stores the string untranslated, so saving TICK20_TYPE here makes the getter return
            // "20".
            SharedPrefUtil.putDefault(
                AppSession.instance.context,
                HK_TAKE_PROFIT_KEY_PREFIX + AppSession.instance.userId2,
                followStr
            )
        }

        /**
         * 获取持仓港股代码显示
         */
        fun getIsPositionHkStockCode(): Boolean {
            // Unlike most keys in this class, this one is user.userId as text followed by a fixed
            // suffix, not a prefix plus userId2. It reads true until a false has been saved.
            return SharedPrefUtil.getDefault(AppSession.instance.context, AppSession.instance.user.userId.toString()
                    + "_PositionHkStockCode", true) as Boolean
        }

        /**
         * 设置持仓港股代码显示
         */
        fun setIsPositionHkStockCode(value: Boolean) {
            SharedPrefUtil.putDefault(AppSession.instance.context, AppSession.instance.user.userId.toString()
                    + "_PositionHkStockCode", value)
        }

        /**
         * 获取持仓美股代码显示
         */
        fun getIsPositionUsStockCode(): Boolean {
            // Uses the same user.userId key scheme as the HK flag but a different suffix, so the
            // HK and US flags are stored and changed independently.
            return SharedPrefUtil.getDefault(AppSession.instance.context, AppSession.instance.user.userId.toString()
                    + "_PositionUsStockCode", true) as Boolean
        }

        /**
         * 设置持仓美股代码显示
         */
        fun setIsPositionUsStockCode(value: Boolean) {
            SharedPrefUtil.putDefault(AppSession.instance.context, AppSession.instance.user.userId.toString()
                    + "_PositionUsStockCode", value)
        }

        /**
         * Quantities are stored as strings, not numbers. The format helpers check them with
         * StringUtils.isNumeric before adding a unit.
         */
        private const val HK_QUANTITY_KEY_PREFIX = "KEY_HK_QUANTITY_"
        /**
         * Warrant quantities use a key separate from HK stock quantities. The key string is used
         * as written, so changing its spelling would leave saved warrant quantities unread.
         */
        private const val HK_WARRANT_QUANTITY_KEY_PREFIX = "KEY_HK_WARRENT_QUANTITY_"
        /**
         * 获取港股轮证下单数量
         */
        fun getHkWarrantQuantity(): String {
            // Defaults to "1", which formatHandQuantity shows with the str_one_hand label.
            return SharedPrefUtil.getDefault(
                AppSession.instance.context,
                HK_WARRANT_QUANTITY_KEY_PREFIX + AppSession.instance.userId2,
                "1"
            ) as String
        }

        /**
         * 设置港股轮证下单数量
         */
        fun setHkWarrantQuantity(followStr: String) {
            SharedPrefUtil.putDefault(
                AppSession.instance.context,
                HK_WARRANT_QUANTITY_KEY_PREFIX + AppSession.instance.userId2,
                followStr
            )
        }

        /**
         * 获取港股正股下单数量
         */
        fun getHkQuantity(): String {
            // Same "1" default as warrants, but under the stock key, so the two quantities can
            // differ.
            return SharedPrefUtil.getDefault(
                AppSession.instance.context, HK_QUANTITY_KEY_PREFIX
                        + AppSession.instance.userId2, "1"
            ) as String
        }

        /**
         * 设置港股正股下单数量
         */
        fun setHkQuantity(followStr: String) {
            SharedPrefUtil.putDefault(AppSession.instance.context, HK_QUANTITY_KEY_PREFIX
                    + AppSession.instance.userId2, followStr)
        }

        /**
         * Per-user key for the HK order type.
         */
        private const val HK_ORDER_TYPE_KEY_PREFIX = "KEY_HK_ORDER_TYPE_"
        /**
         * 获取港股下单类型
         */
        fun getHkOrderType(): String {
            // Unlike the US, US option and CC order-type getters, this one falls back to an empty
            // string rather than LIMITED_PRICE_ORDER.
            return SharedPrefUtil.getDefault(
                AppSession.instance.context,
                HK_ORDER_TYPE_KEY_PREFIX + AppSession.instance.userId2,
                ""
            ) as String
        }

        /**
         * 设置港股下单类型
         */
        fun setHkOrderType(followStr: String) {
            SharedPrefUtil.putDefault(AppSession.instance.context, HK_ORDER_TYPE_KEY_PREFIX
                    + AppSession.instance.userId2, followStr)
        }

        /**
         * The US stock and option quantity keys both fall back to an empty string, unlike the HK
         * quantities' "1".
         */
        private const val US_QUANTITY_KEY_PREFIX = "KEY_US_QUANTITY_"
        private const val US_OPTION_QUANTITY_KEY_PREFIX = "KEY_US_OPTION_QUANTITY_"

        /**
         * Per-user key for the US take-profit value. It is stored raw and translated only when
         * read.
         */
        private const val US_TAKE_PROFIT_KEY_PREFIX = "KEY_US_FOLLOW_TAKE_PROFIT_"

        /**
         * The US, US option and CC order types each have their own key, so each market keeps its
         * own choice.
         */
        private const val US_ORDER_TYPE_KEY_PREFIX = "KEY_US_ORDER_TYPE_"
        private const val US_OPTION_ORDER_TYPE_KEY_PREFIX = "KEY_US_OPTION_ORDER_TYPE_"
        private const val CC_ORDER_TYPE_KEY_PREFIX = "KEY_CC_ORDER_TYPE_"
        /**
         * 获取美股下单类型
         */
        fun getUsOrderType(): String {
            // Falls back to LIMITED_PRICE_ORDER, as the option and CC order-type getters also do.
            return SharedPrefUtil.getDefault(
                AppSession.instance.context,
                US_ORDER_TYPE_KEY_PREFIX + AppSession.instance.userId2,
                LIMITED_PRICE_ORDER
            ) as String
        }

        /**
         * 设置美股下单类型
         */
        fun setUsOrderType(followStr: String) {
            SharedPrefUtil.putDefault(AppSession.instance.context, US_ORDER_TYPE_KEY_PREFIX
                    + AppSession.instance.userId2, followStr)
        }

        /**
         * 获取美期下单类型
         */
        fun getUsOptionOrderType(): String {
            return SharedPrefUtil.getDefault(
                AppSession.instance.context,
                US_OPTION_ORDER_TYPE_KEY_PREFIX + AppSession.instance.userId2,
                LIMITED_PRICE_ORDER
            ) as String
        }

        /**
         * 设置美期下单类型
         */
        fun setUsOptionOrderType(followStr: String) {
            SharedPrefUtil.putDefault(AppSession.instance.context, US_OPTION_ORDER_TYPE_KEY_PREFIX
                    + AppSession.instance.userId2, followStr)
        }

        /**
         * 获取CC下单类型
         */
        fun getCcOrderType(): String {
            return SharedPrefUtil.getDefault(
                AppSession.instance.context,
                CC_ORDER_TYPE_KEY_PREFIX + AppSession.instance.userId2,
                LIMITED_PRICE_ORDER
            ) as String
        }

        /**
         * 设置CC下单类型
         */
        fun setCcOrderType(followStr: String) {
            SharedPrefUtil.putDefault(AppSession.instance.context, CC_ORDER_TYPE_KEY_PREFIX
                    + AppSession.instance.userId2, followStr)
        }

        /**
         * 获取CC追价买入
         */
        fun getCcFollowBuy(): String {
            // CC follow-price choices fall back to LIMIT_PRICE_TYPE, like the HK and US ones.
            return SharedPrefUtil.getDefault(
                AppSession.instance.context, CC_BUY_KEY_PREFIX
                        + AppSession.instance.userId2, LIMIT_PRICE_TYPE
            ) as String
        }

        /**
         * 设置CC追价买入
         */
        fun setCcFollowBuy(followStr: String) {
            SharedPrefUtil.putDefault(AppSession.instance.context, CC_BUY_KEY_PREFIX
                    + AppSession.instance.userId2, followStr)
        }

        /**
         * 获取CC追价卖出
         */
        fun getCcFollowSell(): String {
            return SharedPrefUtil.getDefault(
                AppSession.instance.context, CC_SELL_KEY_PREFIX
                        + AppSession.instance.userId2, LIMIT_PRICE_TYPE
            ) as String
        }

        /**
         * 设置CC追价卖出
         */
        fun setCcFollowSell(followStr: String) {
            SharedPrefUtil.putDefault(AppSession.instance.context, CC_SELL_KEY_PREFIX
                    + AppSession.instance.userId2, followStr)
        }


        /**
         * 获取美股正股下单数量
         */
        fun getUsQuantity(): String {
            // An unset quantity reads as an empty string, which formatQuantityWithUnit shows as
            // str_nothing.
            return SharedPrefUtil.getDefault(
                AppSession.instance.context, US_QUANTITY_KEY_PREFIX
                        + AppSession.instance.userId2, ""
            ) as String
        }

        /**
         * 设置美股正股下单数量
         */
        fun setUsQuantity(followStr: String) {
            SharedPrefUtil.putDefault(AppSession.instance.context, US_QUANTITY_KEY_PREFIX
                    + AppSession.instance.userId2, followStr)
        }

        /**
         * 获取美期下单数量
         */
        fun getUsOptionQuantity(): String {
            // Option quantities are kept apart from US stock quantities. When formatting them,
            // pass isOption = true to get the option unit.
            return SharedPrefUtil.getDefault(
                AppSession.instance.context, US_OPTION_QUANTITY_KEY_PREFIX
                        + AppSession.instance.userId2, ""
            ) as String
        }

        /**
         * 设置美期下单数量
         */
        fun setUsOptionQuantity(followStr: String) {
            SharedPrefUtil.putDefault(AppSession.instance.context, US_OPTION_QUANTITY_KEY_PREFIX
                    + AppSession.instance.userId2, followStr)
        }

        /**
         * 获取美股追价买入
         */
        fun getUsFollowBuy(): String {
            return SharedPrefUtil.getDefault(
                AppSession.instance.context, US_BUY_KEY_PREFIX
                        + AppSession.instance.userId2, LIMIT_PRICE_TYPE
            ) as String
        }

        /**
         * 设置美股追价买入
         */
        fun setUsFollowBuy(followStr: String) {
            SharedPrefUtil.putDefault(AppSession.instance.context, US_BUY_KEY_PREFIX
                    + AppSession.instance.userId2, followStr)
        }

        /**
         * 获取美股追价卖出
         */
        fun getUsFollowSell(): String {
            return SharedPrefUtil.getDefault(
                AppSession.instance.context, US_SELL_KEY_PREFIX
                        + AppSession.instance.userId2, LIMIT_PRICE_TYPE
            ) as String
        }

        /**
         * 设置美股追价卖出
         */
        fun setUsFollowSell(followStr: String) {
            SharedPrefUtil.putDefault(AppSession.instance.context, US_SELL_KEY_PREFIX
                    + AppSession.instance.userId2, followStr)
        }

        /**
         * 获取美股固定止盈
         */
        fun getUsFollowTakeProfit(): String {
            // Reads the raw stored value, which is an empty string when unset, before the marker
            // check below.
            val rst = SharedPrefUtil.getDefault(
                AppSession.instance.context,
                US_TAKE_PROFIT_KEY_PREFIX + AppSession.instance.userId2,
                ""
            ) as String
            // Unlike the HK getter, a stored TICK20_TYPE is returned here as an empty string. So
            // "followTick20" and an unset key both read as "".
            return if (rst == TICK20_TYPE) "" else rst
        }

        /**
         * 设置美股固定止盈
         */
        fun setUsFollowTakeProfit(followStr: String) {
            SharedPrefUtil.putDefault(
                AppSession.instance.context,
                US_TAKE_PROFIT_KEY_PREFIX + AppSession.instance.userId2,
                followStr
            )
        }


        /**
         * 获取差价大小标注
         * @param value 差价值
         * @param isPercent 是否为百分比 true:百分比 false:差价档数
         */
        fun formatPriceGap(value: String, isPercent: Boolean): String {
            // Checks in order: an empty value gives str_nothing, ASK_BID_ONE_TYPE gives its own
            // label, and any other value gets a "+/-" prefix followed by either "%" or the
            // gap-count label. Example: "2" with isPercent true gives "+/-2%". With isPercent
            // false it gives "+/-2" followed by str_price_gap_count. The value is not checked to
            // be numeric.
            return if (value.isEmpty()) ResourceUtils.getString(AppResources.StringRes.str_nothing)
            else if (value == ASK_BID_ONE_TYPE) ResourceUtils.getString(AppResources.StringRes.str_ask_bid_one_price)
            else if (isPercent) {
                // 百分比
                "+/-" + value + "%"
            }
            else {
                // 差价档数
                "+/-" + value + ResourceUtils.getString(AppResources.StringRes.str_price_gap_count)
            }
        }

        /**
         * 格式化数量显示
         * @param qty 数量值
         * @param isOption 是否为期权 true:期权（张） false:其他（股），默认为其他
         */
        fun formatQuantityWithUnit(qty: String, isOption: Boolean = false): String {
            // Whitespace-only input counts as blank after trim and gives str_nothing. Text that
            // StringUtils.isNumeric rejects also gives str_nothing. Numeric text gets a unit
            // appended: "10" gives "10" plus str_stock_amount_unit, or "10" plus str_option_unit
            // when isOption is true.
            return if (qty.trim().isEmpty()) ResourceUtils.getString(AppResources.StringRes.str_nothing)
            else if (StringUtils.isNumeric(qty)) {
                // 单位：期权为张，其他为股
                if (isOption) {
                    qty + ResourceUtils.getString(AppResources.StringRes.str_option_unit)
                }
                else {
                    qty + ResourceUtils.getString(AppResources.StringRes.str_stock_amount_unit)
                }
            }
            else ResourceUtils.getString(AppResources.StringRes.str_nothing)
        }


        /**
         * 格式化港股数量显示
         * @param qty 数量值
         */
        fun formatHandQuantity(qty: String): String {
            // Blank input gives str_nothing. Unlike formatQuantityWithUnit, text that isNumeric
            // rejects falls back to the str_one_hand label, not str_nothing.
            return if (qty.trim().isEmpty()) ResourceUtils.getString(AppResources.StringRes.str_nothing)
            else if (StringUtils.isNumeric(qty)) {
                // The comparison is on the string, so only exactly "1" gets the str_one_hand
                // label. Other numeric text, such as "5", becomes "5" followed by str_hand_1.
                if (qty == "1") {
                    ResourceUtils.getString(AppResources.StringRes.str_one_hand)
                }
                else qty + ResourceUtils.getString(AppResources.StringRes.str_hand_1)
            }
            else ResourceUtils.getString(AppResources.StringRes.str_one_hand)
        }


        /**
         * 解析无标签
         * @param key key
         * @param map Map数据源
         * @return 对应key的值，如果没有则返回默认值 str_nothing
         */
        fun resolveNothingLabel(key: String, map: HashMap<String, String>): String {
            // Looks up the exact key in the map and uses str_nothing when the key is absent. The
            // three resolvers below work the same way and differ only in their fallback label.
            return map[key] ?: ResourceUtils.getString(AppResources.StringRes.str_nothing)
        }

        /**
         * 解析跟价限价标签
         * @param key key
         * @param map Map数据源
         * @return 对应key的值，如果没有则返回默认值 str_follow_limit_price
         */
        fun resolveFollowLimitPriceLabel(key: String, map: HashMap<String, String>): String {
            // The fallback for an absent key is str_follow_limit_price.
            return map[key] ?: ResourceUtils.getString(AppResources.StringRes.str_follow_limit_price)
        }

        /**
         * 解析限价下单标签
         * @param key key
         * @param map Map数据源
         * @return 对应key的值，如果没有则返回默认值 str_limit_order_
         */
        fun resolveLimitOrderLabel(key: String, map: HashMap<String, String>): String {
            // The fallback for an absent key is str_limit_order_.
            return map[key] ?: ResourceUtils.getString(AppResources.StringRes.str_limit_order_)
        }

        /**
         * 解析系统默认下单标签
         * @param key key
         * @param map Map数据源
         * @return 对应key的值，如果没有则返回默认值 str_system_default_order
         */
        fun resolveSystemDefaultOrderLabel(key: String, map: HashMap<String, String>): String {
            // The fallback for an absent key is str_system_default_order.
            return map[key] ?: ResourceUtils.getString(AppResources.StringRes.str_system_default_order)
        }

    }

}
