/*
 * Adds one fixed footer tip row to a vlayout DelegateAdapter. Its text comes entirely from the
 * MarketBottomBinding layout. onBindViewHolder sets nothing, and getItemCount is always
 * DEFAULT_SPAN_SIZE, 1. The skin is applied once when the holder is created, so the row follows
 * the current skin without any per-bind work.
 */
package com.ixsaren.jcstock.module.market.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.MarketBottomBinding
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.zhy.changeskin.SkinManager

class MarketTipAdapter(var context: Context) :
    DelegateAdapter.Adapter<MarketTipAdapter.TipViewHolder>() {

    inner class TipViewHolder(var binding: MarketBottomBinding) : RecyclerView.ViewHolder(binding.root) {
        var contentView: TextView

        init {
            contentView = binding.tvContent
            SkinManager.getInstance().injectSkin(binding.root)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TipViewHolder {
        val v = MarketBottomBinding.inflate(
            LayoutInflater.from(context),
            parent, false
        )
        return TipViewHolder(v)
    }

    override fun onBindViewHolder(holder: TipViewHolder, position: Int) {
    }

    /**
     * A linear helper stacks the single tip row full width within the vlayout.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun getItemCount(): Int {
        return DEFAULT_SPAN_SIZE
    }

    override fun getItemViewType(position: Int): Int {
        return 16000
    }

    companion object {
        const val DEFAULT_SPAN_SIZE = 1
    }
}
