/*
 * Screen for requesting borrowed stock for short selling, listing existing requests and letting
 * the user cancel them. `handleIntent` starts loading through `loadFromIntent`, and
 * `onSuccessMessage` routes each response by its URL. A basic-info response stores `marketBean`
 * and then requests account info, which sets the maximum quantity in `availableAmount`. A detail
 * response fills the header, the fees and the request list. The lock view verifies the trade
 * password when trading is not connected; otherwise it acts as the submit button, and the order is
 * sent only from the confirmation dialog. One `marginParam` object is reused for every request, so
 * whichever stock was set on it last drives later refreshes.
 */
package com.ixsaren.jcstock.hktrade.trade.shortstock

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ApplyForShortBinding
import com.handmark.pulltorefresh.library.PullToRefreshBase
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccountInfo.BrokerAccountInfoList
import com.ixsaren.jcstock.busi.POJO.shorttrading.ApplyForShortDetails
import com.ixsaren.jcstock.busi.POJO.shorttrading.ApplyForShortInfo
import com.ixsaren.jcstock.busi.POJO.shorttrading.GetMarginParam
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.AccountUtils
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.AppState
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.NumberFormatUtils
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.common.ServerUrls2
import com.ixsaren.jcstock.common.ServiceChargeCalculator
import com.ixsaren.jcstock.common.StatUtils
import com.ixsaren.jcstock.common.StringUtils
import com.ixsaren.jcstock.common.TradeFormatUtils
import com.ixsaren.jcstock.common.extensionkt.toStringOrDash
import com.ixsaren.jcstock.common.timer.CountDownManager
import com.ixsaren.jcstock.hkusipo.NewsLinkSpan
import com.ixsaren.jcstock.module.dialog.ConfirmDialog
import com.ixsaren.jcstock.ui.verification.TradePwdCallback
import com.ixsaren.jcstock.ui.verification.TradePwdDialogHelper
import com.ixsaren.jcstock.view.DialogHelper2
import com.ixsaren.jcstock.view.TradePlusMinusEditView
import java.math.BigDecimal
import kotlin.math.max

/**
 * Implements the adapter's row callbacks, the countdown timeout callback and the quantity editor's
 * change callback, so this activity receives all of them.
 */
