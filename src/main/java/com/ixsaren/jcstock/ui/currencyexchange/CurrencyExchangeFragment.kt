/*
 * Runs a screen that exchanges one currency balance into another, keeping two linked amount fields
 * in step and handing a checked request to a confirm screen. A presenter, set through accept,
 * pushes balances, rate and currency pair in through the view methods, which store them in this
 * fragment's fields and refresh the labels. Typing in either field runs its TextWatcher, which
 * trims the input to two decimals and then calls recalculateAmounts to fill the other field and
 * enable or disable the confirm button against the available balance. Watchers are attached on
 * focus or click and cleared before each programmatic setText, so filled-in values do not start a
 * recalculation loop. Tapping confirm validates the input, builds a RequestDebtAndRateParam and
 * starts the confirm activity.
 */
package com.ixsaren.jcstock.ui.currencyexchange

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.binding.CurrencyExchangeBinding

import com.android.base.develop.ui.ToastUtils
import com.ixsaren.jcstock.BaseStockFragment
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.exchange.RequestDebtAndRateParam
import com.ixsaren.jcstock.common.BigDecimalUtils
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.TranslateAnimHelper
import com.ixsaren.jcstock.common.tools.JcDecimalFormat
import com.ixsaren.jcstock.module.dialog.ConfirmDialog
import com.ixsaren.jcstock.module.orders.OrderListActivity
import com.ixsaren.jcstock.view.DialogHelper2

import app.skin.ViewUtils

import java.math.RoundingMode

import kotlin.math.abs

class CurrencyExchangeFragment : BaseStockFragment(), CurrencyExchangeContract.CurrencyExchangeView {
    /**
     * True after Exchange All fills the fields; recalculateAmounts then skips rate conversion, and
     * submit sends the raw balance as moneyOut with benchmark 2. Any later edit in either field
     * resets it to false.
     */
    private var exchangeAllMode: Boolean = false
    private var fromBalance: Double? = null
    /**
     * Balance of the receiving currency as given by showBalances; a negative value is treated as
     * debt and shown through abs.
     */
    private var debtBalance: Double? = null
    /**
     * Set by showBalances and showRate; while null, recalculateAmounts leaves the other field
     * untouched and isInputValid refuses to submit.
     */
    private var exchangeRate: Double? = null
    /**
     * When equal to "2", the rate is read as units of the incoming currency per one outgoing unit,
     * so out to in is a division; any other value means a multiplication.
     */
    private var rateType: String? = null
    lateinit var binding: CurrencyExchangeBinding
    private var presenter: CurrencyExchangeContract.CurrencyExchangePresenter? = null

    var amountFormat = JcDecimalFormat("###,###,###,##0.00")
    /**
     * The paying amount is rounded UP and the receiving amount DOWN, so a derived 12.821 shows as
     * 12.83 to pay and 12.82 to receive.
     */
    var fromFormat = JcDecimalFormat("###,###,###,##0.00").apply { roundingMode = RoundingMode.UP }
    var toFormat = JcDecimalFormat("###,###,###,##0.00").apply { roundingMode = RoundingMode.DOWN }
    /**
     * Records which field the user last edited, so a rate arriving in showRate recalculates from
     * that side.
     */
    var fromFocused = true
    /**
     * Passed to the confirm activity to tell it whether the outgoing or the incoming amount was
     * typed last.
     */
    var lastInputOut = true
    private fun showTip(tip: String, v: View) {
        DialogHelper2.showBankTipsPopup(tip, v)
    }

