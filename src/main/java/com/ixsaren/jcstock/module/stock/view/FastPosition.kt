/*
 * Shows a compact summary of one holding: market value, quantity, cost price, total profit and
 * daily profit, or a no-data layout when nothing is set. setData stores the holding and redraws
 * only while the panel is visible, and show always renders from the stored holding. A hidden panel
 * therefore picks up the latest data on its next show, and missing numeric fields display as zero.
 */
package com.ixsaren.jcstock.module.stock.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.TradeFastPositionBinding
import app.skin.LunaResourceMapper
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.exchange.AppPosition
import com.ixsaren.jcstock.common.ResourceUtils as SkinUtils
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.NumberFormatUtils
import com.ixsaren.jcstock.module.stock.StockDisplayUtils
import com.zhy.changeskin.SkinManager
import kotlin.jvm.JvmOverloads

class FastPosition @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    // 持仓信息
    private var position: AppPosition? = null
    /**
     * A null argument is ignored, so once a holding is stored it cannot be cleared. The no-data
     * layout appears only before the first non-null value arrives.
     */
    fun setData(position: AppPosition?) {
        if (position == null) {
            return
        }
        this.position = position
        if (showing) {
            show()
        }
    }

    interface PositionCallback {
        fun onAction()
    }

    var callback: PositionCallback? = null

    lateinit var binding: TradeFastPositionBinding

    init {
        binding = TradeFastPositionBinding.inflate(LayoutInflater.from(context), this, true)
        SkinManager.getInstance().injectSkin(binding.root)
        if (SkinUtils.skinMode == 95534) {
            binding.layoutShadow.setShadowColor(com.android.base.develop.utils.other.ResourceUtils.getColor2(
                    AppResources.ColorRes.cor_shadow_bottom_view_luna))
        }
    }

    private fun updateEmptyState() {
        // The error text and icon are set on every call, whether or not the error layout is
        // visible.
        if (position == null) {
            binding.layoutErr.visibility = View.VISIBLE
            binding.layoutPosition.visibility = View.GONE
        } else {
            binding.layoutErr.visibility = View.GONE
            binding.layoutPosition.visibility = View.VISIBLE
        }
        binding.tvError.text = context.getString(AppResources.StringRes.str_no_data)
        binding.ivError.setImageResource(LunaResourceMapper.mapShape(AppResources.DrawableRes.jc_icon_new_nodata))
    }

    val showing: Boolean
        get() = visibility == VISIBLE

    fun hide() {
        visibility = GONE
    }

    /**
     * Registers the close and root listeners again on every call. The empty root handler makes the
     * root clickable, so taps on it are consumed here.
     */
    fun show() {
        visibility = VISIBLE
        binding.ivClosePosition.setOnClickListener { view ->
            hide()
        }
        updateEmptyState()
        binding.rootLayout.setOnClickListener { view: View? ->
        }
        // Each amount falls back to 0.0 when the holding or the field is missing, so an empty
        // holding renders zeros rather than blanks.
        binding.tvMarketValue.text = NumberFormatUtils.formatMoneyGrouped(
            (position?.tasset?.toDouble() ?: 0.0),
            true
        )
        binding.tvShares.text = NumberFormatUtils.formatAbbreviated(
            position?.share?:0.0,
            true
        )
        binding.tvCostPrice.text = NumberFormatUtils.formatMoneyGrouped(
            (position?.openPrice?.toDouble() ?: 0.0),
            true
        )
        // The colour follows floatValue, using 0.00f when it is absent. The total text is the sign
        // prefix, the amount, then floatRate in parentheses, or the str_null text when the rate is
        // missing; for example, 12.5 and 3.2% give the prefix, the grouped 12.5, then (3.2%).
        binding.tvTotal.setTextColor(
            com.android.base.develop.utils.other.ResourceUtils.getColor2(
                FormatUtils.getFloatChangeColor((position?.floatValue?.toFloat() ?: 0.00f))
            )
        )
        // 总盈亏
        binding.tvTotal.text = (
                StockDisplayUtils.getSignPrefix(position?.floatValue?.toDoubleOrNull())
                + NumberFormatUtils.formatMoneyGrouped(position?.floatValue?.toDouble() ?: 0.0, true)
                        + "(" + (position?.floatRate ?: com.android.base.develop.utils.other.ResourceUtils.getString2(AppResources.StringRes.str_null)) + ")"
                )
        // 当日盈亏
        binding.tvDaily.text = (StockDisplayUtils.getSignPrefix(position?.today_profit?.toDoubleOrNull())
                        + NumberFormatUtils.formatMoneyGrouped(
                position?.today_profit?.toDouble() ?: 0.0,
                true
            ))

        // 币种显示成“数量”，“每日盈亏”
        if (AppSession.isCryptoCode(position?.exchange)) {
            // Only the crypto branch rewrites these labels; for other exchanges the labels keep
            // whatever text they already hold.
            binding.tvSharesDes.text = com.android.base.develop.utils.other.ResourceUtils.getString2(AppResources.StringRes.str_amount)
            binding.tvDailyDes.text = com.android.base.develop.utils.other.ResourceUtils.getString2(AppResources.StringRes.str_daily_profit)
        }
    }
}
