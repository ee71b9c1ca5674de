/*
 * Shows a subscription form for a US IPO stock and hands the entered quantity to a confirmation
 * screen. onCreate reads the stock from the "info" extra and the broker account from the session,
 * then binds views and requests details from "/exchange/getUSIPOStockDetail". The reply comes back
 * through onSuccessMessage into bindStockInfo, which stores detailInfo and fills every label,
 * hint, fee text and notice banner. selectAccountType keeps purchaseMode (1 margin, 2 cash) in
 * step with the icons and hints, and submitOrder checks the quantity against that mode before
 * launching the confirmation screen for a result.
 */
package com.ixsaren.jcstock.module.ipo

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.ixsaren.jcstock.BrowserActivity
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockBuyInfo
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo
import com.ixsaren.jcstock.busi.POJO.StockInfo
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccount
import com.ixsaren.jcstock.busi.POJO.exchange.StockOrder
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.Md5Util
import com.ixsaren.jcstock.common.ServerUrls2
import com.ixsaren.jcstock.common.SharedPrefUtil
import com.ixsaren.jcstock.common.StockViewUtils
import com.ixsaren.jcstock.common.StringUtils
import com.ixsaren.jcstock.common.TradeFormatUtils
import com.ixsaren.jcstock.module.stock.StockViewNewActivity
import com.ixsaren.jcstock.view.CommonDialog
import com.ixsaren.jcstock.view.DialogHelper2
import com.ixsaren.jcstock.view.loading.BaseLoadingView
import com.ixsaren.jcstock.view.loading.LoadingViewManager
import app.skin.LunaResourceMapper

/**
 * Screen for one IPO subscription; it finishes itself when the confirmation screen reports
 * success, passing the companion's result code back to its own caller.
 */
class NewStockPurchaseDetailsUSActivity2 : JCFragmentActivity(), View.OnClickListener {


    private var orderFeeText: TextView? = null
    private var orderFee3Text: TextView? = null
    /**
     * Stock from the launching intent; its code drives the detail request and the header link, and
     * its notice content gates scheduleMarquee.
     */
    private var intentInfo: NewStockBuyInfo? = null
    /**
     * Server detail, null until bindStockInfo runs; several members dereference it with !!, so
     * they rely on a successful bind first.
     */
    private var detailInfo: NewStockBuyInfo? = null

    /**
     * Held in the companion, so the code is shared by every instance and any caller can change it
     * before this screen returns.
     */
    companion object {
        private var resultCode = 1010022

        fun getResultCode(): Int {
            return resultCode
        }

        fun setResultCode(resultCode: Int) {
            this.resultCode = resultCode
        }

    }

    private var ellipsizeRunnable: Runnable? = null
    private var contentView: LinearLayout? = null
    private var tipPopup: CommonDialog? = null
    private var tipText: TextView? = null
    private var handler: Handler? = null
    private var okButton: Button? = null
    private var nameText: TextView? = null
    private var codeText: TextView? = null
    private var accountTypeText: TextView? = null
    private var percentText: TextView? = null
    private var marginLayout: LinearLayout? = null
    private var marginAccountLayout: LinearLayout? = null
    private var purchaseTypeNameText: TextView? = null
    private var usableText: TextView? = null
    private var amountTipsText: TextView? = null
    private var moreTipsText: TextView? = null
    private var amountInput: EditText? = null
    private var protocolText: TextView? = null
    private var brokerAccount: BrokerAccount? = null
    /**
     * 1 selects margin funding and 2 selects cash; loadData overwrites the initial value from the
     * account type.
     */
    private var purchaseMode = 1
    private var cashLayout: View? = null
    private var marginOptionLayout: View? = null
    private var cashIcon: ImageView? = null
    private var marginIcon: ImageView? = null

