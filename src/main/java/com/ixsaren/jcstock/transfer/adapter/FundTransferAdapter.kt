/*
 * Binds fund transfer records (FundInternalTransResp) into rows that show direction, status text
 * and colour, apply date and time, currency and a formatted amount. Callers fill the list with
 * setItems, which replaces it, or appendItems, which adds to the end. updateItem swaps in a record
 * whose id matches. Each of these triggers a full notifyDataSetChanged. Row clicks go to the
 * listener set by setListener when there is one, otherwise to the constructor's callBack.
 */
package com.ixsaren.jcstock.transfer.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.exchange.FundInternalTransResp
import com.ixsaren.jcstock.common.TextSizeUtils
import com.ixsaren.jcstock.common.TradeFormatUtils
import com.ixsaren.jcstock.common.tools.JcDecimalFormat
import com.zhy.changeskin.SkinManager
import app.binding.FundTransRecordItemBinding

/**
 * 列表数据的适配器，负责把 FundInternalTransResp 映射到 FundTransRecordItemBinding。
 */
class FundTransferAdapter(
    var context: Context,
    var callBack: FundTransferItemListener
) : RecyclerView.Adapter<FundTransferAdapter.FundTransferViewHolder>() {
    private val items: MutableList<FundInternalTransResp> = ArrayList()
    /**
     * This stays null until setListener is called; once set, it takes precedence over callBack.
     */
    private var listener: FundTransferItemListener? = null
    /**
     * Two decimals with thousands grouping, e.g. 1234567.5 becomes "1,234,567.50".
     */
    var amountFormat: JcDecimalFormat = JcDecimalFormat("###,###,###,##0.00")

    /**
     * ViewHolder：持有 FundTransRecordItemBinding 并注册皮肤。
     */
    open class FundTransferViewHolder(val binding: FundTransRecordItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        // Each new row is skinned once, when its holder is created.
        init {
            SkinManager.getInstance().injectSkin(binding.getRoot())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FundTransferViewHolder {
        val binding = FundTransRecordItemBinding.inflate(
            LayoutInflater.from(context),
            parent, false
        )
        return FundTransferViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: FundTransferViewHolder, position: Int) {
        // An out-of-range position returns early and leaves the row showing whatever it last held.
        if (items.size <= position) {
            return
        }
        val resp = items[position]
        // The lambda captures position and resp at bind time. Every data change here calls
        // notifyDataSetChanged, so rows are rebound and these values are refreshed. The listener
        // is read at click time, so setListener also applies to rows that are already bound.
        holder.itemView
            .setOnClickListener(View.OnClickListener { v: View? ->
                (listener ?: callBack).onItemClick(
                    position,
                    resp
                )
            })

        // 处理 ///划转方向///

        val directionStr: String
        // Only "1" gets the securities-to-crypto text. Any other value, including null, gets the
        // crypto-to-securities text.
        if (TextUtils.equals(resp.direction, "1")) {
            directionStr = ResourceUtils.getString2(
                R.string.str_from_security_to_crypto
            )
        } else {
            directionStr = ResourceUtils.getString2(
                R.string.str_from_crypto_to_security
            )
        }
        holder.binding.dirText.setText(directionStr)

        // 处理 ///交易状态类型///
        val state = resp.stateDesc
        holder.binding.statusText.setText(state ?: "- -")
        val stateColor = getStateColor(resp.state)
        holder.binding.statusText.setTextColor(stateColor)

        // 处理 ///申请时间///
        var dateTime_arr = resp.applyTimeStr
        // A null time becomes empty text, which falls into the else branch and clears both date
        // views.
        if (dateTime_arr == null) dateTime_arr = ""

        // "<date> <time>" puts the first part in dateText and the second in viceDateText. Text
        // after a second space is dropped. Without a space the whole text goes to dateText and
        // viceDateText is cleared.
        if (dateTime_arr.contains(" ")) {
            var dateTime_arr: String? = resp.applyTimeStr
            if (dateTime_arr == null) dateTime_arr = " "
            val arrayOfDates = dateTime_arr.split(" ")
            holder.binding.dateText.setText(arrayOfDates[0])
            // Index 1 always exists because the text contains a space. For "A B" this sets "A" and
            // "B". For "A " the second part is empty.
            holder.binding.viceDateText.setText(arrayOfDates[1])
        } else {
            holder.binding.dateText.setText(dateTime_arr)
            holder.binding.viceDateText.setText("")
        }

        // 货币类型
        holder.binding.currencyText.setText(
            TradeFormatUtils.getCurrencyDisplayName(
                context,
                resp.currency
            )
        )

        // 交易金额
        if (resp.amount == null) {
            holder.binding.amountText.setText("- -")
        } else {
            // A missing amount shows "- -", like a missing status; otherwise amountFormat applies.
            holder.binding.amountText.setText(amountFormat.format(resp.amount))
        }

        TextSizeUtils.fitTextSize(holder.binding.statusText)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun appendItems(data: List<FundInternalTransResp>?) {
        if (data == null) {
            return
        }
        // There is no duplicate check, so a record already in the list appears twice.
        items.addAll(data)

        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(data: List<FundInternalTransResp>?) {
        if (data == null) {
            return
        }

        if (!items.isEmpty()) {
            items.clear()
        }

        items.addAll(data)
        notifyDataSetChanged()
    }

    fun setListener(callBackListener: FundTransferItemListener) {
        this.listener = callBackListener
    }

    fun updateItem(item: FundInternalTransResp?) {
        if (item == null) {
            return
        }
        // Only the first record with a matching id is replaced. An item with no match is ignored
        // without any notify.
        for (i in items.indices) {
            val existing: FundInternalTransResp = items.get(i)
            if (item.id == existing.id) {
                items[i] = item
                notifyDataSetChanged()
                break
            }
        }
    }

    /**
     * The four colours are read from resources on every call. Null or empty gives gray.
     */
    private fun getStateColor(state: String?): Int {
        val green: Int = ResourceUtils.getColor2(R.color.cor_order_status_green)
        val gray: Int = ResourceUtils.getColor2(R.color.cor_order_status_gray)
        val blue: Int = ResourceUtils.getColor2(R.color.cor_4577E1)
        val red: Int = ResourceUtils.getColor2(R.color.cor_EE5E21)

        if (state.isNullOrEmpty()) {
            return gray
        }

        // "101" maps to gray, "102" to blue, "103" to green, and both "104" and "105" to red. Any
        // other code falls back to gray.
        when (state) {
            "101" ->
                return gray

            "102" ->
                return blue

            "103" ->
                return green

            "105" ->
                return red

            "104" ->
                return red

            else -> return gray
        }
    }

    interface FundTransferItemListener {
        fun onItemClick(position: Int, item: FundInternalTransResp)
    }
}
