/*
 * Shows a list of coupons with exactly one marked as selected. `setData` replaces the rows.
 * `selectedPosition` records which index is drawn as selected, and every bind reads it. Tapping a
 * row's select image moves the selection and tells the registered listener. `setSelectedPosition`
 * moves it from outside without a callback. Each selection change rebinds every row, so the
 * previously selected row is redrawn unselected.
 */
package com.ixsaren.jcstock.module.ipo.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.base.develop.utils.other.DateStyle
import com.android.base.develop.utils.other.DateUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockCouponInfo
import com.ixsaren.jcstock.common.tools.JcDecimalFormat
import com.zhy.changeskin.SkinManager
import app.binding.CouponItemBinding
import java.util.Date

class NewStockCouponAdapter(var context: Context) :
    RecyclerView.Adapter<NewStockCouponAdapter.CouponViewHolder>() {
    private var listener: OnCouponSelectListener? = null
    private val couponList = ArrayList<NewStockCouponInfo>()
    private val amountFormat = JcDecimalFormat("0.00")
    /**
     * Starts at 0, so the first coupon shows as selected as soon as data arrives; `setData` does
     * not reset it.
     */
    private var selectedPosition = 0
    override fun getItemCount(): Int {
        return couponList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: CouponViewHolder, @SuppressLint("RecyclerView") i: Int) {
        // If the position is past the list, the holder keeps whatever it showed before.
        if (couponList.size <= i) {
            return
        }
        // Only the last row hides its bottom view; for 3 coupons, index 2 hides it. `INVISIBLE`
        // keeps its space in the layout.
        if (i == itemCount - 1) {
            holder.bottomView.visibility = View.INVISIBLE
        } else {
            holder.bottomView.visibility = View.VISIBLE
        }
        updateSelectState(holder, selectedPosition == i)
        val couponInfo: NewStockCouponInfo = couponList[i]
        holder.amountView.text = amountFormat.format(couponInfo.opt_coupon_product.number)
        holder.amountDesView.text = couponInfo.opt_coupon_product.unit
        holder.contentView.text = couponInfo.opt_coupon_product.name
        // A null `expiring_date` becomes 0L, which is the epoch start in milliseconds, and is
        // formatted as year-month-day inside the valid-until string.
        holder.voiceContentView.text = context.getString(
            AppResources.StringRes.str_valid_until_,
            DateUtils.format(Date(couponInfo.expiring_date ?: 0L), DateStyle.YYYY_MM_DD)
        )

        // Only a newly chosen coupon is reported to the listener
        holder.selectImage.setOnClickListener {
            if (i == selectedPosition) {
                return@setOnClickListener
            }
            // The index is stored before the callback fires, so the listener sees the new
            // selection. A full `notifyDataSetChanged` is needed because the row visuals are only
            // set in `onBindViewHolder`.
            selectedPosition = i
            listener?.onCouponSelected(i, couponInfo)
            notifyDataSetChanged()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): CouponViewHolder {
        val binding = CouponItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return CouponViewHolder(binding)
    }

    fun setOnCouponSelectListener(callBackListener: OnCouponSelectListener) {
        listener = callBackListener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<NewStockCouponInfo>?) {
        if (list == null) {
            return
        }
        if (couponList.isNotEmpty()) {
            couponList.clear()
        }
        couponList.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * Selected and unselected rows differ in both the check icon and the background drawable.
     */
    private fun updateSelectState(holder: CouponViewHolder, selected: Boolean) {
        if (selected) {
            holder.selectImage.setImageResource(AppResources.DrawableRes.jc_icon_select_red)
            holder.selectBgView.background =
                ResourceUtils.getDrawable2(AppResources.DrawableRes.jc_icon_coupon_bg_select)
        } else {
            holder.selectImage.setImageResource(AppResources.DrawableRes.jc_icon_select_empty)
            holder.selectBgView.background =
                ResourceUtils.getDrawable2(AppResources.DrawableRes.jc_icon_coupon_bg_un_select)
        }
    }

    /**
     * Caches the binding's views for binding. `init` applies the current skin to each new row
     * once, when it is created.
     */
    open class CouponViewHolder(var binding: CouponItemBinding) : RecyclerView.ViewHolder(binding.root) {
        var bottomView: View = binding.bottomView
        var amountView: TextView = binding.amountText
        var amountDesView: TextView = binding.amountDesText
        var contentView: TextView = binding.contentText
        var voiceContentView: TextView = binding.voiceContentText
        var selectImage: ImageView = binding.selectImage
        var selectBgView: View = binding.selectBgView

        init {
            SkinManager.getInstance().injectSkin(itemView)
        }
    }

    /**
     * The adapter passes the bound index and the coupon at that index, which is never null from
     * this adapter.
     */
    interface OnCouponSelectListener {
        fun onCouponSelected(position: Int, couponInfo: NewStockCouponInfo?)
    }
}
