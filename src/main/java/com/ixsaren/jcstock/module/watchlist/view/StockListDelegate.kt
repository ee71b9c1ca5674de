/*
 * Drives a watchlist stock list screen. It inflates a view binding, switches among the list, empty
 * and error layouts, sets up pull-to-refresh, and forwards clicks and sort changes to one
 * registered Callback. createView must run before initView, because initView dereferences binding
 * with !!. onDestroyView clears binding and callback; after that the methods guarded with ?. do
 * nothing, while onViewClick and recyclerView would throw. Changing one sorting header resets the
 * other, and the reset icon shows only while a non-NORMAL sort is active.
 */
package com.ixsaren.jcstock.module.watchlist.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.WatchStockListBinding
import com.android.base.develop.utils.other.ResourceUtils
import com.base.view.SortingTextView
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.module.BaseModuleView
import callback.CallbackHost

class StockListDelegate : BaseModuleView(), CallbackHost<StockListDelegate.Callback> {
    /**
     * Read by the rise-rate header listener to choose between RISE_RATE and RISE_RATE_VALUE.
     * setRiseRateMode writes it and swaps the header label to match.
     */
    private var riseRateMode = true

    private var binding: WatchStockListBinding? = null


    private var callback: Callback? = null


    override fun getLayoutId(): Int {
        return AppResources.LayoutRes.layout_watch_stock_list
    }

    override fun initView() {
        // Starts in the list state, hiding the empty and error layouts, before the click targets
        // and listeners are wired.
        setState(Type.NORMAL)
        setClickListeners(
            this,
            binding!!.layoutEmptyStock.tvAdd.id,
            binding!!.layoutAbnormal.root.id,
            binding!!.layoutBottomTip.tvDetail.id,
            binding!!.layoutBottomTip.ivTipsClose.id,
            binding!!.layoutSort.goLandscapeIcon.id,
            binding!!.layoutSort.goEditIcon.id,
            binding!!.layoutSort.goSettingIcon.id,
            binding!!.layoutSort.resetIcon.id
        )
        initLayoutManager()
        setupRefresh()
        setupSortingListeners()
    }

    /**
     * Compares the clicked id with each id registered in initView, and the first match decides the
     * single callback fired. The bottom tip's close icon also hides the tip before asking for more
     * data.
     */
    override fun onViewClick(id: Int, view: View?) {
        super.onViewClick(id, view)
        if (id == binding!!.layoutEmptyStock.tvAdd.id) {
            callback?.onNoDataRetry()
        } else if (id == binding!!.layoutAbnormal.root.id) {
            callback?.onErrorRetry()
        }else if(id == binding!!.layoutBottomTip.tvDetail.id){
            callback?.onAbnormalRetry()
        }
        else if( id ==binding!!.layoutBottomTip.ivTipsClose.id){
            setLoadingVisible(false)
            callback?.onLoadMore()
        }
        else if(id == binding!!.layoutSort.goLandscapeIcon.id){
            callback?.onSearchClick()
        }

        else if(id == binding!!.layoutSort.goEditIcon.id){
            callback?.onDetailClick()
        }

        else if (id == binding!!.layoutSort.goSettingIcon.id){
            callback?.onSettingsClick()
        }
        else if(id == binding!!.layoutSort.resetIcon.id){
            // The callback hears STOCK with NORMAL first, then both headers are cleared and the
            // reset icon is hidden.
            callback?.onSortChanged(SortType.STOCK , SortingTextView.SortingType.NORMAL)
            binding?.layoutSort?.riseRateSort?.reset()
            binding?.layoutSort?.latestPriceSort?.reset()
            updateSortIndicator(SortingTextView.SortingType.NORMAL)
        }
    }

