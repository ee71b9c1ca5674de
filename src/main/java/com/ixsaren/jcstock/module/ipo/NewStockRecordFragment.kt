/*
 * Lists the user's IPO orders: onActivityCreated subscribes to EventBus and builds the list and
 * its loading overlay, then reload posts the broker account to the order endpoint. RequestService
 * answers through onSuccessMessage or onFailMessage, which tell requests apart by URL and either
 * fill the adapter or switch the overlay to its no-data or error state. Item taps open order
 * details, a stock quote, or the HK or US purchase page. Results from those pages, and any
 * RefreshNewStockEvent, call reload again.
 */
package com.ixsaren.jcstock.module.ipo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.android.base.develop.utils.other.ResourceUtils
import com.handmark.pulltorefresh.library.PullToRefreshBase
import com.ixsaren.jcstock.BaseStockFragment
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockHitInfo
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockHitList
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerLoginInfo
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.common.ResourceUtils as SkinUtils
import com.ixsaren.jcstock.event.RefreshNewStockEvent
import com.ixsaren.jcstock.module.ipo.adapter.HitRecordAdapter
import com.ixsaren.jcstock.view.loading.BaseLoadingView
import com.ixsaren.jcstock.view.loading.LoadingViewManager
import com.ixsaren.jcstock.view.support.PullToRefreshRecycleView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewStockRecordFragment : BaseStockFragment() {
    private var recyclerView: RecyclerView? = null
    var adapter: HitRecordAdapter? = null
    private var emptyView: RelativeLayout? = null
    /**
     * Registered in onCreate because the Activity Result API rejects registration once the
     * fragment is started; launches go through a safe call.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Host captured in onAttach and used as the context for intents, toasts and requests.
     */
    private var activity: Activity? = null
    private var refreshView: PullToRefreshRecycleView? = null
    private fun initViews() {
        refreshView = requireView().findViewById<View>(R.id.lv_new_stock_info) as PullToRefreshRecycleView
        // Pulling is disabled, so new data arrives only through reload.
        refreshView!!.setMode(PullToRefreshBase.Mode.DISABLED)
        refreshView!!.setOnRefreshListener { base -> onRefresh(base) }
        recyclerView = refreshView!!.getRefreshableView()
        recyclerView?.setLayoutManager(LinearLayoutManager(context))
        // The detail action opens the order details page, the bottom-left action reopens the
        // purchase page in change-order mode with no placing agreement, and the info action opens
        // the stock's quote.
        adapter = HitRecordAdapter(requireActivity(), this, object : HitRecordAdapter.ItemActionListener {
            override fun onDetailClick(hitInfo: NewStockHitInfo) {
                PageNavigator.openNewStockOrderDetails(getActivity(), hitInfo)
            }

            override fun onBottomLeftClick(hitInfo: NewStockHitInfo) {
                navigateToDetail(hitInfo, null, true)
            }

            override fun onInfoClick(hitInfo: NewStockHitInfo) {
                PageNavigator.openStockView(getActivity(), hitInfo.exchange, hitInfo.code)
            }
        })
        recyclerView?.setAdapter(adapter)
        emptyView = requireView().findViewById<View>(R.id.rootView) as RelativeLayout
        // The rootView container hosts the overlay that loadHitList, showHitList and onFailMessage
        // switch between the loading, data, no-data and error states.
        LoadingViewManager.getInstance().addSkinnedLoadingView(emptyView,
                RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
                .setEmptyText(ResourceUtils.getString(R.string.str_stock_record_nodata_tips))
                .setEmptyImage(ResourceUtils.getDrawable(SkinUtils.getDrawableResId(R.drawable.jc_icon_book_nodata)))
    }

    private fun showHitList(hitList: NewStockHitList?) {
        // A null list, null records or an empty list all show the no-data state without touching
        // the adapter, so earlier rows stay in it.
        if (hitList == null || hitList.recordList == null || hitList.recordList.isEmpty()) {
            LoadingViewManager.getInstance().setLoadingType(emptyView, BaseLoadingView.LoadingType.NoDataView)
        } else {
            LoadingViewManager.getInstance().hideLoadingView(emptyView)
            adapter?.setRecordList(hitList.recordList)
        }
    }

    private fun navigateToDetail(hitInfo: NewStockHitInfo, hkPlacingAgreement: String?, isChangeOrder: Boolean) {
        // The HK branch requires a non-null exchange, and an exchange that is neither HK nor US
        // launches nothing. Only the HK page receives the placing agreement.
        if (hitInfo.getExchange() != null && AppSession.isHkCode(hitInfo.getExchange())) {
            val intent = Intent(activity, NewStockPurchaseDetailsActivity2::class.java)
            intent.putExtra("isChangeOrder", isChangeOrder)
            intent.putExtra("hitInfo", hitInfo)
            intent.putExtra("hkPlacingAgreement", hkPlacingAgreement)
            resultLauncher?.launch(intent)
        } else if (AppSession.isUsCode(hitInfo.getExchange())) {
            val intent = Intent(activity, NewStockPurchaseDetailsUSActivity2::class.java)
            intent.putExtra("isChangeOrder", isChangeOrder)
            intent.putExtra("hitInfo", hitInfo)
            resultLauncher?.launch(intent)
        }
    }

    private fun loadHitList() {
        // The overlay shows loading before the request goes out; the path string must match the
        // one checked in both message handlers.
        LoadingViewManager.getInstance().setLoadingType(emptyView, BaseLoadingView.LoadingType.Loading)
        val request = BrokerLoginInfo()
        request.login = AppSession.getInstance().brokerAccount
        RequestService.from(activity).post(request, NewStockHitList::class.java, this, "/exchange/getIPOOrders")
    }

    override fun onSuccessMessage(tMessage: TMessage) {
        if (tMessage.url == "/exchange/getIPOOrders") {
            val hitList = tMessage.obj as NewStockHitList
            showHitList(hitList)
        } else if (tMessage.url == "/exchange/HKIPORequest") {
            dismissProgressDialog()
            Toast.makeText(activity, getString(R.string.str_cancel_order_success), Toast.LENGTH_LONG).show()
            EventBus.getDefault().post(RefreshNewStockEvent())
        }
    }

    override fun onFailMessage(tMessage: TMessage) {
        if (tMessage.url == "/exchange/getIPOOrders") {
            // The error state replaces the overlay even when errMsg is null; only the toast
            // depends on it.
            LoadingViewManager.getInstance().setLoadingType(emptyView, BaseLoadingView.LoadingType.ErrorText)
            if (tMessage.errMsg != null) {
                Toast.makeText(activity, tMessage.errMsg as String, Toast.LENGTH_SHORT).show()
            }
        } else if (tMessage.url == "/exchange/HKIPORequest") {
            dismissProgressDialog()
            if (tMessage.errMsg != null) {
                Toast.makeText(activity, tMessage.errMsg as String, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This registration is paired with the unregister in onDestroyView. initViews must run
        // before reload because loadHitList uses emptyView.
        EventBus.getDefault().register(this)
        initViews()
        reload()
    }

    /**
     * Public entry point used by the event subscriber and by purchase results, as well as for the
     * first load.
     */
    fun reload() {
        loadHitList()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        this.activity = activity
    }

    fun setPager(pager: ViewPager?) {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPurchaseResult(this@NewStockRecordFragment, result)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_new_stock_info_record, container, false)
    }

    override fun onDestroyView() {
        // Unregistering before the view goes away keeps events from reaching a fragment that no
        // longer has its list.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshNewStockEvent?) {
        reload()
    }

    private fun onRefresh(refreshView: PullToRefreshBase<*>?) {}

    companion object {
        private fun onPurchaseResult(fragment: NewStockRecordFragment, result: ActivityResult) {
            // The result code of either detail page triggers a reload; any other result code is
            // ignored.
            val resultCode = result.resultCode
            if (resultCode == NewStockPurchaseDetailsActivity2.requestCode) {
                fragment.reload()
            } else if (resultCode == NewStockPurchaseDetailsUSActivity2.getResultCode()) {
                fragment.reload()
            }
        }
    }
}
