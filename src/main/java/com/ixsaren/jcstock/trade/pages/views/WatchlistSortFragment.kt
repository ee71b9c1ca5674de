/*
 * Hosts a drag-sortable watchlist, two on/off switches and a title bar with cancel and save.
 * setAdapter connects a WatchlistAdapter to the DragSortListView and sends each drop to moveItem,
 * which moves the item inside the adapter. In edit mode, row 0 can neither move nor be displaced.
 * Switch state is loaded from AppSession in initView, flipped on tap and reported through
 * DelegateClickCallback, which also receives onCancel from the save button and from onPause.
 * createView must run before any method that touches binding.
 */
package com.ixsaren.jcstock.trade.pages.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.module.BaseModuleView
import com.ixsaren.jcstock.module.watchlist.adapter.WatchlistAdapter
import com.ixsaren.jcstock.view.StockCodeSettingLayout
import com.mobeta.android.dslv.DragSortController
import com.mobeta.android.dslv.DragSortListView
import app.binding.DragPositionListBinding
import callback.CallbackHost

open class WatchlistSortFragment : BaseModuleView(),
    CallbackHost<WatchlistSortFragment.DelegateClickCallback> {

    private lateinit var binding: DragPositionListBinding
    private var editable: Boolean = false
    private var callback: DelegateClickCallback? = null
    private var dragAdapter: WatchlistAdapter? = null

    // status
    private var alertEnabled: Boolean = true
    private var topEnabled: Boolean = true

    private fun moveItem(from: Int, to: Int) {
        if (editable) { // 编辑状态 自选[0]不可编辑
            if (from == 0 || to == 0) {
                return
            }
        }
        // The move removes the item and then inserts it. Dragging from 2 to 5 removes item 2,
        // inserts it at index 5 of the shortened list and shifts the list's check state the same
        // way before redrawing.
        if (from != to) {
            val list = getListView()
            val item: Any? = dragAdapter?.getItem(from)
            dragAdapter?.remove(item)
            dragAdapter?.insertItem(item, to)
            list?.moveCheckState(from, to)
            dragAdapter?.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped with the view, so no later event reaches the old callback.
        callback = null
    }

    override fun initView() {
        // The save button is hidden but still registered for clicks below, so it only acts once
        // something makes it visible.
        binding.topLayout.tvSave.visibility = View.GONE
        binding.topLayout.tvSave.text = ResourceUtils.getString2(AppResources.StringRes.str_save)
        binding.topLayout.tvSave.setTextColor(ResourceUtils.getColor2(AppResources.ColorRes.cor_EE2F21))
        setClickListeners(
            this,
            binding.topLayout.tvCancel.id,
            binding.topLayout.tvSave.id,
            binding.ivClearedToday.id,
            binding.ivIntelligentPositionSorting.id
        )

        // Values set through setAlertEnabled or setTopEnabled before this point are overwritten by
        // the stored session values.
        alertEnabled = AppSession.instance.isIntelligentSort
        setSwitchIcon(binding.ivIntelligentPositionSorting, alertEnabled)
        topEnabled = AppSession.instance.isShowClearedStockToday
        setSwitchIcon(binding.ivClearedToday, topEnabled)

        // The extra settings area stays hidden until showSettingLayout is called.
        binding.layoutStockOtherSetting.visibility = View.GONE
    }

    override fun createView(
        inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean
    ): View {
        binding = DragPositionListBinding.inflate(inflater, container, attachToRoot)
        return binding.root
    }

    override fun getLayoutId(): Int {
        return AppResources.Layout2.layout_drag_position_list
    }

    override fun onViewClick(id: Int, view: View?) {
        super.onViewClick(id, view)
        if (id == binding.topLayout.tvSave.id) { // 保存
            // Save does not close the page; it only forwards onCancel, the same call onPause
            // makes.
            callback?.onCancel()
            return
        }
        if (id == binding.topLayout.tvCancel.id) { // 取消
            activity.finish()
            return
        }
        if (id == binding.ivClearedToday.id) {
            // Each switch flips its local flag, redraws its icon and reports the new value;
            // nothing is written back to AppSession here.
            topEnabled = !topEnabled
            setSwitchIcon(binding.ivClearedToday, topEnabled)
            callback?.onTopChanged(topEnabled)
            return
        }
        if (id == binding.ivIntelligentPositionSorting.id) { // 智能排序
            alertEnabled = !alertEnabled
            setSwitchIcon(binding.ivIntelligentPositionSorting, alertEnabled)
            callback?.onAlertChanged(alertEnabled)
            return
        }
    }

    fun getListView(): DragSortListView? {
        return binding.dragListView
    }

    override fun onPause() {
        super.onPause()
        callback?.onCancel()
    }

    fun setAdapter(dragWrapperAdapter: WatchlistAdapter) {
        this.dragAdapter = dragWrapperAdapter
        val view = getListView()
        view?.setAdapter(dragWrapperAdapter)
        // Dragging starts on touch down and a fling removes the row. One controller serves as both
        // float view manager and touch listener, and getDragId gives the id of the drag handle
        // view.
        view?.let { v -> DragSortController(v, dragWrapperAdapter.getDragId(), DragSortController.ON_DOWN, DragSortController.FLING_REMOVE).also { v.setFloatViewManager(it); v.setOnTouchListener(it) } }
        view?.setDropListener { from, to -> moveItem(from, to) }
    }

    fun setSwitchIcon(tv: ImageView?, enabled: Boolean) {
        tv!!.setImageResource(
            if (enabled) AppResources.DrawableResIds.jc_new_icon_btn_on else AppResources.DrawableResIds.jc_new_icon_btn_off
        )
    }

    /**
     * Sizes the list so every row shows at once, adding each row's height to the padding and the
     * dividers between rows. Three 40-pixel rows with 8 pixels of padding and 1-pixel dividers
     * give 8 + 120 + 2 = 130.
     */
    open fun adjustListHeight() {
        val listView = getListView() ?: return
        val adapter = listView.adapter ?: return
        var totalHeight = listView.paddingTop + listView.paddingBottom
        val count = adapter.count
        for (i in 0 until count) {
            val listItem = adapter.getView(i, null, listView)
            if (listItem is ViewGroup) {
                listItem.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height.
            listItem.measure(0, 0)
            totalHeight += listItem.measuredHeight
        }
        val params = listView.layoutParams
        // With an empty adapter, count - 1 is -1, so one divider height is subtracted from the
        // padding total.
        params.height = totalHeight + listView.dividerHeight * (adapter.count - 1)
        listView.layoutParams = params
    }

    fun setEditable(editable: Boolean) {
        this.editable = editable
    }

    interface DragListAdapter {
        fun getDragId(): Int

        fun remove(item: Any?)

        fun insert(item: Any?, to: Int?)
    }

    interface DelegateClickCallback {
        fun onCancel()

        fun onAlertChanged(enabled: Boolean)

        fun onTopChanged(enabled: Boolean)
    }

    fun isAlertEnabled(): Boolean {
        return alertEnabled
    }

    fun isTopEnabled(): Boolean {
        return topEnabled
    }

    fun setAlertEnabled(enabled: Boolean) {
        this.alertEnabled = enabled
    }

    fun setTopEnabled(enabled: Boolean) {
        this.topEnabled = enabled
    }

    override fun setCallback(callback: DelegateClickCallback) {
        this.callback = callback
    }

    fun showSettingLayout(context: Context) {
        // Earlier setting views are removed first, so repeated calls keep a single
        // StockCodeSettingLayout.
        binding.layoutStockCodeSetting.removeAllViews()
        val view = StockCodeSettingLayout(context, 1)
        binding.layoutStockCodeSetting.addView(view)
        binding.layoutStockOtherSetting.visibility = View.VISIBLE
    }

    fun setHeaderTitle(string: String?) {
        binding.topLayout.tvTitle.text = string
    }
}
