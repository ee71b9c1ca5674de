/*
 * Static helpers, exposed to Java via @JvmStatic, that turn market beans into trading and display
 * decisions. They cover tradability, label-list change detection, the change value from intraday
 * points, status text, the default chart tab, volume text and put detection. Each helper reads
 * fields from MarketBean, StockProfile, TimeBean or OptionalLabelList and, where needed, session
 * or user state from AppSession or UserConfig2, and then returns a plain value.
 */
package com.ixsaren.jcstock.common

import android.text.TextUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.base.view.StockTabLayout
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.busi.POJO.OptionalLabelInfo
import com.ixsaren.jcstock.busi.POJO.OptionalLabelList
import com.ixsaren.jcstock.busi.POJO.StockProfile
import com.ixsaren.jcstock.busi.POJO.TimeBean
import com.ixsaren.jcstock.common.userconfig.UserConfig2
import java.math.BigDecimal

class StockUtilsKt {

    companion object {

        /**
         * 判断股票是否可以交易
         */
        @JvmStatic
        fun isTradable(bean: MarketBean?): Boolean {
            // A null bean is never tradable.
            if (bean == null) return false
            // Beans whose speType or type is "I" are rejected before any market check.
            if ("I" == bean.stockInfo?.speType || "I" == bean.stockInfo?.type) {
                return false
            }
            // Crypto codes need both an account number in the session and a non-zero relateTrading
            // value. Any other exchange is tradable once the "I" check passes.
            return if (AppSession.isCryptoCode(bean.exchange)) {
                if (AppSession.getInstance().accountNo == null) {
                    false
                } else {
                    // A null cryptoInfo or a null relateTrading counts as not tradable.
                    null != bean.cryptoInfo && bean.cryptoInfo.relateTrading != null && 0 != bean.cryptoInfo.relateTrading
                }
            } else {
                true
            }
        }

        /**
         * 判断期权是否可以交易: a tradable option whose underlying is known, since the margin of a
         * contract is reckoned from the underlying's price.
         */
        @JvmStatic
        fun isOptionTradable(bean: MarketBean?): Boolean {
            // isTradable returns false for null, so relatedStock is only read on a non-null bean.
            return isTradable(bean) && bean?.relatedStock != null
        }

        /**
         * 比对两个对象之间的是否有新增、删除/修改标签
         *
         * @return true if labels have changed
         */
        @JvmStatic
        fun isLabelsChanged(
            obj: OptionalLabelList,
            mCacheData: List<OptionalLabelInfo?>
        ): Boolean {
            // 移除名称为"AI"的元素
            val filteredCacheData = mCacheData.toMutableList()
            // The case-insensitive match drops every cached entry labelled "ai". Null entries
            // stay, because a null label compared this way gives false.
            filteredCacheData.removeIf { it?.label.equals("ai", ignoreCase = true) }

            // 检查数组长度或内容是否不同
            if (obj.labelJson.isEmpty() || obj.labelJson.size != filteredCacheData.size - 1) {
                return true
            }
            for (i in obj.labelJson.indices) {
                // Index i in labelJson is compared with i + 1 in the cache. Both labelName and
                // label must match, so a reordering counts as a change. A null cache entry after
                // the first throws from the !! operator.
                if (!TextUtils.equals(
                        filteredCacheData[i + 1]!!.labelName,
                        obj.labelJson[i].labelName
                    ) ||
                    !TextUtils.equals(filteredCacheData[i + 1]!!.label, obj.labelJson[i].label)
                ) {
                    return true
                }
            }
            return false
        }

        /** The labels a stock can be filed under: the ones the user may delete. */
        @JvmStatic
        val optionalLabels: List<OptionalLabelInfo>
            get() = getCanDelLabels()

        /**
         * 获取可删除的标签数据
         */
        internal fun getCanDelLabels(): List<OptionalLabelInfo> {
            // Keeps the session labels whose canDel is exactly 1, in their original order.
            val canDelLabel: MutableList<OptionalLabelInfo> = ArrayList()
            val sessionLabels: List<OptionalLabelInfo> =
                AppSession.getInstance().optionalLabels.labelJson
            for (it in sessionLabels) {
                if (it.canDel == 1) {
                    canDelLabel.add(it)
                }
            }
            return canDelLabel
        }

        @JvmStatic
        fun getChangeValue(list: List<TimeBean>?): Double? {
            var changeValue: Double? = null
            // Returns null for a null or empty list, and also when no chgValue exists and either
            // price is missing.
            if (list.isNullOrEmpty()) return null
            val chgValue = list.last().chgValue
            if (chgValue == null) {
                if (list.last().lastPx != null && list.first().preClosePx != null) {
                    // The fallback is last.lastPx minus first.preClosePx. BigDecimal avoids binary
                    // rounding in the subtraction, so 0.3 minus 0.1 gives 0.2 instead of
                    // 0.19999999999999998.
                    changeValue = BigDecimal.valueOf(list.last().lastPx.toDouble())
                        .subtract(BigDecimal.valueOf(list.first().preClosePx.toDouble()))
                        .toDouble()
                }
            } else {
                changeValue = chgValue
            }
            return changeValue
        }

        @JvmStatic
        fun getStatusText(bean: MarketBean?): String {
            // 退市
            val delistStr = bean?.stockInfo?.isDelist.toString()
            // isDelist is turned into text first, so only a value that prints as "1" means
            // delisted. A null bean or field prints as "null" and does not match.
            if (TextUtils.equals(delistStr, "1")) {
                return ResourceUtils.getString2(AppResources.StringRes.str_delist)
            }
            // 暂停交易
            val suspendStr = bean?.stockInfo?.isSuspend?.toString()
            // Any non-null isSuspend whose text is not "0" counts as suspended.
            if (suspendStr != null && !TextUtils.equals(suspendStr, "0")) {
                var suspendReason = bean?.stockInfo?.suspendReason
                val suspendDate = bean?.stockInfo?.suspendDate
                // A suspend reason that is empty, or longer than 6 characters, is replaced by the
                // generic str_important_thing text.
                if (suspendReason.isNullOrEmpty()) {
                    suspendReason = ResourceUtils.getString2(AppResources.StringRes.str_important_thing)
                } else if (suspendReason.length > 6) {
                    suspendReason = ResourceUtils.getString2(AppResources.StringRes.str_important_thing)
                }
                // The result joins the suspend date (when present), the suspend label and the
                // reason, with no separators.
                return buildString {
                    suspendDate?.let { append(it) }
                    append(ResourceUtils.getString2(AppResources.StringRes.str_suspend))
                    append(suspendReason)
                }
            }
            // 交易时间显示
            val timeStr = bean?.stockInfo?.timeInfo?.toString() ?: ""
            // Everything up to and including the first space is dropped, e.g. "A B C" becomes "B
            // C". With no space, indexOf gives -1, so the whole string is kept. A missing timeInfo
            // yields an empty string.
            return timeStr.substring(
                timeStr.indexOf(" ") + 1
            )
        }

        @JvmStatic
        fun getTabType(marketBean: MarketBean): StockTabLayout.Type {
            // The user's saved default tab is used unless it is unset or NOW. In those two cases,
            // timeStatus 8 picks NOWPRE, 9 picks NOWAFTER, and any other value gives NOW.
            var chartTabType = UserConfig2.getInstance().chartTabDefault
            if (chartTabType == null || chartTabType == StockTabLayout.Type.NOW) {
                marketBean.stockInfo?.let {
                    if (it.timeStatus == 8) {
                        return StockTabLayout.Type.NOWPRE
                    }
                }
                marketBean.stockInfo?.let {
                    if (it.timeStatus == 9) {
                        return StockTabLayout.Type.NOWAFTER
                    }
                }
                chartTabType = StockTabLayout.Type.NOW
            }
            return chartTabType
        }

        @JvmStatic
        fun getVolumeText(profile: StockProfile?, bean: MarketBean?): String {
            // Returns an empty string when either argument is null or the volume text is empty.
            if (profile == null || bean == null) return ""
            if (profile.totalVolumeTradeStr.isNullOrEmpty()) {
                return ""
            }
            val value = profile.totalVolumeTradeStr
            // A volume that does not parse as a number is returned unchanged.
            val doubleValue = value.toDoubleOrNull() ?: return value ?: ""
            // Branches are tried in order, so a US option is handled before any other market rule.
            return when {
                //美股期权
                AppSession.isUsCode(
                    bean.exchange
                ) && StockViewUtils.isOptionBean(bean)
                -> {
                    (NumberFormatUtils.formatAmount(value.toDoubleOrNull()) ?: "").let { formattedValue ->
                        if (formattedValue.length > 0) {
                            // The option unit suffix is added only when formatting produced some
                            // text.
                            formattedValue + ResourceUtils.getString2(AppResources.StringRes.str_option_unit)
                        } else {
                            formattedValue
                        }
                    }
                }

                //A股 股 => 手
                AppSession.isChinaMarketCode(
                    bean.exchange
                )
                -> {
                    // China market volumes are divided by 100 and truncated before formatting,
                    // e.g. 12345 becomes 123.
                    NumberFormatUtils.formatLongAmount((doubleValue / 100).toLong())
                }

                //币种
                AppSession.isCryptoCode(
                    bean.exchange
                )
                -> {
                    // Crypto volumes above 10000 use the compact amount format. Smaller ones are
                    // formatted with the scale derived from the lot size, or with scale -1 when
                    // cryptoInfo is missing.
                    if (doubleValue > 10000) {
                        NumberFormatUtils.formatAmount(doubleValue)
                    } else {
                        if (bean.cryptoInfo != null) {
                            FormatUtils.formatDoubleWithScale(
                                doubleValue,
                                FormatUtils.getScale(java.math.BigDecimal.valueOf(bean.cryptoInfo.lotSize.toDouble()))
                            )
                        } else {
                            FormatUtils.formatDoubleWithScale(doubleValue, -1)
                        }
                    }
                }

                else -> {
                    NumberFormatUtils.formatAmount(doubleValue)
                }
            }
        }

        @JvmStatic
        fun hasUnderlyingSymbol(bean: MarketBean?): Boolean {
            if (bean != null && bean.cryptoInfo != null) {
                // Returns true only for a crypto bean whose symbol differs from its underSymbol.
                // Beans without cryptoInfo give false.
                return bean.cryptoInfo.symbol != bean.cryptoInfo.underSymbol
            }
            return false
        }


        /**
         * 判断是否支持卖空（Sell Short）
         * @param bean 股票市场数据
         * @return borrow_status 为 "L" 时返回 true（支持卖空），否则返回 false
         */
        @JvmStatic
        fun isMarginBorrowable(bean: MarketBean?): Boolean {
            // A null bean or marginInfo gives false. The match is case-insensitive, so "l" also
            // counts.
            return bean?.marginInfo?.let { marginInfo ->
                !TextUtils.isEmpty(marginInfo.borrow_status) &&
                        "L".equals(marginInfo.borrow_status, ignoreCase = true)
            } ?: false
        }

        @JvmStatic
        fun isPut(marketBean: MarketBean): Boolean {
            var bool = false

            // When stockInfo is present, only its subType decides. Otherwise the code is parsed,
            // and the text after the first "@" must start with P or p, e.g. "XYZ@P100" is a put. A
            // code with no "@" gives false.
            if (null != marketBean.stockInfo) {
                if (StringUtils.isEqual(marketBean.stockInfo?.subType, "Put")) {
                    bool = true
                }
            } else {
                val p5index: Int = marketBean.code.indexOf("@")
                if (p5index >= 0 && marketBean.code.substring(p5index + 1).startsWith("P", true)) {
                    bool = true
                }
            }
            return bool
        }
    }

    /**
     * This enum is separate from StockTabLayout.Type, which is the type getTabType returns.
     */
    enum class Type {
        NOW, NOWPRE, NOWAFTER, DAY, WEEK, MONTH, MINUTE1, MINUTE5, MINUTE15, MINUTE30, MINUTE60
    }
}
