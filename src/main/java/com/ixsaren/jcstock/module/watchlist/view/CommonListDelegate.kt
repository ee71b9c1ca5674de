/*
 * Drives a list screen that switches between a refreshable list, an abnormal view and a no-data
 * view, and forwards user actions to two callbacks. createView must run first, because every view
 * access goes through the binding it inflates. Retry taps and load-more go to the
 * CommonListCallback given to setCallback. Pull-to-refresh goes to the separate RefreshCallback.
 * setType picks which of the three areas is visible and hides the other two.
 */
package com.ixsaren.jcstock.module.watchlist.view

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CommonListBinding
import callback.CallbackHost
import app.skin.LunaResourceMapper
import com.android.base.develop.utils.other.ClickThrottle
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.module.BaseModuleView

class CommonListDelegate : BaseModuleView(), CallbackHost<CommonListDelegate.CommonListCallback> {
    private var listener: CommonListDelegate.CommonListCallback? = null
    private var refreshListener: RefreshCallback? = null
    /**
     * These are the screen states that setType picks from; NO_DATA and NO_DATA_WITHIMAGE both show
     * the no-data view and differ only in whether its image is set visible.
     */
    enum class Type {
        ABNORMAL,
        NO_DATA,
        NORMAL,
        NO_DATA_WITHIMAGE
    }

    /**
     * Assigned only in createView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: CommonListBinding
    override fun createView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): View {
        binding = CommonListBinding.inflate(inflater, container, attachToRoot)
        return binding.root
    }

    override fun getLayoutId() = R.layout.layout_common_list

    override fun setCallback(callBack: CommonListDelegate.CommonListCallback) {
        this.listener = callBack
    }

    fun setRefreshCallback(callBack: RefreshCallback) {
        refreshListener = callBack
    }

    /**
     * 设置界面类型
     */
    fun setType(type: Type?) {
        // Each state makes exactly one of the refresh layout, abnormal view and no-data view
        // visible and hides the other two; null changes nothing.
        when (type) {
            Type.ABNORMAL -> {
                showLoading()
            }

            Type.NO_DATA -> {
                showEmptyState(false)
            }

            Type.NO_DATA_WITHIMAGE -> {
                showEmptyState(true)
            }

            Type.NORMAL -> {
                showContent()
            }

            null -> {}
        }
    }

    fun getRecyclerView(): RecyclerView = binding.recyclerView

    fun setRootBackground(drawable: Drawable) {
        binding.root.background = drawable
    }

    override fun initView() {
        // Starts in NORMAL, so the list area is what shows before any data arrives.
        setType(Type.NORMAL)
        binding.layoutAbnormal.root.setOnClickListener {
            // A tap on the abnormal view calls onRetry only when the throttle grants it.
            if (ClickThrottle.getInstance().tryAcquireOneSecond()) {
                listener?.onRetry()
            }
        }
        // Pull-to-refresh reaches refreshListener and load-more reaches listener, so a caller that
        // sets only one of them gets only that gesture.
        binding.refreshLayout.setOnRefreshListener {
            refreshListener?.onRefresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            listener?.onLoadMore()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only listener is cleared here; refreshListener stays set.
        listener = null
    }

    private fun showContent() {
        binding.refreshLayout.visibility = View.VISIBLE
        binding.layoutAbnormal.root.visibility = View.GONE
        binding.layoutNoData.root.visibility = View.GONE
    }

    private fun showLoading() {
        binding.layoutAbnormal.root.visibility = View.VISIBLE
        binding.refreshLayout.visibility = View.GONE
        binding.layoutNoData.root.visibility = View.GONE
    }

    private fun showEmptyState(isImage: Boolean? = false) {
        binding.layoutNoData.root.visibility = View.VISIBLE
        binding.refreshLayout.visibility = View.GONE
        binding.layoutAbnormal.root.visibility = View.GONE
        // With false, as for NO_DATA, the image's visibility is not touched, so it keeps whatever
        // state an earlier NO_DATA_WITHIMAGE call left.
        if (isImage == true) {
            binding.layoutNoData.imgAbnormal.visibility = View.VISIBLE
            // The drawable id is resolved through LunaResourceMapper.mapShape, so the image shown
            // follows that mapper rather than the raw id.
            binding.layoutNoData.imgAbnormal.setImageResource(LunaResourceMapper.mapShape(R.drawable.jc_icon_new_nodata))
        }
    }

    interface CommonListCallback {
        fun onRetry()
        fun onLoadMore()
    }

    interface RefreshCallback {
        fun onRefresh()
    }

    fun setRefreshEnabled(enable: Boolean) {
        // Ends the load-more gesture through finishLoadMore, passing the flag on.
        binding.refreshLayout.finishLoadMore(enable)
    }

    fun setLoadMoreEnabled(enable: Boolean) {
        // Ends the refresh gesture through finishRefresh, passing the flag on.
        binding.refreshLayout.finishRefresh(enable)
    }

    /**
     * 设置整个页面是否可拉：true可拉 false不拉
     */
    fun setPullEnabled(setPullEnabled: Boolean) {
        // Turns manual and automatic load-more on or off together; pull-to-refresh itself is not
        // changed here.
        binding.refreshLayout.setEnableLoadMore(setPullEnabled)
        binding.refreshLayout.setEnableAutoLoadMore(setPullEnabled)
    }

    fun initRecyclerView() {
        // Builds a vertical linear layout manager from the host activity; the list has none until
        // this runs.
        val tencentLayoutManger = LinearLayoutManager(activity)
        tencentLayoutManger.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = tencentLayoutManger
    }

    fun setNoMoreData(noMore: Boolean) {
        // Marks the refresh layout as having no more data to load, or clears that mark when false.
        binding.refreshLayout.setNoMoreData(noMore)
    }
}
