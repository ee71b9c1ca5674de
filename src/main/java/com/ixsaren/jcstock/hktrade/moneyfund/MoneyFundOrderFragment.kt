/*
 * Shows a money-fund subscription or redemption form, checks the entered amount against limits
 * taken from a fund info object, and submits the order once the trade password is verified.
 * newInstance stores the direction and market in the arguments. initViews reads them once the
 * activity exists and relabels the form for redemption. showBuyInfo then fills the views, derives
 * maxMoney and installs a decimal input filter. A text watcher keeps the limit line and the
 * confirm button in step with the input, and onClick handles fill-all, confirm and detail taps.
 * The order reply is picked out in onSuccessMessage and onFailMessage by matching the request
 * path.
 */
package com.ixsaren.jcstock.hktrade.moneyfund

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentMoneyFundBinding
import app.skin.ViewUtils
import com.android.base.develop.ui.ToastUtils
import com.ixsaren.jcstock.BaseStockFragment
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.IPO.HKIPORequestParam
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockBuyInfo
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.BigDecimalUtils
import com.ixsaren.jcstock.common.DecimalInputFilter
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.common.ServerUrls2
import com.ixsaren.jcstock.common.StringUtils
import com.ixsaren.jcstock.common.TextSizeUtils
import com.ixsaren.jcstock.common.TradeFormatUtils
import com.ixsaren.jcstock.module.account.UrlSpan
import com.ixsaren.jcstock.ui.verification.TradePwdCallback
import com.ixsaren.jcstock.ui.verification.TradePwdDialogHelper
import com.ixsaren.jcstock.view.DialogHelper2

class MoneyFundOrderFragment : BaseStockFragment() {

    private var marketType: String? = null
    private var isBuy = true
    private var buyInfo: NewStockBuyInfo? = null
    /**
     * Null until showBuyInfo runs. In buy mode it holds max_apply_amount, forced to 0.0 when it is
     * missing, below the minimum, or the minimum is not numeric. In redeem mode it holds
     * max_redeem_amount unchanged.
     */
    private var maxMoney: Double? = null  //最大可申购金额或可赎回份额

    private lateinit var binding: FragmentMoneyFundBinding


    /**
     * Captured in onAttach and used as the context for currency names, the request service and the
     * password dialog. On success it is cast to MoneyFundActivity.
     */
    private var activity: Activity? = null

     companion object OrderFragmentFactory {

        /**
         * Only the direction and the market code travel in the arguments; the fund data arrives
         * later through showBuyInfo.
         */
        fun newInstance(isBuy: Boolean, marketType: String): MoneyFundOrderFragment {

            val orderFragment = MoneyFundOrderFragment()

            val args = Bundle()
            args.putBoolean("isBuy", isBuy)
            args.putString("marketType", marketType)

            orderFragment.arguments = args

            return orderFragment
        }
    }

     /**
      * Counts the digits after the dot in redemption_precision, so "0.0001" gives 4 and "1" gives
      * 0. When buyInfo or the field is null it falls back to 4.
      */
     private fun getPrecisionDigits(): Int {
        return buyInfo?.redemption_precision?.let {
            if (it.contains(".")) {
                it.substring(it.indexOf(".") + 1).length
            } else {
                0
            }
        } ?: 4
    }

     /**
      * The "--" placeholder reaches both the hint text and the minimum comparisons in
      * validateInput.
      */
     private fun getMinPurchaseAmount(): String {
        return buyInfo?.min_purchase_amount ?: "--"
    }

     private fun getMinRedemptionAmount(): String {
        return buyInfo?.min_redemption_qty ?: "--"
    }

