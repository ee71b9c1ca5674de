/*
 * Shows CommissionRow items as three-column text rows. setItems replaces the list by reference and
 * redraws every row. Each bind copies cell1 to cell3 into the row's three text views.
 */
package com.ixsaren.jcstock.trade.pages.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.account.viewmodel.CommissionRow
import app.binding.CommissionCalculatorItemBinding
import com.zhy.changeskin.SkinManager

class SimpleTextAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<CommissionRow> = ArrayList()

    /**
     * The skin is injected once per created holder; binds only change text.
     */
    private class TextViewHolder(var binding: CommissionCalculatorItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            SkinManager.getInstance().injectSkin(binding.root)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CommissionCalculatorItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return TextViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as TextViewHolder
        holder.binding.cell1Text.text = items[position].cell1
        holder.binding.cell2Text.text = items[position].cell2
        holder.binding.cell3Text.text = items[position].cell3
    }

    /**
     * Does not copy the list, so later changes to `datas` show only after another notify.
     */
    fun setItems(datas: List<CommissionRow>) {
        items = datas
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
