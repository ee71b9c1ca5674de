/*
 * Shows the user's money fund orders in a list and lets them narrow it by type, currency and
 * status through bottom popups. Each filter popup writes a code into loginInfo and calls
 * requestOrders(true), which sends that same object to "/exchange/getMonetaryFundOrders". Replies
 * return through onSuccessMessage or onKickOff and are routed by URL. Tapping a row whose status
 * is 3 or 4 asks for the trade password and then submits "/exchange/HKMonetaryFundRequest", after
 * which the list is reloaded. initViews must run before loadFirstPage, because the loading overlay
 * is attached to contentView, which initViews assigns.
 */
package com.ixsaren.jcstock.hktrade.moneyfund

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.MoneyFundRecordBinding2
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.busi.POJO.IPO.HKIPORequestParam
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockHitList
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerLoginInfo
import com.ixsaren.jcstock.busi.POJO.exchange.DepositRecordBean
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.ui.verification.TradePwdCallback
import com.ixsaren.jcstock.ui.verification.TradePwdDialogHelper
import com.ixsaren.jcstock.view.loading.BaseLoadingView
import com.ixsaren.jcstock.view.loading.LoadingViewManager
import com.ixsaren.jcstock.view.popupwindow.SelectedBottomPopupWindow

class MoneyFundRecordActivity : JCFragmentActivity() {

