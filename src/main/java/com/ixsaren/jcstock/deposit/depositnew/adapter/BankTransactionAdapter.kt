/*
 * Shows a fixed three-row block inside a vlayout DelegateAdapter: a title row, one bank row and a
 * bottom tips row, all filled from string and drawable resources instead of data. getItemViewType
 * picks the row kind, onCreateViewHolder inflates the matching binding and onBindViewHolder fills
 * it. Taps on the bank row and on the bottom tips both go to the single Listener callback.
 */
package com.ixsaren.jcstock.deposit.depositnew.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import app.binding.DepositChooseTypeBottomBinding
import app.binding.DepositChooseTypeContentBinding
import app.binding.ItemDepositChooseTypeHeadBinding
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.deposit.depositnew.adapter.BankViewHolders.BankHeadViewHolder
import com.ixsaren.jcstock.deposit.depositnew.adapter.BankViewHolders.BottomViewHolder
import com.ixsaren.jcstock.deposit.depositnew.adapter.BankViewHolders.ChooseTypeViewHolder

class BankTransactionAdapter : DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Host callback; the bank row and the bottom tips report through this same method, so the host
     * cannot tell them apart.
     */
    interface Listener {
        fun onActionRequested()
    }

    val context: Context
    val listener: Listener

    constructor(context: Context, listener : Listener) {
        this.context = context
        this.listener = listener
    }

    /**
     * Row 0 is the title and the last row is the bottom; with the count fixed at 3, only row 1 is
     * a bank row.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return TYPE_TITLE
        } else if (position == itemCount - 1) {
            return TYPE_BOTTOM
        }
        return TYPE_BANK
    }

    /**
     * Dispatches on holder class rather than position, so it relies on onCreateViewHolder having
     * built the holder that matches getItemViewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChooseTypeViewHolder) {
            holder.typeNameView.text = context.getString(AppResources.StringRes.stock_banck_transaction)
            // The title row hides its first description block and fills only the second.
            holder.layoutDesc1.visibility = View.GONE
            holder.headDesc2View.text = context.getString(AppResources.StringRes.str_edda_new_tips2)
        } else if (holder is BankHeadViewHolder) {
            holder.iconView.setImageResource(AppResources.DrawableRes.jc_new_deposit_cbi)
            holder.nameView.text = context.getString(AppResources.StringRes.str_us_stock_bank_trans_cbibank)
            holder.layoutHead.setOnClickListener { onBankItemClick(it) }
        } else if (holder is BottomViewHolder) {
            holder.textView.text = context.getString(AppResources.StringRes.str_us_stock_bank_trans_bottom_tips)
            holder.textView.setOnClickListener { onBottomTipsClick(it) }
        }
    }

    private fun onBankItemClick(view: View) {
        listener.onActionRequested()
    }

    private fun onBottomTipsClick(view: View) {
        listener.onActionRequested()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TITLE -> {
                ChooseTypeViewHolder(ItemDepositChooseTypeHeadBinding.inflate(LayoutInflater.from(context), parent, false))
            }
            TYPE_BOTTOM -> {
                BottomViewHolder(DepositChooseTypeBottomBinding.inflate(LayoutInflater.from(context), parent, false))
            }
            else -> {
                // Any view type other than title or bottom becomes a bank row.
                BankHeadViewHolder(DepositChooseTypeContentBinding.inflate(LayoutInflater.from(context), parent, false))
            }
        }
    }

    override fun getItemCount(): Int {
        // Fixed count: title, one bank entry, bottom.
        return 3
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        // Lays the three rows out as a plain linear list within the delegate layout.
        return LinearLayoutHelper()
    }

    companion object {
        /**
         * The values only need to differ from each other, since they map positions to holder
         * classes.
         */
        private const val TYPE_TITLE = 11
        private const val TYPE_BOTTOM = 19
        private const val TYPE_BANK = 15
    }
}
