/*
 * A cancelable dialog that lists watchlist labels in a RecyclerView and reports the user's choice
 * to a Listener. initLayout sets the lateinit binding, so it must run before initData builds the
 * adapter over the caller's labels list and before loadData wires the buttons. That same list is
 * handed back through onSave and refilled in place by updateLabels.
 */
package com.ixsaren.jcstock.module.watchlist

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.GroupEditStockDialogBinding
import com.android.base.develop.ui.BaseDialog
import com.android.base.develop.utils.other.ClickThrottle
import com.ixsaren.jcstock.busi.POJO.OptionalLabelInfo
import com.ixsaren.jcstock.module.stock.adapter.OptionalLabelAdapter
import com.zhy.changeskin.SkinManager

class EditStockGroupDialog(
    context: Context,
    var labels: MutableList<OptionalLabelInfo>,
    val listener: Listener,

    ) : BaseDialog(context) {


    private lateinit var binding: GroupEditStockDialogBinding
    private var adapter: OptionalLabelAdapter?=null

    interface Listener {
        fun onSave(dialog: EditStockGroupDialog,list: List<OptionalLabelInfo>):Unit
        fun onCancel(): Unit
        fun onDismissed(dialog: EditStockGroupDialog):Unit{}
    }

    override fun initData() {
        with(SkinManager.getInstance()){
            injectSkin(binding.root)
        }

        // Posting defers the row refresh until after the current RecyclerView layout or scroll
        // pass, because change notifications can be rejected during that pass.
        val labelChangeListener = object : OptionalLabelAdapter.OnLabelChangeListener {
            override fun onLabelChanged(position: Int) {
                binding.recyclerview.post {
                    adapter?.notifyItemChanged(position)
                }
            }
        }

        adapter = OptionalLabelAdapter(context, labels, labelChangeListener)
        binding.recyclerview.adapter = adapter
    }

    override fun loadData() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        binding.layoutContent.setOnClickListener {
            // 消费点击事件
        }

        binding.recyclerview.layoutManager = LinearLayoutManager(context)

        binding.layoutAddNew.setOnClickListener {
            listener.onCancel()

        }
        // Taps are ignored while the one-second throttle refuses, and onSave receives the live
        // labels list rather than a copy.
        binding.tvTop.setOnClickListener {
            if (ClickThrottle.getInstance().tryAcquireOneSecond()) {
                listener.onSave(this, labels)

            }

        }

        // Dismisses first and then notifies. onDismissed has an empty default body, so listeners
        // need not implement it.
        binding.tvBottom.setOnClickListener {
            dismiss()
            listener.onDismissed(this)
        }



    }

    override fun initLayout() {
        binding = GroupEditStockDialogBinding.inflate(LayoutInflater.from(context))

        setContentView(binding.root)
    }


    /**
     * Carries the marked flag over by label key and then always marks the first new entry. For
     * example, old marked {A, C} and new [B, C, D] gives B and C marked and D unmarked. The list
     * is refilled in place, and adapter!! throws if this runs before initData.
     */
    fun updateLabels(newList:List<OptionalLabelInfo>){
       val markedLabels= labels.filter { it.isMarked }
       val markedLabelsSet=markedLabels.map { it.label }.toSet()
        newList.forEach { it.isMarked=markedLabelsSet.contains(it.label)  }

        newList.firstOrNull()?.isMarked=true
        labels.clear()
        labels.addAll(newList)
        adapter?.notifyDataSetChanged()
        // Scrolls to the last row only when there are at least two rows.
        if (adapter!!.itemCount > 1) { binding.recyclerview.smoothScrollToPosition(adapter!!.itemCount - 1) }
    }
}