    /**
     * Callback for the alert raised by showDialog; for codes 10144, 10147 and 0 it clears both
     * fields and opens the order list with argument 3, and any other or null code does nothing
     * here.
     */
    private class OrderRedirectListener(private val code: Int?, private val fragment: CurrencyExchangeFragment) :
        ConfirmDialog.OnButtonClickListener {
        override fun onClick(dialog: ConfirmDialog) {
            if (code != null) {
                when (code) {
                    10144, 10147, 0 -> {
                        fragment.clearInputs()
                        fragment.startActivity(
                            OrderListActivity.createIntentFull(
                                fragment.requireContext(), 3
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Recomputes the opposite field from the one in focus and sets the error text and confirm
     * state. With rate 7.8 and type not "2", typing 100 to pay gives 100 × 7.8 = 780.00 received;
     * typing 100 to receive gives 100 / 7.8 ≈ 12.8205, rounded up to 12.83 to pay. With type "2"
     * the two operations swap.
     */
    private fun recalculateAmounts(fromFocused: Boolean) {
        if (fromFocused) {
            val fromStr = binding.layoutOutIn.editOutText.getText().toString().trim()

            // An empty field blanks the other one too and disables confirm, so no stale derived
            // amount stays on screen.
            if (TextUtils.isEmpty(fromStr)) {
                binding.layoutOutIn.editInText.setText("")
                binding.layoutOutIn.textError.setText(null)
                setSubmitEnabled(false)
                return
            }

            // A bare leading "." is left alone until the user types a digit, so the other field
            // keeps its last value meanwhile.
            if (fromStr.startsWith(".")) {
                return
            }

            val fromValue = fromStr.parseAmount()
            val available = fromBalance ?: 0.0

            // In exchange-all mode both fields were already filled by the Exchange All handler, so
            // only the balance check below runs.
            if (exchangeRate != null && !exchangeAllMode) {
                val toVal: Double = if (TextUtils.equals(rateType, "2")) {
                    BigDecimalUtils.divide(fromValue, exchangeRate!!, 3)
                } else {
                    BigDecimalUtils.multiply(fromValue, exchangeRate!!)
                }
                binding.layoutOutIn.editInText.setText(toFormat.format(toVal))
            }

            // Compares the typed outgoing amount with the balance; a null balance counts as 0.0,
            // so any positive amount then shows the insufficient-funds error.
            if (BigDecimalUtils.isGreaterThanDouble(fromValue, available)) {
                binding.layoutOutIn.textError.setText(getString(R.string.str_insufficient_fund))
                setSubmitEnabled(false)
            } else {
                binding.layoutOutIn.textError.setText(null)
                setSubmitEnabled(true)
            }
        } else {
            val toStr = binding.layoutOutIn.editInText.getText().toString().trim()
            if (TextUtils.isEmpty(toStr)) {
                binding.layoutOutIn.editOutText.setText("")
                binding.layoutOutIn.textError.setText(null)
                setSubmitEnabled(false)
                return
            }
            if (toStr.startsWith(".")) {
                return
            }

            val toValue = toStr.parseAmount()
            val available = fromBalance ?: 0.0

            // Derive the amount to pay out from the amount to receive
            var fromVal = 0.0
            if (exchangeRate != null && !exchangeAllMode) {
                if (TextUtils.equals(rateType, "2")) {
                    fromVal = BigDecimalUtils.multiply(toValue, exchangeRate!!)
                } else {
                    fromVal = BigDecimalUtils.divide(toValue, exchangeRate!!, 3)
                }
                // The derived paying amount is written with fromFormat, which rounds UP.
                binding.layoutOutIn.editOutText.setText(fromFormat.format(fromVal))
            }

            if (BigDecimalUtils.isGreaterThanDouble(fromVal, available)) {
                binding.layoutOutIn.textError.setText(getString(R.string.str_insufficient_fund))
                setSubmitEnabled(false)
            } else {
                binding.layoutOutIn.textError.setText(null)
                setSubmitEnabled(true)
            }
        }
    }

    private fun setSubmitEnabled(enabled: Boolean) {
        ViewUtils.setViewEnabled(binding.layoutBottom.tvConfirm, enabled)
    }

    /**
     * Confirm is refused when the outgoing field is empty, when rate or either balance is still
     * null, or when both amounts are below 0.01. For example 0.005 to pay and 0.04 to receive
     * passes, since only one side is below the limit.
     */
    private fun isInputValid(): Boolean {
        if (TextUtils.isEmpty(binding.layoutOutIn.editOutText.getText())) {
            setSubmitEnabled(false)
            return false
        }

        if (exchangeRate == null || fromBalance == null || debtBalance == null) {
            setSubmitEnabled(false)
            return false
        }
        // Commas are stripped because the fields show grouped values such as 1,234.50, which would
        // not compare as numbers.
        var fromValue = binding.layoutOutIn.editOutText.getText().toString().trim().replace(",","") //换出
        //小于0.01的时候不能提交
        val tiValue = "0.01"
        var toValue = binding.layoutOutIn.editInText.getText().toString().trim().replace(",","") //兑换币入账币
        if (BigDecimalUtils.isGreaterThanString(tiValue, fromValue.trim()) &&
            BigDecimalUtils.isGreaterThanString(tiValue, toValue.trim())){
            ToastUtils.show(getString(R.string.str_amount_accuracy_tips))
            return false
        }
        return true
    }

    /**
     * Resets both fields and the mode flags without firing recalculation, because the listeners
     * are cleared before the text is set; the watchers come back only when a field regains focus
     * or is clicked.
     */
    private fun clearInputs() {
        fromFocused = true
        binding.layoutOutIn.editInText.clearTextChangedListeners()
        binding.layoutOutIn.editOutText.clearTextChangedListeners()
        binding.layoutOutIn.editOutText.setText(null)
        binding.layoutOutIn.editInText.setText(null)
        exchangeAllMode = false
    }

    /**
     * Watches the paying field: onTextChanged cleans the raw text and afterTextChanged derives the
     * receiving amount.
     */
    private val fromWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // Any typing leaves exchange-all mode, since the amount no longer equals the whole
            // balance.
            if (exchangeAllMode) {
                exchangeAllMode = false
            }
            // Skips work once the fragment is detached, as recalculateAmounts calls getString,
            // which needs a context.
            if (null == context) {
                return
            }
            recalculateAmounts(true)
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            lastInputOut = true
            if (s.isEmpty()) {
                return
            }
            // Keeps at most two decimals: "12.345" has its dot at index 2 and 3 digits after it,
            // so it is cut to indexOf + 3 = 5 characters, "12.34".
            if (s.toString().contains(".") &&
                s.length - 1 - s.toString().indexOf(".") > 2
            ) {
                var truncated = s.toString().subSequence(0, s.toString().indexOf(".") + 3)
                // Listeners are cleared around setText and this watcher is re-added, so the
                // correction does not re-enter onTextChanged; the cursor is moved to the end of
                // the shorter text.
                binding.layoutOutIn.editOutText.clearTextChangedListeners()
                binding.layoutOutIn.editOutText.setText(truncated)
                binding.layoutOutIn.editOutText.setSelection(truncated.length)
                binding.layoutOutIn.editOutText.addTextChangedListener(this)
            }
            // A leading zero must be followed by "." or nothing, so "05" is reduced to "0" and the
            // cursor put after it.
            if (s.toString().startsWith("0")) {
                if (s.toString().trim().length > 1) {
                    if (s.toString().substring(1, 2) != ".") {
                        binding.layoutOutIn.editOutText.clearTextChangedListeners()
                        binding.layoutOutIn.editOutText.setText(s.subSequence(0, 1))
                        binding.layoutOutIn.editOutText.setSelection(1)          //设置光标在最后
                        binding.layoutOutIn.editOutText.addTextChangedListener(this)
                        return
                    }
                }
            }
        }

    }
    /**
     * Mirror of fromWatcher for the receiving field; it derives the paying amount through
     * recalculateAmounts(false) and marks the last input as incoming.
     */
    private val toWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            if (exchangeAllMode) {
                exchangeAllMode = false
            }
            if (null == context) {
                return
            }
            recalculateAmounts(false)
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            lastInputOut = false
            if (s.isEmpty()) {
                return
            }
            // Same two-decimal cut as the paying field, "7.891" becoming "7.89".
            if (s.toString().contains(".") &&
                s.length - 1 - s.toString().indexOf(".") > 2
            ) {
                var truncated = s.toString().subSequence(0, s.toString().indexOf(".") + 3)
                binding.layoutOutIn.editInText.clearTextChangedListeners()
                binding.layoutOutIn.editInText.setText(truncated)
                binding.layoutOutIn.editInText.setSelection(truncated.length)
                binding.layoutOutIn.editInText.addTextChangedListener(this)
            }
            // Same leading-zero rule as the paying field, "03" becoming "0".
            if (s.toString().startsWith("0")) {
                if (s.toString().trim().length > 1) {
                    if (s.toString().substring(1, 2) != ".") {
                        binding.layoutOutIn.editInText.clearTextChangedListeners()
                        binding.layoutOutIn.editInText.setText(s.subSequence(0, 1))
                        binding.layoutOutIn.editInText.setSelection(1)          //设置光标在最后
                        binding.layoutOutIn.editInText.addTextChangedListener(this)
                        return
                    }
                }
            }
        }

    }

    /**
     * Must run before onActivityCreated, the click handlers and showRate, which all dereference
     * presenter with !!.
     */
    override fun accept(presenter: CurrencyExchangeContract.CurrencyExchangePresenter) {
        this.presenter = presenter
    }

    /**
     * Dismisses any progress dialog, then shows an alert whose button is handled by
     * OrderRedirectListener with the given code.
     */
    fun showDialog(message: String?, errorCode: Int?) {
        dismissProgressDialog()
        DialogHelper2.showAlertWithCallback(
            context, message, OrderRedirectListener(errorCode, this)
        )
    }

    /**
     * HTML is parsed with the compact mode and list line-break flag on API 24 and above, and with
     * the single-argument form on older devices; an empty message shows "- -".
     */
    override fun showConversionMessage(remindMessage: String?) {
        if (binding.tvReminder != null && !TextUtils.isEmpty(remindMessage)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.tvReminder.setText(
                    Html.fromHtml(
                        remindMessage, Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST
                    )
                )
            } else {
                binding.tvReminder.setText(
                    Html.fromHtml(
                        remindMessage
                    )
                )
            }
        } else {
            binding.tvReminder.setText("- -")
        }
    }

    /**
     * Reverses resetInput: hides the rate spinner and shows the rate label again.
     */
    override fun hideRateLoading() {
        binding.layoutOutIn.referenceRateAllProgress.setVisibility(View.INVISIBLE)
        binding.layoutOutIn.textReferenceRate.setVisibility(View.VISIBLE)
    }

    /**
     * A null rate only sets the label to "- -"; exchangeRate and rateType keep whatever was stored
     * before. Otherwise the label reads "X in = 1 out" for type "2" and "1 in = X out" for others,
     * and the fields are recalculated from the side last in focus.
     */
    override fun showRate(rate: Double?, type: String?) {
        if (rate == null) {
            binding.layoutOutIn.textReferenceRate.setText("- -")
        } else {
            exchangeRate = rate
            rateType = type
            var rateText: String
            rateText = if (TextUtils.equals(rateType, "2")) {
                "${FormatUtils.formatPrice(rate, "F")} ${presenter!!.currencyIn.name} = 1 ${presenter!!.currencyOut.name}"
            } else {
                "1 ${presenter!!.currencyIn.name} = ${FormatUtils.formatPrice(rate, "F")} ${presenter!!.currencyOut.name}"
            }
            binding.layoutOutIn.textReferenceRate.setText(rateText)
            recalculateAmounts(fromFocused)
        }
    }

    /**
     * Called once the exchange request succeeds: clears the fields, opens the order list with
     * argument 3 and shows a submit notice.
     */
    override fun onRequestFinished() {
        dismissProgressDialog()
        clearInputs()
        startActivity(
            OrderListActivity.createIntentFull(
                requireContext(), 3
            )
        )
        ToastUtils.show(getString(R.string.str_stock_warn_submit))
    }

    /**
     * Shows the rate spinner and hides the rate label while a new rate is fetched; hideRateLoading
     * undoes this.
     */
    override fun resetInput() {
        binding.layoutOutIn.referenceRateAllProgress.setVisibility(View.VISIBLE)
        binding.layoutOutIn.textReferenceRate.setVisibility(View.INVISIBLE)
    }

    /**
     * Ends a pull-to-refresh as successful; showError ends it as failed.
     */
    override fun showContent() {
        if (binding.refreshLayout != null) {
            binding.refreshLayout.finishRefresh(true)
        }
    }

    override fun showLoading() {}

    override fun showEmpty() {}

    override fun showError() {
        if (binding.refreshLayout != null) {
            binding.refreshLayout.finishRefresh(false)
        }
    }

    /**
     * Puts the new currency codes and icons in place and clears both fields, since amounts typed
     * for the old pair no longer apply. The formatted labels insert the outgoing code into the
     * exchange-amount text and the incoming code into the arrears text.
     */
    override fun updateCurrencyPair(
        fromCurrencyLogo: Int, fromCurrencyCode: String, toCurrencyLogo: Int, toCurrencyCode: String
    ) {
        binding.textFromName.setText(fromCurrencyCode)
        binding.imageFromIcon.setImageResource(fromCurrencyLogo)
        binding.imageToIcon.setImageResource(toCurrencyLogo)
        binding.textToName.setText(toCurrencyCode)

        clearInputs()
        binding.layoutOutIn.textOutConvertibilityKey.setText(
            String.format(
                getString(R.string.str_exchange_amount), fromCurrencyCode
            )
        )
        binding.layoutOutIn.textDebtKey.setText(
            String.format(
                getString(R.string.str_arrears), toCurrencyCode
            )
        )
        binding.layoutOutIn.textOutCurrency.setText(fromCurrencyCode)
        binding.layoutOutIn.textInCurrency.setText(toCurrencyCode)
    }

    @SuppressLint("StringFormatMatches")
    override fun initView() {
        // Skips setup while the fragment is not attached, as getString and listener setup below
        // need it.
        if (!isAdded()) return
        // All these views route to onClick below, which dispatches on view id.
        binding.ivTransposition.setOnClickListener(this)
        binding.imageFromIcon.setOnClickListener(this)
        binding.textFromName.setOnClickListener(this)
        binding.imageToIcon.setOnClickListener(this)
        binding.textToName.setOnClickListener(this)
        binding.layoutOutIn.textExchangeAll.setOnClickListener(this)
        binding.layoutOutIn.textRepayAll.setOnClickListener(this)
        binding.layoutOutIn.layoutRefresh.setOnClickListener(this)
        binding.layoutBottom.tvConfirm.setOnClickListener(this)
        binding.layoutBottom.tvConfirm.setText(getString(R.string.str_apply_and_exchange))
        // Gaining focus makes this the source field and attaches its watcher; losing focus clears
        // the listeners of both fields, so only the focused field reacts to text changes.
        binding.layoutOutIn.editOutText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                fromFocused = true
                binding.layoutOutIn.editOutText.addTextChangedListener(fromWatcher)
            } else {
                binding.layoutOutIn.editInText.clearTextChangedListeners()
                binding.layoutOutIn.editOutText.clearTextChangedListeners()
            }
        }
        // Clicking also attaches the watcher, for the case where the field already had focus and
        // the focus listener did not fire.
        binding.layoutOutIn.editOutText.setOnClickListener { v ->
            fromFocused = true
            binding.layoutOutIn.editOutText.addTextChangedListener(fromWatcher)
        }

        binding.layoutOutIn.editInText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                fromFocused = false
                binding.layoutOutIn.editInText.addTextChangedListener(toWatcher)
            } else {
                binding.layoutOutIn.editInText.clearTextChangedListeners()
                binding.layoutOutIn.editOutText.clearTextChangedListeners()
            }
        }
        binding.layoutOutIn.editInText.setOnClickListener { v ->
            fromFocused = false
            binding.layoutOutIn.editInText.addTextChangedListener(toWatcher)
        }
        // Starts with empty balances and rate, which show "--" labels, hide the Exchange All and
        // debt rows and set the rate label to "- -".
        showBalances(null, null, null, null)

        setupRefresh()
    }

    /**
     * Enables pull-to-refresh only, with no load-more or overscroll; a pull clears the fields and
     * asks the presenter to reload.
     */
    private fun setupRefresh() {
        binding.refreshLayout.setEnableOverScrollDrag(false)
        binding.refreshLayout.setEnableOverScrollBounce(false)
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            clearInputs()
            presenter!!.refresh()
        }
    }

    override fun getHostContext(): Context {
        return requireContext()
    }

    override fun showErrorMessage(message: String) {
        DialogHelper2.showSimpleAlert(context, message)
    }

    /**
     * Shows "--" for a missing balance and otherwise a grouped two-decimal value, such as 1234.5
     * shown as 1,234.50.
     */
    fun formatAmount(value: Double?): String {
        return if (value == null) "--" else amountFormat.format(value)
    }

    fun String.parseAmount(): Double {
        var result = replace(",", "")
        if (result.isNotEmpty()) {
            val dot = result.indexOf(".")
            if (dot == 0) {
                result = "0$result"
            }
            return result.toDouble()
        }
        return 0.0
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Starts the presenter once the host activity exists; accept must have been called by now,
        // or the !! throws.
        presenter!!.onStart()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.text_from_name, R.id.image_from_icon,
            R.id.text_to_name, R.id.image_to_icon,
                -> presenter!!.showCurrencyPicker()

            // Shows the spinner first, then asks the presenter for a fresh rate.
            R.id.layout_refresh ->{
                resetInput()
                presenter!!.queryRate()
            }
            // Fills the receiving field with the whole debt, for example -250.5 becoming 250.5,
            // then derives the paying amount from it. Listeners are cleared first so the watchers
            // do not run on this programmatic text.
            R.id.tv_repay_all -> {
                if (debtBalance != null) {
                    binding.layoutOutIn.editInText.clearTextChangedListeners()
                    binding.layoutOutIn.editOutText.clearTextChangedListeners()
                    binding.layoutOutIn.editInText.setText(FormatUtils.formatPrice(abs(debtBalance!!), null))
                    binding.layoutOutIn.editInText.setSelection(binding.layoutOutIn.editInText.getText().length)
                    exchangeAllMode = false
                    recalculateAmounts(false)
                }
                fromFocused = false
                lastInputOut = false

                if (exchangeAllMode) {
                    exchangeAllMode = false
                }
            }

            // Needs both a balance and a rate; it sets exchange-all mode, fills the paying field
            // with the whole balance rounded down and the receiving field with that balance
            // converted by the rate. The final recalculateAmounts(true) only runs the balance
            // check, since exchange-all mode skips conversion.
            R.id.tv_exchange_all -> {
                if (fromBalance == null || exchangeRate == null) {
                    return
                }
                exchangeAllMode = true
                lastInputOut = true
                binding.layoutOutIn.editInText.clearTextChangedListeners()
                binding.layoutOutIn.editOutText.clearTextChangedListeners()
                binding.layoutOutIn.editOutText.setText(toFormat.format(fromBalance!!))
                binding.layoutOutIn.editOutText.setSelection(binding.layoutOutIn.editOutText.getText().length)

                var toValue: Double = if (TextUtils.equals(rateType, "2")) {
                    BigDecimalUtils.divide(fromBalance!!, exchangeRate!!, 3)
                } else {
                    BigDecimalUtils.multiply(fromBalance!!, exchangeRate!!)
                }
                binding.layoutOutIn.editInText.setText(FormatUtils.formatPrice(toValue, null))
                binding.layoutOutIn.editInText.setSelection(binding.layoutOutIn.editInText.getText().length)
                recalculateAmounts(true)
            }

            // The request's currencyOut takes the presenter's currencyIn code and its currencyIn
            // the presenter's currencyOut code. moneyIn is the shown receiving amount without
            // commas; moneyOut is the typed amount with benchmark 1, or in exchange-all mode the
            // unformatted fromBalance with benchmark 2.
            R.id.tv_confirm -> if (isInputValid()) {
                val param = RequestDebtAndRateParam()
                param.currencyOut = presenter!!.currencyIn.code
                param.currencyIn = presenter!!.currencyOut.code
                param.rate = exchangeRate

                param.moneyIn = binding.layoutOutIn.editInText.getText().toString().replace(",","").trim() // 入账
                param.tipStr = presenter!!.conversionMessage.conversion_confirm
                param.rateContent = binding.layoutOutIn.textReferenceRate.getText().toString()
                if (!exchangeAllMode) {  //出账
                    param.moneyOut = binding.layoutOutIn.editOutText.getText().toString().replace(",","").trim()
                    param.benchmark = 1
                } else {
                    param.moneyOut = fromBalance.toString()
                    param.benchmark = 2
                }
                val intent = Intent(context, CurrencyExchangeConfirmActivity::class.java)
                intent.putExtra("RequestDebtAndRateParam", param)
                intent.putExtra("ConversionMessageInfo", presenter!!.conversionMessage)
                intent.putExtra("lastInputOut", lastInputOut)
                this.startActivity(intent)
            }

            // Slides each currency's label and icon toward the other's position; the presenter
            // swaps the pair only when the second animation ends, so the new pair is pushed after
            // the motion.
            R.id.iv_transposition -> {
                //交换，平移
                val fromToTo = TranslateAnimHelper.getRelativeOffset(binding.imageFromIcon, binding.imageToIcon)
                val toToFrom = TranslateAnimHelper.getRelativeOffset(binding.imageToIcon, binding.imageFromIcon)
                TranslateAnimHelper.animateTranslation(
                    toToFrom,
                    null,
                    binding.textFromName,
                    binding.imageFromIcon
                )
                TranslateAnimHelper.animateTranslation(
                    fromToTo,
                    {
                        presenter!!.swapCurrencies()
                    },
                    binding.textToName,
                    binding.imageToIcon
                )
            }
        }
    }

    /**
     * Inflates the binding that every other method reads; it must run before initView and any
     * presenter callback.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = CurrencyExchangeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Stores balances, rate and rate type, shows the debt as an absolute value and then refreshes
     * the rate label through showRate. Exchange All appears only for a positive outgoing balance,
     * and the debt row and Repay All only for a negative incoming balance; otherwise the debt
     * label is reworded as cash of the receiving currency.
     */
    override fun showBalances(
        fromCurrencyBalance: Double?, toCurrencyBalance: Double?, rate: Double?, rateType: String?
    ) {
        fromBalance = fromCurrencyBalance
        debtBalance = toCurrencyBalance
        exchangeRate = rate
        this.rateType = rateType
        binding.layoutOutIn.textOutConvertibilityValue.setText(formatAmount(fromCurrencyBalance))
        binding.layoutOutIn.textDebtValue.setText(
            if (toCurrencyBalance != null) formatAmount(abs(toCurrencyBalance)) else formatAmount(
                toCurrencyBalance
            )
        )
        if (fromCurrencyBalance != null && fromCurrencyBalance > 0) {
            binding.layoutOutIn.textExchangeAll.setVisibility(View.VISIBLE)
        } else {
            binding.layoutOutIn.textExchangeAll.setVisibility(View.GONE)
        }
        if (toCurrencyBalance != null && toCurrencyBalance < 0) {
            binding.layoutOutIn.layoutDebt.setVisibility(View.VISIBLE)
            binding.layoutOutIn.divideDebt.getRoot().setVisibility(View.VISIBLE)
            binding.layoutOutIn.textRepayAll.setVisibility(View.VISIBLE)
        } else {
            binding.layoutOutIn.layoutDebt.setVisibility(View.GONE)
            binding.layoutOutIn.divideDebt.getRoot().setVisibility(View.GONE)
            binding.layoutOutIn.textDebtKey.setText(
                String.format(
                    getString(R.string.str_cash), binding.textToName.getText().toString().trim()
                )
            )
            binding.layoutOutIn.textRepayAll.setVisibility(View.GONE)
        }
        showRate(rate, rateType)
    }

    /**
     * An empty message shows no loading indicator at all.
     */
    override fun showLoadingMessage(message: String) {
        if (TextUtils.isEmpty(message)) {
            return
        }
        showLoading(message)
    }

    /**
     * Returns true for codes 10144, 10145 and 10147 after showing a message, and false for any
     * other code so the caller handles it. Code 10145 gets a plain alert because code stays null,
     * while 10144 and 10147 get the dialog whose button opens the order list. When
     * conversionMessage is null, desc stays null and the alert text becomes "" or null.
     */
    override fun hasHandledError(errorCode: Int): Boolean {
        dismissProgressDialog()
        var value = false
        var desc: String? = null
        var code: Int? = null
        when (errorCode) {
            10144 -> {
                desc = getString(R.string.str_excess_of_value)
                value = true
                code = errorCode
            }

            10145 -> {
                if (presenter!!.conversionMessage != null) desc =
                    presenter!!.conversionMessage.timeMessage
                value = true
            }

            10147 -> {
                if (presenter!!.conversionMessage != null) desc =
                    presenter!!.conversionMessage.conversion_control
                value = true
                code = errorCode
            }
        }
        if (value) {
            if (code == null) {
                showErrorMessage(desc ?: "")
            } else {
                showDialog(desc, code)
            }
        }

        return value
    }
}
