/*
 * Provides a single clickable footer row for a vlayout section. It is hidden by default, so it
 * contributes zero items until setVisible(true) is called. Its linear layout helper paints a white
 * background resolved through the skin utilities. Each bound row forwards taps straight to the
 * non-null callback given at construction.
 */
package com.ixsaren.jcstock.module.market.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.MarketPromptBinding
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.BaseLayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.common.ResourceUtils as SkinUtils
import com.zhy.changeskin.SkinManager

class FooterAdapter : BaseDelegateAdapter<FooterAdapter.FooterViewHolder> {
  var context: Context
  private var visible: Boolean = false
  val callback: ClickCallback

  constructor(cxt: Context, clickListener: ClickCallback) {
    context = cxt
    callback = clickListener
  }

  @SuppressLint("NotifyDataSetChanged")
  fun setVisible(visible: Boolean) {
    // Calling with the current value returns without notifying, avoiding a needless full rebind.
    if (this.visible != visible) {
      this.visible = visible
      notifyDataSetChanged()
    }
  }

  override fun getItemCount(): Int {
    return if (visible) DEFAULT_COUNT else 0
  }

  override fun onCreateLayoutHelper(): LayoutHelper {
    val layoutHelper: BaseLayoutHelper = LinearLayoutHelper()
    // The color is resolved once, when the helper is created, so a later skin change does not
    // recolor this background through this code.
    val bgColor = ResourceUtils.getColor2(
      SkinUtils.resolve(AppResources.ColorRes.white)
    )

    // 设置背景颜色
    layoutHelper.setBgColor(bgColor)
    return layoutHelper
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FooterViewHolder {
    val binding = MarketPromptBinding.inflate(LayoutInflater.from(context), parent, false)
    return FooterViewHolder(binding.root)
  }

  override fun getItemViewType(position: Int): Int {
    return 10
  }

  override fun onBindViewHolder(holder: FooterViewHolder, position: Int) {
    // Unlike the other button rows, taps here are not throttled; every click reaches the callback.
    holder.rootView.setOnClickListener {
      callback.onClick()
    }
  }

  inner class FooterViewHolder : RecyclerView.ViewHolder {
    var rootView: View

    constructor(view: View) : super(view) {
      rootView = view
      SkinManager.getInstance().injectSkin(rootView)
    }
  }

  interface ClickCallback {
    fun onClick()
  }

  companion object {
    const val DEFAULT_COUNT: Int = 1
  }
}
