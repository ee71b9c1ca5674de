/*
 * Shows a pageable list of internal fund transfer records that the user can filter by date range,
 * direction, currency and status. onCreateView builds the binding, view model and result launcher.
 * onActivityCreated then wires the views, starts observing and asks for the first page. Each
 * filter choice goes to InternalTransRecordsViewModel, and its LiveData observers call refresh();
 * the date range is the one exception and calls refresh() itself. The records and load-state
 * LiveData come back to drive the list, the empty view and the refresh layout's spinners. Tapping
 * a row opens the detail screen, and a matching result replaces that row in the adapter.
 */
package com.ixsaren.jcstock.transfer

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentFundTransferRecordBinding
import app.fund.internaltrans.InternalTransRecordsViewModel
import app.skin.LunaResourceMapper
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.BaseStockFragment
import com.ixsaren.jcstock.busi.POJO.exchange.FundInternalTransResp
import com.ixsaren.jcstock.common.DateUtils
import com.ixsaren.jcstock.common.TradeFormatUtils
import com.ixsaren.jcstock.common.timer.Throttler
import com.ixsaren.jcstock.common.tools.JcDecimalFormat
import com.ixsaren.jcstock.module.orders.dialog.DateRangeDialog
import com.ixsaren.jcstock.transfer.adapter.FundTransferAdapter
import com.ixsaren.jcstock.view.popupwindow.SelectedBottomPopupWindow
import java.util.Date
import kotlin.jvm.JvmStatic
import com.scwang.smart.refresh.layout.api.RefreshLayout

class FragmentFundTransferRecord : BaseStockFragment() {

    /**
     * Scoped to this fragment through ViewModelProvider(this) in onCreateView, so it is only
     * usable after that call.
     */
    private lateinit var viewModel: InternalTransRecordsViewModel

    /** view binding container */
    lateinit var binding: FragmentFundTransferRecordBinding

    private var adapter: FundTransferAdapter? = null
    /**
     * Each popup is rebuilt on every header tap, so these hold only the latest instance, which the
     * selection handlers use to dismiss it.
     */
    private var directionPopup: SelectedBottomPopupWindow? = null
    private var currencyPopup: SelectedBottomPopupWindow? = null
    private var statusPopup: SelectedBottomPopupWindow? = null
    private var dateDialog: DateRangeDialog? = null

    /**
     * Filter values sent to the view model by index; the trailing empty string is the "All" entry,
     * and the popups list their items in this same order.
     */
    private val currencyOptions = listOf("HKD", "USD", "")
    private val directionOptions = listOf("1", "-1", "")
    private val statusOptions = listOf("103", "104", "105", "106","102", "101", "")

    private val refreshTimer = Throttler(600)

    private var initialLoad = true

    var decimalFormat = JcDecimalFormat("###,###,###,##0.00")

    /**
     * The chosen dates go to the view model as ISO UTC strings and trigger refresh() directly,
     * because there is no date LiveData observer to do it.
     */
    private fun initDateDialog() {
        dateDialog = DateRangeDialog(requireContext(), object : DateRangeDialog.DateRangeCallback {
            override fun onRangeSelected(start: Date?, end: Date?, strIndex: Int, endIndex: Int) {
                viewModel.startDate = DateUtils.formatIsoUtc(start)
                viewModel.endDate = DateUtils.formatIsoUtc(end)
                viewModel.refresh()
            }

            override fun onDismiss() {
            }
        })
    }

    /**
     * Factory that stores the isCrypto flag in the fragment arguments.
     */
    companion object {
        @JvmStatic
        fun newInstance(isCrypto: Boolean): FragmentFundTransferRecord {
            val bundle = Bundle()
                .apply {
                    putBoolean("isCrypto", isCrypto)
                }
            val f = FragmentFundTransferRecord()
            f.arguments = bundle
            return f
        }
    }

    /**
     * Must run after initViews, because the records observer writes into the adapter created
     * there.
     */
    private fun observeViewModel() {
        viewModel.loadStateLive.observe(viewLifecycleOwner) { loadState ->
            // 处理加载状态
            if (!loadState.isLoading) {
                // A finished load-more passes zero delay and flags "no more data" when the page
                // had none, so the footer stops asking for pages; any other finished load ends the
                // pull-to-refresh.
                if (loadState.isLoadMore) {
                    binding.refreshLayout.finishLoadMore(
                        0,
                        loadState.isSuccess,
                        !loadState.hasData
                    )
                } else {
                    binding.refreshLayout.finishRefresh(loadState.isSuccess)
                }
            }
        }

        // A null or empty list only swaps in the empty view; the adapter keeps its previous items,
        // hidden.
        viewModel.records.observe(viewLifecycleOwner) { list ->
            if (list?.isNotEmpty() == true) {
                binding.layoutEmpty.root.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE

                adapter?.setItems(list)
            } else {
                binding.layoutEmpty.root.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            }
        }

        // The three filter observers all make a change in a filter value reload the list; the
        // popups post these values.
        viewModel.currencyFilterLive.observe(viewLifecycleOwner) {
            viewModel.refresh()
        }

        viewModel.stateFilterLive.observe(viewLifecycleOwner) {
            viewModel.refresh()
        }

        viewModel.directionFilterLive.observe(viewLifecycleOwner) {
            viewModel.refresh()
        }
    }

