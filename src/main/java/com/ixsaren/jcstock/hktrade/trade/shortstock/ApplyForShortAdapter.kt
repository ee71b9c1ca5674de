/*
 * Fills a RecyclerView with ApplyForShortDetails rows, each showing a name, an insert time, the
 * volume, the traded volume and a status. setItems replaces the whole list and redraws every row.
 * onCreateViewHolder inflates and skins a row, and onBindViewHolder turns the row's status code
 * into a label, a colour and either an action button or a placeholder view. Button and header
 * clicks go to the hosting activity. That activity is stored as the listener at construction, so
 * it must implement ApplyForShortListener.
 */
package com.ixsaren.jcstock.hktrade.trade.shortstock

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.shorttrading.ApplyForShortDetails
import com.ixsaren.jcstock.common.ResourceUtils
import com.ixsaren.jcstock.common.TextSizeUtils
import com.zhy.changeskin.SkinManager

class ApplyForShortAdapter(private val activity: ApplyForShortActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives every row click; it is the activity itself, assigned in the init block.
     */
    private val listener: ApplyForShortListener
    /**
     * Null until setItems is first called, and getItemCount reports 0 while it is null.
     */
    private var items: List<ApplyForShortDetails>? = null

    override fun getItemCount(): Int {
        return if (items == null) 0 else items!!.size
    }

    fun setItems(items: List<ApplyForShortDetails>?) {
        this.items = items
        // The list is swapped wholesale with no diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }

    /**
     * Only holders of the type built in onCreateViewHolder are filled. Each status branch sets its
     * own label text and colour and shows exactly one of the control button or the placeholder
     * view.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ApplyForShortViewHolder) {
            holder.nameView.text = items!![position].name
            // Runs after the text is set, so the fitting is based on this row's name.
            TextSizeUtils.fitTextSizeVariantLowerW(holder.nameView)
            holder.timeView.text = items!![position].insert_time_str
            holder.applyAmountView.text = items!![position].volume.toString()
            holder.shortAmountView.text = items!![position].trade_volume.toString()
            val statusStr = items!![position].status
            // Statuses 8 and 7 share the theme-coloured label and a filled button labelled with
            // the go-to-order text; only the label string differs.
            if (statusStr == "8" || statusStr == "7") {
                if (statusStr == "8") {
                    holder.statusView.text = activity.getString(AppResources.StringRes.str_short_status_8)
                } else {
                    holder.statusView.text = activity.getString(AppResources.StringRes.str_short_status_7)
                }
                holder.statusView.setTextColor(activity.resources.getColor(ResourceUtils.getSkinColorRes(AppResources.ColorRes.theme_color)))
                holder.controlButton.visibility = View.VISIBLE
                holder.controlNothingView.visibility = View.GONE
                holder.controlButton.setBackgroundResource(AppResources.DrawableRes.shape_0000_c5_ee2f21)
                holder.controlButton.setTextColor(activity.resources.getColor(AppResources.ColorRes.white))
                holder.controlButton.text = activity.getString(AppResources.StringRes.str_go_to_order)
            } else if (statusStr == "6") {
                holder.statusView.text = activity.getString(AppResources.StringRes.str_short_status_6)
                holder.statusView.setTextColor(activity.resources.getColor(ResourceUtils.getSkinColorRes(AppResources.ColorRes.cor_public_text_assist)))
                holder.controlButton.visibility = View.GONE
                holder.controlNothingView.visibility = View.VISIBLE

            } else if (statusStr == "1" || statusStr == "2" || statusStr == "E") {
                if (statusStr == "1") {
                    holder.statusView.text = activity.getString(AppResources.StringRes.str_short_status_1)
                } else if (statusStr == "2") {
                    holder.statusView.text = activity.getString(AppResources.StringRes.str_short_status_2)
                } else {
                    holder.statusView.text = activity.getString(AppResources.StringRes.str_short_status_E)
                }
                holder.statusView.setTextColor(activity.resources.getColor(ResourceUtils.getSkinColorRes(AppResources.ColorRes.cor_public_text_assist)))
                holder.controlButton.visibility = View.VISIBLE
                holder.controlNothingView.visibility = View.GONE
                holder.controlButton.setBackgroundResource(AppResources.DrawableRes.bg_frame_with_orange_radius3)
                holder.controlButton.setTextColor(activity.resources.getColor(AppResources.ColorRes.cor_public_warning_text))
                holder.controlButton.text = activity.getString(AppResources.StringRes.str_recall)
            } else if (statusStr == "3") {
                holder.statusView.text = activity.getString(AppResources.StringRes.str_short_status_3)
                holder.statusView.setTextColor(activity.resources.getColor(ResourceUtils.getSkinColorRes(AppResources.ColorRes.cor_public_text_assist)))
                holder.controlButton.visibility = View.GONE
                holder.controlNothingView.visibility = View.VISIBLE
            } else if (statusStr == "9") {
                holder.statusView.text = activity.getString(AppResources.StringRes.str_short_status_9)
                holder.statusView.setTextColor(activity.resources.getColor(ResourceUtils.getSkinColorRes(AppResources.ColorRes.cor_public_rise)))
                holder.controlButton.visibility = View.GONE
                holder.controlNothingView.visibility = View.VISIBLE
            } else {
                // Any other status value shows a dash and no action button.
                holder.statusView.text = "--"
                holder.controlButton.visibility = View.GONE
                holder.controlNothingView.visibility = View.VISIBLE
            }
            // The handler compares the status captured at bind time but reads items at click time.
            // Status 8 or 7 calls onOrderClick. Any other status calls onDetailClick. For example,
            // a status "2" row shows the recall text but calls onDetailClick.
            holder.controlButton.setOnClickListener {
                if (statusStr == "8" || statusStr == "7") {
                    listener.onOrderClick(items!![position])
                } else {
                    listener.onDetailClick(items!![position])
                }
            }
            // The header calls onRecall for every row, whatever its status.
            holder.header.setOnClickListener {
                listener.onRecall(items!![position])
            }
        }
    }


    /**
     * Rows are inflated against the parent without being attached to it, so the RecyclerView can
     * attach them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val convertView = LayoutInflater.from(activity).inflate(AppResources.LayoutRes.item_apply_for_short_stock, parent, false)
        SkinManager.getInstance().injectSkin(convertView)
        return ApplyForShortViewHolder(convertView)
    }

    /**
     * The id is simply the adapter position, so it changes when rows move.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Looks up each row view once, so binding does not search the layout again.
     */
    inner class ApplyForShortViewHolder constructor(convertView: View) : RecyclerView.ViewHolder(convertView) {

        var header: LinearLayout
        var nameView: TextView
        var timeView: TextView
        var applyAmountView: TextView
        var shortAmountView: TextView
        var statusView: TextView
        var controlButton: TextView
        var controlNothingView: TextView

        init {

            header = convertView.findViewById<View>(AppResources.IdRes.header) as LinearLayout
            nameView = convertView.findViewById<View>(AppResources.IdRes.tv_name) as TextView
            timeView = convertView.findViewById<View>(AppResources.IdRes.tv_time) as TextView
            applyAmountView = convertView.findViewById<View>(AppResources.IdRes.tv_apply_amount) as TextView
            shortAmountView = convertView.findViewById<View>(AppResources.IdRes.tv_short_amount) as TextView
            statusView = convertView.findViewById<View>(AppResources.IdRes.tv_status) as TextView
            controlButton = convertView.findViewById<View>(AppResources.IdRes.tv_control_btn) as TextView
            controlNothingView = convertView.findViewById<View>(AppResources.IdRes.tv_control_nothing) as TextView
            SkinManager.getInstance().injectSkin(itemView)
        }
    }

    init {
        // Compiles only because ApplyForShortActivity implements ApplyForShortListener.
        listener = activity
    }

    /**
     * Callbacks for the three row actions, each given the bound row's details.
     */
    interface ApplyForShortListener {
        fun onDetailClick(details: ApplyForShortDetails)
        fun onOrderClick(details: ApplyForShortDetails)
        fun onRecall(details: ApplyForShortDetails)
    }
}