    /**
     * Mirrors a sort state chosen elsewhere onto the headers without notifying the callback. For
     * example, LATEST_PRICE with DESCENDING-like types sets the latest-price header, clears the
     * rate header and shows the reset icon, while STOCK clears both and hides it.
     */
    fun sortBy(sortType: SortType, sortingType: SortingTextView.SortingType) {
        val rate = binding?.layoutSort?.riseRateSort
        val latest = binding?.layoutSort?.latestPriceSort
        when (sortType) {
            SortType.STOCK -> {
                rate?.reset()
                latest?.reset()
                updateSortIndicator(SortingTextView.SortingType.NORMAL)
            }
            SortType.LATEST_PRICE -> {
                applySortView(sortingType, latest)
                rate?.reset()
                updateSortIndicator(sortingType)
            }
            SortType.RISE_RATE, SortType.RISE_RATE_VALUE -> {
                applySortView(sortingType, rate)
                latest?.reset()
                updateSortIndicator(sortingType)
            }
        }
    }


    fun setLoadMoreEnabled(enabled: Boolean) {
        // Hands the flag to the refresh layout's finishRefresh. It does not change the
        // setEnableLoadMore(false) applied in setupRefresh.
        binding?.refreshLayout?.finishRefresh(
            enabled,
        )
    }

    private fun applySortView(
        type: SortingTextView.SortingType,
        view: SortingTextView?,
    ) {
        if (view == null) return
        // NORMAL means no sort, so the header is reset instead of being given a sort type.
        if (type == SortingTextView.SortingType.NORMAL) view.reset()
        else view.setDefaultSortType(type)
    }

    /**
     * Visible item positions, widened by one item on each side and clamped to the list bounds.
     */
    fun getVisibleRange(): IntArray {
        // Without a binding or adapter there is nothing to measure, so an empty array is returned.
        val recyclerView = binding?.recyclerView ?: return intArrayOf()
        val adapter = recyclerView.adapter ?: return intArrayOf()

        var itemCount = adapter.itemCount
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
            ?: return intArrayOf(0, itemCount)

        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()

        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) {
            return intArrayOf(0, itemCount)
        }

        // Example: first = 0, last = 4, itemCount = 20 gives start 0 (clamped from -1) and end 5.
        val start = (first - 1).coerceAtLeast(0)
        val end = (last + 1).coerceAtMost(itemCount - 1)

