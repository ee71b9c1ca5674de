/*
 * Drives the edit screen of a drag-sortable watchlist. createView inflates the binding that every
 * other method reads, so it must run before initView or any setter. initView sets up the top bar
 * and bottom bar and registers this view as the click listener for six views. onViewClick then
 * forwards those clicks to the two optional callbacks. bindAdapter attaches the adapter and a drag
 * controller, and drops pass through moveItem, which reorders the adapter's data. The update
 * methods redraw the bottom buttons from a selection count that the caller supplies.
 */
package com.ixsaren.jcstock.module.watchlist.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DragStockListBinding
import callback.CallbackHost
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources.ColorRes
import com.ixsaren.jcstock.AppResources.LayoutRes
import com.ixsaren.jcstock.AppResources.StringRes
import com.ixsaren.jcstock.module.BaseModuleView
import com.ixsaren.jcstock.module.watchlist.adapter.WatchlistAdapter
import com.mobeta.android.dslv.DragSortController
import com.mobeta.android.dslv.DragSortListView
import app.skin.LunaResourceMapper
import app.skin.ViewUtils

open class WatchlistEditView : BaseModuleView(), CallbackHost<WatchlistEditView.OnDelegateClickCallBack> {

    /**
     * Set by setCallback and cleared in onDestroyView. It receives taps on the end text and, while
     * editMode is true, every drop that changes the order.
     */
    private var delegateCallback: OnDelegateClickCallBack? = null
    private var actionCallback: WatchlistActionCallBack? = null
    private var adapter: WatchlistAdapter? = null
    /**
     * When true, moveItem ignores any drop that starts at row 0 or lands on row 0, so the first
     * row keeps its place.
     */
    private var reorderLocked = false
    /**
     * Switches the back button from finishing the activity to onBackPressed, and hides the end
     * text.
     */
    private var editMode = false
    /**
     * Assigned only in createView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var _binding: DragStockListBinding

    interface OnDelegateClickCallBack {
        fun onDelegateClick()
    }

    override fun onDestroyView() {
        // Only delegateCallback is released here. actionCallback and adapter keep their
        // references.
        super.onDestroyView()
        delegateCallback = null
    }

    interface WatchlistActionCallBack {
        fun onSelectAllClick()

        fun delete()

        fun onAddClick()
    }

    override fun initView() {
        _binding.layoutTop.endText.visibility = View.VISIBLE
        _binding.layoutTop.endText.text = ResourceUtils.getString(StringRes.str_save)
        _binding.layoutTop.endText.setTextColor(ResourceUtils.getColor(ColorRes.cor_EE2F21))
        _binding.layoutTop.titleLayout.visibility = View.VISIBLE
        // The bottom bar and the empty view both start hidden, and callers reveal them through the
        // setters below.
        setBottomBarVisible(false)
        setClickListeners(
            this,
            _binding.layoutTop.backButton.id,
            _binding.layoutTop.endText.id,
            _binding.layoutBottom.tvLeft.id,
            _binding.layoutBottom.imgSelect.id,
            _binding.layoutBottom.tvMiddle.id,
            _binding.layoutBottom.tvRight.id
        )
        setEmptyViewVisible(false)
        //隐藏 添加
        _binding.layoutBottom.tvMiddle.visibility = View.GONE
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): View {
        _binding = DragStockListBinding.inflate(inflater, container, attachToRoot)
        return _binding.root
    }


    /**
     * Names the remove, insertItem and getDragId operations, which bindAdapter and moveItem call
     * on the adapter under the same names.
     */
    interface ListAdapterOps {
        fun remove(obj: Any?)
        fun insertItem(obj: Any?, position: Int?)
        fun getDragId(): Int
    }

    override fun onViewClick(id: Int, view: View?) {
        super.onViewClick(id, view)
        if (id == _binding.layoutTop.endText.id) {
            delegateCallback?.onDelegateClick()
        } else if (id == _binding.layoutTop.backButton.id) {
            // In edit mode the activity's own back handling runs. Otherwise the activity is closed
            // directly.
            if (editMode) {
                activity.onBackPressed()
            } else {
                activity.finish()
            }
        } else if (id == _binding.layoutBottom.tvLeft.id) {
            // The tvLeft label and the imgSelect icon both trigger the same select-all action.
            actionCallback?.onSelectAllClick()
        } else if (id == _binding.layoutBottom.imgSelect.id) {
            actionCallback?.onSelectAllClick()
        } else if (id == _binding.layoutBottom.tvRight.id) {
            actionCallback?.delete()
        } else if (id == _binding.layoutBottom.tvMiddle.id) {
            actionCallback?.onAddClick()
        }
    }

    fun getDragListView(): DragSortListView {
        return _binding.dragListview
    }

    fun setEditMode(flag: Boolean) {
        editMode = flag
        if (flag) {
            _binding.layoutTop.endText.visibility = View.GONE
        } else {
            _binding.layoutTop.endText.visibility = View.VISIBLE
        }
    }

    fun bindAdapter(dragWrapperAdapter: WatchlistAdapter) {
        adapter = dragWrapperAdapter
        getDragListView().setAdapter(dragWrapperAdapter)
        // The drag handle id comes from the adapter. Dragging starts on touch down, and a fling
        // removes the row. One controller serves as both float view manager and touch listener, so
        // it sees the touches it needs.
        DragSortController(getDragListView(), dragWrapperAdapter.getDragId(), DragSortController.ON_DOWN, DragSortController.FLING_REMOVE).also { getDragListView().setFloatViewManager(it); getDragListView().setOnTouchListener(it) }
        getDragListView().setDropListener { from, to ->
            moveItem(from, to)
        }
    }

