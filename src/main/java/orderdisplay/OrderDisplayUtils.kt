/*
 * Turns order records into display text, colours and input step sizes for order screens. Each
 * helper reads fields from an OrderStatus (its condition and that condition's ext_params) or a
 * MarketBean and returns a localized string from ResourceUtils, a colour int, or the "- -"
 * placeholder when a value is missing. The helpers keep no state of their own, so they can be
 * called in any order.
 */
package orderdisplay

import android.text.TextUtils
import android.widget.TextView

import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.StockViewUtils
import com.ixsaren.jcstock.common.StringUtils
import com.ixsaren.jcstock.common.TradeFormatUtils
import com.ixsaren.jcstock.view.TradePlusMinusEditView

import app.skin.LunaResourceMapper

import java.math.BigDecimal

import kotlin.math.abs

class OrderDisplayUtils {
    companion object {
        @JvmStatic
        fun getMarketName(s: String?): String {
            // A null or empty code falls back to the Hong Kong share label, the same as an
            // explicit "HK" prefix.
            val marketCode = s.takeUnless { it.isNullOrEmpty() } ?: return ResourceUtils.getString2((AppResources.StringRes.str_HongKongShare))
            // Prefixes are matched ignoring case and in this order, so "hk01" and "HK01" both give
            // the Hong Kong label. A code that matches none of them, such as "SG", is returned
            // unchanged.
            marketCode.takeIf { it.startsWith("HK", true) } ?.let { return ResourceUtils.getString2((AppResources.StringRes.str_HongKongShare)) }
            marketCode.takeIf { it.startsWith("US", true) } ?.let { return ResourceUtils.getString2((AppResources.StringRes.str_stock_us)) }
            marketCode.takeIf { it.startsWith("A", true) } ?.let { return ResourceUtils.getString2((AppResources.StringRes.str_stock_hs)) }
            marketCode.takeIf { it.startsWith("CC", true) } ?.let { return ResourceUtils.getString2((AppResources.StringRes.str_crypto_currency)) }
            return marketCode
        }

        @JvmStatic
        fun setCurrencyLabel(s: String?, textView: TextView) {
            // A null currency counts as Hong Kong dollars. A non-null value other than the three
            // codes below leaves the TextView's existing text untouched.
            if (s == null) {
                textView.setText("(${ResourceUtils.getString2((AppResources.StringRes.str_HK_dollar))})")
            } else if (TextUtils.equals(s, "T_CNH")) {
                textView.setText("(${ResourceUtils.getString2((AppResources.StringRes.str_RMB))})")
            } else if (TextUtils.equals(s, "T_USD")) {
                textView.setText("(${ResourceUtils.getString2((AppResources.StringRes.str_us_dollor))})")
            } else if (TextUtils.equals(s, "T_HKD")) {
                textView.setText("(${ResourceUtils.getString2((AppResources.StringRes.str_HK_dollar))})")
            }
        }

        // With flag set: true always shows the placeholder, false also shows it for a zero quantity
        @JvmStatic
        fun formatMatchQty(order: OrderStatus, flag: Boolean? = null): String = flag?.let { if (it || order.matchqty == 0.0) "- -" else null } ?: if (order.matchqty == null) "- -" else BigDecimal.valueOf(order.matchqty!!).stripTrailingZeros().toPlainString()

        @JvmStatic
        fun getConditionTypeName(orderStatus: String): String {
            // "0" and "1" share one label, and "6" and "8" both read as paused. Any other code is
            // shown as the raw code string.
            return when (orderStatus) {
                "0",
                "1" -> {
                    ResourceUtils.getString2((AppResources.StringRes.str_conditional_order_type_0_1))
                }
                "2" ->  ResourceUtils.getString2((AppResources.StringRes.str_conditional_order_type_2))
                "3" ->  ResourceUtils.getString2((AppResources.StringRes.str_conditional_order_type_3))
                "4" ->  ResourceUtils.getString2((AppResources.StringRes.str_conditional_order_type_4))
                "5" ->  ResourceUtils.getString2((AppResources.StringRes.str_conditional_order_type_5))
                "6",
                "8" -> ResourceUtils.getString2((AppResources.StringRes.str_paused))
                "9" ->  ResourceUtils.getString2((AppResources.StringRes.str_ischanging))
                else -> orderStatus
            }
        }

        @JvmStatic
        fun getOrderDateTime(order: OrderStatus, flag: Boolean? = null): String {
            // Only flag == true reads orderdate_new. A null or false flag reads the condition's
            // updatedate_new. Both keep only the text before the first space, so a timestamp loses
            // its time part. When the flag is true, a missing orderdate_new yields "- -" rather
            // than falling back to the condition date.
            return flag?.takeIf { it }?.let { _ ->
                order.orderdate_new?.split(" ")?.firstOrNull() ?: "- -"
            } ?: run {
                order.condition?.updatedate_new?.split(" ")?.firstOrNull() ?: "- -"
            }
        }

        @JvmStatic
        fun getConditionDescription(order: OrderStatus): String {
            // Orders without a conditional type get an empty description, and so do types outside
            // 1 to 5.
            val condType = order.cond_order_type ?: return ""

            return when (condType) {
                // Types 1 and 2 put the target price into a buy or sell template. Only dir == 1
                // picks the buy text; any other direction picks the sell text.
                1, 2 -> {
                    when (order.dir) {
                        1 -> ResourceUtils.getFormattedString(AppResources.StringRes.str_trigger_condition_content_buy, order.condition.target_price_str)
                        else -> ResourceUtils.getFormattedString(AppResources.StringRes.str_trigger_condition_content_sell, order.condition.target_price_str)
                    }
                }

                // Type 3 puts the raw offset_value into the bid/ask spread template.
                3 -> {
                    when (order.dir) {
                        1 -> ResourceUtils.getFormattedString(AppResources.StringRes.str_bidask_spread_content_buy, order.condition.offset_value)
                        else -> ResourceUtils.getFormattedString(AppResources.StringRes.str_bidask_spread_content_sell, order.condition.offset_value)
                    }
                }

                // Type 4 passes offset_value through formatRatioPercent before filling the ratio
                // template.
                4 -> {
                    when (order.dir) {
                        1 -> ResourceUtils.getFormattedString(AppResources.StringRes.str_ratio_content_buy2, TradeFormatUtils.formatRatioPercent(order.condition.offset_value))
                        else -> ResourceUtils.getFormattedString(AppResources.StringRes.str_ratio_content_sell2, TradeFormatUtils.formatRatioPercent(order.condition.offset_value))
                    }
                }

                // Type 5 picks its template by relational_operator rather than by direction. "0"
                // picks the equal text, "3" reuses the sell wording, and any other operator reuses
                // the buy wording.
                5 -> {
                    when {
                        StringUtils.isEqual("0", order.condition.relational_operator) -> ResourceUtils.getFormattedString(AppResources.StringRes.str_trigger_condition_content_equal, order.condition.target_price_str)
                        StringUtils.isEqual("3", order.condition.relational_operator) -> ResourceUtils.getFormattedString(AppResources.StringRes.str_trigger_condition_content_sell, order.condition.target_price_str)
                        else -> ResourceUtils.getFormattedString(AppResources.StringRes.str_trigger_condition_content_buy, order.condition.target_price_str)
                    }
                }

                else -> ""
            }
        }

        @JvmStatic
        fun getBasePriceText(order: OrderStatus): String {
            // A missing base_price shows "- -". Otherwise formatPriceByOrder formats the price
            // with this order passed as context.
            return order.condition.ext_params.base_price?.let {
                FormatUtils.formatPriceByOrder(it, order)
            } ?: "- -"
        }

        @JvmStatic
        fun getLastBasePriceText(order: OrderStatus): String {
            // Same as getBasePriceText, but for last_base_price.
            return order.condition.ext_params.last_base_price?.let {
                FormatUtils.formatPriceByOrder(it, order)
            } ?: "- -"
        }

        @JvmStatic
        fun getQtyText(order: OrderStatus, isBuy: Boolean): String {
            // isBuy chooses between buy_qty and sell_qty. A missing condition, ext_params or
            // quantity gives "- -".
            val qty = if (isBuy) {
                order.condition?.ext_params?.buy_qty
            } else {
                order.condition?.ext_params?.sell_qty
            }
            return qty?.toInt()?.toString() ?: "- -"
        }

        @JvmStatic
        fun getPriceRangeText(order: OrderStatus): String {
            val builder = StringBuilder()
            val minPrice = order.condition?.ext_params?.min_price
            val maxPrice = order.condition?.ext_params?.max_price
            // Each bound is trimmed through BigDecimal, so 1.50 prints as "1.5" and 10.0 as "10".
            // A missing bound prints "--". With min 1.5 and no max, the result is "1.5---".
            if (minPrice != null) builder.append(minPrice.toBigDecimal().stripTrailingZeros().toPlainString()) else builder.append("--")
            builder.append("-")
            if (maxPrice != null) builder.append(maxPrice.toBigDecimal().stripTrailingZeros().toPlainString()) else builder.append("--")
            return builder.toString()
        }

        @JvmStatic
        fun getDefaultStep(bean: MarketBean?, type: TradePlusMinusEditView.ContentType): String? {
            val DEFAULT_STEP = "1"
            val DEFAULT_PRICE_STEP = "0.001"
            // With no bean there is no lot size to read, so the step is "1".
            val originalLotSize = bean?.let { TradeFormatUtils.getLotSizeForBean(it) } ?: return DEFAULT_STEP
            return when (type) {
                TradePlusMinusEditView.ContentType.SHARE_AMOUNT -> {
                    // Options step one contract at a time. Other instruments step by their lot
                    // size, which is printed without stripping zeros.
                    val lotSize = if (StockViewUtils.isOptionBean(bean)) BigDecimal.valueOf(1) else originalLotSize
                    lotSize.toPlainString()
                }
                TradePlusMinusEditView.ContentType.ODD_AMOUNT -> {
                    // Odd amounts step by 0.001 only for US codes that are not also HK codes;
                    // every other exchange steps by 1.
                    if (!AppSession.isHkCode(bean.exchange) && AppSession.isUsCode(bean.exchange)) DEFAULT_PRICE_STEP else DEFAULT_STEP
                }
                // The crypto lot size is trimmed, so 0.0100 becomes "0.01".
                TradePlusMinusEditView.ContentType.CRYPRO_AMOUNT -> originalLotSize.stripTrailingZeros().toPlainString()
                else -> DEFAULT_STEP
            }
        }

        @JvmStatic
        fun formatFilledQty(order: OrderStatus, qty: Double?): String {
            // A missing matchqty shows "- -" whatever qty is passed.
            val totalQty = order.matchqty ?: return "- -"
            // Math.round goes to the nearest whole number, so 12.7 becomes 13.0 here, and only a
            // quantity within 1e-6 of a whole number counts as whole.
            val roundedInput = Math.round(totalQty).toDouble()
            // A whole quantity prints as a plain integer, so 200.0000004 gives "200". Otherwise a
            // positive qty sets the decimal scale through FormatUtils.getScale, and a null or
            // non-positive qty falls back to three decimals.
            return if (abs(roundedInput - totalQty) < 1e-6) {
                Math.round(totalQty).toString()
            } else if (qty != null && qty > 0.0) {
                FormatUtils.formatDoubleWithScale(totalQty, FormatUtils.getScale(BigDecimal.valueOf(qty)))
            } else {
                FormatUtils.formatDoubleWithScale(totalQty, 3)
            }
        }

        @JvmStatic
        fun getStatusColor(order: OrderStatus): Int {
            // All four colours are resolved on every call, whichever branch is returned.
            val color_order_status_green = ResourceUtils.getColor2(AppResources.ColorRes.cor_order_status_green)
            val color_order_status_gray = ResourceUtils.getColor2(AppResources.ColorRes.cor_order_status_gray)
            val color_EE2F21 = ResourceUtils.getColor2(AppResources.ColorRes.cor_EE2F21)
            // The normal colour goes through LunaResourceMapper first, so it follows the active
            // skin.
            val color_normal = ResourceUtils.getColor2(LunaResourceMapper.mapColor(AppResources.ColorRes.c0))
            // Whether a condition is present decides the source. Condition orders are coloured by
            // condition_status, and plain orders fall through to orderstatusval.
            return order.condition?.let {
                // Condition orders of type 21 map their status differently
                if (order.cond_order_type == 21) {
                    // This return exits getStatusColor itself, not only the let block, so type-21
                    // orders never reach the general mapping below. Here only "1" is green, and
                    // unknown statuses are red.
                    return when (order.condition_status) {
                        "4",
                        "5",
                        "7" -> color_order_status_gray

                        "1" -> color_order_status_green
                        else -> color_EE2F21
                    }
                }
                // For other condition orders "0" to "2" are green and "3" is red. Any other
                // status, including unknown ones, is grey.
                when (order.condition_status) {
                    "0",
                    "1",
                    "2" -> color_order_status_green

                    "3" -> color_EE2F21
                    else -> color_order_status_gray
                }
            } ?: when (order.orderstatusval) {
                // Plain orders are colored by their order status
                "7",
                "8" -> color_order_status_green

                "6",
                "9" -> color_order_status_gray

                "2" -> color_EE2F21
                else -> color_normal
            }
        }
    }
}
