/*
 * Shows a confirmation dialog that sums up one IPO subscription in seven label/value rows: code,
 * name, price, purchase method, quantity, cash amount and loan amount. `bindLabels` colours and
 * names every row and wires the buttons. `bindValues` then fills the right-hand values from
 * `info`. The confirm button only forwards to the caller's `listener`, so closing the dialog after
 * confirm is up to that listener. Cancel dismisses the dialog.
 */
package com.ixsaren.jcstock.module.ipo.dialog

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import app.binding.DialogToWithdrawIpoBinding
import app.skin.LunaResourceMapper
import com.android.base.develop.ui.StatusBarDialog
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockHitInfo
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.TradeFormatUtils
import com.zhy.changeskin.SkinManager

class NewStockHitDialog(
    context: Context,
    var info: NewStockHitInfo,
    var listener: View.OnClickListener
) : StatusBarDialog(context) {

    private var binding: DialogToWithdrawIpoBinding? = null

    override fun initLayout() {
        binding = DialogToWithdrawIpoBinding.inflate(LayoutInflater.from(context), null, false)
        SkinManager.getInstance().injectSkin(binding!!.root)
        setContentView(binding!!.root)
    }

    override fun loadData() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        
        bindLabels()
        bindValues()
    }

    override fun initData() {}

    private fun bindLabels() {
        // One colour, mapped through the skin mapper, is applied to all seven labels so they
        // follow the active theme.
        val labelColor = ResourceUtils.getColor2(LunaResourceMapper.mapColor(AppResources.ColorRes.c1))
        binding?.layout1?.setLeftTextColor(labelColor)
        binding?.layout2?.setLeftTextColor(labelColor)
        binding?.layout3?.setLeftTextColor(labelColor)
        binding?.layout4?.setLeftTextColor(labelColor)
        binding?.layout5?.setLeftTextColor(labelColor)
        binding?.layout6?.setLeftTextColor(labelColor)
        binding?.layout7?.setLeftTextColor(labelColor)

        binding?.layout1?.setLeftContent(ResourceUtils.getString2(AppResources.StringRes.str_securities_code))
        binding?.layout2?.setLeftContent(ResourceUtils.getString2(AppResources.StringRes.str_stock_name))
        binding?.layout3?.setLeftContent(ResourceUtils.getString2(AppResources.StringRes.str_order_price_no_colon))
        binding?.layout4?.setLeftContent(ResourceUtils.getString2(AppResources.StringRes.str_purchase_method))
        binding?.layout5?.setLeftContent(ResourceUtils.getString2(AppResources.StringRes.str_purchase_amount))
        binding?.layout6?.setLeftContent(ResourceUtils.getString2(AppResources.StringRes.str_cash_money))
        binding?.layout7?.setLeftContent(ResourceUtils.getString2(AppResources.StringRes.str_loan_money))

        // The caller's listener receives the confirm tap unchanged and nothing here dismisses the
        // dialog on that path.
        binding?.tvConfirm?.setOnClickListener(listener)
        binding?.tvCancel?.setOnClickListener { dismiss() }
    }

    private fun bindValues() {
        // `TextUtils.equals` also accepts a null type, which counts as a cash purchase.
        val isMarginPurchase = TextUtils.equals(info.type, "1")
        val currencyUnit: String
        val codeSuffix: String

        // Only Hong Kong and US listings are shown
        if (AppSession.isHkCode(info.exchange)) {
            currencyUnit = ResourceUtils.getString2(AppResources.StringRes.str_hk_yuan)
            codeSuffix = ".HK"
        } else if (AppSession.isUsCode(info.exchange)) {
            currencyUnit = ResourceUtils.getString2(AppResources.StringRes.str_us_dollor)
            codeSuffix = ".US"
        } else {
            return
        }

        // For example, code "00700" on an HK exchange shows as "00700.HK".
        binding?.layout1?.setRightContent(info.code + codeSuffix)
        binding?.layout2?.setRightContent(info.name)
        // The price takes its unit from the string resource picked above, while the cash and loan
        // rows below use `exchangeCurrencyNameAlt`.
        binding?.layout3?.setRightContent(FormatUtils.formatPrice(info.priceFloor, "F") + currencyUnit)

        if (isMarginPurchase) {
            binding?.layout4?.setRightContent(ResourceUtils.getString2(AppResources.StringRes.str_purchase_margin))
        } else {
            binding?.layout4?.setRightContent(ResourceUtils.getString2(AppResources.StringRes.str_purchase_cash))
            // A cash purchase has no loan part, so the loan row is hidden; its value is still
            // filled in below but not shown.
            binding?.layout7?.visibility = View.GONE
        }

        // A null quantity is shown as "0" followed by the share-unit string.
        binding?.layout5?.setRightContent((info.qty ?: 0).toString() + ResourceUtils.getString2(AppResources.StringRes.str_stock_amount_unit))

        // Cash and margin parts are formatted with a precision argument of 2, followed by the
        // exchange's currency name.
        binding?.layout6?.setRightContent(
            FormatUtils.formatDouble(info.cashPart, 2) + 
            TradeFormatUtils.exchangeCurrencyNameAlt(context, info.exchange)
        )

        binding?.layout7?.setRightContent(
            FormatUtils.formatDouble(info.marginPart, 2) + 
            TradeFormatUtils.exchangeCurrencyNameAlt(context, info.exchange)
        )
    }
}
