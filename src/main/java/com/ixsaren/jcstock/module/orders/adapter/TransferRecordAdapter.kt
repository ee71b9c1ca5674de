/*
 * Shows transfer records in a RecyclerView. Each row shows the transfer direction, a status text
 * and colour, the submitted time split into two views, a currency name and the amount. setData
 * replaces the backing list and addData appends to it, and both refresh the whole list.
 * getStatusText and getStatusColor both read getStatusCode, so a row's label and colour always
 * come from the same code. A click goes to the listener from setCallBackListener if one was set,
 * otherwise to the constructor's callBack.
 */
package com.ixsaren.jcstock.module.orders.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.DepositRecordItemBinding
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.common.tools.JcDecimalFormat
import com.ixsaren.jcstock.deposit.bean.TransferRecordUSBean
import com.zhy.changeskin.SkinManager

class TransferRecordAdapter(context: Context, callBack: ItemClickListener) :
    RecyclerView.Adapter<TransferRecordAdapter.TransferRecordViewHolder>() {
    private val dataList: ArrayList<TransferRecordUSBean> = ArrayList()
    private val decimalFormat = JcDecimalFormat("0.00")

    /**
     * Stays null until setCallBackListener is called. Once set, it takes over from callBack for
     * every click that follows.
     */
    private var itemClickListener: ItemClickListener? = null
    var context: Context = context
    var callBack: ItemClickListener = callBack

    /**
     * Code 12 gives cor_organge, 8 gives cor_red and 16 gives cor_green. Any other code,
     * STATUS_DEAL included, gives cor_blue.
     */
    private fun getStatusColor(status: String, businessType: String): Int {
        val cor_green = ResourceUtils.getColor2(AppResources.ColorRes.cor_order_status_green)
        val cor_blue = ResourceUtils.getColor2(AppResources.ColorRes.cor_4577E1)
        val cor_red = ResourceUtils.getColor2(AppResources.ColorRes.cor_EE2F21)
        val cor_organge = ResourceUtils.getColor2(AppResources.ColorRes.cor_EE5E21)
        return when (getStatusCode(status, businessType)) {
            0, 12 -> cor_organge
            8 -> cor_red
            16 -> cor_green
            else -> cor_blue
        }
    }

    /**
     * A null code falls back to RMB. How the number is read depends on businessType: for "1",
     * codes 2 and 3 give HK and US dollar, while for any other type codes 0 and 1 do. For example,
     * code 2 with type "2" gives RMB.
     */
    private fun getCurrencyName(accountCurrencyCode: Int?, businessType: String): String {
        accountCurrencyCode ?: return ResourceUtils.getString2(AppResources.StringRes.str_RMB)
        return if (TextUtils.equals(businessType, "1")) {
            when (accountCurrencyCode) {
                2 -> ResourceUtils.getString2(AppResources.StringRes.str_HK_dollar)
                3 -> ResourceUtils.getString2(AppResources.StringRes.str_us_dollor)
                else -> ResourceUtils.getString2(AppResources.StringRes.str_RMB)
            }
        } else {
            when (accountCurrencyCode) {
                0 -> ResourceUtils.getString2(AppResources.StringRes.str_HK_dollar)
                1 -> ResourceUtils.getString2(AppResources.StringRes.str_us_dollor)
                else -> ResourceUtils.getString2(AppResources.StringRes.str_RMB)
            }
        }
    }

    // Maps the transfer status and transfer type to a status code
    private fun getStatusCode(status: String, businessType: String): Int {
        return when (status) {
            "1" -> STATUS_DEAL
            "2" -> {
                if (TextUtils.equals(businessType, "1")) {
                    12
                } else {
                    16
                }
            }
            "3" -> 8
            else -> STATUS_DEAL
        }
    }

    /**
     * Status "2" with type "1" becomes code 12, so the row shows str_deout_state_in in
     * cor_organge.
     */
    private fun getStatusText(status: String, businessType: String): String {
        return when (getStatusCode(status, businessType)) {
            STATUS_DEAL -> ResourceUtils.getString2(AppResources.StringRes.str_deout_state_deal)
            12 -> ResourceUtils.getString2(AppResources.StringRes.str_deout_state_in)
            16 -> ResourceUtils.getString2(AppResources.StringRes.str_deout_state_out)
            8 -> ResourceUtils.getString2(AppResources.StringRes.str_fail)
            else -> ResourceUtils.getString2(AppResources.StringRes.str_deout_state_deal)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addData(list: List<TransferRecordUSBean>?) {
        // A null list is ignored and the rows already shown stay. A non-null list is appended
        // after the current rows.
        list ?: return
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: TransferRecordViewHolder, position: Int) {
        // Skips binding when the position lies past the end of the list.
        if (dataList.size <= position) return
        val bean = dataList[position]

        // The listener is chosen when the click happens, so one set after binding still applies.
        // The position and bean are the ones captured at bind time.
        holder.itemView.setOnClickListener { (itemClickListener ?: callBack).onItemClick(position, bean) }
        holder.sellOrBuyView.text = if (TextUtils.equals(bean.transferType, "1")) {
            ResourceUtils.getString2(AppResources.StringRes.str_in_money)
        } else {
            ResourceUtils.getString2(AppResources.StringRes.str_out_money)
        }

        holder.statusView.text = getStatusText(bean.transferStatus, bean.transferType)
        holder.statusView.setTextColor(getStatusColor(bean.transferStatus, bean.transferType))

        // A value "A B" puts "A" in dateView and "B" in voiceDateView. Any parts after the second
        // space are dropped.
        if (bean.submittedTime.orEmpty().contains(" ")) {
            val list = (bean.submittedTime ?: " ").split(" ")
            holder.dateView.text = list[0]
            holder.voiceDateView.text = list[1]
        } else {
            holder.dateView.text = bean.submittedTime.orEmpty()
            // Cleared because holders are reused, and this view would otherwise keep another row's
            // text.
            holder.voiceDateView.text = ""
        }

        holder.currencyView.text = getCurrencyName(bean.accountCurrencyCode, bean.transferType)

        if (bean.transferAmount == null) {
            // A null amount shows a placeholder instead of a number.
            holder.priceView.text = "- -"
        } else {
            holder.priceView.text = decimalFormat.format(bean.transferAmount!!.toDouble())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransferRecordViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself. The adapter's
        // own context is used for inflation.
        val binding = DepositRecordItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return TransferRecordViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<TransferRecordUSBean>?) {
        list ?: return
        // Clearing before addAll makes this a replace, not an append. A null list leaves the
        // current rows as they are.
        if (dataList.isNotEmpty()) {
            dataList.clear()
        }
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    fun setCallBackListener(callBackListener: ItemClickListener) {
        itemClickListener = callBackListener
    }

    open class TransferRecordViewHolder(var binding: DepositRecordItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var sellOrBuyView: TextView = binding.tvSellOrBuy
        var statusView: TextView = binding.tvStatus
        var dateView: TextView = binding.tvDate
        var voiceDateView: TextView = binding.tvVoiceDate
        var currencyView: TextView = binding.tvCurrency
        var priceView: TextView = binding.tvPrice

        init {
            // The skin is applied once, when the holder is created, and not on each bind.
            SkinManager.getInstance().injectSkin(binding.root)
        }
    }

    fun interface ItemClickListener {
        fun onItemClick(position: Int, data: TransferRecordUSBean)
    }

    companion object {
        /**
         * Used both for status "1" and as the fallback for unknown statuses.
         */
        const val STATUS_DEAL = 2
    }
}
