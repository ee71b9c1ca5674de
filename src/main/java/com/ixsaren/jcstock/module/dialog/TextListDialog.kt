/*
 * Shows a cancelable dialog with a title and a vertical list of plain strings. initLayout inflates
 * and skins the lateinit binding, initData writes the title, and loadData attaches a
 * LinearLayoutManager and a TextListAdapter that receives the strings. The binding must be
 * inflated before the other two run. The nested adapter copies the strings into its own list,
 * skins each new row and hides the divider under the last row.
 */
package com.ixsaren.jcstock.module.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.base.develop.ui.StatusBarDialog
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.zhy.changeskin.SkinManager

import app.binding.DialogCommonListTitleBinding

/**
 * 带标题的纯文本列表弹窗
 */
class TextListDialog: StatusBarDialog {
    private var title: String
    private var list: List<String>
    var topMargin: Int = 0
    var sideMargin: Int = 0
    lateinit var _binding: DialogCommonListTitleBinding
    var adapter: TextListAdapter? = null

    val layoutRes: Int
        get() = AppResources.Layout2.dialog_common_list_title

    constructor(context: Context, title: String, mList: List<String>) : super(context) {
        this.title = title
        this.list = mList
        topMargin = ResourceUtils.getDimension2(AppResources.DimenRes.dimen_264).toInt()
        sideMargin = ResourceUtils.getDimension2(AppResources.DimenRes.dimen_20).toInt()
    }

    private fun setupAdapter() {
        adapter = TextListAdapter(context)
        _binding.recyclerView.adapter = adapter
        adapter?.setItems(list)
    }

    private fun setupLayoutManager() {
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        _binding.recyclerView.layoutManager = manager
    }

    override fun initData() {
        _binding.titleText.text = title
    }

    override fun loadData() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setupLayoutManager()
        setupAdapter()
    }

    override fun initLayout() {
        _binding = DialogCommonListTitleBinding.inflate(LayoutInflater.from(context), null, false)
        SkinManager.getInstance().injectSkin(_binding.root)
        setContentView(_binding.root)
    }

    /**
     * 文本Adapter
     */
    open class TextListAdapter(var context: Context): RecyclerView.Adapter<TextListAdapter.TextViewHolder>() {
        /**
         * Holds its own copy of the strings, so changes the caller makes to its list after
         * setItems do not show.
         */
        private var items: MutableList<String> = ArrayList()

        private val itemLayoutRes: Int
            get() = AppResources.Layout2.item_layout_simple_text

        override fun getItemCount(): Int {
            return items.size
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
            // A position past the end leaves the holder unchanged.
            if (items.size <= position) {
                return
            }
            val text = items[position]
            holder.contentText.text = text
            // Both branches set the divider because holders are recycled. With 3 items, positions
            // 0 and 1 show it and position 2 hides it, and a holder reused from position 2 must
            // get it back.
            if (position == items.size-1) {
                holder.bottomDivider.visibility = View.GONE
            } else {
                holder.bottomDivider.visibility = View.VISIBLE
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
            val root = LayoutInflater.from(context).inflate(itemLayoutRes, parent, false)
            return TextViewHolder(root)
        }

        @SuppressLint("NotifyDataSetChanged") // 更新列表数据
        fun setItems(list: List<String>?) {
            // A null list is ignored and the current rows stay. An empty list clears them, and any
            // other list replaces the old rows and redraws the whole list.
            if (list == null) return
            if (items.isNotEmpty()) items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        open class TextViewHolder(binding: View): RecyclerView.ViewHolder(binding) {
            var rootView: View
            var contentText: TextView
            var bottomDivider: View

            init {
                rootView = binding
                // Both views must exist in the row layout, because a missing id throws when the
                // holder is created.
                contentText = binding.findViewById<TextView>(AppResources.ViewResIds.tv_content)!! //铺满的text
                bottomDivider = rootView.findViewById<View>(AppResources.ViewResIds.view_bottom)!! //最底部view
                // Skin is applied once for each created holder, not on each bind.
                SkinManager.getInstance().injectSkin(rootView) //item布局换肤
            }
        }

    }

}
