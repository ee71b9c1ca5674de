/*
 * Runs the Hong Kong new-stock subscription screen, where the user picks a subscription tier, cash
 * or margin funding and an optional coupon before moving on to a confirmation activity. onCreate
 * reads the stock (or, when changing an order, the existing hit) from the intent, builds the
 * views, then loadData binds what it can and fires the account-info and coupon-list requests.
 * Responses come back through onSuccessMessage, which routes each one by request URL to a handler
 * that stores funds, coupons or the stock and then re-applies the purchase mode. Tapping a tier
 * runs submitPurchase, which checks funds before launching the confirmation activity through
 * resultLauncher. On a success result the screen closes, and in change-order mode it first posts
 * the updated stock info on EventBus.
 */
package com.ixsaren.jcstock.module.ipo

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.android.base.develop.ui.DrawableUtils
import com.android.base.develop.ui.ToastUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.BrowserActivity
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.IPO.HKNewStockCountInfo
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockBuyInfo
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockCouponInfo
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockHitInfo
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockToBuy
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccount
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccountInfo
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerLoginInfo
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.Md5Util
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.common.ServerUrls2
import com.ixsaren.jcstock.common.SharedPrefUtil
import com.ixsaren.jcstock.common.ResourceUtils as SkinUtils
import com.ixsaren.jcstock.common.StatUtils
import com.ixsaren.jcstock.common.StringUtils
import com.ixsaren.jcstock.common.TradeFormatUtils
import com.ixsaren.jcstock.module.dialog.ConfirmDialog
import com.ixsaren.jcstock.module.ipo.adapter.NewStockAmountAdapter2
import com.ixsaren.jcstock.module.ipo.adapter.NewStockCouponAdapter
import com.ixsaren.jcstock.module.ipo.dialog.NewStockCouponDialog
import com.ixsaren.jcstock.view.DialogHelper2
import com.ixsaren.jcstock.view.CommonDialog
import com.ixsaren.jcstock.view.loading.BaseLoadingView
import com.ixsaren.jcstock.view.loading.LoadingViewManager
import com.zhy.changeskin.SkinManager
import org.greenrobot.eventbus.EventBus

import app.binding.StockDetailHeadBinding

class NewStockPurchaseDetailsActivity2 : JCFragmentActivity(), View.OnClickListener {
    private var hkPlacingAgreement: String? = null
    private var purchaseAdapter: NewStockAmountAdapter2? = null

    private var isChangeOrder: Boolean = false
    private var buyInfo: NewStockBuyInfo? = null
    private var hitInfo: NewStockHitInfo? = null
    private var brokerAccount: BrokerAccount? = null
    /**
     * Parsed from the account's availablefund on each account-info response (0.0 when absent), and
     * the upper bound that submitPurchase checks a tier's total against.
     */
    private var availableFunds: Double = 0.0
    /**
     * Holds the IPO available fund plus, when changing an order, the cash already tied up by it.
     * setPurchaseMode recomputes it, shows it and hands it to the adapter.
     */
    private var requiredFunds: Double = 0.0
    /**
     * Parsed from the account's withdrawQuota (0.0 when absent); a total above it makes
     * submitPurchase show a warning dialog before continuing.
     */
    private var withdrawQuota: Double = 0.0
    private var accountInfo: BrokerAccountInfo? = null
    /**
     * Amount passed by the adapter with the last tapped tier; it is added to the tier's figure
     * when computing the total.
     */
    private var selectedAmount: Double? = null
    private var contentLayout: RelativeLayout? = null
    private var confirmButtonView: View? = null
    private var warningShown: Boolean = false
    private var tipsView: View? = null
    private var tipDialog: CommonDialog? = null
    private var tipTextView: TextView? = null
    private var handler: Handler? = null
    private var marqueeRunnable: Runnable? = null
    private var couponDialog: NewStockCouponDialog? = null


    /**
     * Routes each successful response by its request URL; a response with a null URL or an
     * unlisted URL is ignored. A payload of the wrong type reaches the handler as null.
     */
    override fun onSuccessMessage(msgInfo: TMessage) {
        val url = msgInfo.url ?: return
        when (url) {
            "/exchangeOMS/getAccountInfoForIPO" -> {
                // Account info is the request the loading overlay waits on, so only this response
                // hides it.
                LoadingViewManager.getInstance().hideLoadingView(contentLayout)
                onAccountInfoLoaded(msgInfo.obj as? BrokerAccountInfo.BrokerAccountInfoList)
            }
            "/coupon/couponList" -> onCouponsLoaded(msgInfo.obj as? Array<NewStockCouponInfo>)
            "/exchange/getHKNewStockNewList" -> onBuyListLoaded(msgInfo.obj as? NewStockToBuy)
        }
    }