    /**
     * Sets up pull-to-refresh and load-more, the list and its row click, the four header filter
     * triggers, the date dialog and the empty-state image.
     */
    private fun initViews() {
        binding.refreshLayout.setEnableOverScrollDrag(false)
        binding.refreshLayout.setEnableOverScrollBounce(false)
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener {
            refreshData(it)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadMoreData(it)
        }

        val layout = LinearLayoutManager(context)
        layout.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = layout
        // The row click goes through activityLauncher, which onCreateView has already registered
        // by the time this runs.
        adapter = FundTransferAdapter(requireContext(), callBack = object : FundTransferAdapter.FundTransferItemListener {
            override fun onItemClick(position: Int, info: FundInternalTransResp) {
                activityLauncher?.launch(FundTransferDetailActivity.newIntent(requireActivity(), info))
            }
        })
        binding.recyclerView.adapter = adapter

        // The header cells map, in order, to the date, direction, currency and status filters.
        binding.layoutListHeader.layoutHeader1.setOnClickListener { showDateDialog(it) }
        binding.layoutListHeader.layoutHeader2.setOnClickListener { showDirectionPopup(it) }
        binding.layoutListHeader.layoutHeader3.setOnClickListener { showCurrencyPopup(it) }
        binding.layoutListHeader.layoutHeader4.setOnClickListener { showStatusPopup(it) }

        initDateDialog()

        binding.layoutEmpty.imgAbnormal.visibility = View.VISIBLE
        binding.layoutEmpty.imgAbnormal.setImageResource(LunaResourceMapper.mapShape(AppResources.DrawableRes.jc_icon_new_nodata))
    }

    private fun refreshData(it: RefreshLayout) {
        viewModel.refresh()
    }

    /**
     * Marks the option that matches the current currency filter. A null or empty filter marks the
     * empty "All" option, and 0 is the fallback when nothing matches.
     */
    private fun showCurrencyPopup(view: View) {
        val data = SelectedBottomPopupWindow.SelectBean().apply {
            title = getString(AppResources.StringRes.str_currency)
            itemList = ArrayList()

            var selected = 0
            currencyOptions.forEachIndexed { index, it ->
                val item = SelectedBottomPopupWindow.SelectItem()
                item.content = if (it.isNotEmpty()) TradeFormatUtils.getCurrencyName(requireContext(), it) else getString(AppResources.StringRes.str_all)
                // Example: a filter of "USD" matches index 1; a null filter fails the equality
                // but, on the empty option, meets the null-or-empty check, so index 2 is marked.
                if (viewModel.currencyFilterLive.value != it) {
                    if (viewModel.currencyFilterLive.value.isNullOrEmpty() && it.isEmpty()) {
                        selected = index
                    }
                } else {
                    selected = index
                }
                itemList.add(item)
            }

            selectedPos = selected
        }
        // The popup reports the tapped index to onCurrencySelected together with the same bean,
        // which still holds the preselected position.
        currencyPopup = SelectedBottomPopupWindow(requireActivity(), data) {
            onCurrencySelected(data, it)
        }
        currencyPopup!!.showAtLocation(binding.container, Gravity.BOTTOM, 0, 0)
    }

    private fun onCurrencySelected(data: SelectedBottomPopupWindow.SelectBean, it: Int) {
        // Only a different choice posts a new value and closes the popup. Re-tapping the marked
        // option does nothing here, so no reload happens for an unchanged filter.
        if (data.selectedPos == null || it != data.selectedPos) {
            // postValue delivers on the main thread later, so the resulting refresh() runs after
            // this handler returns.
            viewModel.currencyFilterLive.postValue(currencyOptions[it])
            currencyPopup?.dismiss()
        }
    }