    /**
     * Example: for rows A,B,C with a drop from 0 to 2, removing A gives B,C, and inserting it at 2
     * gives B,C,A. A drop where from equals to changes nothing.
     */
    private fun moveItem(from: Int, to: Int) {
        // While locked, the first row can neither be moved nor replaced
        if (reorderLocked && from == 0) return
        if (reorderLocked && to == 0) return
        if (from != to) {
            val listView = getDragListView()
            val item = adapter?.getItem(from)
            adapter?.remove(item)
            adapter?.insertItem(item, to)
            // Moves the list's checked state along with the item, so the selection stays on the
            // same stock.
            listView.moveCheckState(from, to)
            adapter?.notifyDataSetChanged()
            // Each completed reorder in edit mode reports through the same callback as the
            // end-text tap.
            if (editMode) delegateCallback?.onDelegateClick()
        }
    }

    /**
     * A count above 0 makes the add label clickable, shows it formatted with the count and colours
     * it red. Zero or a negative count makes it unclickable with a plain label and muted colour.
     */
    fun updateAddButton(count: Int) {
        if (count > 0) {
            _binding.layoutBottom.tvMiddle.isClickable = true
            _binding.layoutBottom.tvMiddle.text = String.format(ResourceUtils.getString(StringRes.str_add_to_format), count)
            _binding.layoutBottom.tvMiddle.setTextColor(ResourceUtils.getColor(ColorRes.cor_EE2F21))
        } else {
            _binding.layoutBottom.tvMiddle.isClickable = false
            _binding.layoutBottom.tvMiddle.text = ResourceUtils.getString(StringRes.str_add_to)
            _binding.layoutBottom.tvMiddle.setTextColor(LunaResourceMapper.mapColor(ResourceUtils.getColor(ColorRes.c3)))
        }
    }

    fun updateDeleteButton(count: Int) {
        if (count > 0) {
            _binding.layoutBottom.tvRight.isClickable = true
            _binding.layoutBottom.tvRight.text =
                String.format(ResourceUtils.getString(StringRes.format_delete_s), count)
            _binding.layoutBottom.tvRight.setTextColor(ResourceUtils.getColor(ColorRes.cor_EE2F21))
            // The icon is checked only when the count equals the adapter's row count. With no
            // adapter, count == null is false. Example: 5 of 5 selected gives checked, 4 of 5
            // gives unchecked.
            ViewUtils.setChecked(_binding.layoutBottom.imgSelect, count == adapter?.count)
            // The select-all label turns red under the same all-selected condition and otherwise
            // uses the mapped default colour.
            if (adapter != null && count == adapter!!.count) {
                _binding.layoutBottom.tvLeft.setTextColor(ResourceUtils.getColor(ColorRes.cor_EE2F21))
            } else {
                _binding.layoutBottom.tvLeft.setTextColor(
                    ResourceUtils.getColor(
                        LunaResourceMapper.mapColor(
                            ColorRes.c0
                        )
                    )
                )
            }
        } else {
            // For a count of 0 or less, delete is disabled, its text is reset, and the select-all
            // icon and label go back to their unselected look.
            _binding.layoutBottom.tvRight.isClickable = false
            _binding.layoutBottom.tvRight.text = ResourceUtils.getString(StringRes.str_delete)
            _binding.layoutBottom.tvRight.setTextColor(LunaResourceMapper.mapColor(ResourceUtils.getColor(ColorRes.c3)))
            ViewUtils.setChecked(_binding.layoutBottom.imgSelect, false)
            _binding.layoutBottom.tvLeft.setTextColor(
                ResourceUtils.getColor(
                    LunaResourceMapper.mapColor(
                        ColorRes.c0
                    )
                )
            )
        }
    }

    override fun getLayoutId(): Int {
        return LayoutRes.layout_drag_stock_list
    }

    override fun setCallback(callback: OnDelegateClickCallBack) {
        delegateCallback = callback
    }

    fun setActionCallBack(callBack: WatchlistActionCallBack) {
        actionCallback = callBack
    }

    fun setHeaderText(title: String?) {
        _binding.layoutTop.titleText.text = title
    }

    fun setBottomBarVisible(visible: Boolean) {
        if (visible) {
            // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
            _binding.layoutBottom.root.visibility = View.VISIBLE
        } else {
            _binding.layoutBottom.root.visibility = View.GONE
        }
    }

    /**
     * The empty layout and the list are always shown opposite each other, so exactly one of them
     * is visible.
     */
    fun setEmptyViewVisible(visible: Boolean) {
        if (visible) {
            _binding.layoutEmpty.root.visibility = View.VISIBLE
            _binding.dragListview.visibility = View.GONE
        } else {
            _binding.layoutEmpty.root.visibility = View.GONE
            _binding.dragListview.visibility = View.VISIBLE
        }
    }

    /**
     * This only stores the flag. It takes effect on the next drop that moveItem handles.
     */
    fun setReorderLocked(locked: Boolean) {
        this.reorderLocked = locked
    }
}
