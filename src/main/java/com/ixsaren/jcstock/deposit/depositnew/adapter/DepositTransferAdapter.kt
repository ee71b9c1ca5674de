/*
 * Builds a fixed two-row vlayout section: a header describing a transfer option, and one clickable
 * entry row. The text comes from the detail stored by setDepositBankDetail and is read again on
 * each bind. A tap on the entry row passes that detail to DepositTransferListener.
 */
package com.ixsaren.jcstock.deposit.depositnew.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.DepositChooseTypeContentBinding
import app.binding.ItemDepositChooseTypeHeadBinding
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.exchange.DepositBankDetail
import com.ixsaren.jcstock.common.MultiLanguageUtil
import com.ixsaren.jcstock.common.language.LanguageLocal
import com.ixsaren.jcstock.deposit.depositnew.adapter.BankViewHolders.BankHeadViewHolder
import com.ixsaren.jcstock.deposit.depositnew.adapter.BankViewHolders.ChooseTypeViewHolder

class DepositTransferAdapter(val context: Context, val listener: DepositTransferListener): DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {
    private var depositBankDetail: DepositBankDetail? = null

    private fun onTransferClick(view: View) {
        // Requires setDepositBankDetail to have stored a non-null detail before the row is tapped,
        // because of the non-null assertion.
        listener.onDetailClicked(depositBankDetail!!)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDepositBankDetail(detail: DepositBankDetail?){
        // A null detail is ignored, so the detail set earlier and its rows stay as they were.
        if (detail == null){
            return
        }
        depositBankDetail = detail
        notifyDataSetChanged()
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        when (viewType) {
            BankViewHolders.VIEW_TYPE_CHOOSE -> {
                val binding = ItemDepositChooseTypeHeadBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
                return BankViewHolders.ChooseTypeViewHolder(binding)
            }
            else -> {
                val binding = DepositChooseTypeContentBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
                return BankViewHolders.BankHeadViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int {
        // The row count does not depend on the detail, so both rows appear even before any detail
        // is set.
        return 2
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 is the header; every other position, which here can only be position 1, is
        // the entry row.
        if (position == 0) {
            return BankViewHolders.VIEW_TYPE_CHOOSE
        }
        return BankViewHolders.VIEW_TYPE_BANK_HEAD
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is ChooseTypeViewHolder) {
            holder.typeNameView.text = context.getString(R.string.str_transfer_fps_title)
            // The English locale reads the _en fields and also sets the subtitle, while any other
            // language reads the default fields and leaves the subtitle as it is. Before a detail
            // arrives, the safe calls yield null, which clears the descriptions.
            if (LanguageLocal.LANGUAGE_EN_US == MultiLanguageUtil.getLanguage()){
                holder.headDesc1View.text = depositBankDetail?.transfer_info_en
                holder.headDesc2View.text = depositBankDetail?.arrival_time_en
                holder.typeSubnameView.text = context.getString(R.string.str_transfer_fps_title2)
            }else{
                holder.headDesc1View.text = depositBankDetail?.transfer_info
                holder.headDesc2View.text = depositBankDetail?.arrival_time
            }
        } else if (holder is BankHeadViewHolder) {
            // The icon and label come from fixed resources; only the header text depends on the
            // detail.
            holder.iconView.setImageResource(R.drawable.jc_icon_fps)
            holder.nameView.text = context.getString(R.string.str_transfer_fps)
            holder.layoutHead.setOnClickListener (View.OnClickListener { view -> this.onTransferClick(view) })
        }
    }

    interface DepositTransferListener{
        fun onDetailClicked(depositBankDetail: DepositBankDetail)
    }
}
