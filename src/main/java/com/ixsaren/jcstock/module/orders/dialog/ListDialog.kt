/*
 * Shows a bottom dialog that lists selectable items in a vertical RecyclerView, with an optional
 * title and a single button. Item taps go straight to callbacks.onItemClick. The button passes the
 * dialog itself to callbacks.onConfirm, which decides what happens next. The content's minimum
 * height grows with the number of items.
 */
package com.ixsaren.jcstock.module.orders.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DialogBottomSelectSingleButtonBinding
import com.android.base.develop.ui.BaseDialog
import com.android.base.develop.utils.other.ClickThrottle
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.module.account.adapter.SimpleAdapter
import com.ixsaren.jcstock.AppResources
import com.zhy.changeskin.SkinManager
import java.util.ArrayList

class ListDialog<M : SimpleAdapter.SelectableItem>(
    context: Context,
    mList: MutableList<M>,
    var callbacks: ListDialogCallback<M>,
    var title: String? = null
) : BaseDialog(context) {
    private var binding: DialogBottomSelectSingleButtonBinding? = null

    var adapter: SimpleAdapter<M>? = null
    var items: MutableList<M>

    interface ListDialogCallback<M : SimpleAdapter.SelectableItem> {
        fun onItemClick(position: Int, cate: M)

        fun onConfirm(dialog: ListDialog<M>)
    }

    /**
     * Plain item that shows text and carries an arbitrary key; it starts unselected.
     */
    class SelectableItem(val text: String, var key: Any) : SimpleAdapter.SelectableItem {
        private var isSelect = false

        override fun getContent(): String {
            return text
        }

        override fun isSelect(): Boolean {
            return isSelect
        }

        override fun setSelect(select: Boolean) {
            this.isSelect = select
        }
    }

    /**
     * Needs binding from initLayout. The minimum height is one row per item plus fixed padding, so
     * three items give three row heights plus the padding.
     */
    override fun initData() {
        SkinManager.getInstance().injectSkin(binding!!.root)

        val rowHeight = ResourceUtils.getDimension2(AppResources.DimenRes.dimen_51).toInt()
        val padding = ResourceUtils.getDimension2(AppResources.DimenRes.dimen_112).toInt()

        val itemsHeight = rowHeight * items.size
        binding?.layoutContent?.setMinHeight(itemsHeight + padding)
    }

    override fun loadData() {
        // Neither the back key nor an outside tap closes the dialog, so closing depends on the
        // button's callback.
        this.setCancelable(false)
        this.setCanceledOnTouchOutside(false)

        // A null or empty title leaves the title group's visibility as the layout defines it.
        if (title != null && !title!!.isEmpty()) {
            binding?.tvTitle?.setText(title)
            binding?.groupTitle?.visibility = View.VISIBLE
        }

        binding?.tvCancel?.setOnClickListener(View.OnClickListener { v: View? -> this.onCloseClick(v) })

        this.setupRecyclerView()

        adapter = SimpleAdapter<M>(context)
        // Selection icons are hidden, and taps are forwarded with their position.
        adapter!!.showSelectIcon = false
        adapter?.setCallbackListener(object : SimpleAdapter.OnItemSelectedListener<M> {
            override fun onItemSelected(position: Int, cate: M) {
                callbacks.onItemClick(position, cate)
            }
        })
        binding?.recyclerView?.setAdapter(adapter)

        adapter?.setItems(items)
    }

    override fun initLayout() {
        binding = DialogBottomSelectSingleButtonBinding.inflate(LayoutInflater.from(context))
        setContentView(binding!!.root)
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        binding?.recyclerView?.setLayoutManager(layoutManager)
    }

    private fun onCloseClick(v: View?) {
        // Returns early when ClickThrottle refuses the click, so rapid taps don't reach onConfirm
        // repeatedly.
        if (!ClickThrottle.getInstance().tryAcquireOneSecond()) return

        // The dialog is passed along rather than dismissed here, which leaves closing to the
        // callback.
        this.callbacks.onConfirm(this)
    }

    init {
        // items holds the list passed in, and loadData later hands it to the adapter through
        // setItems.
        this.items = mList
    }
}