    /**
     * Works like the currency popup, but over statusOptions. Example: a current filter of "105"
     * marks index 2, and null marks index 6, the empty "All" option.
     */
    private fun showStatusPopup(view: View) {
        val data = SelectedBottomPopupWindow.SelectBean().apply {
            title = getString(AppResources.StringRes.str_status)
            itemList = ArrayList()

            var selected = 0
            statusOptions.forEachIndexed { index, it ->
                val item = SelectedBottomPopupWindow.SelectItem()
                // Labels follow statusOptions' order, not numeric order; a code not listed here
                // shows "- -".
                item.content = when(it) {
                    "101" -> getString(AppResources.StringRes.str_check_pending)
                    "102" -> getString(AppResources.StringRes.str_fund_process)
                    "103" -> getString(AppResources.StringRes.str_fund_arrived)
                    "104" -> getString(AppResources.StringRes.str_fund_fail)
                    "105" -> getString(AppResources.StringRes.str_deout_state_down)
                    "106" -> getString(AppResources.StringRes.str_fund_withdrawn)
                    "" -> getString(AppResources.StringRes.str_all)
                    else -> "- -"
                }
                if (viewModel.stateFilterLive.value != it) {
                    if (viewModel.stateFilterLive.value.isNullOrEmpty() && it.isEmpty()) {
                        selected = index
                    }
                } else {
                    selected = index
                }
                itemList.add(item)
            }

            selectedPos = selected

        }
        statusPopup = SelectedBottomPopupWindow(requireActivity(), data) {
            onStatusSelected(data, it)
        }
        statusPopup!!.showAtLocation(binding.container, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Same rule as onCurrencySelected: only a changed status index posts a value and dismisses the
     * popup.
     */
    private fun onStatusSelected(data: SelectedBottomPopupWindow.SelectBean, it: Int) {
        if (data.selectedPos == null || it != data.selectedPos) {
            viewModel.stateFilterLive.postValue(statusOptions[it])
            statusPopup?.dismiss()
        }
    }

    private fun loadMoreData(it: RefreshLayout) {
        viewModel.loadMore()
    }

    private fun showDateDialog(it: View) {
        dateDialog?.show()
    }

    /**
     * Same pattern for direction. Example: a filter of "-1" marks index 1, and null or empty marks
     * index 2.
     */
    private fun showDirectionPopup(view: View) {
        val data = SelectedBottomPopupWindow.SelectBean().apply {
            title = getString(AppResources.StringRes.str_direction)
            itemList = ArrayList()

            var selected = 0
            directionOptions.forEachIndexed { index, it ->
                val item = SelectedBottomPopupWindow.SelectItem()
                // "1" gets one direction label and any other non-empty value gets the opposite
                // one; empty means All.
                item.content = if (it.isNotEmpty()) { if (it == "1") getString(AppResources.StringRes.str_from_security_to_crypto) else getString(AppResources.StringRes.str_from_crypto_to_security)  } else getString(AppResources.StringRes.str_all)
                if (viewModel.directionFilterLive.value != it) {
                    if (viewModel.directionFilterLive.value.isNullOrEmpty() && it.isEmpty()) {
                        selected = index
                    }
                } else {
                    selected = index
                }
                itemList.add(item)
            }

            selectedPos = selected
        }
        directionPopup = SelectedBottomPopupWindow(requireActivity(), data) {
            onDirectionSelected(data, it)
        }
        directionPopup!!.showAtLocation(binding.container, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Posts the direction value only when the index differs from the preselected one.
     */
    private fun onDirectionSelected(data: SelectedBottomPopupWindow.SelectBean, it: Int) {
        if (data.selectedPos == null || it != data.selectedPos) {
            viewModel.directionFilterLive.postValue(directionOptions[it])
            directionPopup?.dismiss()
        }
    }

    /**
     * Registered in onCreateView, because result launchers must be registered before the fragment
     * is started; it stays null until then.
     */
    protected var activityLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Reacts only to the detail screen's own result code. A missing or wrong-typed extra becomes
     * null through the safe cast and is still handed to updateItem.
     */
    private fun onActivityResult(activityResult: ActivityResult) {
        val resultCode = activityResult.resultCode
        if (resultCode == FundTransferDetailActivity.detailResultCode) {
            val info = activityResult.data?.getSerializableExtra("FundInternalTransResp") as? FundInternalTransResp
            adapter?.updateItem(info)
        }
    }

    /**
     * The order matters: views and adapter first, then observers, then the first page request, so
     * the first results have somewhere to go.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
        observeViewModel()
        viewModel.refresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFundTransferRecordBinding.inflate(layoutInflater, container, false)
        // Created here rather than later so that any code in onActivityCreated, including the
        // observers, finds it initialised.
        viewModel = ViewModelProvider(this)[InternalTransRecordsViewModel::class.java]
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onActivityResult(it)
        }
        return binding.root
    }

}