    /**
     * For failure code 44 the overlay switches to its error view, whose retry listener from
     * loadData re-requests account info; any other failure only shows the server's error message.
     */
    override fun onKickOff(msgInfo: TMessage) {
        releaseLoading()
        if (msgInfo.what == 44) {
            LoadingViewManager.getInstance().setLoadingType(contentLayout, BaseLoadingView.LoadingType.ErrorView)
        } else {
            ToastUtils.show(msgInfo.errorMessage)
        }
    }

    /**
     * Registered in onCreate, before the activity starts, as the result API requires;
     * goToConfirmation launches through it.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    override fun getPageId() = "港美股实盘-港股认购确认页"

    private var binding: StockDetailHeadBinding? = null
    private var backButton: ImageButton? = null
    private var titleText: TextView? = null
    private var amountListView: ListView? = null

    /**
     * Starts as cash; loadData, the mode taps and change-order data may replace it before any tier
     * is tapped.
     */
    private var purchaseMode = ModeValue.MODE_CASH
    /**
     * Index into buyInfo.countList of the tapped tier; -1 means no tier chosen yet, which
     * submitPurchase rejects.
     */
    private var selectedPosition = -1
    private val couponList = ArrayList<NewStockCouponInfo>()
    /**
     * Index into couponList of the chosen coupon; -1 means no coupon.
     */
    private var selectedCouponIndex = -1

    private fun initViews() {
        backButton = findViewById<View>(R.id.ib_back) as ImageButton
        backButton!!.setOnClickListener(this)

        titleText = findViewById<View>(R.id.tv_title) as TextView
        titleText!!.text = getString(R.string.str_new_stock_purchase)

        contentLayout = findViewById<View>(R.id.content_view) as RelativeLayout

        purchaseAdapter = NewStockAmountAdapter2(this)
        amountListView = findViewById<View>(R.id.lv_purchase_amount) as ListView

        // The header binding is inflated without a parent and added as the list's header view, so
        // every binding field is reached through a nullable reference.
        binding = StockDetailHeadBinding.inflate(layoutInflater, null, false)
        SkinManager.getInstance().injectSkin(binding?.root)

        amountListView?.addHeaderView(binding?.root)

        confirmButtonView = findViewById(R.id.btn_ok)
        confirmButtonView?.setOnClickListener(this)

        binding?.tvCoupon?.setOnClickListener(this)
        binding?.ivCoupon?.setOnClickListener(this)
        binding?.tvPurchaseInstructions?.setOnClickListener {
            val intent = Intent(this, BrowserActivity::class.java)
            val bundle = Bundle()
            bundle.putString("url", ServerUrls2.getPurchaseInstructionsUrl())
            bundle.putString("USE_WEB_TITLE", "USE_WEB_TITLE")
            intent.putExtras(bundle)
            startActivity(intent)
        }
        binding?.llCash?.setOnClickListener(this)
        binding?.llMargin?.setOnClickListener(this)

        // The change-order row is only ever made visible; it stays at its layout default
        // otherwise.
        if (isChangeOrder) {
            binding?.llChangeorderView?.visibility = View.VISIBLE
        }

        tipsView = findViewById(R.id.view_tips)
        tipTextView = findViewById(R.id.tv_tip)
        tipTextView?.setOnClickListener(this)
        findViewById<View>(R.id.tv_detail).setOnClickListener(this)
        findViewById<View>(R.id.iv_tips_close).setOnClickListener(this)
    }