    private var tipsView: View? = null
    private var backButton: ImageButton? = null
    private var titleText: TextView? = null
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_stock_purchase_details_us)
        // The launcher is registered before the early finish check below, as AndroidX requires
        // registration before the activity is started.
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == USConfirmationSubscriptionActivity.resultCode) {
                    // Forwards the companion result code instead of the confirmation screen's own
                    // code.
                    setResult(getResultCode())
                    this@NewStockPurchaseDetailsUSActivity2.finish()
                }
            }

        intentInfo = intent.getSerializableExtra("info") as NewStockBuyInfo?
        brokerAccount = AppSession.getInstance().brokerAccount
        // Returning here skips bindViews, so none of the view fields that later code dereferences
        // with !! are ever touched.
        if (brokerAccount == null || intentInfo == null) {
            finish()
            return
        }
        bindViews()
        loadData()
    }

    override fun isTimerEnabled(): Boolean {
        return true
    }

    /**
     * The local value shadows the field; bindStockInfo copies it into the field.
     */
    override fun onSuccessMessage(message: TMessage) {
        val detailInfo: NewStockBuyInfo?
        if ("/exchange/getUSIPOStockDetail" == message.url) {
            LoadingViewManager.getInstance().hideLoadingView(contentView)
            // Any reply object that is not a NewStockBuyInfo is treated as null, which clears
            // detailInfo and leaves the views as they were.
            detailInfo = if (message.obj is NewStockBuyInfo) {
                message.obj as NewStockBuyInfo
            } else {
                null
            }
            bindStockInfo(detailInfo)
        }
    }

    override fun onKickOff(message: TMessage) {
        // Loading is released for every kicked-off request, but the error view is set only for
        // getUSIPOStockDetail.
        releaseLoading()
        if ("/exchange/getUSIPOStockDetail" == message.url) {
            LoadingViewManager.getInstance()
                .setLoadingType(contentView, BaseLoadingView.LoadingType.ErrorView)
        }
    }

    /**
     * Runs before any detail exists, so selectAccountType here only sets icons and layout
     * visibility, not the quantity hint.
     */
    private fun loadData() {
        accountTypeText!!.text = buildAccountLabel()
        marginAccountLayout!!.visibility = View.VISIBLE
        // A margin account starts in margin mode (1); every other account starts in cash mode (2).
        purchaseMode = if (isMarginAccount()) 1 else 2
        selectAccountType(purchaseMode)
        // The -1, -1 layout params make the loading view fill contentView; retry switches it back
        // to Loading and sends the request again.
        LoadingViewManager.getInstance()
            .addSkinnedLoadingView(contentView, RelativeLayout.LayoutParams(-1, -1))
            .setRetryListener {
                showLoadingState(this@NewStockPurchaseDetailsUSActivity2)
            }
        requestDetail()
    }

    /**
     * The OK button stays hidden until bindStockInfo receives a non-null detail.
     */
    private fun bindViews() {
        backButton = findViewById<View>(R.id.ib_back) as ImageButton
        backButton!!.setOnClickListener(this)
        titleText = findViewById<View>(R.id.tv_title) as TextView
        titleText!!.text = getString(R.string.str_new_stock_purchase)
        contentView = findViewById(R.id.content_view)
        nameText = findViewById(R.id.tv_name)
        codeText = findViewById(R.id.tv_code)
        accountTypeText = findViewById(R.id.tv_account_type)
        purchaseTypeNameText = findViewById(R.id.tv_purchase_type_name)
        usableText = findViewById(R.id.tv_usable)
        percentText = findViewById(R.id.tv_percent)
        marginLayout = findViewById(R.id.ll_margin_view)
        marginAccountLayout = findViewById(R.id.ll_margin_account_view)
        amountInput = findViewById(R.id.et_amount)
        protocolText = findViewById(R.id.tv_protocol)
        amountTipsText = findViewById(R.id.tv_amount_tips)
        moreTipsText = findViewById(R.id.tv_moretips)
        cashLayout = findViewById(R.id.ll_cash)
        marginOptionLayout = findViewById(R.id.ll_margin)
        cashIcon = findViewById(R.id.iv_cash)
        marginIcon = findViewById(R.id.iv_margin)
        orderFeeText = findViewById(R.id.tv_order_fee2)
        orderFee3Text = findViewById(R.id.tv_order_fee3)
        okButton = findViewById(R.id.btn_ok)
        okButton?.visibility = View.GONE
        okButton?.setOnClickListener(this)
        if (cashLayout != null)
            cashLayout?.setOnClickListener(this)

        if (marginOptionLayout != null)
            marginOptionLayout?.setOnClickListener(this)

        if (protocolText != null)
            protocolText?.setOnClickListener(this)
        tipsView = findViewById(R.id.view_tips)
        tipText = findViewById(R.id.tv_tip)
        tipText?.setOnClickListener(this)
        findViewById<View>(R.id.tv_detail).setOnClickListener(this)
        findViewById<View>(R.id.iv_tips_close).setOnClickListener(this)
        findViewById<View>(R.id.rl_header).setOnClickListener(this)
        // Estimates the order fee as handlingFeeRate × priceFloor × quantity; for example rate
        // 0.25, floor 8 and input 50 give 100.0 before formatting with the currency label, USD by
        // default.
        amountInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // With a zero fee rate the promotional text set by bindStockInfo is left alone;
                // otherwise an empty input falls through to "--".
                if (s.isEmpty()) {
                    if (detailInfo?.handlingFeeRate == 0f) {
                        return
                    }
                } else {
                    // Non-numeric input or a missing rate or floor also falls through to "--",
                    // unless the rate is zero.
                    if (detailInfo?.handlingFeeRate != 0f && detailInfo?.handlingFeeRate != null && detailInfo?.priceFloor != null && StringUtils.isNumeric(
                            s.toString()
                        )
                    ) {
                        val fee =
                            detailInfo!!.handlingFeeRate.toDouble() * detailInfo!!.priceFloor.toDouble() * s.toString()
                                .toDouble()
                        val textView = orderFee3Text
                            ?: return
                        val formatPrice: String =
                            FormatUtils.formatPrice(
                                fee,
                                null
                            ) + TradeFormatUtils.formatCurrencyLabelAlt(this@NewStockPurchaseDetailsUSActivity2, detailInfo?.currency?: "USD")
                        textView.text = formatPrice
                        return
                    }
                    if (detailInfo?.handlingFeeRate == 0f) {
                        return
                    }
                }
                orderFee3Text?.text = "--"
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * The activity is passed in explicitly; the call puts the loading view back into its Loading
     * state and repeats the detail request.
     */
    private fun showLoadingState(newStockPurchaseDetailsUSActivity: NewStockPurchaseDetailsUSActivity2) {
        LoadingViewManager.getInstance()
            .setLoadingType(newStockPurchaseDetailsUSActivity.contentView, BaseLoadingView.LoadingType.Loading)
        newStockPurchaseDetailsUSActivity.requestDetail()
    }

    /**
     * Converts a fractional financing rate to a percent string, e.g. 0.5 becomes 50.0 before
     * two-decimal formatting; a null rate gives "- -".
     */
    private val financialRateText: String
        get() {
            val financialRate = detailInfo!!.financialRate
                ?: return "- -"
            return FormatUtils.formatDouble((financialRate * 100).toDouble(), 2) + "%"
        }

    /**
     * Server text carries escaped line breaks as the two characters backslash and n or r; these
     * are turned into real line breaks.
     */
    private fun showMoreTips(promptInformation: String) {
        moreTipsText!!.text =
            promptInformation.replace("\\n", "\n").replace("\\r", "\r")
    }

    /**
     * Type "1" yields the margin label and any other type the cash label, each followed by the
     * masked account; without an account only the cash label is shown.
     */
    private fun buildAccountLabel(): String {
        val account: BrokerAccount = this.brokerAccount ?: return getString(R.string.str_hk_cash_account)
        return if (account.type != null && TextUtils.equals(account.type, "1")) {
            getString(R.string.str_hk_margin_account) + " " + maskAccount(account.account)
        } else getString(R.string.str_hk_cash_account) + " " + maskAccount(account.account)
    }

    /**
     * A null value becomes "- -"; otherwise formatting is delegated with the given currency.
     */
    fun formatAmount(value: Double?, currency: String?): String {
        return if (value == null) "- -" else FormatUtils.formatPrice(value, currency)
    }

    fun formatQuantity(value: Int?): String {
        return if (value == null) "- -" else value.toString()
    }

    /**
     * Uses financialmaxqty only for a margin account in margin mode, otherwise cashmaxqty; a
     * missing detail or field gives 0, so every positive quantity then fails the maximum check.
     */
    private fun getMaxQuantity(): Int {
        var value: Int? = 0
        if (detailInfo != null) {
            value = if (isMarginAccount() && purchaseMode == 1) {
                detailInfo!!.financialmaxqty
            } else {
                detailInfo!!.cashmaxqty
            }
            value = value ?: 0
        }
        return value ?: 0
    }

    /**
     * Falls back to 1 when the server sends no minimum.
     */
    private fun getMinQuantity(): Int {
        var value: Int = 1
        if (detailInfo?.minqty != null) {
            value = detailInfo?.minqty ?: 1
        }
        return value
    }

    /**
     * Step size between allowed quantities; falls back to 1, which accepts every quantity at or
     * above the minimum.
     */
    private fun getMinVariableQuantity(): Int {
        var value: Int = 1
        if (detailInfo?.minimumVariableQuantity != null) {
            value = detailInfo?.minimumVariableQuantity ?: 1
        }
        return value
    }

    /**
     * Account type "1" is the only value treated as margin here and in buildAccountLabel.
     */
    private fun isMarginAccount(): Boolean {
        return this.brokerAccount != null && TextUtils.equals(
            this.brokerAccount!!.type,
            "1"
        )
    }

    /**
     * Null and empty strings both become "- -".
     */
    fun valueOrDash(value: String?): String? {
        return if (TextUtils.isEmpty(value)) "- -" else value
    }

    /**
     * Keeps the last four characters, e.g. "12345678" becomes "5678"; four or fewer characters are
     * returned whole, and null or empty gives "".
     */
    fun maskAccount(account: String?): String {
        if (account == null || account.isEmpty()) return ""
        return if (account.length > 4) account.substring(account.length - 4) else account
    }

    /**
     * Negative funds are shown as 0; null becomes "- -".
     */
    fun formatFund(value: Double?): String {
        if (value != null) {
            return FormatUtils.formatPrice(if (value < 0.0) 0.0 else value, null)
        }
        return "- -"
    }

    @SuppressLint("SetTextI18n")
    private fun bindStockInfo(detailInfo: NewStockBuyInfo?) {
        this.detailInfo = detailInfo
        if (detailInfo == null) {
            return
        }
        okButton!!.visibility = View.VISIBLE
        nameText!!.text = valueOrDash(this.detailInfo!!.name)
        codeText!!.text =
            valueOrDash(this.detailInfo!!.code + StockViewUtils.getExchangeSuffix(
                this.detailInfo!!.exchange))
        if (detailInfo.ipo_available_funds_name != null && detailInfo.ipo_available_funds_name!!.isNotEmpty()) {
            purchaseTypeNameText?.text = detailInfo.ipo_available_funds_name
        }
        // The IPO-specific fund string is preferred when it parses as a number; otherwise the
        // general availableFund is shown.
        if (detailInfo?.ipo_available_fund != null && detailInfo?.ipo_available_fund?.toDoubleOrNull() != null ){
            usableText!!.text = formatFund(detailInfo?.ipo_available_fund?.toDoubleOrNull() ) + TradeFormatUtils.formatCurrencyLabelAlt(this, detailInfo?.currency ?: "USD")
        }else{
            usableText!!.text =formatFund(this.detailInfo!!.availableFund) + TradeFormatUtils.formatCurrencyLabelAlt(this, detailInfo?.currency ?: "USD")
        }
        percentText!!.text = financialRateText
        // A margin account re-applies the current mode now that detail exists, so the hint shows
        // the maximum matching the mode; a cash account always uses cashmaxqty.
        if (isMarginAccount()) {
            selectAccountType(purchaseMode)
        } else {
            amountInput!!.hint = java.lang.String.format(
                getString(R.string.str_new_stock_us_maxamount_hint),
                detailInfo.cashmaxqty ?: 0
            )
        }
        amountTipsText!!.text =
            java.lang.String.format(getString(R.string.str_new_stock_us_tips),
                this.formatQuantity(
                    detailInfo.minqty))
        showMoreTips(detailInfo.promptInformation)
        if (!StringUtils.isEmpty(detailInfo.noticeContent)) {
            // The notice flag key combines the MD5 of the notice text, the user id and the stock
            // code, so a changed notice, another user or another stock each get a fresh flag.
            if (SharedPrefUtil.getNotice(this,
                    Md5Util.getStringMd5(
                        detailInfo.noticeContent) + "_" + AppSession.getInstance().userId2 + "_" + detailInfo.code,
                    false) as Boolean
            ) {
                tipsView!!.visibility = View.GONE
            } else {
                tipsView!!.visibility = View.VISIBLE
                tipText!!.text = detailInfo.noticeContent
                scheduleMarquee()
                // Stores false on first display; only closing the banner or confirming the dialog
                // stores true, which hides this notice on later binds.
                SharedPrefUtil.putNotice(this,
                    Md5Util.getStringMd5(detailInfo.noticeContent) + "_" + AppSession.getInstance().userId2 + "_" + detailInfo.code,
                    false)
            }
        } else {
            tipsView!!.visibility = View.GONE
        }
        // A zero fee rate shows the promotion text in both fee fields; otherwise the bill fee is
        // shown and the estimate waits for input.
        if (detailInfo.handlingFeeRate == 0f) {
            orderFeeText?.text = getString(R.string.str_free_promotion_period)
        } else {
            if (orderFeeText != null) {
                orderFeeText!!.text =
                    FormatUtils.formatFloatTwo(detailInfo.billHandlingFee) + TradeFormatUtils.formatCurrencyLabelAlt(this, detailInfo?.currency ?: "USD")
            }
        }
        if (detailInfo.handlingFeeRate == 0f) {
            orderFee3Text?.text = getString(R.string.str_free_promotion_period)
        } else {
            orderFee3Text?.text =   "--"
        }
    }

    /**
     * The reply is delivered to this activity's onSuccessMessage or onKickOff, matched by the URL
     * string.
     */
    private fun requestDetail() {
        val order = StockOrder()
        order.login = AppSession.getInstance().brokerAccount
        order.code = intentInfo?.code
        RequestService.getInstance(this)
            .request(order, NewStockBuyInfo::class.java, this, "/exchange/getUSIPOStockDetail")
    }

    /**
     * Clears ellipsizing, then switches the tip to a marquee after 3 seconds; the handler and
     * runnable are created once and reused on later calls.
     */
    private fun scheduleMarquee() {
        // Checks the notice in the launching intent's info, not in detailInfo, before scheduling.
        if (intentInfo == null || intentInfo?.noticeContent == null) {
            return
        }
        if (handler == null) {
            handler = Handler()
        }
        if (ellipsizeRunnable == null) {
            ellipsizeRunnable = Runnable {
                tipText!!.ellipsize = TextUtils.TruncateAt.MARQUEE
            }
        }
        tipText!!.ellipsize = null
        handler!!.postDelayed(ellipsizeRunnable!!, 3000L)
    }

    /**
     * Checks run in order: empty, not a positive integer, above the maximum, below the minimum,
     * off the step; the first failure shows a toast and stops.
     */
    private fun submitOrder() {
        if (amountInput?.text.toString().trim { it <= ' ' }.isEmpty()) {
            Toast.makeText(
                this@NewStockPurchaseDetailsUSActivity2,
                getString(R.string.str_please_input_order_count),
                Toast.LENGTH_LONG
            ).show()
            return
        }
        if (!FormatUtils.isPositiveInteger(amountInput!!.text.toString())) {
            Toast.makeText(this@NewStockPurchaseDetailsUSActivity2,
                getString(R.string.str_buy_amount_err_tips),
                Toast.LENGTH_LONG).show()
            return
        }
        val amount = amountInput!!.text.toString().toInt()
        if (amount > getMaxQuantity()) {
            Toast.makeText(this@NewStockPurchaseDetailsUSActivity2,
                getString(R.string.str_buy_amount_err_tips3),
                Toast.LENGTH_LONG).show()
            return
        }
        if (amount < getMinQuantity()) {
            Toast.makeText(this@NewStockPurchaseDetailsUSActivity2, java.lang.String.format(
                getString(R.string.str_buy_amount_err_tips2),
                getMinQuantity()), Toast.LENGTH_LONG).show()
            return
        }
        // Quantities must be the minimum plus whole steps; with minimum 100 and step 50, 250
        // passes (150 % 50 = 0) and 260 fails (10).
        if ((amount - getMinQuantity()) % getMinVariableQuantity() != 0) {
            // A server-supplied step message takes precedence over the local formatted message.
            if (detailInfo!!.minimumVariableQuantityMessage != null) {
                Toast.makeText(this@NewStockPurchaseDetailsUSActivity2,
                    detailInfo!!.minimumVariableQuantityMessage,
                    Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(this@NewStockPurchaseDetailsUSActivity2, java.lang.String.format(
                    getString(R.string.str_buy_amount_err_tips4),
                    getMinQuantity(),
                    getMinVariableQuantity()), Toast.LENGTH_LONG).show()
            }
            return
        }
        // The confirmation screen receives the current detail, mode, account and quantity; its
        // result is handled by the launcher registered in onCreate.
        if (activityResultLauncher != null) {
            activityResultLauncher!!.launch(
                USConfirmationSubscriptionActivity.createIntent(this,
                    detailInfo,
                    purchaseMode,
                    brokerAccount,
                    amount))
        }
    }

    /**
     * Uses the banner's current text, so nothing is shown when no notice was bound.
     */
    private fun showTipDialog() {
        if (StringUtils.isEmpty(tipText!!.text.toString())) {
            return
        }
        tipPopup = DialogHelper2.createKindlyReminderDialog(this@NewStockPurchaseDetailsUSActivity2,  tipText!!.text.toString()
        ) { _ ->
            // Remember that the tip was read so it is not shown again
            SharedPrefUtil.putNotice(this@NewStockPurchaseDetailsUSActivity2,
                Md5Util.getStringMd5(tipText!!.text.toString()) + "_" + AppSession.getInstance().userId2 + "_" + detailInfo!!.code,
                true)
            tipPopup?.dismiss()
        }
    }

    override fun onClick(v: View) {
        val i = v.id
        if (i == R.id.ib_back) {
            finish()
        } else if (i == R.id.ll_margin) {
            // Only a margin account can switch to margin mode; other accounts see the upgrade tips
            // and keep their mode.
            if (isMarginAccount()) {
                selectAccountType(1)
            } else {
                DialogHelper2.showMarginUpgradeTips(this)
            }
        } else if (i == R.id.ll_cash) {
            selectAccountType(2)
        } else if (i == R.id.btn_ok) {
            submitOrder()
        } else if (i == R.id.tv_protocol) {
            val intent = Intent(this, BrowserActivity::class.java)
            val bundle = Bundle()
            // Opens the protocol page in the in-app browser; the USE_WEB_TITLE extra is passed
            // with its own name as value.
            bundle.putString("url", ServerUrls2.getQa239Url())
            bundle.putString("USE_WEB_TITLE", "USE_WEB_TITLE")
            intent.putExtras(bundle)
            startActivity(intent)
        } else if (i == R.id.tv_detail || i == R.id.tv_tip) {
            showTipDialog()
        } else if (i == R.id.iv_tips_close) {
            // Marks the notice as read with the same key as bindStockInfo, then hides the banner
            // at once.
            SharedPrefUtil.putNotice(this,
                Md5Util.getStringMd5(tipText!!.text.toString()) + "_" + AppSession.getInstance().userId2 + "_" + detailInfo!!.code,
                true)
            tipsView!!.visibility = View.GONE
        } else if (i == R.id.rl_header) {
            // Builds the stock page target from the launching intent's stock, so it works even
            // before the detail has loaded.
            val optionalStockBasicInfo = OptionalStockBasicInfo()
            val stockInfo = StockInfo()
            stockInfo.code = intentInfo?.code
            stockInfo.name = intentInfo?.name
            stockInfo.exchange = intentInfo?.exchange
            optionalStockBasicInfo.stockInfo = stockInfo
            startActivity(
                StockViewNewActivity.createIntent(
                    this@NewStockPurchaseDetailsUSActivity2,
                    optionalStockBasicInfo
                )
            )
        }
    }

    /**
     * Mode 1 highlights margin and shows the margin view; mode 2 highlights cash and hides it; any
     * other value changes only purchaseMode.
     */
    private fun selectAccountType(type: Int) {
        if (type == 1) {
            marginIcon!!.setImageResource(LunaResourceMapper.mapShape(R.drawable.jc_icon_select_red))
            cashIcon!!.setImageResource(LunaResourceMapper.mapShape(R.drawable.jc_icon_select_empty))
            marginLayout!!.visibility = View.VISIBLE
            // The hint is set only after detail arrives; bindStockInfo calls this again so the
            // hint is filled then.
            if (detailInfo != null) {
                amountInput!!.hint = java.lang.String.format(
                    getString(R.string.str_new_stock_us_maxamount_hint),
                    detailInfo?.financialmaxqty ?: 0)
            }
        } else if (type == 2) {
            cashIcon!!.setImageResource(LunaResourceMapper.mapShape(R.drawable.jc_icon_select_red))
            marginIcon!!.setImageResource(LunaResourceMapper
                .mapShape(R.drawable.jc_icon_select_empty))
            marginLayout!!.visibility = View.GONE
            if (detailInfo != null) {
                amountInput!!.hint = java.lang.String.format(
                    getString(R.string.str_new_stock_us_maxamount_hint),
                    detailInfo?.cashmaxqty ?: 0)
            }
        }
        purchaseMode = type
    }

    override fun hideKeyboard() {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The OK button's window token is used; if the button is null a null token is passed.
        inputMethodManager.hideSoftInputFromWindow(okButton?.windowToken, 0)
    }
}