     /**
      * Must run after the binding is inflated. It sets isBuy and marketType, which showBuyInfo and
      * the watcher read.
      */
     private fun initViews() {
        arguments?.let {
            isBuy = it.getBoolean("isBuy", true)
            marketType = it.getString("marketType")
        }

        if (!isBuy) {
            binding.tv7daysValue.setText(R.string.str_this_position_gain)
            binding.tvMoneyAmountKey.setText(R.string.str_credit_share)
            binding.tvBuyAll.setText(R.string.str_redeem_all)
            binding.tvMostBuyAmountKey.setText(R.string.str_most_redeem_amount)
            binding.btnConfirm.setText(R.string.str_0fee_redeem)
            binding.tvInterestTimeKey.setText(getString(R.string.str_accounting_time))

        }

        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable) {

                // setBuyEnabled inverts its argument, so the confirm button is enabled only while
                // the field holds text.
                if (s.isNotEmpty()) {
                    setBuyEnabled(false)
                } else {
                    setBuyEnabled(true)
                }

                // In redeem mode the line under the field shows an estimate of shares times
                // latestPrice. For example, 100 × 1.02345 is shown as 102.35 plus the currency
                // short name. Text that does not parse, such as ".", leaves the previous label
                // untouched.
                if (!isBuy) {
                    if (s.isNotEmpty() && buyInfo != null && buyInfo!!.latestPrice != null) {
                        try {
                            val value = s.toString().toDouble()
                            val estimateJinE = value * buyInfo!!.latestPrice
                            binding.tvMostBuyAmount.setText(FormatUtils.formatDouble(estimateJinE, 2) + TradeFormatUtils.getMoneyNameByShort(activity, marketType))
                            binding.tvMostBuyAmountKey.setText(
                                getString(R.string.str_estimate_redeem_amount)
                            )
                        } catch (ignore: Exception) {
                        }
                    } else {

                        // An empty field restores the maximum redeemable shares at the precision
                        // digits, or "0" when the maximum is null or not positive.
                        binding.tvMostBuyAmountKey.setText(R.string.str_most_redeem_amount)
                        if (maxMoney != null && maxMoney!! > 0) {
                            binding.tvMostBuyAmount.setText(
                                FormatUtils.formatDoubleWithScale(maxMoney, getPrecisionDigits())
                            )
                        } else {
                            binding.tvMostBuyAmount.setText("0")
                        }
                    }

                } else {
                    // In buy mode, input above maxMoney formatted to 2 decimals turns the limit
                    // red. For example, with maxMoney 500.0, the input "500.01" is flagged.
                    if (s.length == 0) {
                        setAmountError(false)
                    } else {
                        //申购时检查
                        if (maxMoney != null) {

                            if (!BigDecimalUtils.isALessThanOrEqualB(s.toString(), FormatUtils.formatDouble(maxMoney!!, 2))) {
                                setAmountError(true)
                                // Returning here keeps the red span instead of clearing it in the
                                // line below.
                                return
                            }
                        }
                        setAmountError(false)
                    }
                }

            }


        })

        binding.tvDetail.setOnClickListener(this)
        binding.tvBuyAll.setOnClickListener(this)
        binding.btnConfirm.setOnClickListener(this)

        // The field starts empty, so this leaves the confirm button disabled.
        setBuyEnabled(true)
    }


    //提交订单
     private fun submitOrder() {
        // Called only after validateInput has passed, so the field text parses as a number.
        val param = HKIPORequestParam()
        param.login = AppSession.getInstance().brokerAccount
        param.code = buyInfo?.code
        param.exchange = buyInfo?.exchange
        param.orderType = if (isBuy) 4 else 5 //4申购，5赎回
        param.flag = 2
        param.share = binding.etAmount.text.toString().toDouble()

        // The same path string is matched in onSuccessMessage and onFailMessage to recognise this
        // reply.
        RequestService.getInstance(activity).sendHKIPORequest(param, this, "/exchange/HKMonetaryFundRequest")
    }

     /**
      * Hides the loading shown in the confirm callback, opens the order record screen and finishes
      * the host, which must be a MoneyFundActivity for the cast to succeed.
      */
     override fun onSuccessMessage(msg: TMessage) {
        if ("/exchange/HKMonetaryFundRequest" == msg.url) {
            dismissProgressDialog()
            ToastUtils.showCenter(getString(R.string.str_stock_warn_submit))
            val intent_option = Intent()
            intent_option.setClass(requireContext(), MoneyFundRecordActivity::class.java)
            requireContext().startActivity(intent_option)
            (activity as MoneyFundActivity).finish()
        }
    }

     override fun onFailMessage(msg: TMessage) {
        if ("/exchange/HKMonetaryFundRequest" == msg.url) {
            dismissProgressDialog()
            DialogHelper2.showSimpleAlert(
                requireContext(),
                msg.errorMessage
            )
        }
    }

     /**
      * Joins three fixed labels with hyphens: the money-fund prefix, the HK fund label only for
      * marketType "HK" and the other fund label for any other value including null, and the
      * subscribe or redeem label.
      */
     override fun getPageId(): String? {
        val builder = StringBuilder()
        builder.append("货币基金-")
        if ("HK" == marketType) {
            builder.append("港元基金")
        } else {
            builder.append("美元基金")
        }
        if (isBuy) {
            builder.append("-申购")
        } else {
            builder.append("-赎回")
        }
        return builder.toString()
    }

     /**
      * Treats annualizedIncome as a fraction and shows it as a percentage with 4 decimals, so
      * "0.0325" becomes "3.2500%". A null or non-numeric value gives "- -".
      */
     fun getAnnualizedIncomeText(): String? {
        val stringBuilder = StringBuilder()
        val data = buyInfo?.annualizedIncome
        data?.toFloatOrNull()?.let { incomeValue ->
            stringBuilder.append(FormatUtils.formatFloatWithScale(incomeValue * 100, 4))
            stringBuilder.append("%")
            return stringBuilder.toString()
        }
        return "- -"
    }

     /**
      * Runs the checks in this order: agreement checkbox, non-empty numeric positive amount, upper
      * bound, then minimum. The first failure shows a single toast and returns false. Empty,
      * non-numeric and non-positive input all fall through to the generic toast at the end.
      */
     protected fun validateInput(): Boolean {
        if (!binding.cbAgree.isChecked) {
            ToastUtils.showCenter(getString(R.string.str_please_read_and_agree_protocol))
            return false
        }

        val priceStr = binding.etAmount.text.toString()
        if (priceStr.trim().isNotEmpty()) {
            if (StringUtils.isNumeric(priceStr)) {
                // isPass is true when the amount is ≤ 0, which is the rejected case.
                val isPass = BigDecimalUtils.isALessThanOrEqualB(priceStr, "0")
                if (!isPass) {
                    if (isBuy) {
                        if (maxMoney != null) {

                            if (!BigDecimalUtils.isALessThanOrEqualB(priceStr, FormatUtils.formatDouble(maxMoney!!, 2))) {
                                ToastUtils.showCenter(getString(R.string.str_buy_money_fund_error_toast2))
                                return false
                            }
                        }
                    } else {
                        if (maxMoney != null) {

                            // The redemption upper bound always uses 4 decimals, independent of
                            // getPrecisionDigits.
                            if (!BigDecimalUtils.isALessThanOrEqualB(priceStr, FormatUtils.formatDoubleWithScale(maxMoney!!, 4))) {
                                ToastUtils.showCenter(getString(R.string.str_buy_money_fund_error_toast3))
                                return false
                            }
                        }
                    }

                    // Both market branches run the same checks. Only the buy-minimum toast text
                    // differs between them.
                    if (isUsMarket()) {
                        if (isBuy) {
                            if (BigDecimalUtils.isALessThanB(priceStr, getMinPurchaseAmount())) {
                                ToastUtils.showCenter(getString(R.string.str_buy_money_fund_error_toast1_us, getMinPurchaseAmount()))
                                return false
                            }
                        } else {

                            // When the holding is below the redemption minimum, only a full
                            // redemption is accepted, compared at 4 decimals. With a minimum of 10
                            // and a holding of 3.5, the input 3.5 passes and 2 is rejected.
                            // Otherwise the input itself must reach the minimum. With a null
                            // maxMoney, no minimum is checked.
                            if (maxMoney != null) {
                                if (BigDecimalUtils.isALessThanB(maxMoney!!.toString(), getMinRedemptionAmount())) {
                                    if (FormatUtils.formatDoubleWithScale(maxMoney!!, 4) != FormatUtils.formatDoubleWithScale(priceStr.toDouble(), 4)) {
                                        ToastUtils.showCenter(getString(R.string.str_buy_money_fund_error_toast7, getMinRedemptionAmount()))
                                        return false
                                    }

                                } else {
                                    if (BigDecimalUtils.isALessThanB(priceStr, getMinRedemptionAmount())) {
                                        ToastUtils.showCenter(getString(R.string.str_buy_money_fund_error_toast6, getMinRedemptionAmount()))
                                        return false
                                    }

                                }
                            }
                        }
                    } else {
                        //请输入至少
                        if (isBuy) {
                            if (BigDecimalUtils.isALessThanB(priceStr, getMinPurchaseAmount())) {
                                ToastUtils.showCenter(getString(R.string.str_buy_money_fund_error_toast1_hk, getMinPurchaseAmount()))
                                return false
                            }
                        } else {

                            if (maxMoney != null) {
                                if (BigDecimalUtils.isALessThanB(maxMoney!!.toString(), getMinRedemptionAmount())) {
                                    if (FormatUtils.formatDoubleWithScale(maxMoney!!, 4) != FormatUtils.formatDoubleWithScale(priceStr.toDouble(), 4)) {
                                        ToastUtils.showCenter(getString(R.string.str_buy_money_fund_error_toast7, getMinRedemptionAmount()))
                                        return false
                                    }
                                } else {
                                    if (BigDecimalUtils.isALessThanB(priceStr, getMinRedemptionAmount())) {
                                        ToastUtils.showCenter(getString(R.string.str_buy_money_fund_error_toast6, getMinRedemptionAmount()))
                                        return false
                                    }

                                }

                            }
                        }
                    }
                    return true
                }
            }
        }

        ToastUtils.showCenter(getString(R.string.str_err_amount_tips))
        return false
    }


     fun isUsMarket(): Boolean {
        return "US" == marketType
    }

     /**
      * true disables the confirm button and false enables it.
      */
     fun setBuyEnabled(isEnable: Boolean) {
        ViewUtils.setViewEnabled(binding.btnConfirm, !isEnable)
    }

     /**
      * Colours the text from its start up to the currency short name in the rise colour. Passing
      * false writes back the plain string, which drops every span.
      */
     fun setAmountError(isError: Boolean) {
        if (isError) {
            val contentSpan = SpannableString(binding.tvMostBuyAmount.text)
            contentSpan.setSpan(
                ForegroundColorSpan(
                    resources.getColor(R.color.cor_public_rise)
                ),
                0,
                binding.tvMostBuyAmount.text.indexOf(TradeFormatUtils.getMoneyNameByShort(activity, marketType)),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvMostBuyAmount.setText(contentSpan)
        } else {
            binding.tvMostBuyAmount.setText(binding.tvMostBuyAmount.text.toString())
        }

    }

    /**
     * By this point onCreateView has run, so the lateinit binding is ready for initViews.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
    }


    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        this.activity = activity

    }


    override fun onClick(v: View) {
        when (v.id) {
            // Fills the field with the whole maxMoney: 2 decimals for buying, precision digits for
            // redeeming. Setting the text fires the watcher, which enables the button and
            // refreshes the limit line. The cursor is then moved to the end.
            R.id.tv_buy_all -> {
                if (isBuy) {
                    binding.etAmount.setText(FormatUtils.formatDouble(maxMoney, 2))
                } else {
                    binding.etAmount.setText(
                        FormatUtils.formatDoubleWithScale(
                            maxMoney,
                            getPrecisionDigits()
                        )
                    )
                }
                binding.etAmount.setSelection(binding.etAmount.getText().length)
            }
            // The order is sent only after local validation passes and the trade password is
            // verified. Cancelling the password dialog does nothing.
            R.id.btn_confirm -> if (validateInput()) {
                TradePwdDialogHelper.getInstance().verify(activity,object : TradePwdCallback {
                    override fun onSuccess() {
                        hideSoftInput()
                        showDefaultLoading()
                        submitOrder()
                    }

                    override fun onCancel2() {

                    }

                })

            }
            // Opens buyInfo's requestTheUrl in a browser page.
            R.id.tv_detail -> PageNavigator.openBrowserUrl(activity, buyInfo?.requestTheUrl)
            else -> {
            }
        }
    }


    /**
     * The binding is lateinit, so any access before this point throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMoneyFundBinding.inflate(inflater, container, false)
        return binding.root
    }

     /**
      * Reads isBuy and marketType as initViews left them. In redeem mode it skips the limit line
      * when the field already has text, so an estimate already shown is not overwritten.
      */
     fun showBuyInfo(buyInfo: NewStockBuyInfo) {
        this.buyInfo = buyInfo


        binding.tvMoneyFundName.setText(buyInfo.name)

        binding.tvIsinCode.setText(getString(R.string.str_isin_).format(buyInfo.isin))

        // Literal backslash-n sequences in the server text become real line breaks.
        binding.tvInterestTimeTips.setText(buyInfo.stimated_value_time_information.replace("\\n", "\n"))

        binding.tvMoretips.setText(buyInfo.fund_reminder.replace("\\n", "\n"))
        // Links the two highlight keys inside the agreement sentence when they are found. The
        // first opens subscriptioAgreement and the second opens the fund sales service agreement
        // URL. LinkMovementMethod is what makes these spans clickable.
        val msg = getString(R.string.str_money_fund_agreement)
        val spannableString = SpannableString(msg)
        val urlSpan = UrlSpan(requireActivity(), buyInfo.subscriptioAgreement)

        if (msg.indexOf(getString(R.string.str_money_fund_agreement_highlight_key))>-1) {
            spannableString.setSpan(
                urlSpan,
                msg.indexOf(getString(R.string.str_money_fund_agreement_highlight_key)),
                msg.indexOf(getString(R.string.str_money_fund_agreement_highlight_key)) + getString(R.string.str_money_fund_agreement_highlight_key).length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        val riskUrlSpan = UrlSpan(requireActivity(), ServerUrls2.getFundSalesServiceAgreementUrl())

        if (msg.indexOf(getString(R.string.str_money_fund_agreement_highlight_key2))>-1) {
            spannableString.setSpan(
                riskUrlSpan,
                msg.indexOf(getString(R.string.str_money_fund_agreement_highlight_key2)),
                msg.indexOf(getString(R.string.str_money_fund_agreement_highlight_key2)) + getString(R.string.str_money_fund_agreement_highlight_key2).length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvAgree.setText(spannableString)
        binding.tvAgree.setMovementMethod(LinkMovementMethod.getInstance())

        // In redeem mode the rate view shows the getFloatValue amount with the currency suffix at
        // 0.8 size. The colour is picked by getDoubleColor, using 0.0 when the value is null.
        if (!isBuy) {
            //预估年化收益额
            val newValue = FormatUtils.formatDouble(buyInfo.getFloatValue(), 2)
            val valueText = SpannableString(newValue + TradeFormatUtils.getMoneyNameByShort(activity, marketType))

            valueText.setSpan(
                RelativeSizeSpan(0.8f),
                newValue.length,
                valueText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            binding.tvAnnualizedRate.setText(valueText)
            binding.tvAnnualizedRate.setTextColor(requireContext().resources.getColor(FormatUtils.getDoubleColor(buyInfo.getFloatValue() ?: 0.0)))

            maxMoney = buyInfo.max_redeem_amount
            if (binding.etAmount.getText().length == 0) {
                //最多赎回
                if (maxMoney != null && maxMoney!! > 0) {
                    binding.tvMostBuyAmount.setText(
                        FormatUtils.formatDoubleWithScale(
                            maxMoney,
                            getPrecisionDigits()
                        )
                    )
                } else {

                    binding.tvMostBuyAmount.setText("0")
                }
            }

            // The hint is held at 12 dip by AbsoluteSizeSpan with dip set to true.
            val s = getString(R.string.str_redeem_hint, getMinRedemptionAmount())
            val hint = SpannableString(s)
            hint.setSpan(
                AbsoluteSizeSpan(12, true), 0,
                hint.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.etAmount.setHint(hint)


        } else {
            //预估年化收益率
            binding.tvAnnualizedRate.setText(getAnnualizedIncomeText())
            binding.tvAnnualizedRate.setTextColor(requireContext().resources.getColor(FormatUtils.getDoubleColor(buyInfo.annualizedIncome?.toDoubleOrNull())))

            // For example, with a maximum of 500 and a minimum of 1000, maxMoney becomes 0.0. The
            // line then shows "0.00" and any positive input fails the upper-bound check.
            maxMoney = buyInfo.max_apply_amount
            val minPurchaseAmount: String? = buyInfo.min_purchase_amount

            if (maxMoney != null && minPurchaseAmount != null ) {
                if (StringUtils.isNumeric(minPurchaseAmount)) {
                    if (maxMoney!! < minPurchaseAmount.toDouble()) {
                        maxMoney = 0.0
                    }
                } else {
                    maxMoney = 0.0
                }
            }else{
                maxMoney = 0.0
            }
            //最大可申购金额
            if (maxMoney != null && maxMoney!! > 0) {

                binding.tvMostBuyAmount.setText(
                    FormatUtils.formatDouble(maxMoney, 2) + TradeFormatUtils.getMoneyNameByShort(
                        activity,
                        marketType
                    )
                )

            } else {

                binding.tvMostBuyAmount.setText("0.00" + TradeFormatUtils.getMoneyNameByShort(activity, marketType))

            }

            if (isUsMarket()) {
                binding.etAmount.setHint(getString(R.string.str_money_fund_amount_hint_us, getMinPurchaseAmount()))
            } else {
                binding.etAmount.setHint(getString(R.string.str_money_fund_amount_hint, getMinPurchaseAmount()))
            }

        }

        // Runs after both branches so it sizes whichever text the rate view received.
        TextSizeUtils.fitTextSize(binding.tvAnnualizedRate)


        // Decimal places are limited to 2 for buying and to the fund's redemption precision for
        // redeeming. That precision is only known once buyInfo is set.
        if (isBuy) {
            binding.etAmount.filters = arrayOf<InputFilter>(DecimalInputFilter(2))
        } else {
            binding.etAmount.filters = arrayOf<InputFilter>(DecimalInputFilter(getPrecisionDigits()))

        }
    }
}
