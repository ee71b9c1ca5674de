/*
 * Builds one vlayout DelegateAdapter section with a header row, up to three bound-account rows, a
 * bind-card row and a footer. updateBankList stores the list after keeping only accounts with bind
 * status 1. getItemCount, getItemViewType and onBindViewHolder all derive the rows from that
 * stored list. Clicks go to BindBankListener, and a chosen account is first given the list's
 * depositTransferInfo.
 */
package com.ixsaren.jcstock.deposit.depositnew.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.DepositChooseTypeBinding
import app.binding.DepositChooseTypeBottomBinding
import app.binding.DepositChooseTypeContentBinding
import app.binding.ItemDepositChooseTypeHeadBinding
import app.skin.LunaResourceMapper
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.bumptech.glide.Glide
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.deposit.bean.security.BindBankInfo
import com.ixsaren.jcstock.deposit.bean.security.BindBankInfo.BindBankList
import com.ixsaren.jcstock.deposit.depositnew.adapter.BankViewHolders.BankAccountViewHolder
import com.ixsaren.jcstock.deposit.depositnew.adapter.BankViewHolders.BankHeadViewHolder
import com.ixsaren.jcstock.deposit.depositnew.adapter.BankViewHolders.BottomViewHolder
import com.ixsaren.jcstock.deposit.depositnew.adapter.BankViewHolders.ChooseTypeViewHolder

class BindBankAdapter(val context: Context, val listener: BindBankListener): DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until updateBankList is called; while it is null or empty the section still shows
     * three rows.
     */
    private var bindBankList: BindBankList? = null

    private fun onBindCardClick(view: View) {
        listener.onBindCardClicked()

    }

    private fun onBottomClick(view: View) {
        listener.onBottomClicked()
    }

    private fun onBankItemClick(i: Int, view: View) {
        // Copies the list-level transfer info onto the chosen account before handing it over, so
        // the listener receives one object carrying both. This writes into the stored list element
        // itself.
        bindBankList!!.bindBankList[i].depositTransferInfo = bindBankList!!.depositTransferInfo
        listener.onBankSelected(bindBankList!!.bindBankList[i])
    }

    override fun getItemCount(): Int {
        if (bindBankList == null || bindBankList?.bindBankList == null || bindBankList?.bindBankList?.size == 0){
            return 3

        }
        val bankSize = bindBankList?.bindBankList?.size
        // Five accounts give 3 + 3 = 6 rows and two accounts give 3 + 2 = 5, so any accounts after
        // the third are not shown.
        bankSize?.let{
            // At most three bound accounts are listed
            return 3 + it.coerceAtMost(3)
        }
        return 3
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Any type other than header, account or footer, including VIEW_TYPE_BANK_HEAD, gets the
        // bank-head holder.
        when (viewType) {
            BankViewHolders.VIEW_TYPE_CHOOSE -> {
                val binding = ItemDepositChooseTypeHeadBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
                return ChooseTypeViewHolder(binding)
            }
            BankViewHolders.VIEW_TYPE_BANK_ACCOUNT -> {
                val binding = DepositChooseTypeBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
                return BankAccountViewHolder(binding)
            }
            BankViewHolders.VIEW_TYPE_BOTTOM -> {
                val binding = DepositChooseTypeBottomBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
                return BottomViewHolder(binding)
            }
            else -> {
                val binding = DepositChooseTypeContentBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
                return BankHeadViewHolder(binding)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Types are picked by position against itemCount. With 6 rows, position 0 is the header, 1
        // to 3 are accounts, 4 is the bind-card row and 5 is the footer. With 3 rows, position 1
        // equals itemCount - 2 and becomes the bind-card row, so no account row appears.
        if (position == 0) {
            return BankViewHolders.VIEW_TYPE_CHOOSE
        } else if (position == itemCount - 1) {
            return BankViewHolders.VIEW_TYPE_BOTTOM
        } else if (position == itemCount - 2) {
            return BankViewHolders.VIEW_TYPE_BANK_HEAD
        }
        return BankViewHolders.VIEW_TYPE_BANK_ACCOUNT
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is ChooseTypeViewHolder) {
            holder.typeNameView.text = context.getString(R.string.str_edda_new)
            // A non-empty recommendation message switches the descriptions from fixed string
            // resources to the server's bindCardInfo and message. The subtitle is set only in the
            // resource branch, so otherwise it keeps the text it already has.
            if (bindBankList?.depositRecommendMessage.isNullOrEmpty()){
                holder.headDesc1View.text = context.getString(R.string.str_edda_new_tips1)
                holder.headDesc2View.text = context.getString(R.string.str_edda_new_tips2)
                holder.typeSubnameView.text = context.getString(R.string.str_transfer_fps_title2)
            }else{
                holder.headDesc1View.text = bindBankList?.bindCardInfo
                holder.headDesc2View.text = bindBankList?.depositRecommendMessage
            }

        } else if (holder is BankHeadViewHolder) {
            holder.iconView.setImageResource(LunaResourceMapper.mapShape(R.drawable.jc_new_deposit_bind_icon))
            holder.nameView.text = context.getString(R.string.str_bind_bank_account)
            // Listeners are set on every bind, replacing the one left from an earlier use of the
            // recycled holder.
            holder.layoutHead.setOnClickListener (View.OnClickListener { view -> this.onBindCardClick(view) })
        }else if (holder is BottomViewHolder) {
            holder.textView.text = context.getString(R.string.str_edda_bottom_text)
            holder.textView.setOnClickListener (View.OnClickListener { view -> this.onBottomClick(view) })
        }else if (holder is BankAccountViewHolder) {
            // The first row is the header, so accounts start at position 1
            val bankIndex = position - 1
            // Account rows exist only when getItemCount saw a non-empty list, and the non-null
            // assertions below rely on that.
            Glide.with(context)
                .load(FormatUtils.toFullUrl(bindBankList!!.bindBankList[bankIndex].bankImgUrl))
                .into(holder.iconView)
            holder.bankNameView.text = bindBankList!!.bindBankList[bankIndex].bankName
            holder.userNameView.text = bindBankList!!.bindBankList[bankIndex].accountName

            // Only the last four characters of the account number are shown; a null or empty
            // number leaves the view empty.
            val acc = BankViewHolders.maskAccount(bindBankList!!.bindBankList[bankIndex].bankAccount)
            holder.userAccountView.text = acc
            // The click captures bankIndex, the same index used to fill the row, so
            // onBankItemClick selects the account that was displayed.
            holder.layoutHead.setOnClickListener (View.OnClickListener { view -> this.onBankItemClick(bankIndex, view) })
        }
    }

    // Keeps only the accounts whose bind status is 1
    fun updateBankList(bankList: BindBankList){
        this.bindBankList = bankList
        // The filter replaces bindBankList on the caller's own object, so the stored reference and
        // the caller both see only status-1 accounts. Entries with a null status are dropped, and
        // a null list is left as it is.
        bankList.bindBankList?.let {
            val list = ArrayList<BindBankInfo>()
            for (i in it.indices) {
                it[i].bindStatus?.let{
                    if (it == 1){
                        list.add(bankList.bindBankList!![i])
                    }
                }
            }
            bankList.bindBankList = list
        }
        // Rebinds every row, because both the row count and the row types can change with the new
        // list.
        notifyDataSetChanged()

    }

    interface BindBankListener{
        fun onBankSelected(bankInfo: BindBankInfo)
        fun onBindCardClicked()
        fun onBottomClicked()
    }

}
