/*
 * Shows a list of new-share and fund order records in a RecyclerView, turning each record's
 * numeric currency, order-type and status codes into localized labels and colors. setItems swaps
 * in the data and redraws every row. onBindViewHolder fills each row and shows a cancel button
 * only on pending, cancellable records. A tap on that button is published through clickedPosition
 * for an observer to act on. The view holder reuses a money fund record layout, renaming its
 * header labels and hiding widgets this list does not use.
 */
package com.ixsaren.jcstock.hktrade.moneyfund

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.binding.MoneyFundRecordBinding
import app.skin.LunaResourceMapper
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockHitInfo
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.NumberFormatUtils
import com.ixsaren.jcstock.common.tools.JcDecimalFormat
import com.zhy.changeskin.SkinManager

class NewStockHitAdapter(
  private val context: Context
) : RecyclerView.Adapter<NewStockHitAdapter.HitViewHolder>() {

  /**
   * Nullable in type but always set to a list here, so the null fallbacks in getItemCount and
   * getItem do not occur.
   */
  private val items: MutableList<NewStockHitInfo>? = ArrayList()
  var decimalFormat: JcDecimalFormat = JcDecimalFormat("0.00")
  /**
   * Holds the adapter position of the latest cancel tap. It is set with postValue, so observers
   * get it on the main thread, and taps posted before that thread runs collapse into the last one.
   */
  val clickedPosition = MutableLiveData<Int>()

  /**
   * Codes 1 to 3 choose a currency name, and any other code, 0 included, falls back to the same
   * name as 1.
   */
  fun getCurrencyName(currency: Int): String {
    return when (currency) {
      1 -> context.getString(AppResources.StringRes.str_HK_dollar)
      2 -> context.getString(AppResources.StringRes.str_us_dollor)
      3 -> context.getString(AppResources.StringRes.str_RMB)
      else -> context.getString(AppResources.StringRes.str_HK_dollar)
    }
  }

  override fun getItemCount() = items?.size ?: 0

  fun getItem(position: Int): NewStockHitInfo? {
    // A position outside 0 until getItemCount throws rather than returning null.
    return items?.get(position)
  }

  /**
   * Type 4 formats jkamt as an asset amount, and type 5 formats share with 4 passed as the decimal
   * count. Every other type shows the "- -" placeholder.
   */
  fun formatAmount(item: NewStockHitInfo): String {
    return when (item.order_type) {
      4 -> NumberFormatUtils.numFormatForAsset(item.jkamt, true)
      5 -> FormatUtils.formatTradeDecimal(item.share, 4)
      else -> {
        "- -"
      }
    }
  }

  /**
   * Paired with formatAmount, but only type 5 gets its own label: every other type, including
   * unknown ones, gets the buy-amount label.
   */
  fun getAmountLabel(orderType: Int): String {
    return when (orderType) {
      4 -> context.getString(AppResources.StringRes.str_buy_amount)
      5 -> context.getString(AppResources.StringRes.str_credit_share)
      else -> context.getString(AppResources.StringRes.str_buy_amount)
    }
  }

  fun getOrderTypeName(orderType: Int): String {
    return when (orderType) {
      4 -> context.getString(AppResources.StringRes.str_IPO)
      5 -> context.getString(AppResources.StringRes.str_redeem)
      else -> context.getString(AppResources.StringRes.str_null)
    }
  }

  override fun onBindViewHolder(holder: HitViewHolder, position: Int) {
    val item = items!![position]
    holder.dateView!!.text = item.update_date
    // Both codes are converted with toInt() so they match the Int branches of the helpers.
    val currencyName = getCurrencyName(item.currency.toInt())
    holder.currencyView!!.text = currencyName
    val orderTypeName = getOrderTypeName(item.order_type.toInt())
    holder.orderTypeView!!.text = orderTypeName
    holder.amountLabelView!!.text = getAmountLabel(item.order_type.toInt())
    val amount = formatAmount(item)
    holder.amountView!!.text = amount
    holder.nameView!!.text = item.name
    // Cancelling is offered only for pending orders (status 3 or 4) flagged as cancellable
    if (item.orderStatus == 3 || item.orderStatus == 4) {
      if (item.isCancel == 1) {
        holder.cancelView!!.visibility = View.VISIBLE
        // The listener is set again on each bind. postClickPosition reads the holder's position at
        // tap time, so it reports where the row is now.
        holder.cancelView!!.setOnClickListener { view: View? ->
          this.postClickPosition(holder, view)
        }
      } else {
        // Holders are recycled, so the button must be hidden here. Otherwise a row could keep the
        // visible button from the record it showed before.
        holder.cancelView!!.visibility = View.GONE
      }
    } else {
      holder.cancelView!!.visibility = View.GONE
    }

    // The status text and color depend only on orderStatus, not on order_type. Statuses 3 and 4
    // share the theme blue, and unknown codes show "- -" in gray.
    when (item.orderStatus) {
      1 -> {
        holder.statusView!!.text = context.getText(AppResources.StringRes.str_already_succuss)
        holder.statusView!!.setTextColor(context.resources.getColor(AppResources.ColorRes.cor_order_status_green))
      }

      2 -> {
        holder.statusView!!.text = context.getText(AppResources.StringRes.str_state_withdrawn)
        holder.statusView!!.setTextColor(context.resources.getColor(AppResources.ColorRes.cor_order_status_gray))
      }

      8 -> {
        holder.statusView!!.text = context.getText(AppResources.StringRes.str_fail)
        holder.statusView!!.setTextColor(context.resources.getColor(AppResources.ColorRes.cor_EE2F21))
      }

      3 -> {
        holder.statusView!!.text = context.getString(AppResources.StringRes.str_buying)
        holder.statusView!!.setTextColor(context.resources.getColor(AppResources.ColorRes.theme_blue))
      }

      4 -> {
        holder.statusView!!.text = context.getString(AppResources.StringRes.str_redeeming)
        holder.statusView!!.setTextColor(context.resources.getColor(AppResources.ColorRes.theme_blue))
      }

      else -> {
        holder.statusView!!.text = "- -"
        holder.statusView!!.setTextColor(context.resources.getColor(AppResources.ColorRes.cor_order_status_gray))
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HitViewHolder {
    // attachToRoot is false because the RecyclerView attaches the row itself.
    val binding = MoneyFundRecordBinding.inflate(
      LayoutInflater.from(parent.context), parent, false
    )
    return HitViewHolder(binding)
  }

  fun setItems(data: List<NewStockHitInfo>) {
    // Replaces the contents; an empty list clears them.
    items!!.clear()
    items.addAll(data)
    // Redraws every row, with no per-item change animations.
    notifyDataSetChanged()
  }

  /**
   * Maps views in the reused layout to the roles that onBindViewHolder fills.
   */
  class HitViewHolder(binding: MoneyFundRecordBinding) : RecyclerView.ViewHolder(binding.root) {

    var dateView: TextView? = binding.exchangeRateTime
    var currencyView: TextView? = binding.exchangeOutValues
    var orderTypeView: TextView? = binding.exchangeInValues
    var statusView: TextView? = binding.status
    var amountView: TextView? = binding.exchangeRateValues
    var cancelView: TextView? = binding.cancelOrder
    var amountLabelView: TextView? = binding.exchangeRate
    var nameView: TextView? = binding.title
    val binding: MoneyFundRecordBinding

    init {
      this.binding = binding

      // Runs once per created holder, so the fixed labels, skin and hidden widgets are not redone
      // on each bind.
      binding.apply {
        contentFrame.setBackgroundResource(AppResources.ColorRes.transparency)
        SkinManager.getInstance().injectSkin(itemView)
        exchangeIn.text = ResourceUtils.getString(AppResources.StringRes.str_type)
        exchangeOut.text = ResourceUtils.getString(AppResources.StringRes.str_currency)
        warningButton.visibility = View.GONE
        exchangeRateTips.visibility = View.GONE
        time.text = ResourceUtils.getString(AppResources.StringRes.str_update_time)
        exchangeInValues.setTextColor(ResourceUtils.getColor(LunaResourceMapper.mapColor(AppResources.ColorRes.c0)))
      }
    }
  }

  private fun postClickPosition(holder: HitViewHolder, view: View?) {
    // adapterPosition is -1 (NO_POSITION) when the holder has no current position, so observers
    // should check for it before calling getItem.
    this.clickedPosition.postValue(holder.adapterPosition)
  }
}
