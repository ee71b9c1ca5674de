/*
 * Shows a confirmation dialog for a new-stock subscription order: seven label/value rows are
 * filled from a NewStockBuyInfo, confirm is forwarded to the caller's listener and cancel
 * dismisses. The binding is created in initLayout and read by setLayout via loadData; every access
 * is null-safe, so calls made before inflation do nothing. Values are filled only for HK and US
 * exchanges. The amount row uses one of two formula branches, chosen by isPlacing, market and
 * whether the order is financed.
 */
package com.ixsaren.jcstock.module.ipo.dialog

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import app.binding.DialogToWithdrawIpoBinding
import com.android.base.develop.ui.StatusBarDialog
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockBuyInfo
import com.ixsaren.jcstock.common.JCStockConfigure
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.StringUtils
import com.zhy.changeskin.SkinManager
import app.skin.LunaResourceMapper

/**
 * 打新购买订单对话框
 */
class NewStockBuyDialog(context: Context, var info: NewStockBuyInfo, var listener: View.OnClickListener) : StatusBarDialog(context) {

    override fun initData() {}

    /**
     * Stays null until initLayout inflates it, which is why every later access goes through a safe
     * call.
     */
    private var binding: DialogToWithdrawIpoBinding? = null

    override fun loadData() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        setLayout()
    }

    override fun initLayout() {
        // Inflated with no parent and not attached; the root is then handed to setContentView.
        binding = DialogToWithdrawIpoBinding.inflate(LayoutInflater.from(context), null, false)
        // The skin is applied to the view tree before it becomes the dialog content.
        SkinManager.getInstance().injectSkin(binding!!.root)
        setContentView(binding!!.root)
    }


    private fun setLayout() {
        // All seven left-hand labels share the mapped c1 colour.
        binding?.layout1?.setLeftTextColor(ResourceUtils.getColor(LunaResourceMapper.mapColor(R.color.c1)))
        binding?.layout2?.setLeftTextColor(ResourceUtils.getColor(LunaResourceMapper.mapColor(R.color.c1)))
        binding?.layout3?.setLeftTextColor(ResourceUtils.getColor(LunaResourceMapper.mapColor(R.color.c1)))
        binding?.layout4?.setLeftTextColor(ResourceUtils.getColor(LunaResourceMapper.mapColor(R.color.c1)))
        binding?.layout5?.setLeftTextColor(ResourceUtils.getColor(LunaResourceMapper.mapColor(R.color.c1)))
        binding?.layout6?.setLeftTextColor(ResourceUtils.getColor(LunaResourceMapper.mapColor(R.color.c1)))
        binding?.layout7?.setLeftTextColor(ResourceUtils.getColor(LunaResourceMapper.mapColor(R.color.c1)))

        binding?.layout1?.setLeftContent(ResourceUtils.getString(R.string.str_securities_code))
        binding?.layout2?.setLeftContent(ResourceUtils.getString(R.string.str_stock_name))
        binding?.layout3?.setLeftContent(ResourceUtils.getString(R.string.str_order_price_no_colon))
        binding?.layout4?.setLeftContent(ResourceUtils.getString(R.string.str_purchase_method))
        binding?.layout5?.setLeftContent(ResourceUtils.getString(R.string.str_purchase_amount))
        binding?.layout6?.setLeftContent(ResourceUtils.getString(R.string.str_cash_money))
        binding?.layout7?.setLeftContent(ResourceUtils.getString(R.string.str_loan_money))

        // Confirm only delegates to the supplied listener; the dialog does not dismiss itself
        // here.
        binding?.tvConfirm?.setOnClickListener(listener)
        binding?.tvCancel?.setOnClickListener { dismiss() }

        //特定券商：灰色背景
        if (JCStockConfigure.SERVICE_CODE == 95534) {
            binding?.tvTime?.background = ResourceUtils.getDrawable(R.drawable.shape_0000_c5_fafafa_luna)
        }

        info.let {
            // Only type "1" counts as a financed purchase; any other value, including null, is
            // treated as cash.
            val isFinance = TextUtils.equals(it.type, "1")

            var unit = ""
            var code = ""

            // 0 marks HK and 1 marks US; this chooses the amount formula and the loan formula
            // below.
            var emType = 0

            //港股
            if (AppSession.isHkCode(it.exchange)) {
                unit = ResourceUtils.getString(R.string.str_hk_yuan)
                code = ".HK"
                emType = 0
            } else if (AppSession.isUsCode(it.exchange)) {    //美股
                unit = ResourceUtils.getString(R.string.str_us_dollor)
                code = ".US"
                emType = 1
            } else {    //其他市场
                // Because let is inline, this returns from setLayout, so labels and buttons stay
                // set but no value row is filled.
                return
            }

            // The market suffix is appended to the code, e.g. "1234" on an HK exchange shows
            // "1234.HK".
            binding?.layout1?.setRightContent(it.code + code)
            binding?.layout2?.setRightContent(it.name)
            binding?.layout3?.setRightContent(FormatUtils.formatPrice(it.priceFloor, "F") + unit)

            if (isFinance) {
                binding?.layout4?.setRightContent(ResourceUtils.getString(R.string.str_purchase_margin))
            } else {
                binding?.layout4?.setRightContent(ResourceUtils.getString(R.string.str_purchase_cash))
                // Cash orders have no loan, so the loan row is hidden.
                binding?.layout7?.visibility = View.GONE
            }

            //手续费
            val handlingFee = (it.billHandlingFee?.toDouble() ?: 0.0)
            //发行费用
            val issueFeeFactor = (it.handlingFeeRate ?: 0f) * (it.qty ?: 0)
            // Example: handlingFeeRate 0.01, qty 1000 and priceFloor 10.0 give an issueFee of
            // 100.0; any null factor gives 0.
            val issueFee = issueFeeFactor * (it.priceFloor ?: 0.0)
            var amountText = ""

            //金额
            if (it.isPlacing != 1 && emType == 0) {    //非招股完成，仅港股

                // Only HK orders whose isPlacing is not 1, including null, reach this branch.
                val loanAmount = it.jkamt ?: 0.0  //借款金额
                var subscriptionFee = 0.0    //申购手续费
                if (it.isPlacing == 1) {
                    subscriptionFee = it.billHandlingFee?.toDouble() ?: 0.0
                } else {
                    subscriptionFee = it.geteIPOFee() ?: 0.0
                }

                if (isFinance) { //融资
                    var interest = 0.0  //融资利息费
                    var loanFeeMore = 0.0 //融资认购费
                    // Interest and loanFeeMore are looked up only when isPlacing is null or 0;
                    // otherwise they stay 0.
                    if (it.isPlacing == null || it.isPlacing == 0) {
                        // Interest comes from the first countList entry whose amount equals qty;
                        // with no match it stays 0.
                        for (countInfo in it.countList) {
                            if (countInfo.amount != null && it.qty != null) {
                                if (it.qty == countInfo.amount) {
                                    interest = if (!StringUtils.isEmpty(countInfo.ipoInterest)) countInfo.ipoInterest.toDouble() else 0.0
                                    break
                                }
                            }
                        }
                        // Orders at or above publicSplitQty use loanFeeMore; smaller orders, or a
                        // missing value, use loanFee.
                        if (it.qty != null && it.publicSplitQty != null && it.qty >= it.publicSplitQty) {
                            loanFeeMore = it.loanFeeMore ?: 0.0
                        } else {
                            loanFeeMore = it.loanFee ?: 0.0
                        }
                    }

                    // With financialRate null, 0.9 is assumed. Example: jkamt 10000, fee 50,
                    // loanFeeMore 100 and interest 20 give 10000*0.1+50+100+20 = 1170 cash.
                    val ratio = it.financialRate ?: 0.9
                    val cashTotal = loanAmount * (1 - ratio) + subscriptionFee + loanFeeMore + interest
                    amountText = FormatUtils.formatPrice(cashTotal, null) + unit

                    // With the same numbers the loan row shows 10000*0.9 = 9000.
                    val loan = loanAmount * ratio
                    binding?.layout7?.setRightContent(FormatUtils.formatPrice(loan, null) + unit)

                } else {
                    // The cash total adds subscriptionFee, jkamt and applyfee, each null read as
                    // 0.
                    amountText = FormatUtils.formatPrice(subscriptionFee + loanAmount + (it.applyfee ?: 0.0), null) + unit
                }

            } else {    //招股完成

                var cashAmount = 0.0
                var loan = 0.0

                if (isFinance) { //融资
                    // Needs both financialRate and jkamt, otherwise the no-value text is shown.
                    // Example: qty 1000, price 10 and issueFee 100 give (10000+100)*0.1 = 1010
                    // plus handlingFee.
                    if (it.financialRate != null && it.jkamt != null) {
                        cashAmount = ((it.qty ?: 0).toDouble() * (it.priceFloor ?: 0.0) + issueFee) * (1 - (it.financialRate ?: 0.9))
                        cashAmount += handlingFee
                        amountText = FormatUtils.formatPrice(cashAmount, null) + unit
                    } else {
                        amountText = ResourceUtils.getString(R.string.str_no_value)
                    }

                    //港美股都需要
                    if (emType == 0) {
                        // HK loan is jkamt times the rate; US loan is gross cost times the rate
                        // and is set only when qty, priceFloor and financialRate are all present.
                        loan = (it.jkamt ?: 0.0) * (it.financialRate ?: 0.9)
                        binding?.layout7?.setRightContent(FormatUtils.formatPrice(loan, null) + unit)
                    } else {
                        if (it.qty != null && it.priceFloor != null && it.financialRate != null) {
                            loan = (it.qty!!.toDouble() * it.priceFloor!! + issueFee) * it.financialRate!!
                            binding?.layout7?.setRightContent(FormatUtils.formatPrice(loan, null) + unit)
                        }
                    }
                } else {
                    // Cash total is qty*priceFloor plus handlingFee and issueFee.
                    amountText = FormatUtils.formatPrice((it.qty ?: 0).toDouble() * (it.priceFloor ?: 0.0) + handlingFee + issueFee, null) + unit
                }
            }

            // A null qty is shown as 0.
            binding?.layout5?.setRightContent((it.qty ?: 0).toString() + ResourceUtils.getString(R.string.str_stock_amount_unit))
            binding?.layout6?.setRightContent(amountText)
        }
    }
}
