/*
 * Shows a deposit bank list as one vlayout linear section: a header row followed by one row per
 * bank. setBanks replaces the list and redraws every row. getItemCount, getItemViewType and
 * onBindViewHolder all read the same banks field, where row 0 is the header and row n maps to
 * banks[n - 1]. The header text comes from the first bank's transfer, arrival and cost fields.
 * Each bank row loads its logo with Glide and reports a tap through OnBankSelectListener, and
 * every bind picks English or non-English fields from the current app language.
 */
package com.ixsaren.jcstock.deposit.depositnew.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.DepositChooseTypeContentBinding
import app.binding.ItemDepositChooseTypeHeadBinding
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.bumptech.glide.Glide
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.exchange.DepositBankDetail
import com.ixsaren.jcstock.common.FormatUtils.toFullUrl
import com.ixsaren.jcstock.common.MultiLanguageUtil.getLanguage
import com.ixsaren.jcstock.common.language.LanguageLocal.LANGUAGE_EN_US
import com.ixsaren.jcstock.deposit.depositnew.adapter.BankViewHolders.BankHeadViewHolder
import com.ixsaren.jcstock.deposit.depositnew.adapter.BankViewHolders.ChooseTypeViewHolder

/**
 * context is used for inflating rows, looking up strings and Glide loads; listener receives the
 * bank a user taps.
 */
class DepositBankListAdapter(
    val context: Context,
    val listener: OnBankSelectListener
) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setBanks runs, and then zero rows are reported, so none of the banks!! reads in
     * onBindViewHolder run.
     */
    private var banks: List<DepositBankDetail>? = null

    interface OnBankSelectListener {
        fun onBankSelected(bankDetail: DepositBankDetail)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setBanks(banks: List<DepositBankDetail>) {
        this.banks = banks
        notifyDataSetChanged()
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun getItemCount(): Int {
        // The extra row is the header, so 3 banks give 4 rows. A null or empty list gives no rows at all.
        return if (banks.isNullOrEmpty()) 0 else banks!!.size + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_TYPE_HEAD) {
            ChooseTypeViewHolder(ItemDepositChooseTypeHeadBinding.inflate(LayoutInflater.from(context), parent, false))
        } else {
            BankHeadViewHolder(DepositChooseTypeContentBinding.inflate(LayoutInflater.from(context), parent, false))
        }
    }

    /**
     * Only position 0 is the header; with 3 banks, positions 1 to 3 are content rows.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) ITEM_TYPE_HEAD else ITEM_TYPE_CONTENT
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChooseTypeViewHolder) {
            holder.typeNameView.text = context.getString(R.string.str_deposit_bank_payee_hk)
            if (LANGUAGE_EN_US == getLanguage()) {
                holder.headDesc1View.text = banks!![0]?.transfer_info_en
                // The English text joins arrival time and cost with an ASCII comma, and the other
                // branch uses a full-width comma.
                holder.headDesc2View.text = "${banks!![0]?.arrival_time_en},${banks!![0]?.cost_en}"
            } else {
                holder.headDesc1View.text = banks!![0]?.transfer_info
                holder.headDesc2View.text = "${banks!![0]?.arrival_time}，${banks!![0]?.cost}"
            }
        } else if (holder is BankHeadViewHolder) {
            // This shifts past the header row: position 1 binds banks[0] and position 3 binds
            // banks[2].
            val curPosition = position - 1
            // 加载网络图片
            Glide.with(context)
                .load(toFullUrl(banks!![curPosition].logo)).into(holder.iconView)

            if (LANGUAGE_EN_US == getLanguage()) {
                holder.nameView.text = banks!![curPosition].bank_name
            } else {
                holder.nameView.text = banks!![curPosition].bank_namecn
            }
            // Each bind replaces the click listener, so a recycled row reports only the bank it
            // now shows.
            holder.layoutHead.setOnClickListener {
                listener.onBankSelected(banks!![curPosition])
            }
        }
    }

    companion object {
        private const val ITEM_TYPE_HEAD = 11
        private const val ITEM_TYPE_CONTENT = 15
    }
}
