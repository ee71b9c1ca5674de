/*
 * Shows a cancelable dialog with a vertical RecyclerView of selectable items, fed by a
 * SimpleAdapter with its select icon hidden. initLayout inflates and skins the binding, initData
 * sizes the content area by item count and sets its margins, and loadData attaches the layout
 * manager and adapter. A listener stored beforehand reaches the adapter only when the adapter is
 * built, and updateList only has an effect once that adapter exists.
 */
package com.ixsaren.jcstock.module.dialog

import android.content.Context
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.base.develop.ui.StatusBarDialog
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.module.account.adapter.SimpleAdapter
import com.zhy.changeskin.SkinManager

import app.binding.DialogCommonListBinding

/**
 * 通用列表弹窗
 */
class CommonListDialog<M: SimpleAdapter.SelectableItem>(context: Context, mList: List<M>): StatusBarDialog(context) {
    private var binding: DialogCommonListBinding? = null
    var adapter: SimpleAdapter<M>? = null
    private var callBackListener: SimpleAdapter.OnItemSelectedListener<M>? = null
    private var list: List<M> = mList
    /**
     * Both margins come from dimension resources at construction but are applied only in initData,
     * so any change must be made before that runs.
     */
    var topMargin: Int = ResourceUtils.getDimension2(AppResources.DimenRes.dimen_264).toInt()
    var sideMargin: Int = ResourceUtils.getDimension2(AppResources.DimenRes.dimen_20).toInt()

    val layoutRes: Int
        get() = AppResources.Layout2.dialog_common_list

    constructor(context: Context, mList: List<M>, topMargin: Int) : this(context, mList) {
        this.topMargin = topMargin
    }

    private fun setupAdapter() {
        adapter = SimpleAdapter(context)
        adapter?.showSelectIcon = false
        // The listener is read only here, so setting it after the adapter is built does not reach
        // the adapter.
        callBackListener?.let { adapter?.setCallbackListener(it) }
        binding?.recyclerView?.adapter = adapter
        adapter?.setItems(list)
    }

    private fun setupLayoutManager() {
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding?.recyclerView?.layoutManager = manager
    }

    override fun initData() {
        //判断高度是否超过5个item的高度
        val itemHeight = ResourceUtils.getDimension2(AppResources.DimenRes.dimen_51).toInt()
        val size = list.size
        // Minimum height is the item height times the item count, capped at five items. With a 100
        // px item height, 8 items give 500, 3 items give 300 and an empty list gives 0.
        if (size > 5) {
            //设置一个最小高度
            binding?.constraintLayoutContent?.minHeight = itemHeight * 5
        } else {
            binding?.constraintLayoutContent?.minHeight = itemHeight * list.size
        }
        // The cast does not accept null, so initLayout must already have inflated the binding when
        // this runs.
        val params = binding?.constraintLayoutContent?.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(sideMargin, topMargin, sideMargin, 0)
    }

    override fun loadData() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setupLayoutManager()
        setupAdapter() //adapter绑定到recyclerview
    }

    override fun initLayout() {
        binding = DialogCommonListBinding.inflate(LayoutInflater.from(context), null, false)
        SkinManager.getInstance().injectSkin(binding!!.root)
        setContentView(binding!!.root)

    }

    fun getCallBackListener(): SimpleAdapter.OnItemSelectedListener<M>? {
        return callBackListener
    }

    fun setCallBackListener(callBackListener: SimpleAdapter.OnItemSelectedListener<M>?) {
        this.callBackListener = callBackListener
    }

    fun setOnItemSelectedListener(callBackListener: SimpleAdapter.OnItemSelectedListener<M>) {
        this.callBackListener = callBackListener
    }

    fun updateList(mList: List<M>) {
        // If the adapter does not exist yet, this does nothing, and the list field keeps the
        // constructor's items.
        adapter?.let { it.setItems(mList) }
    }


}
