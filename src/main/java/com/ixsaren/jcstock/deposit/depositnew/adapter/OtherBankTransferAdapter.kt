/*
 * Lays out the other-bank transfer choice as one vlayout linear section whose rows depend on which
 * banks have been set. With no toBank there is a single footer row. With toBank alone the rows are
 * header, toBank and footer, and with both banks a fromBank logo row follows the header.
 * setFromBank and setToBank can run in either order; each redraws everything, and the count, type
 * and bind methods all branch on the same two fields. Tapping the toBank row passes both banks to
 * OnTransferBanksListener.
 */
package com.ixsaren.jcstock.deposit.depositnew.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.DepositChooseTypeBottomBinding2
import app.binding.DepositChooseTypeContentBinding
import app.binding.DepositOtherBankItemBinding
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
import com.ixsaren.jcstock.deposit.depositnew.adapter.BankViewHolders.PlainViewHolder
import com.ixsaren.jcstock.deposit.depositnew.adapter.BankViewHolders.ChooseTypeViewHolder
import com.ixsaren.jcstock.deposit.depositnew.adapter.BankViewHolders.BankOtherViewHolder

class OtherBankTransferAdapter(
    val context: Context,
    val listener: OnTransferBanksListener
) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Adds a row only once toBank is also set; without toBank the count stays 1.
     */
    private var fromBank: DepositBankDetail? = null
    /**
     * Drives the layout: the header text and the bank row's logo and name all come from it, and it
     * is read with !! only in rows that exist while it is non-null.
     */
    private var toBank: DepositBankDetail? = null

    interface OnTransferBanksListener {
        fun onBanksSelected(fromBank: DepositBankDetail?, toBank: DepositBankDetail)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setFromBank(fromBank: DepositBankDetail ) {
        this.fromBank = fromBank
        notifyDataSetChanged()
    }
    @SuppressLint("NotifyDataSetChanged")
    fun setToBank(toBank: DepositBankDetail ) {
        this.toBank = toBank
        notifyDataSetChanged()
    }
    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    /**
     * Row counts by state: toBank null gives 1, toBank without fromBank gives 3, and both set
     * gives 4.
     */
    override fun getItemCount(): Int {

        if(toBank==null){
            return 1
        }

        if(fromBank==null){
            return 3
        }

        return 4
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       return when (viewType) {
            ITEM_TYPE_HEAD ->   ChooseTypeViewHolder(ItemDepositChooseTypeHeadBinding.inflate(LayoutInflater.from(context), parent, false))
            ITEM_TYPE_FOOTER-> PlainViewHolder(DepositChooseTypeBottomBinding2.inflate(LayoutInflater.from(context), parent, false))
            ITEM_TYPE_FROM_BANK->BankOtherViewHolder(DepositOtherBankItemBinding.inflate(LayoutInflater.from(context), parent, false))
           else -> BankHeadViewHolder(DepositChooseTypeContentBinding.inflate(LayoutInflater.from(context), parent, false))
       }
    }

    /**
     * Traced with both banks set (4 rows): 0 head, 1 from-bank, 2 content, 3 footer. With fromBank
     * null (3 rows): 0 head, 1 content, 2 footer. With toBank null, the only row, 0, is the
     * footer.
     */
    override fun getItemViewType(position: Int): Int {
        if(position==0){

            if(toBank==null)
                return ITEM_TYPE_FOOTER
            else
                return ITEM_TYPE_HEAD
        }

        if(fromBank!=null && position==1){
            return ITEM_TYPE_FROM_BANK
        }

        // The footer check against itemCount must come after the position 0 and from-bank checks.
        if(position==itemCount-1){
            return ITEM_TYPE_FOOTER
        }else{
            return ITEM_TYPE_CONTENT
        }
    }

    /**
     * Footer rows match none of these branches, so they keep their inflated layout unchanged.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChooseTypeViewHolder) {
            holder.typeNameView.text = context.getString(R.string.str_deposit_other_bank_payee_hk)
            if (LANGUAGE_EN_US == getLanguage()) {
                holder.headDesc1View.text = toBank?.transfer_info_en
                holder.headDesc2View.text = "${toBank?.arrival_time_en},${toBank?.cost_en}"
            } else {
                holder.headDesc1View.text = toBank?.transfer_info
                holder.headDesc2View.text = "${toBank?.arrival_time}，${toBank?.cost}"
            }
        }else if(holder is BankOtherViewHolder){
            // The from-bank row shows only the logo; no name or click is bound for it.
            Glide.with(context)
                .load(toFullUrl(fromBank!!.logo)).into(holder.iconView)
        } else if (holder is BankHeadViewHolder) {
            //只展示一行  to Bank
            // 加载网络图片
            Glide.with(context)
                .load(toFullUrl(toBank!!.logo)).into(holder.iconView)

            if (LANGUAGE_EN_US == getLanguage()) {
                holder.nameView.text = toBank!!.bank_name
            } else {
                holder.nameView.text = toBank!!.bank_namecn
            }

            // The click reports both banks; fromBank is null in the three-row layout.
            holder.layoutHead.setOnClickListener {
                listener.onBanksSelected(fromBank,toBank!!)
            }
        }
    }


    /**
     * These values only need to differ from one another; head and content match the values in
     * DepositBankListAdapter.
     */
    companion object {
        private const val ITEM_TYPE_HEAD = 11
        private const val ITEM_TYPE_CONTENT = 15
        private const val ITEM_TYPE_FOOTER= 20
        private const val ITEM_TYPE_FROM_BANK=17
    }
}