        return intArrayOf(start, end)
    }

    /**
     * Throws if read before createView or after onDestroyView, since it uses binding!!.
     */
    val recyclerView: RecyclerView
        get() = binding!!.recyclerView

    override fun setCallback(callBack: Callback) {
        this.callback = callBack
    }

    fun setRiseRateMode(isRiseRate: Boolean) {
        riseRateMode = isRiseRate
        binding?.layoutSort?.riseRateSort?.text =
            ResourceUtils.getString(if (isRiseRate) AppResources.StringRes.str_rise_rate else AppResources.StringRes.str_rise_value)

    }

    /**
     * Each show method makes exactly one of the list, error and empty layouts visible. Only the
     * error and empty states also hide the bottom tip.
     */
    private fun showNormal() {
            binding?.recyclerView?.visibility = View.VISIBLE
            binding?.layoutAbnormal?.root?.visibility = View.GONE
            binding?.layoutEmptyStock?.root?.visibility = View.GONE
    }

    private fun showAbnormal() {
        binding?.layoutAbnormal?.root?.visibility = View.VISIBLE
        binding?.recyclerView?.visibility = View.GONE
        binding?.layoutEmptyStock?.root?.visibility = View.GONE
        setLoadingVisible(false)
    }

    private fun showNoData() {
        binding?.layoutEmptyStock?.root?.visibility = View.VISIBLE
        binding?.recyclerView?.visibility = View.GONE
        binding?.layoutAbnormal?.root?.visibility = View.GONE
        setLoadingVisible(false)
    }

    fun setLoadingVisible(visible: Boolean) {
        binding?.layoutBottomTip?.root?.visibility = if (visible) View.VISIBLE else View.GONE
    }


    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): View {
        // The binding is kept so the other methods can reach the views until onDestroyView
        // releases it.
        binding = WatchStockListBinding.inflate(inflater, container, attachToRoot)
        return binding!!.root
    }


    fun updateSortIndicator(sortingType: SortingTextView.SortingType) {
        // Any active sort reveals the reset icon, and NORMAL hides it.
        binding?.layoutSort?.resetIcon?.visibility =
            if (sortingType == SortingTextView.SortingType.NORMAL) View.GONE else View.VISIBLE
    }


    private fun initLayoutManager() {
        val manager = LinearLayoutManager(activity)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding?.recyclerView?.layoutManager = manager
    }


    private fun setupRefresh() {
        // Load-more and auto load-more are switched off, so the layout reports only
        // pull-to-refresh, which goes to the callback.
        binding?.refreshLayout?.setEnableLoadMore(
            false,
        )
        binding?.refreshLayout?.setEnableAutoLoadMore(false)
        binding?.refreshLayout?.setOnRefreshListener {
            callback?.onRefresh()
        }
    }


    private fun setupSortingListeners() {
        // Hidden at first because neither header starts with a sort.
        binding?.layoutSort?.resetIcon?.visibility = View.GONE
        binding?.layoutSort?.latestPriceSort?.setSortingLister(object :
            com.base.view.SortingTextView.OnSortingListener {
            override fun onSortingChanged(sortingType: com.base.view.SortingTextView.SortingType) {
                // Reports its own sort first, then clears the rival header so that at most one
                // header shows a direction.
                callback?.onSortChanged(SortType.LATEST_PRICE,sortingType)
                binding?.layoutSort?.riseRateSort?.reset()
                updateSortIndicator(sortingType)
            }
        })
        binding?.layoutSort?.riseRateSort?.setSortingLister(object :
            com.base.view.SortingTextView.OnSortingListener {
            override fun onSortingChanged(sortingType: com.base.view.SortingTextView.SortingType) {
                // The same header reports either rate or value sorting, depending on the current
                // riseRateMode.
                if (riseRateMode) {
                    callback?.onSortChanged(SortType.RISE_RATE,sortingType)
                } else {
                    callback?.onSortChanged(SortType.RISE_RATE_VALUE,sortingType)
                }

                binding?.layoutSort?.latestPriceSort?.reset()
                updateSortIndicator(sortingType)
            }
        })
    }


    fun setErrorMessage(message: String?) {
        // Writes into the empty-stock layout, not the error layout.
        binding?.layoutEmptyStock?.tvVoiceContent?.text = message
    }

    fun setTitleAndDetail(title: String?, detail: String) {
        binding?.layoutBottomTip?.tvContent?.text = title
        binding?.layoutBottomTip?.tvDetail?.text = detail
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing binding and callback after super runs means later calls guarded with ?. touch
        // no views and fire no callbacks.
        binding = null
        callback = null
    }

    /**
     * A null type leaves every visibility as it was.
     */
    fun setState(type: Type?) {
        when (type) {
            Type.NO_DATA -> {
                showNoData()
            }
            Type.NORMAL -> {
                showNormal()
            }
            Type.ABNORMAL -> {
                showAbnormal()
            }
            null -> {
            }
        }
    }

    /**
     * Receives every user action from this view. It is held until onDestroyView and is set through
     * setCallback.
     */
    interface Callback {
        fun onLoadMore()

        fun onDetailClick()

        fun onSortChanged(sortType: SortType, sortingType: SortingTextView.SortingType)

        fun onRefresh()

        fun onSearchClick()

        fun onErrorRetry()

        fun onSettingsClick()

        fun onAbnormalRetry()

        fun onNoDataRetry()
    }

    enum class Type {
        ABNORMAL,
        NO_DATA,
        NORMAL
    }

    /**
     * STOCK is sent when the sort is reset and clears both headers in sortBy. RISE_RATE_VALUE
     * comes from the rise-rate header when riseRateMode is false.
     */
    enum class SortType{
        STOCK,
        LATEST_PRICE,
        RISE_RATE,
        RISE_RATE_VALUE,
    }



}
