/*
 * Shows a US IPO purchase confirmation made of labelled rows. applyLabels fills the left side of
 * each row, and bindBuyInfo fills the values from a NewStockBuyInfo. The back icon finishes the
 * activity, and the confirm text calls the Listener. Amounts are formatted in USD. For margin
 * purchases, two extra rows show the financing percentage and the cash still needed.
 */
package com.ixsaren.jcstock.module.ipo.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixsaren.jcstock.AppResources.LayoutRes
import com.ixsaren.jcstock.AppResources.StringRes
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockBuyInfo
import com.ixsaren.jcstock.common.FormatUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.module.BaseModuleView
import app.binding.UsConfirmationSubscriptionBinding
import callback.CallbackHost

class UsConfirmationFragment : BaseModuleView(), CallbackHost<UsConfirmationFragment.Listener> {
    interface Listener {
        fun onConfirmClicked()
    }

    private var binding: UsConfirmationSubscriptionBinding? = null
    private var listener: Listener? = null

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        listener = null
    }

    override fun initView() {
        binding?.titleBar?.tvTitle?.setText(ResourceUtils.getString(StringRes.str_confirm_purchase))

        setClickListeners(this,
            binding!!.titleBar.imgLeft.id,
            binding!!.confirmText.id
        )

        applyLabels()
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): View {
        val newBinding =
            UsConfirmationSubscriptionBinding.inflateAndAttach(inflater, container, attachToRoot)
        binding = newBinding
        return newBinding.root
    }

    override fun getLayoutId(): Int {
        return LayoutRes.layout_us_confirmation_subscription
    }

    override fun onViewClick(resultCode: Int, v: View?) {
        super.onViewClick(resultCode, v)

        when(resultCode) {
            binding!!.titleBar.imgLeft.id ->
                activity.finish()
            binding!!.confirmText.id ->
                listener?.onConfirmClicked()
         }
    }

    override fun setCallback(listener: Listener) {
        this.listener = listener
    }

    /// 设置认购信息
    fun bindBuyInfo(jsonBuyInfo: NewStockBuyInfo?, isMargin: Boolean) {
        // A null info returns early and leaves any earlier values on screen.
        jsonBuyInfo ?: return

        binding?.stockNameText?.setText(jsonBuyInfo.getName())
        binding?.stockCodeText?.setText(jsonBuyInfo.getCode() + ".US")
        // Rows 4 and 5 are only ever hidden here, never made visible again, so a cash bind
        // followed by a margin bind keeps them hidden.
        if (!isMargin) {
            binding?.lineLayout4?.visibility = View.GONE
            binding?.lineLayout5?.visibility = View.GONE
        }
        if (isMargin) {
            binding?.lineLayout1?.setRightContent(ResourceUtils.getString(StringRes.str_purchase_margin))
        } else {
            binding?.lineLayout1?.setRightContent(ResourceUtils.getString(StringRes.str_purchase_cash))
        }
        val qty = jsonBuyInfo.qty
        // A null quantity shows an empty string rather than zero with a unit.
        val qtyTip = (if (qty == null) "" else qty.toString() + ResourceUtils.getString(StringRes.str_stock_amount_unit))
        binding?.lineLayout2?.setRightContent(qtyTip)

        val handlingFee = jsonBuyInfo.billHandlingFee ?: 0.0f
        val handlingFeeRate = jsonBuyInfo.handlingFeeRate ?: 0.0f
        // The fee rate times quantity is computed in Float and then widened. For example, rate
        // 0.001, qty 100 and priceFloor 10.0 give businessFee 0.1, stampCost 1.0 and orderAmount
        // 1000.0. Any null input counts as zero.
        val businessFee = (handlingFeeRate * (jsonBuyInfo.qty ?: 0)).toDouble()
        val stampCost = businessFee * (jsonBuyInfo.priceFloor ?: 0.0)
        val orderAmount = (jsonBuyInfo.qty ?: 0).toDouble() * (jsonBuyInfo.priceFloor ?: 0.0)

        binding?.lineLayout3?.setRightContent(
            FormatUtils.formatPriceFree(activity, orderAmount, "USD")
        )
        binding?.lineLayout6?.setRightContent(
            FormatUtils.formatPriceFree(activity, handlingFee.toDouble(), "USD")
        )
        binding?.lineLayout7?.setRightContent(
            FormatUtils.formatPriceFree(activity, stampCost, "USD")
        )
        if (isMargin) {
            val financialRate = jsonBuyInfo.financialRate
            binding?.lineLayout4?.setRightContent(
                (((financialRate ?: 0.0) * 100).toInt()).toString() + "%"
            )
            val financing =
                (jsonBuyInfo.qty ?: 0).toDouble() * (jsonBuyInfo.priceFloor ?: 0.0) + stampCost
            val remainingFinancialRate = jsonBuyInfo.financialRate
            // Using the example above with financialRate 0.5 and handlingFee 2, financing is 1000
            // + 1 = 1001, and the remaining amount is 1001 × 0.5 + 2 = 502.5. A null rate means
            // the full amount plus the fee.
            val remainingAmount = financing * (1 - (remainingFinancialRate ?: 0.0)) + handlingFee
            binding?.lineLayout5?.setRightContent(FormatUtils.formatPrice(remainingAmount, null) + ResourceUtils.getString(
                StringRes.str_us_dollor
            ))
        }
    }

    /**
     * Labels are fixed text set once from initView. Their values come only from bindBuyInfo.
     */
    private fun applyLabels() {
        binding?.lineLayout1?.setLeftContent(ResourceUtils.getString(StringRes.str_purchase_method))
        binding?.lineLayout2?.setLeftContent(ResourceUtils.getString(StringRes.str_purchase_amount))
        binding?.lineLayout3?.setLeftContent(ResourceUtils.getString(StringRes.str_order_total_amount_no_colon))
        binding?.lineLayout4?.setLeftContent(ResourceUtils.getString(StringRes.str_margin_percent))
        binding?.lineLayout5?.setLeftContent(ResourceUtils.getString(StringRes.str_cash_money))
        binding?.lineLayout6?.setLeftContent(ResourceUtils.getString(StringRes.str_order_fee2))
        binding?.lineLayout7?.setLeftContent(ResourceUtils.getString(StringRes.str_order_fee3_and_tips_))
    }

}
