/*
 * Builds the confirmation screen for a Hong Kong new-stock subscription. It inflates a view
 * binding, labels a fixed set of rows, and then fills their right-hand values from a
 * NewStockBuyInfo, one selected quantity entry and an optional coupon. Every write goes through
 * the binding, so showStockInfo only has an effect between createView and onDestroyView; outside
 * that window the safe calls skip the writes. An isPlacing value of exactly 1 switches the layout
 * to the placing rows (layoutAdd1 to layoutAdd4), and any other value uses the public-offer rows.
 * The back icon finishes the activity, and the confirm button is forwarded to the registered
 * callback.
 */
package com.ixsaren.jcstock.module.ipo.view

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.HkConfirmationSubscriptionBinding
import callback.CallbackHost
import com.android.base.develop.ui.DrawableUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockBuyInfo
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockCouponInfo
import com.ixsaren.jcstock.common.DateUtils
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.StringUtils
import com.ixsaren.jcstock.module.BaseModuleView
import com.ixsaren.jcstock.module.account.UrlSpan

class HkNewStockConfirmView : BaseModuleView(),
    CallbackHost<HkNewStockConfirmView.OnDelegateClickCallBack> {


    /**
     * Set in createView and cleared in onDestroyView. initView and onViewClick dereference it with
     * !!, so they must only run while it is set, or they throw a NullPointerException.
     */
    private var binding: HkConfirmationSubscriptionBinding? = null
    private var delegateClickCallBack: OnDelegateClickCallBack? = null


    /**
     * Drops the binding and the callback so the destroyed view tree and the host are no longer
     * referenced from here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        delegateClickCallBack = null
    }


    override fun initView() {
        binding?.layoutTitle?.tvTitle?.text = ResourceUtils.getString2(
            R.string.str_confirm_purchase
        )
        // Both ids are registered with this class as the listener, and onViewClick tells them
        // apart by id.
        setClickListeners(this, binding!!.layoutTitle.imgLeft.id, binding!!.tvConfirm.id)
        bindLabels()
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): View {
        // The binding has to be assigned before the root is returned, because initView reads it
        // right after.
        binding = HkConfirmationSubscriptionBinding.inflate(inflater, container, attachToParent)
        return binding!!.root
    }

    override fun getLayoutId(): Int = R.layout.layout_hk_confirmation_subscription
    /**
     * Any other id only reaches the super call. Confirm does nothing if no callback has been set.
     */
    override fun onViewClick(viewId: Int, view: View?) {
        super.onViewClick(viewId, view)
        if (viewId == binding!!.layoutTitle.imgLeft.id) {
            activity.finish()
        } else if (viewId == binding!!.tvConfirm.id) {
            delegateClickCallBack?.onDelegateClick()
        }
    }

    /**
     * Sets only the left-hand labels; showStockInfo fills the right-hand values later.
     */
    private fun bindLabels() {
        binding?.layout1?.setLeftContent(ResourceUtils.getString2(R.string.str_order_price_no_colon))
        binding?.layout2?.setLeftContent(ResourceUtils.getString2(R.string.str_purchase_method))
        binding?.layout3?.setLeftContent(ResourceUtils.getString2(R.string.str_purchase_amount))
        binding?.layout4?.setLeftContent(ResourceUtils.getString2(R.string.str_cash_money))
        binding?.layout5?.setLeftContent(ResourceUtils.getString2(R.string.str_financing_occupancy))
        binding?.layout6?.setLeftContent(ResourceUtils.getString2(R.string.str_change_or_cancel_time_un_f))

        binding?.layoutAdd1?.setLeftContent(ResourceUtils.getString2(R.string.str_order_total_amount_no_colon))
        binding?.layoutAdd2?.setLeftContent(ResourceUtils.getString2(R.string.str_margin_percent))
        binding?.layoutAdd3?.setLeftContent(ResourceUtils.getString2(R.string.str_order_fee2))
        binding?.layoutAdd4?.setLeftContent(ResourceUtils.getString2(R.string.str_order_hk_fee1))

        binding?.layoutDeductible?.setLeftContent(
            ResourceUtils.getString2(
                R.string.str_deductible_amount
            )
        )
    }

    interface OnDelegateClickCallBack {
        fun onDelegateClick()
    }

    /**
     * Only one callback is held, so a later call replaces the earlier one.
     */
    override fun setCallback(mOnDelegateClickCallBack: OnDelegateClickCallBack) {
        delegateClickCallBack = mOnDelegateClickCallBack
    }

    /**
     * 展示信息
     * @param info 股票信息
     * @param isMargin 是否融资
     * @param couponInfo 抵用券
     */
    fun showStockInfo(
        info: NewStockBuyInfo?,
        isMargin: Boolean,
        couponInfo: NewStockCouponInfo?,
        index: Int
    ) {
        // With null info the screen keeps only the labels that initView set.
        if (info == null) {
            return
        }
        binding?.tvStockName?.text = info.name
        binding?.tvStockCode?.text = info.code + ".HK"

        val strUnit = ResourceUtils.getString2(R.string.str_hk_yuan)
        val radius = ResourceUtils.getDimension2(R.dimen.dimen_2).toInt()

        binding?.layout1?.setRightContent(
            FormatUtils.formatPrice(
                info.priceFloor,
                "F"
            ) + strUnit
        )

        // A null isPlacing, or any value other than 1, counts as a public offer. The public branch
        // does not reset rows that the placing branch hides, so on a repeated call those rows keep
        // whatever visibility they already had.
        val markerTextColor: Int
        if (info.isPlacing == null || info.isPlacing!! != 1) {
            markerTextColor = ResourceUtils.getColor2(R.color.cor_EE5E21)
            binding?.tvStockMarker?.text = ResourceUtils.getString2(R.string.str_public)
            if (isMargin) {
                binding?.layout5?.visibility = View.VISIBLE
            } else {
                binding?.layout5?.visibility = View.GONE
            }
        } else {
            markerTextColor = ResourceUtils.getColor2(R.color.cor_4577E1)
            binding?.tvStockMarker?.text = ResourceUtils.getString2(R.string.str_ration)

            binding?.layout1?.visibility = View.GONE
            binding?.layoutAdd1?.visibility = View.VISIBLE


            if (isMargin) {
                binding?.layout4?.visibility = View.VISIBLE
                binding?.layoutAdd2?.visibility = View.VISIBLE
            } else {
                binding?.layout4?.visibility = View.GONE
                binding?.layoutAdd2?.visibility = View.GONE
            }
            binding?.layout5?.visibility = View.GONE
            binding?.layout6?.visibility = View.GONE
            binding?.layoutAdd3?.visibility = View.VISIBLE
            binding?.layoutAdd4?.visibility = View.VISIBLE
            binding?.tvPrompt?.visibility = View.GONE
            binding?.tvPrompt1?.visibility = View.GONE
        }
        // The same colour is passed for both drawable colours, and the corner radius comes from
        // dimen_2.
        binding?.tvStockMarker?.background = DrawableUtils.createGradientDrawable(
            markerTextColor,
            markerTextColor,
            radius
        )

        if (isMargin) {
            binding?.layout2?.setRightContent(ResourceUtils.getString2(R.string.str_purchase_margin))
        } else {
            binding?.layout2?.setRightContent(ResourceUtils.getString2(R.string.str_purchase_cash))
        }

        val listHkNewStockCountInfo = info.countList ?: listOf()
        // An empty list or a negative index leaves the quantity, the total and tvPrompt1 unset.
        // The index must also be below the list size, because the list lookup throws otherwise.
        if (index < 0 || listHkNewStockCountInfo.isEmpty()) {
            return
        }
        val hkNewStockCountInfo = listHkNewStockCountInfo[index]

        // 无 figure 时按数量 × 价格计算，公开发售再乘固定系数
        val value = hkNewStockCountInfo.figure ?: let {
            // If figure is null, amount must be present or !! throws. Example: amount 1000 and
            // priceFloor 5.0 give 5000 × 1.010077 = 5050.385 for a public offer, or 5000 for
            // placing.
            if (info.isPlacing == null || info.isPlacing!! != 1) {
                hkNewStockCountInfo.amount!! * (info.priceFloor ?: 0.0) * 1.010077
            } else {
                hkNewStockCountInfo.amount!! * (info.priceFloor ?: 0.0)
            }
        }

        // A null amount shows empty text; otherwise the text is, for example, "1000" followed by
        // the unit string.
        val strNum = if (hkNewStockCountInfo.amount == null) "" else {
            hkNewStockCountInfo.amount.toString() + ResourceUtils.getString2(R.string.str_stock_amount_unit)
        }
        binding?.layout3?.setRightContent(strNum)

        val total: String
        if (info.isPlacing == null || info.isPlacing!! != 1) {
            // applyfee is added only in the cash path, while the eIPO fee is added in both public
            // paths.
            val EPIODeductionRate = info.applyfee ?: 0.0
            val fee = info.geteIPOFee() ?: 0.0
            val financialRate =
                StringUtils.isNullOrEmpty(hkNewStockCountInfo.ipoInterest).let {
                    if (it) return@let 0.0
                    return@let hkNewStockCountInfo.ipoInterest.toDouble()
                }

            if (isMargin) {//融资
                // A missing financialRate defaults to 0.9 here, but to 0.0 in the placing branch.
                val intradayRate = info.financialRate ?: 0.9
                // 数量达到 publicSplitQty 时取 loanFeeMore，否则取 loanFee
                val financeInterest = let {
                    // The comparison is inclusive. With publicSplitQty 2000, an amount of exactly
                    // 2000 already selects loanFeeMore.
                    val oneLeft =
                        info.publicSplitQty != null && (hkNewStockCountInfo.amount ?: 0) >= info.publicSplitQty.toInt()
                    if (oneLeft) {
                        info.loanFeeMore ?: 0.0
                    } else {
                        info.loanFee ?: 0.0
                    }
                }
                // Example: value 5050.385, rate 0.9, fee 100, interest 50 and financialRate 0 give
                // 505.0385 + 100 + 50 ≈ 655.04. marginCost2 is 5050.385 × 0.9 ≈ 4545.35, which
                // goes to layout5.
                var marginCost = value * (1 - intradayRate) + fee + financeInterest+financialRate
                val marginCost2 = value * intradayRate
                // The deduction is capped at financeInterest. With interest 50, a coupon of 30
                // subtracts 30 and shows "30.00" plus the unit, while a coupon of 80 subtracts
                // only 50. This code makes layoutDeductible visible but never hides it again.
                couponInfo?.opt_coupon_product?.number?.let {
                    val strAdd: String
                    if (financeInterest - it > 0) {
                        marginCost -= it
                        strAdd = it.toString() + ".00" + strUnit
                    } else {
                        marginCost -= financeInterest
                        strAdd = FormatUtils.formatPrice(financeInterest, null) + strUnit
                    }
                    binding?.layoutDeductible?.visibility = View.VISIBLE
                    binding?.layoutDeductible?.setRightContent(strAdd)
                }
                total = FormatUtils.formatPrice(marginCost, null)
                binding?.layout5?.setRightContent( FormatUtils.formatPrice(marginCost2, null) + strUnit)
                // When the end time is null, layout6 keeps whatever it showed before.
                if (info.margin_cancel_end_time != null) {
                    binding?.layout6?.setRightContent(
                        java.lang.String.format(
                            ResourceUtils.getString2(R.string.str_by_end_of_),
                            DateUtils.formatShortDateTime(info?.margin_cancel_end_time)
                        )
                    )
                }
            } else {//非融资
                // The cash total has no interest term. Example: 5050.385 + 100 + 0 = 5150.385
                // before formatting.
                val totalCost = value + fee + EPIODeductionRate
                total = FormatUtils.formatPrice(totalCost, null)
                if (info.issueEndDate != null) {
                    binding?.layout6?.setRightContent(
                        java.lang.String.format(
                            ResourceUtils.getString2(R.string.str_by_end_of_),
                            DateUtils.formatShortDateTime(info?.issueEndDate)
                        )
                    )
                }
            }
        } else {
            // The fee fields are floats, so they are widened before they are combined. Example:
            // handlingFeeRate 0.01 × 1000 shares × 5.0 gives an issueFee of 50.
            val handlingFee = (info.billHandlingFee ?: 0f).toDouble()
            val handlingFeeRate = info.handlingFeeRate ?: 0F
            val sum = hkNewStockCountInfo.amount ?: 0
            val issueFee = handlingFeeRate * sum * (info.priceFloor ?: 0.0)
            if (isMargin) {
                // With financialRate defaulting to 0.0, the margin total becomes the full value
                // plus the handling fee. The rate row shows the rate times 100 with two decimals,
                // so 0.9 appears as 90 with two decimals and a percent sign.
                total =
                    FormatUtils.formatPrice(value * (1 - (info.financialRate ?: 0.0)) + handlingFee, null)
                binding?.layoutAdd2?.setRightContent(
                    FormatUtils.formatDouble(
                        (info.financialRate
                            ?: 0.0) * 100, 2
                    ) + "%"
                )
            } else {
                total = FormatUtils.formatPrice(value + handlingFee, null)
            }

            // This row is always amount × priceFloor, so it can differ from value when the entry
            // carries a figure.
            binding?.layoutAdd1?.setRightContent(
                FormatUtils.formatPriceFree(
                    activity,
                    (hkNewStockCountInfo.amount ?: 0) * (info.priceFloor
                        ?: 0.0), "HKD"
                )
            )
            binding?.layoutAdd3?.setRightContent(FormatUtils.formatPriceFree(activity, handlingFee, "HKD"))
            binding?.layoutAdd4?.setRightContent(FormatUtils.formatPriceFree(activity, issueFee, "HKD"))

        }
        // Written in both branches. In placing without margin, layout4 is gone, so the total is
        // set but not seen.
        binding?.layout4?.setRightContent(total + strUnit)

        val desc = ResourceUtils.getString2(R.string.str_hk_confirm_sub_warm_tip_2)
        val agreement = ResourceUtils.getString2(R.string.str_hk_purchase_i_agree_highlight)
        val spannable = SpannableString(desc)
        // The highlight text must occur inside desc. If it does not, indexOf returns -1 and
        // setSpan throws. Only the first occurrence is linked.
        val start = desc.indexOf(agreement)
        val end = start + agreement.length
        spannable.setSpan(UrlSpan(activity, info.subscriptioAgreement ?: ""), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // LinkMovementMethod lets the UrlSpan receive taps. The prompt is filled even in the
        // placing branch, where tvPrompt1 was hidden above.
        binding?.tvPrompt1?.movementMethod = LinkMovementMethod.getInstance()
        binding?.tvPrompt1?.text = spannable
    }
}