    /**
     * On an OK result for request code 1, the flow continues straight to the confirmation screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            goToConfirmation()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ib_back -> finish()
            R.id.ll_margin -> {
                // A non-margin account on a placing offer cannot switch to margin; it gets the
                // upgrade tips dialog and the mode stays unchanged.
                if (!isMarginAccount && isPlacingIpo) {
                    DialogHelper2.showMarginUpgradeTips(this)
                } else {
                    setPurchaseMode(ModeValue.MODE_MARGIN)
                }
            }
            R.id.ll_cash -> setPurchaseMode(ModeValue.MODE_CASH)
            // This button is shown only when net assets are zero or below (see
            // onAccountInfoLoaded), and it opens the deposit page after reporting the tap.
            R.id.btn_ok -> {
                StatUtils.reportBatch(
                    pageId, pageTitle2,
                    StatUtils.getString5(
                        this@NewStockPurchaseDetailsActivity2,
                        R.string.log_invest_money
                    )
                )
                PageNavigator.openDeposit(this@NewStockPurchaseDetailsActivity2)
            }
            R.id.tv_detail, R.id.tv_tip -> showTipDialog()
            R.id.iv_tips_close -> {
                // Marks the current notice as seen for this user and stock. The key is the MD5 of
                // the notice text, then the user id and the stock code joined by underscores, the
                // same key bindBuyInfo checks.
                SharedPrefUtil.putNotice(this, Md5Util.getStringMd5(tipTextView!!.text.toString()) + "_" + AppSession.getInstance().getUserId2() + "_" + buyInfo!!.code, true)
                tipsView!!.visibility = View.GONE
            }
            R.id.tv_coupon, R.id.iv_coupon -> {
                // Coupons are fixed while changing an order, so the picker is not opened.
                if (isChangeOrder) {
                    ToastUtils.show(getString(R.string.str_not_support_in_change_order))
                    return
                }
                // The dialog shows the shared couponList; a pick stores its index and updates the
                // label, and showCouponText also dismisses the dialog.
                couponDialog = NewStockCouponDialog(
                    this@NewStockPurchaseDetailsActivity2,
                    couponList,
                    object : NewStockCouponAdapter.OnCouponSelectListener {
                        override fun onCouponSelected(PositionCurrent: Int, info: NewStockCouponInfo?) {
                            selectedCouponIndex = PositionCurrent
                            showCouponText(PositionCurrent)
                        }
                    }
                )
                couponDialog?.show()
            }
        }
    }

    /**
     * Position -1 shows the "not using a coupon" text in the skin's heading color. An index inside
     * couponList shows the discount as "-" then the number, ".00" and the unit, e.g. number 20
     * gives "-20.00" followed by the unit. Any other position leaves the label as it was, and the
     * dialog is dismissed in every case.
     */
    private fun showCouponText(position: Int) {
        if (position == -1) {
            binding?.tvCoupon?.setText(R.string.str_not_to_use_coupon)
            binding?.tvCoupon?.setTextColor(SkinUtils.getSkinColor(ResourceUtils.getColor2(R.color.cor_public_topic_headings)))
        } else if (position in couponList.indices) {
            val coupon = couponList[position]
            binding?.tvCoupon?.apply {
                if (this != null) {
                    text = "-${coupon.opt_coupon_product?.number ?: 0}.00${coupon.opt_coupon_product?.unit.orEmpty()}"
                }
            }
            binding?.tvCoupon?.setTextColor(ResourceUtils.getColor2(R.color.cor_coupon_enable))
        }
        couponDialog?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen needs a broker account and either a stock (info) or a hit record. Without
        // them it finishes before any layout is set.
        isChangeOrder = intent.getBooleanExtra("isChangeOrder", false)
        buyInfo = intent.getSerializableExtra("info") as NewStockBuyInfo?
        if (isChangeOrder) {
            hitInfo = intent.getSerializableExtra("hitInfo") as NewStockHitInfo?
        }
        hkPlacingAgreement = intent.getStringExtra("hkPlacingAgreement")
        // The placing agreement text from the intent travels on buyInfo, so it reaches the
        // confirmation activity with it.
        buyInfo?.confirmationInformation = hkPlacingAgreement
        brokerAccount = AppSession.getInstance().getBrokerAccount()
        if (brokerAccount == null || (buyInfo == null && hitInfo == null)) {
            finish()
            return
        }
        setContentView(R.layout.activity_new_stock_purchase_details)
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // On success in change-order mode, qty is set to the chosen tier's amount and the info
            // is posted on EventBus. The screen then returns the companion requestCode as its
            // result code and closes.
            if (it.resultCode == HKConfirmationSubscriptionActivity.resultCode) {
                if (isChangeOrder) {
                    buyInfo?.qty = buyInfo!!.countList[selectedPosition].amount
                    EventBus.getDefault().post(buyInfo?.let { info -> NewStockBuyInfoHolder(info) })
                }
                setResult(requestCode)
                finish()
            }
        }
        // initViews must run before loadData, which uses the binding, the adapter and the tip
        // views.
        initViews()
        loadData()
    }

    override fun isTimerEnabled() = true

    /**
     * Margin financing is offered only when the rate is present and above zero and financialTimes
     * is neither empty nor "0".
     */
    private fun isFinancingAvailable(): Boolean {
        if (buyInfo?.financialRate == null || buyInfo!!.financialRate!!.toDouble() <= 0 ||
            TextUtils.isEmpty(buyInfo!!.financialTimes) ||
            TextUtils.equals(buyInfo?.financialTimes, "0")
        ) return false
        return true
    }

    /**
     * Applies a mode: it marks the selected option, shows the margin details only in margin mode,
     * and shows the coupon row only for margin on a public offer outside change-order mode. It
     * then recomputes the funds figure and pushes it and the mode to the adapter, which redraws.
     */
    private fun setPurchaseMode(mode: Int) {
        when (mode) {
            ModeValue.MODE_MARGIN -> {
                binding?.ivMargin?.setImageResource(SkinUtils.getSkinDrawable(R.drawable.jc_icon_select_red))
                binding?.ivCash?.setImageResource(SkinUtils.getSkinDrawable(R.drawable.jc_icon_select_empty))
                binding?.llMarginView?.visibility = View.VISIBLE
                if (isPlacingIpo) binding?.llCouponView?.visibility = View.GONE
                else if (isChangeOrder) binding?.llCouponView?.visibility = View.GONE
                else binding?.llCouponView?.visibility = View.VISIBLE
            }
            ModeValue.MODE_CASH -> {
                binding?.ivCash?.setImageResource(SkinUtils.getSkinDrawable(R.drawable.jc_icon_select_red))
                binding?.ivMargin?.setImageResource(SkinUtils.getSkinDrawable(R.drawable.jc_icon_select_empty))
                binding?.llMarginView?.visibility = View.GONE
                binding?.llCouponView?.visibility = View.GONE
            }
        }

        purchaseMode = mode
        // Uses the server's label for the funds line when one is sent, otherwise the generic
        // "available funds" string.
        if (accountInfo?.ipo_available_funds_name.isNullOrEmpty()) {
            binding?.tvPurchaseTypeName?.text = getString(R.string.str_money_available)
        } else {
            binding?.tvPurchaseTypeName?.text = accountInfo?.ipo_available_funds_name
        }

        var amount: Double? = null
        // A missing or non-numeric IPO available fund sets the figure to 0.0 and shows "- -".
        if (accountInfo?.ipo_available_fund != null && accountInfo?.ipo_available_fund?.toDoubleOrNull() != null) {
            amount = accountInfo!!.ipo_available_fund!!.toDouble()
            requiredFunds = amount
            // When changing an order, the funds already tied up by it count as available
            if (isChangeOrder) {
                if (hitInfo != null && hitInfo?.cashPart != null) {
                    requiredFunds += hitInfo!!.cashPart!!.toDouble()
                } else if (buyInfo!!.jkamt != null) {
                    requiredFunds += java.lang.Double.valueOf(TradeFormatUtils.calcNewStockFee(buyInfo)).toDouble()
                }
            }
        } else {
            requiredFunds = 0.0
        }

        // A negative figure is shown as 0, but the adapter below still receives the unclamped
        // value.
        val shownFunds: Double? = if (amount != null) {
            if (requiredFunds < 0) 0.0 else requiredFunds
        } else {
            null
        }
        binding?.tvPurchaseAccount?.text = formatAmount(shownFunds, null) + getString(R.string.str_HK_dollar_1)

        purchaseAdapter!!.availableFunds = requiredFunds
        purchaseAdapter!!.subscriptionType = mode
        purchaseAdapter!!.notifyDataSetChanged()
    }

    /**
     * True only when the broker account's type is "1".
     */
    private val isMarginAccount: Boolean
        get() {
            if (brokerAccount == null) return false
            return brokerAccount!!.type != null && TextUtils.equals(brokerAccount!!.type, "1")
        }

    /**
     * True only when buyInfo's isPlacing equals 1.
     */
    private val isPlacingIpo: Boolean
        get() = buyInfo != null && buyInfo!!.isPlacing != null && buyInfo!!.isPlacing == 1

    /**
     * Does nothing when the tip text is empty. The reminder dialog's button stores the same
     * seen-key as the close icon and then dismisses the dialog.
     */
    private fun showTipDialog() {
        if (StringUtils.isEmpty(tipTextView!!.text.toString())) return
        tipDialog = DialogHelper2.createKindlyReminderDialog(
            this,
            tipTextView!!.text.toString()
        ) {
            SharedPrefUtil.putNotice(this, Md5Util.getStringMd5(tipTextView!!.text.toString()) + "_" + AppSession.getInstance().getUserId2() + "_" + buyInfo!!.code, true)
            tipDialog?.dismiss()
        }
    }

    private fun loadData() {
        // With a stock already in hand, the header and mode are set at once. In the hit-only path
        // this waits for onBuyListLoaded.
        if (buyInfo != null) {
            bindBuyInfo()
            if (isFinancingAvailable()) {
                binding?.llMargin?.visibility = View.VISIBLE
                // When financing is offered, margin is the default only for a placing offer on a
                // margin account; every other case starts in cash.
                purchaseMode = if (isPlacingIpo && isMarginAccount) {
                    ModeValue.MODE_MARGIN
                } else {
                    ModeValue.MODE_CASH
                }
            } else {
                binding?.llMargin?.visibility = View.GONE
                purchaseMode = ModeValue.MODE_CASH
            }
            setPurchaseMode(purchaseMode)
        }

        // Each tier tap records the tier index and amount, then goes straight into the purchase
        // checks.
        purchaseAdapter?.listener = (object : NewStockAmountAdapter2.OnAmountClickListener {
            override fun onAmountClick(positionCurrent: Int, position2: Double) {
                selectedPosition = positionCurrent
                selectedAmount = position2
                submitPurchase()
            }
        })

        // The overlay covers the whole content area; its retry repeats only the account-info
        // request, not the coupon or stock-list requests.
        LoadingViewManager.getInstance().addSkinnedLoadingView(contentLayout, RelativeLayout.LayoutParams(-1, -1))
            .setRetryListener { LoadingViewManager.getInstance().setLoadingType(contentLayout, BaseLoadingView.LoadingType.Loading); requestAccountInfo() }

        val couponRequest = NewStockCouponInfo()
        couponRequest.user_id = AppSession.getInstance().getUserId2()
        if (buyInfo != null) {
            requestAccountInfo()
            couponRequest.code = buyInfo!!.code
        } else {
            val requestContent = BrokerLoginInfo()
            requestContent.login = AppSession.getInstance().getBrokerAccount()
            RequestService.getInstance(this).send(requestContent, NewStockToBuy::class.java, this, "/exchange/getHKNewStockNewList")
            couponRequest.code = hitInfo!!.code
        }
        // Change-order coupon requests are marked with type 1.
        if (isChangeOrder) {
            couponRequest.type = 1
        }
        // The coupon request runs in parallel with the account or list request, so responses may
        // arrive in either order.
        RequestService.getInstance(this).sendForArray(couponRequest, Array<NewStockCouponInfo>::class.java, this, "/coupon/couponList")
    }

    private fun onAccountInfoLoaded(msgInfo: BrokerAccountInfo.BrokerAccountInfoList?) {
        // Only the first asset entry is used; a null or empty list leaves all state untouched.
        if (msgInfo == null || msgInfo.assets == null || msgInfo.assets.size == 0) return
        accountInfo = msgInfo.assets[0] as BrokerAccountInfo
        if (accountInfo!!.netAssets != null && accountInfo!!.netAssets!!.toDouble() <= 0) {
            confirmButtonView!!.visibility = View.VISIBLE
        } else {
            confirmButtonView!!.visibility = View.GONE
        }
        // Missing quota or available fund values count as 0.0, which makes any positive total fail
        // or warn in submitPurchase.
        withdrawQuota = if (accountInfo!!.withdrawQuota != null) {
            accountInfo!!.withdrawQuota!!.toDouble()
        } else {
            0.0
        }
        availableFunds = if (accountInfo!!.availablefund != null) {
            accountInfo!!.availablefund!!.toDouble()
        } else {
            0.0
        }
        // In change-order mode the existing order fixes the mode: type "2" or a null type stays
        // cash (2), and any other type becomes margin (1). The old quantity is preselected and
        // shown, and the other option is then hidden.
        if (isChangeOrder) {
            if (hitInfo != null) {
                purchaseAdapter!!.selectedAmount = hitInfo!!.qty
                purchaseMode = 2
                if (hitInfo!!.type != null && hitInfo!!.type != "2") {
                    purchaseMode = 1
                }
                binding?.tvChangeOrder?.apply { if (this != null) text = hitInfo!!.qty.toString() + getString(R.string.str_stock_amount_unit) }
            } else {
                purchaseAdapter!!.selectedAmount = buyInfo!!.qty
                purchaseMode = 2
                if (buyInfo!!.type != null && buyInfo!!.type != "2") {
                    purchaseMode = 1
                }
                binding?.tvChangeOrder?.apply { if (this != null) text = buyInfo!!.qty.toString() + getString(R.string.str_stock_amount_unit) }
            }
            setPurchaseMode(purchaseMode)
            updateTipVisibility(purchaseMode)
        } else {
            setPurchaseMode(purchaseMode)
        }
    }

    /**
     * Shows "- -" without a rate; otherwise the rate times 100 is formatted to two digits with "%"
     * appended, e.g. 0.9 gives 90 and the percent sign.
     */
    private fun getFinancialRateText(): String {
        return if (buyInfo?.financialRate == null)
            "- -"
        else
            (FormatUtils.formatDouble(buyInfo!!.financialRate!! * 100, 2) + "%")
    }

    /**
     * Locks the mode: it hides both check icons, and hides and detaches the option not in use so
     * the mode can no longer be switched.
     */
    private fun updateTipVisibility(mode: Int) {
        binding?.ivMargin?.visibility = View.GONE
        binding?.ivCash?.visibility = View.GONE
        if (mode == ModeValue.MODE_MARGIN) {
            binding?.llCash?.setOnClickListener(null)
            binding?.llCash?.visibility = View.GONE
        } else {
            binding?.llMargin?.setOnClickListener(null)
            binding?.llMargin?.visibility = View.GONE
        }
    }

    /**
     * A null payload keeps the current list. Outside change-order mode the first coupon with
     * status 0 is preselected; in change-order mode the first coupon always is. If nothing is
     * selected, or the list is empty, the label shows the "none" text.
     */
    private fun onCouponsLoaded(msgInfo: Array<NewStockCouponInfo>?) {
        if (msgInfo == null) return
        couponList.clear()
        couponList.addAll(msgInfo)
        if (couponList.isNotEmpty()) {
            if (!isChangeOrder) {
                for (i in couponList.indices) {
                    if (couponList[i].status != null && couponList[i].status == 0) {
                        selectedCouponIndex = i
                        break
                    }
                }
            } else {
                selectedCouponIndex = 0
            }
            if (selectedCouponIndex < 0) {
                binding?.tvCoupon?.apply { if (this != null) setText(R.string.str_nia) }
            } else {
                binding?.tvCoupon?.apply {
                    if (this != null)
                        text = ("-" + couponList[selectedCouponIndex].opt_coupon_product.number + ".00" + couponList[selectedCouponIndex].opt_coupon_product.unit)
                }
                binding?.tvCoupon?.setTextColor(ResourceUtils.getColor2(R.color.cor_coupon_enable))
            }
        } else {
            binding?.tvCoupon?.apply { if (this != null) setText(R.string.str_nia) }
        }
    }

    /**
     * The response arrives in onSuccessMessage and goes to onAccountInfoLoaded.
     */
    private fun requestAccountInfo() {
        val params = BrokerLoginInfo()
        params.login = AppSession.getInstance().getBrokerAccount()
        RequestService.getInstance(this).send(params, BrokerAccountInfo.BrokerAccountInfoList::class.java, this, "/exchangeOMS/getAccountInfoForIPO")
    }

    /**
     * Names the account as margin when its type is "1", otherwise cash, followed by its last four
     * digits; without an account only the cash label is shown.
     */
    private fun getAccountText(): String {
        val acc = brokerAccount ?: return getString(R.string.str_hk_cash_account)
        return if (acc.type != null && TextUtils.equals(acc.type, "1")) {
            getString(R.string.str_hk_margin_account) + " " + lastFourDigits(acc.account)
        } else {
            getString(R.string.str_hk_cash_account) + " " + lastFourDigits(acc.account)
        }
    }

    /**
     * Fills the header from buyInfo: name, code with ".HK", an offer badge colored by placing or
     * public, and the account label. It also filters tiers, attaches the adapter and shows the
     * rate. Then it shows the notice bar only when this notice has not been marked as seen.
     */
    @SuppressLint("StringFormatInvalid")
    private fun bindBuyInfo() {
        binding?.tvStockName?.apply { if (this != null) text = orDash(buyInfo!!.name) }
        binding?.tvStockCode?.apply { if (this != null) text = orDash(buyInfo!!.code) + ".HK" }

        val cornerRadius = ResourceUtils.getDimension2(R.dimen.dimen_2).toInt()
        val badgeColor: Int
        if (buyInfo?.isPlacing != null && buyInfo?.isPlacing == 1) {
            badgeColor = ResourceUtils.getColor2(R.color.cor_4577E1)
            binding?.tvStockMarker?.text = ResourceUtils.getString2(R.string.str_ration)
        } else {
            badgeColor = ResourceUtils.getColor2(R.color.cor_EE5E21)
            binding?.tvStockMarker?.text = ResourceUtils.getString2(R.string.str_public)
        }

        binding?.tvStockMarker?.background = DrawableUtils.createGradientDrawable(badgeColor, badgeColor, cornerRadius)
        binding?.tvMaxAmount?.text = getAccountText()

        // Placing offers hide the tiers below the minimum placing quantity
        if (buyInfo!!.isPlacing != null && buyInfo!!.isPlacing == 1 && buyInfo!!.placing_min_qty != null && buyInfo!!.placing_min_qty!!.toInt() > 0) {
            val iterator = buyInfo!!.countList.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next() as HKNewStockCountInfo
                if (item.amount.toInt() < buyInfo!!.placing_min_qty!!.toInt()) {
                    iterator.remove()
                }
            }
        }

        amountListView?.adapter = purchaseAdapter
        purchaseAdapter?.stockBuyInfo = buyInfo
        binding?.tvPercent?.text = getFinancialRateText()

        if (!StringUtils.isEmpty(buyInfo!!.noticeContent)) {
            val isHadShow = SharedPrefUtil.getNotice(this@NewStockPurchaseDetailsActivity2, Md5Util.getStringMd5(buyInfo!!.noticeContent) + "_" + AppSession.getInstance().getUserId2() + "_" + buyInfo!!.code, false) as Boolean
            if (!isHadShow) {
                tipsView!!.visibility = View.VISIBLE
                tipTextView!!.text = buyInfo!!.noticeContent
                showNoticeTip()
                SharedPrefUtil.putNotice(this@NewStockPurchaseDetailsActivity2, Md5Util.getStringMd5(buyInfo!!.noticeContent) + "_" + AppSession.getInstance().getUserId2() + "_" + buyInfo!!.code, false)
                return
            }
        }
        tipsView!!.visibility = View.GONE
    }

    /**
     * The text is first shown without marquee, and marquee scrolling starts after 3000 ms. The
     * handler and runnable are created once and reused on later calls.
     */
    private fun showNoticeTip() {
        if (buyInfo?.noticeContent == null) return
        if (handler == null) handler = Handler()
        if (marqueeRunnable == null) marqueeRunnable = Runnable { tipTextView!!.ellipsize = TextUtils.TruncateAt.MARQUEE }
        // Start scrolling the notice only after a short delay
        tipTextView!!.ellipsize = null
        handler!!.postDelayed(marqueeRunnable!!, 3000)
    }

    /**
     * Change-order path without a stock: an empty list shows the network-error toast. Otherwise
     * the first item whose code matches the hit and whose isPlacing is null or 0 becomes buyInfo;
     * if none matches, the same toast is shown.
     */
    private fun onBuyListLoaded(msgInfo: NewStockToBuy?) {
        val items = msgInfo?.usableBuyList ?: emptyList()
        if (items.isEmpty()) {
            ToastUtils.show(getString(R.string.str_network_error_click_tips))
            return
        }
        for (item in items) {
            if (StringUtils.isEqual(item.code, hitInfo!!.code)) {
                if ((item.isPlacing ?: 0) == 0) {
                    buyInfo = item
                    break
                }
            }
        }
        if (buyInfo == null) {
            ToastUtils.show(getString(R.string.str_network_error_click_tips))
            return
        }
        bindBuyInfo()
        requestAccountInfo()
    }

    /**
     * A coupon is attached only when canUseCoupon passes and the index is inside the list;
     * otherwise null is passed.
     */
    private fun goToConfirmation() {
        val selectedCoupon = if (canUseCoupon() && selectedCouponIndex in couponList.indices)
            couponList[selectedCouponIndex] else null
        val intent = HKConfirmationSubscriptionActivity.createIntent(
            this, purchaseMode, buyInfo, selectedCoupon,
            selectedPosition, isChangeOrder, hitInfo, brokerAccount
        )
        resultLauncher?.launch(intent)
    }

    /**
     * Coupons apply only in margin mode on a public offer, with a selected index inside a
     * non-empty list.
     */
    private fun canUseCoupon(): Boolean {
        if (purchaseMode == ModeValue.MODE_CASH || (purchaseMode == ModeValue.MODE_MARGIN && isPlacingIpo) ||
            couponList.isEmpty() || selectedCouponIndex == -1 || selectedCouponIndex >= couponList.size
        ) {
            return false
        }
        return true
    }

    /**
     * Needs a tapped tier with an amount, and outside change-order mode a stock; otherwise it
     * shows a hint. Each later check either returns without a message or continues to
     * confirmation, after a warning when the total exceeds the withdraw quota.
     */
    private fun submitPurchase() {
        if (selectedPosition == -1 || selectedAmount == null || (!isChangeOrder && buyInfo == null)) {
            ToastUtils.show(getString(R.string.str_purchase_type_amount_hint))
            return
        }

        StatUtils.reportBatch(pageId, pageTitle2, "认购股数档位列表")
        val figureVal = buyInfo!!.countList[selectedPosition].figure
        // Cash: the total is the tier's figure plus the tapped amount. Margin: the figure times (1
        // − rate), plus the amount, plus the tier's IPO interest on public offers. Example: figure
        // 10000, rate 0.9, amount 50, interest 20 gives 1000 + 50 + 20 = 1070.
        val total = when (purchaseMode) {
            ModeValue.MODE_CASH -> figureVal!! + selectedAmount!!
            ModeValue.MODE_MARGIN -> {
                // Without a rate the margin calculation uses 0.9.
                val rate = if (buyInfo?.financialRate != null) buyInfo!!.financialRate!! else 0.9
                var interest = 0.0
                if ((buyInfo?.isPlacing ?: 0) == 0 && !StringUtils.isEmpty(buyInfo!!.countList[selectedPosition].ipoInterest))
                    interest = buyInfo!!.countList[selectedPosition].ipoInterest.toDouble()
                figureVal!! * (1 - rate) + selectedAmount!! + interest
            }
            else -> 0.0
        }

        // A total above the available funds stops here without any message.
        if (total > availableFunds) return

        // On public offers with margin, a tier whose amount is above max_apply_amount is stopped
        // here, also without any message.
        if (purchaseMode == ModeValue.MODE_MARGIN && !isPlacingIpo &&
            buyInfo!!.countList[selectedPosition].amount!!.toDouble() > buyInfo!!.max_apply_amount.toDouble()
        ) return

        if (total > withdrawQuota) {
            warningShown = true
            // The dialog's confirm button continues to confirmation and then closes the dialog.
            DialogHelper2.showPurchaseTips(this, object : ConfirmDialog.OnButtonClickListener {
                override fun onClick(dialog: ConfirmDialog) {
                    goToConfirmation()
                    dialog.dismiss()
                }
            })
        } else {
            goToConfirmation()
        }
    }

    /**
     * Empty or null-like text is replaced by "- -".
     */
    fun orDash(values: String): String = if (TextUtils.isEmpty(values)) "- -" else values

    fun formatAmount(values: Double?, type: String?): String =
        if (values == null) "- -" else FormatUtils.formatPrice(values, type)

    fun doubleOrZero(value: Double?): Double = value ?: 0.0

    /**
     * Keeps the last four characters, e.g. "12345678" gives "5678"; strings of four or fewer are
     * returned whole, and a null or empty string gives "".
     */
    fun lastFourDigits(accountNumber: String?): String {
        if (accountNumber.isNullOrEmpty()) return ""
        return if (accountNumber.length > 4) accountNumber.substring(accountNumber.length - 4) else accountNumber
    }

    /**
     * These values match the numeric order types mapped in onAccountInfoLoaded, where 2 is cash
     * and 1 is margin.
     */
    private object ModeValue {
        const val MODE_MARGIN = 1
        const val MODE_CASH = 2
    }

    companion object {
        /**
         * Returned as the result code by the success callback in onCreate.
         */
        var requestCode: Int = 1010021
    }
}
