/*
 * A vlayout delegate adapter that shows at most one prompt banner with a message and an action
 * link, hidden until visible is set. The default text pair is the delay market prompt with an
 * update action. showHkDueTips and showUsOptionDueTips replace both texts with renewal messages
 * filled with the due-day count from AppSession, then request visibility. A tap on the action
 * reaches onUpdateClick, throttled by ClickThrottle, and the close icon reaches onRenewClick.
 * Hiding the banner is left to the caller through setTipVisible(false).
 */
package com.ixsaren.jcstock.module.stock.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.AdapterMarketPromptBinding
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.android.base.develop.ui.DrawableUtils
import com.android.base.develop.utils.other.ClickThrottle
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.module.market.adapter.BaseDelegateAdapter
import com.zhy.changeskin.SkinManager

class DelayTipAdapter(
    var context: Context,
    var callbacks: DelayTipListener
) : BaseDelegateAdapter<DelayTipAdapter.DelayTipViewHolder>() {
    private var tipText: String? = null
    private var actionText: String?=null
    private var visible:Boolean = false

    init {
        tipText = ResourceUtils.getString2(AppResources.StringRes.str_stock_delay_15_minutes_market_prompt)
        actionText = ResourceUtils.getString2(AppResources.StringRes.str_stock_update_market)
    }

    override fun getItemViewType(position: Int): Int {
        // The same view type is returned for every position, since this adapter only ever holds
        // the single banner.
        return 13
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun getItemCount(): Int {
        // The item count comes only from the visible flag, so it is 1 or 0.
        return if (visible) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelayTipViewHolder {
        val binding =
            AdapterMarketPromptBinding.inflate(LayoutInflater.from(context), parent, false)
        return DelayTipViewHolder(binding)
    }

    /**
     * Both gradient colors are the same, so the background is a flat tint. Texts are read from the
     * fields on every bind, so a text change appears only after a rebind.
     */
    override fun onBindViewHolder(holder: DelayTipViewHolder, position: Int) {
        holder.layoutContent.background = DrawableUtils.createGradientDrawable(
            ResourceUtils.getColor2(AppResources.ColorRes.cor_1AEE5E21),
            ResourceUtils.getColor2(AppResources.ColorRes.cor_1AEE5E21), 0
        )
        holder.updateMarketView.setText(actionText)
        holder.contentView.setText(tipText)
        holder.updateMarketView.setOnClickListener {
            // Taps that the throttle rejects are dropped rather than queued.
            if (ClickThrottle.getInstance().tryAcquireOneSecond()){
                callbacks.onUpdateClick()
            }
        }

        // The close icon does not hide the banner itself; the listener decides what to do.
        holder.binding.imgClose.setOnClickListener {
            callbacks.onRenewClick()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setTipVisible(value: Boolean) {
        // Nothing is posted when the value is unchanged. After the flip, itemCount is 1 only when
        // showing, which posts an insert at position 0; hiding falls back to a full refresh.
        if (visible != value) {
            visible = value
            if (itemCount == 1) {
                notifyItemInserted(0)
            } else {
                notifyDataSetChanged()
            }
        }
    }

    /**
     * If the banner is already visible, setTipVisible(true) does nothing, so the new text shows
     * only when the row is next rebound.
     */
    fun showHkDueTips() {
        tipText = String.format(
            ResourceUtils.getString2(AppResources.StringRes.str_hk_due7days_tips),
            AppSession.getInstance().hkLevel2DueDays.toString()
        )
        actionText = ResourceUtils.getString2(AppResources.StringRes.str_click_to_renew)

        setTipVisible(true)
    }

    /**
     * Same visibility caveat as showHkDueTips: an already visible banner keeps its old text until
     * rebound.
     */
    fun showUsOptionDueTips(){
        tipText = String.format(
            ResourceUtils.getString2(AppResources.StringRes.str_us_option_due7days_tips),
            AppSession.getInstance().usOptionDueDays.toString()
        )
        actionText = ResourceUtils.getString2(AppResources.StringRes.str_click_to_renew)

        setTipVisible(true)
    }

    interface DelayTipListener {
        fun onUpdateClick()
        fun onRenewClick()
    }

    inner class DelayTipViewHolder(var binding: AdapterMarketPromptBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var updateMarketView: TextView = binding.tvUpdateMarket
        var contentView: AppCompatTextView = binding.tvContent
        var layoutContent: ConstraintLayout = binding.layoutContent

        init {
            SkinManager.getInstance().injectSkin(binding.root)
        }
    }

    companion object{
        const val TYPE_TIP = 1
    }
}