class ApplyForShortActivity : JCFragmentActivity(), View.OnClickListener,
    ApplyForShortAdapter.ApplyForShortListener,
    CountDownManager.TimeoutListener, TradePlusMinusEditView.ChangeListener {

    /**
     * Inflated in `onCreate`; it is uninitialized until then.
     */
    lateinit var binding: ApplyForShortBinding
    /**
     * Last detail response kept by `bindInfo`; `getLocateFee` reads its per-share fee first.
     */
    private var shortInfo: ApplyForShortInfo? = null
    private var detailAdapter: ApplyForShortAdapter? = null
    /**
     * Shared parameter object for every request; `loadFromIntent` and `onRecall` overwrite its
     * code and exchange, and `loadFromIntent` sets its login.
     */
    private var marginParam: GetMarginParam = GetMarginParam()
    /**
     * Currently selected stock; it stays null until it is read from an intent extra or arrives
     * from basic info, and `validateInput` and `updateFeeHint` check it for null.
     */
    private var marketBean: MarketBean? = null
    /**
     * Computed in `onAccountInfoLoaded` and clamped to zero or more; the submit path only warns
     * when the requested amount exceeds it and does not block the request.
     */
    var availableAmount: Long = 0    // 最大能申请的券源数量

    /**
     * Views and the adapter are set up before `handleIntent`, so responses from the requests it
     * starts find them ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ApplyForShortBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()

        handleIntent(intent)
    }

    /**
     * Checks, in order, that a stock is selected, that the amount is not empty and that it is
     * positive; each failure shows its own toast and returns false.
     */
    private fun validateInput(): Boolean {
        if (marketBean == null) {
            Toast.makeText(
                this,
                getString(AppResources.StringRes.str_apply_for_short_tips1),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
        if (binding.etAmount.text.isEmpty()) {
            Toast.makeText(
                this,
                getString(AppResources.StringRes.str_apply_for_short_tips2),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
        if (binding.etAmount.text.toString().toInt() <= 0) {
            Toast.makeText(
                this,
                getString(AppResources.StringRes.str_apply_for_short_tips3),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
        return true
    }

    /**
     * Builds the order from `marketBean`, which must be non-null, as `validateInput` ensures
     * before this runs; a non-numeric amount becomes volume 0. The request is sent only when the
     * dialog's confirm is pressed, and its result comes back under `/exchange/marginOrder`.
     */
    private fun showOrderConfirm() {
        val detail = ApplyForShortDetails()
        detail.code = this.marketBean!!.stockInfo.code
        detail.exchange = this.marketBean!!.stockInfo.exchange
        detail.name = this.marketBean!!.stockInfo.name
        detail.volume =
            if (StringUtils.isNumeric(binding.etAmount.text.toString())) binding.etAmount.text.toString().toInt() else 0
        detail.time_in_force = "1"
        detail.login = AppSession.getInstance().brokerAccount
        // The confirmation fee uses the same per-share fee as the hint, preferring the detail
        // response over marginInfo.
        val fee = getLocateFee()
        val minFee =
            if (this.marketBean!!.marginInfo.minLocateFee != null) this.marketBean!!.marginInfo.minLocateFee.toDouble() else 0.0
        // The total is the larger of volume × fee and the minimum fee; for example, 1000 shares ×
        // 0.02 = 20, and a minimum of 50 gives 50.
        val totalFee = max(detail.volume.toInt() * fee, minFee)

        DialogHelper2.showShortApplyConfirm(this, detail, totalFee) { view ->
            onRequestStart()
            RequestService.getInstance(this).submit(detail, this, "/exchange/marginOrder")
        }
    }

    /**
     * The request object carries only code, exchange, order id and login, while the dialog shows
     * the passed row, which is also given the current login.
     */
    private fun showCancelConfirm(details: ApplyForShortDetails) {
        val detail = ApplyForShortDetails()
        detail.code = details.code
        detail.exchange = details.exchange
        detail.order_id = details.order_id
        detail.login = AppSession.getInstance().brokerAccount
        details.login = AppSession.getInstance().brokerAccount

        DialogHelper2.showShortRecallConfirm(this, details) { view ->
            onRequestStart()
            RequestService.getInstance(this).submit(detail, this, "/exchange/marginOrderCancel")
        }
    }

    /**
     * Every success stops the pull-to-refresh spinner; URLs not listed here are ignored.
     */
    override fun onSuccessMessage(msg: TMessage) {
        binding.pullToRefreshScrollView.onRefreshComplete()
        when (msg.url) {
            "/stock/getStockBasicInfo" -> {
                onBasicInfoLoaded(msg.obj as? MarketBean)
            }
            "/exchange/getMarginTradingDetail" -> {
                bindInfo(msg.obj as ApplyForShortInfo?)
            }
            "/exchange/marginOrder" -> {
                onOrderSuccess()
            }
            "/exchange/marginOrderCancel" -> {
                onCancelSuccess()
            }
            "/exchangeOMS/getAccountInfo" -> {
                onAccountInfoLoaded(msg.obj as BrokerAccountInfoList?)
            }
        }
    }

    /**
     * A null bean keeps the previous stock. Account info is requested only after `marketBean` is
     * set, so `onAccountInfoLoaded` can use it with `!!`.
     */
    private fun onBasicInfoLoaded(bean: MarketBean?) {
        if (bean == null) return
        marketBean = bean
        binding.etAmount.setType(TradePlusMinusEditView.ContentType.SHARE_AMOUNT, this.marketBean, this)
        com.ixsaren.jcstock.busi.service.RequestService.getInstance(this).post(
            marginParam,
            BrokerAccountInfoList::class.java,
            this,
            "/exchangeOMS/getAccountInfo"
        );
    }

    /**
     * On the first load the whole list is stored in `AppState`; on later loads only its assets are
     * replaced.
     */
    private fun onAccountInfoLoaded(list: BrokerAccountInfoList?) {
        if (list == null) {
            return;
        }
        if (AppState.stockAccountList == null) {
            AppState.stockAccountList = list;
        } else {
            AppState.stockAccountList!!.assets = list.assets;
        }
        AppState.primaryBrokerAccount = TradeFormatUtils.findBaseCurrencyAsset(list);

        // Quantity comes from `maxCashQuantity` with the last price and a factor of 1; converting
        // double to long truncates, so 1234.9 becomes 1234.
        availableAmount = ServiceChargeCalculator.getInstance().maxCashQuantity(false,
            this.marketBean!!.lastPx.toDouble(), this.marketBean!!.exchange,
            BigDecimal.valueOf(1), this.marketBean!!, null).toDouble().toLong();

        if (availableAmount < 0) {
            availableAmount = 0
        }
        binding.tvAmount.text = availableAmount.toString() + getString(AppResources.StringRes.str_stock_amount_unit);
    }

    /**
     * The immediate refresh clears the input and reloads the list; the second refresh, posted 3000
     * ms later, reloads the list again.
     */
    private fun onOrderSuccess() {
        releaseLoading()
        Toast.makeText(this, getString(AppResources.StringRes.str_stock_warn_submit), Toast.LENGTH_SHORT).show()
        refreshData()
        binding.recyclerView.postDelayed({ this.resetSubmitState() }, 3000)
    }

    private fun resetSubmitState() {
        refreshData()
    }

    private fun onCancelSuccess() {
        releaseLoading()
        refreshData()
    }

    /**
     * Error path: loading and refresh are stopped for every URL. Detail errors show a toast, order
     * and cancel errors show an alert, and other URLs show nothing.
     */
    override fun onKickOff(msg: TMessage) {
        releaseLoading()
        binding.pullToRefreshScrollView.onRefreshComplete()
        when (msg.url) {
            "/exchange/getMarginTradingDetail" -> {
                val msgStr = msg.errorMessage
                showErrorToast(msgStr)
            }
            "/exchange/marginOrder" -> {
                DialogHelper2.showSimpleAlert(this, msg.errorMessage)
            }
            "/exchange/marginOrderCancel" -> {
                DialogHelper2.showSimpleAlert(this, msg.errorMessage)
            }
        }
    }

    /**
     * An empty message shows no toast.
     */
    private fun showErrorToast(msgStr: String) {
        if (!TextUtils.isEmpty(msgStr)) {
            Toast.makeText(this, msgStr, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * On successful verification the keyboard is hidden before the cancel confirmation opens;
     * cancelling verification does nothing.
     */
    override fun onDetailClick(details: ApplyForShortDetails) {
        // 撤回前先验证一下密码
        TradePwdDialogHelper.getInstance().verify(this, object : TradePwdCallback {
            override fun onSuccess() {
                hideKeyboard()
                showCancelConfirm(details)
            }

            override fun onCancel2() {}
        })
    }

    /**
     * Opens the buy/sell page with a bean that holds only code and exchange, passing the flag as
     * true.
     */
    override fun onOrderClick(details: ApplyForShortDetails) {
        val marketBean = MarketBean()
        marketBean.code = details.code
        marketBean.exchange = details.exchange
        PageNavigator.openBuySellWithFlag(this, marketBean, true)
    }

    /**
     * Switches the screen to the row's stock by changing `marginParam` and reloading; `marketBean`
     * changes only when basic info arrives.
     */
    override fun onRecall(details: ApplyForShortDetails) {
        marginParam.code = details.code
        marginParam.exchange = details.exchange
        com.ixsaren.jcstock.busi.service.RequestService.getInstance(this).get(
            marginParam,
            MarketBean::class.java,
            this,
            "/stock/getStockBasicInfo"
        );
        com.ixsaren.jcstock.busi.service.RequestService.getInstance(this).post(
            marginParam,
            ApplyForShortInfo::class.java,
            this,
            "/exchange/getMarginTradingDetail"
        );
    }

    /**
     * Called when the countdown expires; it restores the unlock label and resets the trade
     * session.
     */
    override fun onExpired() {
        binding.tvLockView.text = getString(AppResources.StringRes.str_unlock_trade_title)
        AppSession.getInstance().resetTradeSession()
    }

    /**
     * Registers this activity for each view id handled in `onClick`; pull-to-refresh works only
     * from the top and reloads with the input cleared.
     */
    fun initViews() {
        binding.layoutTitle.activityTitle.text = AccountUtils.getBrokerAccountTitle()
        binding.layoutTitle.tvRightLabel.text = getString(AppResources.StringRes.str_can_short_stock)
        binding.layoutTitle.tvRightLabel.setOnClickListener(this)
        binding.layoutTitle.tvRightLabel.visibility = View.VISIBLE
        binding.layoutTitle.refresh.visibility = View.GONE
        binding.layoutTitle.ibBack.setOnClickListener(this)
        binding.ivPop.setOnClickListener(this)
        binding.tvLockView.setOnClickListener(this)
        binding.tvStockDetail.setOnClickListener(this)
        binding.ivSearch.setOnClickListener(this)

        binding.pullToRefreshScrollView.mode = PullToRefreshBase.Mode.PULL_FROM_START
        binding.pullToRefreshScrollView.setOnRefreshListener { base -> refreshData() }
        binding.etAmount.setHint("0")

        detailAdapter = ApplyForShortAdapter(this)
        binding.recyclerView.adapter = detailAdapter
        val linearLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = linearLayoutManager
        // Only when trading is not connected does the lock view get the unlock title; otherwise it
        // keeps its layout text.
        if (!AppSession.getInstance().isTradeConnected) {
            binding.tvLockView.text = getString(AppResources.StringRes.str_unlock_trade_title)
        }
    }

    /**
     * A refresh always clears the entered amount.
     */
    fun refreshData() {
        loadData(false)
    }

    /**
     * When an intent is given, its `stockbasicinfo` extra is cast as a `MarketBean`, and fresh
     * basic info is fetched for that stock. The login is always set and the detail is always
     * posted, so a null intent still reloads the list for the current `marginParam`.
     */
    fun loadFromIntent(intent: Intent?) {
        if (intent != null) {
            this.marketBean = intent.getSerializableExtra("stockbasicinfo") as MarketBean
            marginParam.code = this.marketBean!!.stockInfo.code
            marginParam.exchange = this.marketBean!!.stockInfo.exchange
            com.ixsaren.jcstock.busi.service.RequestService.getInstance(this).get(marginParam, MarketBean::class.java, this, "/stock/getStockBasicInfo");
        }
        this.marginParam.login = AppSession.getInstance().brokerAccount
        com.ixsaren.jcstock.busi.service.RequestService.getInstance(this).post(
            marginParam,
            ApplyForShortInfo::class.java,
            this,
            "/exchange/getMarginTradingDetail"
        );
    }

    /**
     * The Enter key is consumed on every action except up, hiding the soft keyboard instead of
     * passing the key on; the up event goes to `super`.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_ENTER && event.action != KeyEvent.ACTION_UP) {
            if (currentFocus != null) {
                (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * The detail is always requested; basic info is requested only once a stock exists, using the
     * code already held in `marginParam`.
     */
    fun loadData(keepInput: Boolean) {
        if (!keepInput) binding.etAmount.setText(null)
        com.ixsaren.jcstock.busi.service.RequestService.getInstance(this).post(
            marginParam,
            ApplyForShortInfo::class.java,
            this,
            "/exchange/getMarginTradingDetail"
        );
        if (this.marketBean != null) {
            com.ixsaren.jcstock.busi.service.RequestService.getInstance(this).get(
                marginParam,
                MarketBean::class.java,
                this,
                "/stock/getStockBasicInfo"
            );
        }
    }

    /**
     * Clears the timeout listener so the countdown manager no longer calls this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        CountDownManager.getInstance().setHkAccountListener(null)
    }

    /**
     * A reused activity registers again and reloads with the new intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Registers this activity for timeouts on each call; the intent must be non-null. Passing null
     * when the extra is missing makes `loadFromIntent` skip the stock cast.
     */
    private fun handleIntent(intent: Intent?) {
        CountDownManager.getInstance().setHkAccountListener(this)
        if (intent!!.getSerializableExtra("stockbasicinfo") == null) {
            loadFromIntent(null)
        } else {
            loadFromIntent(intent)
        }
    }

    /**
     * `shortInfo` is stored before `getLocateFee`, so the fee reflects this response.
     */
    fun bindInfo(info: ApplyForShortInfo?) {
        if (info == null) return
        this.shortInfo = info
        val fee = getLocateFee()

        // The link span covers only the appended details label, from `remarks.length` to
        // `remarks.length` plus the label length; for example, 10 characters of remarks and a
        // 4-character label give the range 10–14.
        var boldTextSpan = SpannableString(info.remarks + getString(AppResources.StringRes.str_see_details))
        val link = NewsLinkSpan(this, ServerUrls2.getQa542Url())
        boldTextSpan.setSpan(link, info.remarks!!.length, info.remarks!!.length + getString(AppResources.StringRes.str_see_details).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.layoutHeadTips.tvTips.text = boldTextSpan
        // `LinkMovementMethod` is needed for the span to receive taps.
        binding.layoutHeadTips.tvTips.movementMethod = LinkMovementMethod.getInstance()


        // Code, rate and reference fee are shown only when a stock with `stockInfo` is loaded.
        if (this.marketBean != null && this.marketBean!!.stockInfo != null) {
            binding.tvStockDetail.text = this.marketBean!!.code
            binding.tvRate.text = this.marketBean!!.marginInfo.lombardRate
            binding.tvFee.text = getString(
                AppResources.StringRes.str_reference_short_fee1,
                FormatUtils.formatDoubleWithScale(fee, -1)
            )
        }
        binding.tvAvailable.text = getString(AppResources.StringRes.str_us_x_share, info.availableQuantity.toStringOrDash())
        updateFeeHint()
        // Literal backslash-n sequences in the tips become real line breaks.
        binding.tvMoretips.text = info.tips.replace("\\n", "\n");
        binding.etAmount.setText(null)

        // The adapter gets the list as is, even when it is null or empty, and the placeholder
        // below covers that case.
        detailAdapter!!.setItems(info.details)

        if (info.details == null || info.details.size == 0) {
            binding.tvNoData.visibility = View.VISIBLE
        } else {
            binding.tvNoData.visibility = View.GONE
        }
    }

    /**
     * Dispatches by view id. The lock view either unlocks trading or, once connected, validates,
     * verifies the password and submits.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == AppResources.ViewResIds.ib_back) {
            finish()
        } else if (id == AppResources.ViewResIds.iv_pop) {
            val message = getString(AppResources.StringRes.str_apply_for_short_tips)
            DialogHelper2.showBankTipsPopup(message, binding.ivPop)
        } else if (id == AppResources.ViewResIds.tv_lock_view) {
            // 点击了锁
            if (!AppSession.getInstance().isTradeConnected) {
                // 未连接交易服务器的情况下
                StatUtils.reportBatch(pageId, null, "解锁交易")
                TradePwdDialogHelper.getInstance().verify(this, object : TradePwdCallback {
                    override fun onSuccess() {
                        binding.tvLockView.text = getString(AppResources.StringRes.str_submitted_applications)
                    }

                    override fun onCancel2() {}
                })
            } else {
                // 已连接交易服务器的情况下
                StatUtils.reportBatch(pageId, null, "确定")
                if (validateInput()) {
                    // 判断是否超额
                    TradePwdDialogHelper.getInstance().verify(this, object : TradePwdCallback {
                        override fun onSuccess() {
                            val activity = this@ApplyForShortActivity
                            // Exceeding `availableAmount` shows a warning whose confirm still goes
                            // on to the order confirmation; the cancel button has no listener.
                            if (activity.binding.etAmount.text.toString().toInt() > availableAmount) {
                                // 申请数量大于可申请数量
                                val params = DialogHelper2.DialogParams().apply {
                                    message = getString(AppResources.StringRes.str_apply_for_short_err1)
                                }
                                DialogHelper2.showParamsDialogWithCancel(
                                    activity,
                                    params,
                                    object : ConfirmDialog.OnButtonClickListener {
                                        override fun onClick(dialog: ConfirmDialog) {
                                            dialog.dismiss()
                                            binding.let { activity.hideKeyboard() }
                                            showOrderConfirm()
                                        }
                                    },
                                    null
                                )
                            } else {
                                binding.let { activity.hideKeyboard() }
                                showOrderConfirm()
                            }
                        }

                        override fun onCancel2() {}
                    })
                }
            }
        } else if (id == AppResources.ViewResIds.tv_stock_detail || id == AppResources.ViewResIds.iv_search) {
            StatUtils.reportBatch(pageId, null, "股票代码输入框")
            // The chosen stock comes back through `onActivityResult` under `REQUEST_SEARCH`.
            val searchIntent = Intent(this, ShortListActivity::class.java)
            searchIntent.putExtra("KEY_IS_SEARCH", true)
            startActivityForResult(searchIntent, REQUEST_SEARCH)
        } else if (id == AppResources.ViewResIds.tv_right_label) {
            PageNavigator.openShortList(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful search result reloads the screen, and the returned intent is then read
        // through `loadFromIntent`.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SEARCH) {
            loadFromIntent(data)
        }
    }

    /**
     * Used as the page id in the `StatUtils.reportBatch` calls.
     */
    override fun getPageId(): String {
        return "申请券源"
    }

    /**
     * Text-change callbacks from the quantity editor are ignored.
     */
    override fun setTextChanged(state: Int) {
    }

    /**
     * Every call from the quantity editor recomputes the fee hint.
     */
    override fun setMinChangeUnit(unit: Int, isPrice: Boolean, count: String?) {
     updateFeeHint()    // 参考费率
    }

    /**
     * An empty or non-numeric amount counts as 0, so the total falls to the minimum fee; for
     * example, 300 × 0.05 = 15 against a minimum of 20 gives 20.
     */
    private fun updateFeeHint() {
        if (marketBean == null) {
            return;
        }
        // (参考费率*数量， 最低借券费)中，取最大值作为总费率
        val fee = this.getLocateFee();
        val minFee = this.getMinLocateFee();
        val totalFee = ((binding.etAmount.text.toDoubleOrNull() ?: 0.0) * fee).coerceAtLeast(minFee)
        binding.tvTotalFee.text = getString(
            AppResources.StringRes.str_reference_short_fee2,
            NumberFormatUtils.formatMoneyGrouped(totalFee, true)
        )
    }

    /**
     * Uses `shortInfo.locateFeePerShare` when present; otherwise it uses `marginInfo.locateFee`
     * only if that parses as a double; failing both, it returns 0.0.
     */
    private fun getLocateFee(): Double {
        var fee = 0.0;
        if (this.shortInfo?.locateFeePerShare != null) {
            fee = this.shortInfo?.locateFeePerShare!!.toDouble();
        } else if (this.marketBean?.marginInfo?.locateFee != null && this.marketBean?.marginInfo?.locateFee?.toDoubleOrNull() != null) {
            fee = this.marketBean?.marginInfo?.locateFee!!.toDouble();
        }
        return fee;
    }

    /**
     * Requires `marketBean` to be non-null; a missing minimum fee counts as 0.0.
     */
    private fun getMinLocateFee(): Double {
        return if (this.marketBean!!.marginInfo.minLocateFee != null) this.marketBean!!.marginInfo.minLocateFee.toDouble() else 0.0
    }

    companion object {
        /**
         * Request code that links the search launch in `onClick` to its result in
         * `onActivityResult`.
         */
        const val REQUEST_SEARCH = 1
    }

}