    private lateinit var binding: MoneyFundRecordBinding2
    private var depositList: List<DepositRecordBean.DepositListBean>? = null
    private var adapter: NewStockHitAdapter? = null
    private var contentView: RelativeLayout? = null
    private var loading = false
    private var searchText: String? = null
    /**
     * These positions are fed back into each popup's selectedPos, so the current choice is
     * highlighted and tapping it again does nothing.
     */
    private var selectedTypePos = 0
    private var selectedCurrencyPos = 0
    private var selectedStatusPos = 0
    private var typePopup: SelectedBottomPopupWindow? = null
    private var statusPopup: SelectedBottomPopupWindow? = null
    private var currencyPopup: SelectedBottomPopupWindow? = null
    /**
     * Position i here lines up with the currency code i that showCurrencyPopup writes into
     * loginInfo: position 0 is labelled as "all", and positions 1 and 2 get currency names.
     */
    private val currencyOptions = listOf("", "HKD", "USD")
    /**
     * Request object shared by every order query; the popups change its filter fields in place and
     * requestOrders(false) replaces it with a fresh one.
     */
    var loginInfo = BrokerLoginInfo()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        skipPageLog = false
        binding = MoneyFundRecordBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        // initViews comes first because loadFirstPage adds its loading view to contentView, which
        // is assigned in initViews.
        initViews()
        loadFirstPage()
    }

    private fun initViews() {
        binding.titleBar.title.text = getString(AppResources.StringRes.str_trading_record)
        binding.titleBar.backButton.setOnClickListener { finish() }

        // Refresh and load-more are switched off here; if a refresh is triggered anyway, the
        // listener reloads with the current filters kept.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableAutoLoadMore(true)
        binding.refreshLayout.setEnableOverScrollBounce(false)
        binding.refreshLayout.setOnRefreshListener { requestOrders(true) }

        // Host view for the loading, no-data and error overlays that LoadingViewManager switches
        // between.
        contentView = findViewById<View>(AppResources.IdRes.content_view) as RelativeLayout
        adapter = NewStockHitAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        binding.stateLayout.setOnClickListener {
            showStatusPopup(binding.stateIcon)
        }
        binding.typeLayout.setOnClickListener {
            showTypePopup(binding.typeIcon)
        }
        binding.currencyLayout.setOnClickListener {
            showCurrencyPopup(binding.currencyIcon)
        }

        // Reacts to row taps. The guards below drop a position past the item count, a missing item
        // or an item with no order status before the status check runs.
        adapter!!.clickedPosition.observe(this, Observer { integer: Int ->
            if (integer > adapter!!.itemCount) {
                return@Observer
            }
            if (adapter!!.getItem(integer) == null) {
                return@Observer
            }
            if (adapter!!.getItem(integer)!!.orderStatus == null) {
                return@Observer
            }
            // Only orders with status 3 or 4 can be acted on, after trade password verification
            val status = adapter!!.getItem(integer)!!.orderStatus
            if (status == null || status != 3 && status != 4) {
                return@Observer
            }
            // Only onSuccess sends a request; cancelling verification leaves the list unchanged.
            TradePwdDialogHelper.getInstance().verify(this@MoneyFundRecordActivity, object : TradePwdCallback {
               override fun onSuccess() {
                    showLoading(null)
                   // The item is read again by index when verification succeeds, so it reflects
                   // the adapter's contents at that moment.
                   val bean = adapter!!.getItem(integer)!!
                   val param = HKIPORequestParam()
                   param.login = AppSession.getInstance().getBrokerAccount()
                   param.code = bean.code
                   param.exchange = bean.exchange
                   param.orderType = 2
                   param.flag = 2
                   // The reply arrives under this URL in onSuccessMessage or onKickOff, which
                   // release the loading shown above and reload the list.
                   RequestService.getInstance(this@MoneyFundRecordActivity).submit(param, this@MoneyFundRecordActivity, "/exchange/HKMonetaryFundRequest")
                }

                override fun onCancel2() {
                }
            })
        })
    }

    /**
     * Ends the refresh state first. A null reply, a null list or an empty list shows the no-data
     * overlay and leaves the adapter's items as they were; otherwise the overlay is hidden and the
     * rows are replaced.
     */
    private fun showOrders(depositRecordBean: NewStockHitList?) {
        binding.refreshLayout.finishRefresh(true)
        if (depositRecordBean == null || depositRecordBean.recordList == null || depositRecordBean.recordList.isEmpty()) {
            LoadingViewManager.getInstance().setLoadingType(contentView, BaseLoadingView.LoadingType.NoDataView)
        } else {
            LoadingViewManager.getInstance().hideLoadingView(contentView)
            adapter!!.setItems(depositRecordBean.recordList)
        }
    }

    /**
     * Builds a fresh three-option popup on every open. Positions map to order_type 0, 4 and 5; for
     * example, picking the third option sets order_type 5, stores selectedTypePos 2 and reloads.
     * Currency and status filters are kept because keepFilters is true.
     */
    private fun showTypePopup(view: View) {
        val stateList = listOf(getString(AppResources.StringRes.str_all),
            getString(AppResources.StringRes.str_IPO),
            getString(AppResources.StringRes.str_redeem))
        val bean = SelectedBottomPopupWindow.SelectBean()
        bean.title = getString(AppResources.StringRes.str_type)
        bean.itemList = ArrayList<SelectedBottomPopupWindow.SelectItem>()
        for (s in stateList) {
            val item = SelectedBottomPopupWindow.SelectItem()
            item.content = s
            bean.selectedPos = selectedTypePos
            bean.itemList.add(item)
        }
        typePopup = SelectedBottomPopupWindow(this, bean) { position ->
            if (bean.selectedPos != position) {
                binding.typeText.text = stateList[position]
                when (position) {
                    0 -> {
                        loginInfo!!.order_type = 0
                        // For "all", the label goes back to the column title instead of showing
                        // the option text set above.
                        binding.typeText.text = getString(AppResources.StringRes.str_type)
                    }
                    1 -> loginInfo!!.order_type = 4
                    else -> loginInfo!!.order_type = 5
                }
                selectedTypePos = position
                requestOrders(true)
                // The popup is dismissed only after a changed choice; tapping the current option
                // leaves it open.
                typePopup?.dismiss()
            }
        }
        typePopup?.showAtLocation(binding.rootLayout, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Positions 0, 1 and 2 write currency codes 0, 1 and 2 and set the header label to the title,
     * the HK dollar text or the US dollar text.
     */
    private fun showCurrencyPopup(view: View) {
        val bean = SelectedBottomPopupWindow.SelectBean()
        bean.title = getString(AppResources.StringRes.str_currency)
        bean.itemList = ArrayList<SelectedBottomPopupWindow.SelectItem>()
        for (code in currencyOptions) {
            val item = SelectedBottomPopupWindow.SelectItem()
            // Non-empty codes are labelled through TradeFormatUtils.getCurrencyName, and the
            // remaining entry uses the "all" string.
            item.content = if (code.isNotEmpty()) com.ixsaren.jcstock.common.TradeFormatUtils.getCurrencyName(this, code).also { item.content = it } else getString(AppResources.StringRes.str_all).also { item.content = it }
            bean.selectedPos = selectedCurrencyPos
            bean.itemList.add(item)
        }
        currencyPopup = SelectedBottomPopupWindow(this, bean) { position ->
            if (bean.selectedPos != position) {
                when (position) {
                    0 -> {
                        binding.currencyText.text = getString(AppResources.StringRes.str_currency)
                        loginInfo!!.currency = 0
                    }
                    1 -> {
                        binding.currencyText.text = getString(AppResources.StringRes.str_HK_dollar)
                        loginInfo!!.currency = 1
                    }
                    else -> {
                        binding.currencyText.text = getString(AppResources.StringRes.str_us_dollor)
                        loginInfo!!.currency = 2
                    }
                }
                selectedCurrencyPos = position
                requestOrders(true)
                currencyPopup?.dismiss()
            }
        }
        currencyPopup?.showAtLocation(binding.rootLayout, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Six options whose positions are not the server codes. The when block below maps them; for
     * example, position 4 sends order_status 3, and position 2 sends 8.
     */
    private fun showStatusPopup(view: View) {
        val stateList = listOf(
            getString(AppResources.StringRes.str_all),
            getString(AppResources.StringRes.str_already_succuss),
            getString(AppResources.StringRes.str_fund_fail),
            getString(AppResources.StringRes.str_state_withdrawn),
            getString(AppResources.StringRes.str_buying),
            getString(AppResources.StringRes.str_redeeming)
        )
        val bean = SelectedBottomPopupWindow.SelectBean()
        bean.title = getString(AppResources.StringRes.str_status)
        bean.itemList = ArrayList<SelectedBottomPopupWindow.SelectItem>()
        for (s in stateList) {
            val item = SelectedBottomPopupWindow.SelectItem()
            item.content = s
            bean.itemList.add(item)
        }
        bean.selectedPos = selectedStatusPos
        statusPopup = SelectedBottomPopupWindow(this, bean) { position ->
            if (bean.selectedPos != position) {
                // Shows the chosen option's text; position 0 overwrites it with the column title
                // below.
                binding.stateText.text = stateList[position]
                selectedStatusPos = position
                // Map the selected list position to the server's order status code
                when (position) {
                    0 -> {
                        binding.stateText.text = getString(AppResources.StringRes.str_status)
                        loginInfo!!.order_status = 0
                    }
                    1 -> loginInfo!!.order_status = 1
                    2 -> loginInfo!!.order_status = 8
                    3 -> loginInfo!!.order_status = 2
                    4 -> loginInfo!!.order_status = 3
                    5 -> loginInfo!!.order_status = 4
                }
                requestOrders(true)
                statusPopup?.dismiss()
            }
        }
        statusPopup?.showAtLocation(binding.rootLayout, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Routes replies by URL. For the order list, a payload that is not a NewStockHitList is
     * treated as null, which shows the no-data overlay.
     */
    override fun onSuccessMessage(msg: TMessage) {
        if ("/exchange/getMonetaryFundOrders" == msg.url) {
            val recordList = if (msg.obj is NewStockHitList) msg.obj as NewStockHitList else null
            showOrders(recordList)
        } else if ("/exchange/HKMonetaryFundRequest" == msg.url) {
            // Clears the loading shown before the submit. The success toast appears only when arg1
            // is 0, but the list is reloaded in every case.
            releaseLoading()
            if (msg.arg1 == 0) {
                Toast.makeText(this, getString(AppResources.StringRes.str_operation_successful), Toast.LENGTH_SHORT).show()
            }
            requestOrders(true)
        }
    }

    /**
     * On a failed list load the error overlay appears, and its retry listener, set in
     * loadFirstPage, reloads with filters kept.
     */
    override fun onKickOff(msg: TMessage) {
        if ("/exchange/getMonetaryFundOrders" == msg.url) {
            binding.refreshLayout.finishRefresh(false)
            LoadingViewManager.getInstance().setLoadingType(contentView, BaseLoadingView.LoadingType.ErrorView)
        } else if ("/exchange/HKMonetaryFundRequest" == msg.url) {
            releaseLoading()
            // Shows the server's error text when one is present, otherwise a generic network
            // message, then reloads so the rows reflect any change.
            if (msg.errorMessage != null) {
                Toast.makeText(this, msg.errorMessage, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, getString(AppResources.StringRes.str_network_anomaly), Toast.LENGTH_SHORT).show()
            }
            requestOrders(true)
        }
    }

    /**
     * Adds a full-size loading view over contentView, then issues the first query with keepFilters
     * false so loginInfo gets its account and default filters.
     */
    fun loadFirstPage() {
        val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        LoadingViewManager.getInstance().addSkinnedLoadingView(contentView, lp).setRetryListener {
            requestOrders(true)
        }
        requestOrders(false)
    }

    /**
     * With keepFilters false, the loading overlay is shown and loginInfo is rebuilt with the
     * broker account, flag 2 and every filter set to 0. With true, the existing loginInfo is sent
     * as the popups left it, and no loading overlay is shown.
     */
    fun requestOrders(keepFilters: Boolean) {
        if (!keepFilters) {
            LoadingViewManager.getInstance().setLoadingType(contentView, BaseLoadingView.LoadingType.Loading)
            loginInfo = BrokerLoginInfo()
            // Filter popups only change fields on this object, so the login and flag set here
            // carry over to every later filtered query until the next reset.
            loginInfo!!.login = AppSession.getInstance().getBrokerAccount()
            loginInfo!!.flag = 2
            loginInfo!!.order_type = 0
            loginInfo!!.currency = 0
            loginInfo!!.order_status = 0
        }
        RequestService.getInstance(this).request(loginInfo,
            NewStockHitList::class.java, this, "/exchange/getMonetaryFundOrders")
    }

}
