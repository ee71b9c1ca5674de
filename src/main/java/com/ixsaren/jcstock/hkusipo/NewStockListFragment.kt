/*
 * Lists the new stock offerings available for one market, fetched by request URL and shown through
 * NewStockAdapter. newInstance stores isShowBottom and marketType in the arguments; onViewCreated
 * reads them in initViews, builds the adapter and loading view, and registers for
 * RefreshNewStockEvent. onStart sends the list request, and replies come back through
 * onSuccessMessage and onFailMessage, which route by URL and by message code to showBuyList,
 * toasts, reloads or the loading view's empty and error states. showBottom picks which of the
 * response's two lists is displayed, and every step shares the overlay on contentLayout.
 */
package com.ixsaren.jcstock.hkusipo

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.annotation.Keep
import com.android.base.develop.ui.ToastUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.BaseStockFragment
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockToBuy
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerLoginInfo
import com.ixsaren.jcstock.busi.POJO.openaccount.IDInfoDetail
import com.ixsaren.jcstock.busi.POJO.openaccount.VerifyCode
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.busi.service.UserService3
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.AppState
import com.ixsaren.jcstock.common.StringUtils
import com.ixsaren.jcstock.event.RefreshNewStockEvent
import com.ixsaren.jcstock.module.ipo.adapter.NewStockAdapter
import com.ixsaren.jcstock.view.loading.BaseLoadingView
import com.ixsaren.jcstock.view.loading.LoadingViewManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewStockListFragment : BaseStockFragment() {
    /**
     * When true, toBeList is shown with the adapter's alternate layout; when false, usableBuyList
     * is shown.
     */
    private var showBottom = false
    /**
     * The value "US" selects the US requests and any other value selects the HK one; initViews
     * requires it to be non-null.
     */
    private var marketType: String? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: NewStockAdapter? = null
    /**
     * Host for the loading, empty and error overlays managed by LoadingViewManager.
     */
    private var contentLayout: RelativeLayout? = null

    private fun showBuyList(newStockToBuy: NewStockToBuy?) {
        if (showBottom) {
            // An empty list shows the no-data view and returns before touching the adapter, so
            // earlier rows stay beneath it. A null list or response skips this check and reaches
            // updateLists with null.
            newStockToBuy?.toBeList?.let {
                if (it.isEmpty()) {
                    LoadingViewManager.getInstance().setLoadingType(contentLayout, BaseLoadingView.LoadingType.NoDataView)
                    return
                }
            }
        } else {
            newStockToBuy?.usableBuyList?.let {
                if (it.isEmpty()) {
                    LoadingViewManager.getInstance().setLoadingType(contentLayout, BaseLoadingView.LoadingType.NoDataView)
                    return
                }
            }
        }

        if (showBottom) {
            // Only the list matching showBottom is passed, with null in the other slot;
            // confirmationInformation goes along in both modes.
            adapter!!.updateLists(null, newStockToBuy?.toBeList, newStockToBuy?.confirmationInformation)
        } else {
            adapter!!.updateLists(newStockToBuy?.usableBuyList, null, newStockToBuy?.confirmationInformation)
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun initViews() {
        arguments?.let {
            showBottom = it.getBoolean("isShowBottom", false)
            marketType = it.getString("marketType")
        }

        // The arguments must be read above first: marketType!! throws when no marketType argument
        // was given, and activity!! throws when the fragment is detached.
        adapter = NewStockAdapter(activity!!, this, marketType!!)

        recyclerView = view!!.findViewById<View>(AppResources.id.recycler_view) as RecyclerView
        contentLayout = view!!.findViewById<View>(AppResources.id.contentView) as RelativeLayout
        // The retry action reloads the list, which puts the overlay back into its loading state.
        LoadingViewManager.getInstance().addSkinnedLoadingView(contentLayout, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)).setRetryListener { retryLoad(this@NewStockListFragment) }
        val layoutManager = LinearLayoutManager(context)
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        // The layout mode is set before the adapter is attached to the RecyclerView.
        adapter!!.setAlternateLayout(showBottom)
        recyclerView!!.layoutManager = layoutManager
        recyclerView!!.adapter = adapter
    }

    private fun retryLoad(fragment: NewStockListFragment) {
        fragment.reloadNewStockList()
    }


    private fun cacheIdInfo(idInfoDetail: IDInfoDetail?) {
        if (idInfoDetail != null && idInfoDetail.idInfo != null) {
            AppState.idInfoDetail = idInfoDetail
        }
    }

    private fun requestNewStockList() {
        // For US, the list request is paired with submitVerifyCode for the user's phone number,
        // and both reply through this fragment's callbacks.
        if (StringUtils.isEqual("US", marketType)) {
            var brokerLoginInfo = BrokerLoginInfo();
            brokerLoginInfo?.login = AppSession.getInstance().brokerAccount
            RequestService.getInstance(context).request(brokerLoginInfo, NewStockToBuy::class.java, this, "/exchange/getUSNewStockList")


            var verifyCode = VerifyCode();
            verifyCode?.phoneNumber = AppSession.getInstance().user.mobilePhoneNumber
            UserService3.getInstance(context).submitVerifyCode(verifyCode, this)
        } else {
            var brokerLoginInfo = BrokerLoginInfo();
            brokerLoginInfo?.login = AppSession.getInstance().brokerAccount
            RequestService.getInstance(context).request(brokerLoginInfo, NewStockToBuy::class.java, this, "/exchange/getHKNewStockNewList")
        }
    }

    private fun reloadNewStockList() {
        requestNewStockList()
        // The loading state is set after the request is issued; any success passing through
        // onSuccessMessage hides it again.
        LoadingViewManager.getInstance().setLoadingType(contentLayout, BaseLoadingView.LoadingType.Loading)
    }

    override fun getPageId(): String {
        return "港美股实盘-可认购新股"
    }

    override fun onSuccessMessage(msg: TMessage) {
        // Every success clears the overlay first, including replies that are not list responses.
        LoadingViewManager.getInstance().hideLoadingView(contentLayout)
        when (msg.url) {
            "/exchange/getUSNewStockList", "/stock/getHKNewStockList" -> {
                // This URL and the two list URLs below all go to showBuyList, and a null obj
                // reaches it as null.
                val newStockToBuy = msg.obj as NewStockToBuy?
                showBuyList(newStockToBuy)
            }
            "/exchange/HKIPORequest" -> {
                // After a subscription request succeeds, the list is fetched again so it shows the
                // new state.
                ToastUtils.show(getString(AppResources.string.str_operation_successful))
                reloadNewStockList()
            }
            "/exchange/USIPORequest" -> {
                ToastUtils.show(getString(AppResources.string.str_operation_successful))
                reloadNewStockList()
            }
            "/stock/getUSNewStockIPOList" -> {
                val newStockToBuy = msg.obj as NewStockToBuy?
                showBuyList(newStockToBuy)
            }
            "/exchange/getHKNewStockNewList" -> {
                val newStockToBuy = msg.obj as NewStockToBuy?
                showBuyList(newStockToBuy)
            }
            else -> {
            }
        }
        // This match runs independently of the URL match above, so one message can be handled by
        // both.
        when (msg.what) {
            // result carrying the user's ID details
            205 -> {
                val uidInfo = msg.obj as IDInfoDetail
                // cacheIdInfo stores the detail in AppState only when its idInfo is non-null.
                cacheIdInfo(uidInfo)
            }
        }
    }

    override fun onFailMessage(msg: TMessage) {
        // failure codes that switch the list to its error view
        when (msg.what) {
            330 -> LoadingViewManager.getInstance().setLoadingType(contentLayout, BaseLoadingView.LoadingType.ErrorView)
            333 -> LoadingViewManager.getInstance().setLoadingType(contentLayout, BaseLoadingView.LoadingType.ErrorView)
            334 -> {
                LoadingViewManager.getInstance().setLoadingType(contentLayout, BaseLoadingView.LoadingType.ErrorView)
                ToastUtils.show(msg.errorMessage)
                // After the error view and the message, this reload replaces the error view with
                // the loading state.
                reloadNewStockList()
            }
        }
        // This URL match runs after the code match above, so its branch sets the final overlay;
        // for example, an unmatched URL hides the overlay even when an error view was set above.
        when (msg.url) {
            "/exchange/getHKNewStockNewList", "/exchange/getUSNewStockList" -> {
                LoadingViewManager.getInstance().setLoadingType(contentLayout, BaseLoadingView.LoadingType.ErrorView)
            }
            "/exchange/USIPORequest" ->
                ToastUtils.show(msg.errorMessage)
            "/exchange/HKIPORequest" ->
                ToastUtils.show(msg.errorMessage)
            else -> {
                LoadingViewManager.getInstance().hideLoadingView(contentLayout)
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(AppResources.layout.fragment_new_stock_list, container, false)

    }

    override fun onDestroyView() {
        // Unregistering here pairs with the registration in onViewCreated, so no refresh event
        // reaches the fragment after its views are gone.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }


    /**
     * MAIN delivery runs the reload, which touches contentLayout, on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshNewStockEvent?) {
        reloadNewStockList()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the fragment fetches the list again; unlike
        // reloadNewStockList, it does not switch the overlay to loading.
        requestNewStockList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Registration lasts from onViewCreated until onDestroyView unregisters it. Every
        // RefreshNewStockEvent in between triggers a reload.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    companion object {
        @Keep
        @JvmStatic
        fun newInstance(isShowBottom: Boolean, marketType: String?): NewStockListFragment {
            val fragment = NewStockListFragment()
            // The values go into arguments, which are restored when the fragment is recreated;
            // initViews reads them back under the same keys.
            val bundle = Bundle()
            bundle.putBoolean("isShowBottom", isShowBottom)
            bundle.putString("marketType", marketType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
