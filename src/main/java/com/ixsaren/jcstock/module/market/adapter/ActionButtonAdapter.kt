/*
 * Supplies one tappable button row to a vlayout DelegateAdapter section, shown or hidden by a flag
 * that sets the item count to one or zero. Each bind sizes the row to the configured height and
 * connects its text view to the optional callback. Taps reach the callback only when the shared
 * click throttle grants them. Height and visibility can also be changed without any notification,
 * and then only show on screen once the RecyclerView rebinds or re-reads the count.
 */
package com.ixsaren.jcstock.module.market.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.MarketMoreBinding
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.android.base.develop.utils.other.ClickThrottle
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.zhy.changeskin.SkinManager

class ActionButtonAdapter : DelegateAdapter.Adapter<ActionButtonAdapter.ButtonViewHolder> {
  var context: Context
  private var visibleFlag: Boolean = true
  /**
   * Default row height comes from the 56 dimension resource; the three-argument constructor
   * replaces it.
   */
  private var itemHeight: Int = ResourceUtils.getDimension2(AppResources.DimenRes.dimen_56).toInt()
  val callback: ClickListener? // 点击回调

  constructor(cxt: Context, clickListener: ClickListener?) : super() {
    context = cxt
    callback = clickListener
  }

  constructor(cxt: Context, height: Int, clickListener: ClickListener?) : super() {
    context = cxt
    callback = clickListener
    itemHeight = height
  }

  @SuppressLint("NotifyDataSetChanged")
  fun setVisible(visible: Boolean) {
    // Notifies only when the flag actually changes, so repeated calls with the same value cause no
    // full rebind.
    if (this.visibleFlag != visible) {
      this.visibleFlag = visible
      notifyDataSetChanged()
    }
  }

  fun getVisible(): Boolean {
    return visibleFlag
  }

  fun getItemHeight(): Int {
    return itemHeight
  }

  /**
   * No notification here; the new height is applied only when a row is next bound.
   */
  fun setItemHeight(height: Int) {
    itemHeight = height
  }

  /**
   * Changes the item count without notifying the adapter, leaving any refresh to the caller.
   */
  fun setVisibleSilently(visible: Boolean) {
    visibleFlag = visible
  }

  override fun getItemCount(): Int {
    return if (visibleFlag) SINGLE_ITEM_COUNT else 0
  }

  override fun onCreateLayoutHelper(): LayoutHelper {
    return LinearLayoutHelper()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonViewHolder {
    val binding =
      MarketMoreBinding.inflate(LayoutInflater.from(context), parent, false)
    return ButtonViewHolder(binding)
  }

  override fun getItemViewType(position: Int): Int {
    return 15000
  }

  override fun onBindViewHolder(holder: ButtonViewHolder, position: Int) {
    // Layout params are rebuilt on every bind so that a changed itemHeight reaches recycled views
    // too.
    holder.itemView.layoutParams =
      VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight)

    // 点击事件
    holder.contentView.setOnClickListener {
      // callback may be null, in which case an accepted tap does nothing.
      if (ClickThrottle.getInstance().tryAcquireOneSecond()) {
        callback?.onClick()
      }
    }
  }

  inner class ButtonViewHolder : RecyclerView.ViewHolder {
    var binding: MarketMoreBinding
    var contentView: TextView

    constructor(binding: MarketMoreBinding) : super(binding.root) {
      this.binding = binding
      contentView = binding.content
      SkinManager.getInstance().injectSkin(this.binding.root)
    }
  }

  interface ClickListener {
    fun onClick()
  }

  companion object {
    const val SINGLE_ITEM_COUNT: Int = 1
  }
}
