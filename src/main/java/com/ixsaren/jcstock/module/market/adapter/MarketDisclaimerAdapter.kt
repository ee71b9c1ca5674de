/*
 * Shows a single skinned disclaimer text block as its own vlayout section on a white background.
 * setDisclaimerText stores the text and refreshes the adapter. getItemCount then shows the row
 * only when that text holds something other than whitespace, so the section vanishes otherwise.
 */
package com.ixsaren.jcstock.module.market.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.common.ResourceUtils as SkinUtils
import com.zhy.changeskin.SkinManager
import app.binding.MarketDisclaimerBinding

class MarketDisclaimerAdapter(private val context: Context) : DelegateAdapter.Adapter<MarketDisclaimerAdapter.DisclaimerViewHolder>() {
    private var disclaimerText: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DisclaimerViewHolder {
        val binding = MarketDisclaimerBinding.inflate(LayoutInflater.from(context), parent, false)
        return DisclaimerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DisclaimerViewHolder, position: Int) {
        holder.binding.tvDisclaimer.text = disclaimerText
    }

    override fun getItemCount(): Int {
        // The section has zero items for null or blank text, so no empty row or background
        // appears.
        return if (disclaimerText.isNullOrBlank()) 0 else 1
    }

    override fun getItemViewType(position: Int): Int = 16001

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper().apply {
            setBgColor(ResourceUtils.getColor(SkinUtils.resolveColorRes(AppResources.ColorRes.white)))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDisclaimerText(text: String?) {
        // Trimming turns whitespace-only input into null. For example, "  " and "" both become
        // null, which keeps the stored value in step with getItemCount.
        val trimmed = text?.trim()?.ifEmpty { null }
        // An unchanged value skips the full refresh, so repeated calls with the same text cost
        // nothing.
        if (disclaimerText == trimmed) {
            return
        }
        disclaimerText = trimmed
        notifyDataSetChanged()
    }

    inner class DisclaimerViewHolder(val binding: MarketDisclaimerBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // 换肤
            SkinManager.getInstance().injectSkin(binding.root)
        }
    }
}
