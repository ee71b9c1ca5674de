/*
 * Renders a grid of market shortcut cells in a vlayout section with a fixed number of slots,
 * filling them from a list of text, icon and market-type entries. The slot count comes from the
 * constructor, not from the list, so slots past the end of the list are left unfilled on bind. The
 * layout helper clamps the column count to at least three, and that same count then picks each
 * cell's rounded background by column. Throttled taps report the bound position and market type to
 * an optional listener.
 */
package com.ixsaren.jcstock.module.market.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import app.binding.BusinessButtonBinding
import app.skin.LunaResourceMapper
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.android.base.develop.utils.other.ClickThrottle
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.module.Constant
import com.zhy.changeskin.SkinManager

class MarketGridAdapter : BaseDelegateAdapter<MarketGridAdapter.GridViewHolder> {
  var context: Context
  /**
   * Read by onCreateLayoutHelper, which may raise it, and by onBindViewHolder for the column
   * index, so both see the clamped value once the helper has been created.
   */
  var spanCount: Int
  var totalItems: Int
  private var itemClickListener: ItemClickListener? = null
  /**
   * Holds only the most recently inflated binding; each holder keeps its own.
   */
  private var binding: BusinessButtonBinding? = null
  private val items = ArrayList<GridItem>()


  class GridItem(
    @StringRes var textRes: Int,
    @DrawableRes var iconRes: Int,
    var marketType: Constant.MarketType
  )

  // 点击事件
  interface ItemClickListener {
    fun onItemClick(position: Int, marketType: Constant.MarketType)
  }

  constructor(cxt: Context, span: Int, totalCount: Int) {
    context = cxt
    spanCount = span
    totalItems = totalCount
  }

  fun setItemClickListener(listener: ItemClickListener) {
    itemClickListener = listener
  }

  /**
   * 设置市场列表
   */
  @SuppressLint("NotifyDataSetChanged")
  fun setItems(list: List<GridItem>) {
    // An empty list is ignored, so the previously set items stay on screen.
    if (list.isEmpty()) {
      return
    }
    items.clear()
    items.addAll(list)
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int {
    // Returns the constructor's count no matter how many items are set; for example, totalItems 8
    // with 6 items leaves positions 6 and 7 bound to nothing.
    return totalItems
  }

  override fun onCreateLayoutHelper(): LayoutHelper {
    // 列数至少为3
    if (spanCount < MIN_SPAN_COUNT) spanCount = MIN_SPAN_COUNT
    val gridLayoutHelper = GridLayoutHelper(spanCount)
    gridLayoutHelper.setAutoExpand(false)
    val paddingVertical = ResourceUtils.getDimension2(AppResources.DimenRes.common_interval_vertical).toInt()
    val paddingHorizontal = ResourceUtils.getDimension2(AppResources.DimenRes.common_interval).toInt()
    // Padding is applied on the left, top and right only; the bottom edge gets none.
    gridLayoutHelper.setPadding(
      paddingHorizontal, paddingVertical, paddingHorizontal, 0
    )
    return gridLayoutHelper
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridViewHolder {
    binding =
      BusinessButtonBinding.inflate(LayoutInflater.from(context), parent, false)
    return GridViewHolder(binding!!)
  }

  override fun getItemViewType(position: Int): Int {
    return 12
  }

  override fun onBindViewHolder(holder: GridViewHolder, position: Int) {
    // 设置控件数据
    if (items.size <= position) {
      // A recycled holder returned here keeps whatever icon, text and listener it had before.
      return
    }
    val item = items[position]
    holder.iconView.setImageResource(item.iconRes)
    holder.contentView.text = ResourceUtils.getString2(item.textRes)

    // 设置 item 大小
    holder.itemView.layoutParams =
      VirtualLayoutManager.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ResourceUtils.getDimension2(AppResources.DimenRes.dimen_90).toInt()
      )
    // Column within the row. For example, with spanCount 4, position 5 gives index 1. Column 0
    // gets the shape_0101 background. An index equal to spanCount - 1 gets shape_1010: with
    // spanCount 3, position 2 gives index 2.
    val index = position % spanCount
    if (index == 0) {
      holder.itemView.background = ResourceUtils.getDrawable2(
        LunaResourceMapper.mapShape(AppResources.DrawableRes.shape_0101_c9_ffffff)
      )
    } else if (index == (spanCount - 1)) {
      holder.itemView.background = ResourceUtils.getDrawable2(
        LunaResourceMapper.mapShape(AppResources.DrawableRes.shape_1010_c9_ffffff)
      )
    } else {
      holder.itemView.background = ResourceUtils.getDrawable2(
        LunaResourceMapper.mapShape(AppResources.DrawableRes.shape_ffffff)
      )
    }

    // 设置点击事件
    holder.itemView.setOnClickListener {
      // position and item are captured at bind time, so the click reports the values from this
      // bind.
      if (ClickThrottle.getInstance().tryAcquireOneSecond()) {
        if (itemClickListener != null) {
          itemClickListener!!.onItemClick(
            position, item.marketType
          )
        }
      }
    }
  }

  inner class GridViewHolder : RecyclerView.ViewHolder {
    var binding: BusinessButtonBinding
    var iconView: ImageView
    var tipView: ImageView
    var contentView: TextView

    constructor(binding: BusinessButtonBinding) : super(binding.root) {
      this.binding = binding

      // 初始化控件
      iconView = binding.imgIcon
      tipView = binding.imgTip
      contentView = binding.tvContent
      SkinManager.getInstance().injectSkin(
        this.binding.root
      )
    }
  }

  companion object {
    const val MIN_SPAN_COUNT: Int = 3
    const val MAX_SPAN_COUNT: Int = 4
    const val MIN_COLUMNS: Int = 3
    const val MAX_COLUMNS: Int = 4
  }
}
