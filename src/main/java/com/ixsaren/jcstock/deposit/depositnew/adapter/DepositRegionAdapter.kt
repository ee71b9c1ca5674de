/*
 * Builds the bank selection list: an optional last deposit row at the top, one row per region from
 * depositInfo.list, and a tips row at the end. The host sets data through updateData,
 * updateLastDeposit and updateTips, which only store values and send no change notification, so
 * the host must refresh the adapter afterwards. getItemCount and getItemViewType derive the row
 * layout from whether bankLastDeposit is set. onBindViewHolder maps an adapter position back to a
 * list index, and taps are forwarded through Callback2.
 */
package com.ixsaren.jcstock.deposit.depositnew.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixsaren.jcstock.busi.POJO.exchange.DepositBankDetail
import com.ixsaren.jcstock.busi.POJO.exchange.DepositeInfoNew
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.TradeFormatUtils
import app.binding.ChooseRegionDepositBinding
import app.binding.DepositLastDepositBinding
import app.binding.ItemDepositChooseRegionBottomTipsBinding

/**
 * 银行选择页面展示接口
 * 展示上次存款/地区
 */
class DepositRegionAdapter(private val activity: Activity, private val listener: Callback2?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Region source; its list drives the row count, and a null object or empty list hides every
     * row, including the last deposit and tips rows.
     */
    private var depositInfo: DepositeInfoNew? = null
    /**
     * When non-null, this takes position 0 and shifts every region row down by one.
     */
    var bankLastDeposit: DepositBankDetail? = null
    var tipsString: String = ""
    var showTips = false

    private fun onLastDepositClick(view: View) {
        // Only reachable from the last deposit row, which exists only while bankLastDeposit is
        // non-null.
        listener?.onBankDetailSelected(bankLastDeposit!!)
    }

    private fun onRegionClick(position: Int, view: View) {
        // The position here is the list index already computed in onBindViewHolder, not the
        // adapter position.
        listener?.onRegionSelected(depositInfo!!.list!![position])
    }

    override fun getItemCount(): Int {
        // No regions means an empty list, even when a last deposit or tips text is set.
        if (depositInfo == null || depositInfo!!.list == null || depositInfo!!.list.size == 0) {
            return 0
        }
        // Regions plus the tips row, plus one more when a last deposit row is shown; e.g. 3
        // regions give 4 rows, or 5 with a last deposit.
        return if (bankLastDeposit == null) {
            depositInfo!!.list.size + 1
        } else {
            depositInfo!!.list.size + 2
        }
    }

    override fun getItemViewType(position: Int): Int {
        //上次存款方式必须要存在
        if (bankLastDeposit != null) {
            if(depositInfo == null) {
                return if (position == 0) {
                    TYPE_LAST_DEPOSIT
                } else {
                    TYPE_TIPS
                }
            } else {
                // With 3 regions and a last deposit: position 0 is the last deposit, 1 to 3 are
                // regions, and 4 is tips.
                return if (position == 0) {
                    TYPE_LAST_DEPOSIT
                }else if (position > 0 && position <= depositInfo!!.list.size) {
                    TYPE_REGION
                } else {
                    TYPE_TIPS
                }
            }

        } else {
            // Without a last deposit, the tips row is the final position, e.g. 3 for 3 regions,
            // and positions 0 to 2 are regions.
            return if (position == itemCount - 1) {
                TYPE_TIPS
            } else {
                TYPE_REGION
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LastDepositViewHolder) {
            holder.nameView.text = bankLastDeposit?.deposit_bank_name_cn
            holder.typeView.text = TradeFormatUtils.getTransferTypeName(activity, bankLastDeposit!!.deposit_type)
            holder.currencyView.text = TradeFormatUtils.getCurrencyNameByCode(activity, bankLastDeposit!!.currency)
            holder.againButton.setOnClickListener { onLastDepositClick(it) }
        } else if (holder is RegionViewHolder) {
            var newPosition: Int
            // Removes the last deposit row offset: adapter position 1 becomes list index 0 when
            // bankLastDeposit is set.
            newPosition = if (bankLastDeposit != null) {
                position - 1
            } else {
                position
            }
            // Region rows only exist when getItemCount found a non-empty list, so depositInfo and
            // its list are set here.
            val list = depositInfo!!.list!!
            holder.depositNameView.text = list[newPosition].region
            holder.descriptionView.text = list[newPosition].subr_rgion

            Glide.with(activity).load(FormatUtils.toFullUrl(list[newPosition].logo)).into(holder.iconView)
            // The section title is shown only above the first region.
            if (newPosition == 0) {
                holder.titleView.visibility = View.VISIBLE
            } else {
                holder.titleView.visibility = View.GONE
            }
            // Captures the list index, so the click reports the region bound to this row.
            holder.layoutRegion.setOnClickListener { onRegionClick(newPosition, it) }
        } else if (holder is DepositRegionAdapter.TipsViewHolder) {
            // Filled from updateTips.
            holder.tipsView.text = tipsString
        }
    }



    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_LAST_DEPOSIT -> {
                LastDepositViewHolder(DepositLastDepositBinding.inflate(LayoutInflater.from(activity), viewGroup, false))
            }
            TYPE_REGION -> {
                RegionViewHolder(ChooseRegionDepositBinding.inflate(LayoutInflater.from(activity),
                    viewGroup, false))
            }
            TYPE_TIPS -> {
                TipsViewHolder(ItemDepositChooseRegionBottomTipsBinding.inflate(LayoutInflater.from(activity),
                    viewGroup, false))
            }
            else -> {
                // Unknown view types fall back to a region row.
                RegionViewHolder(ChooseRegionDepositBinding.inflate(LayoutInflater.from(activity),
                    viewGroup, false))
            }
        }
    }

    fun updateData(data: DepositeInfoNew) {
        depositInfo = data
    }

    fun updateLastDeposit(bankLastDeposit: DepositBankDetail) {
        this.bankLastDeposit = bankLastDeposit
    }

    fun updateTips(tipsString: String) {
        this.tipsString = tipsString
    }

    inner class LastDepositViewHolder(var binding: DepositLastDepositBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var nameView: TextView
        var typeView: TextView
        var currencyView: TextView
        var againButton: TextView

        init {
            nameView = binding.tvLastDepositName
            typeView = binding.tvLastDepositType
            currencyView = binding.tvLastDepositCurrency
            againButton = binding.tvBtnDepositAgain
            // Hands the inflated layout to the skin manager so it takes the current skin; the
            // other holders do the same.
            com.zhy.changeskin.SkinManager.getInstance().injectSkin(binding.getRoot())
        }
    }

    inner class RegionViewHolder(var binding: ChooseRegionDepositBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var titleView: TextView
        var depositNameView: TextView
        var descriptionView: TextView
        var iconView: ImageView
        var layoutRegion: ConstraintLayout

        init {
            titleView = binding.itemTitle
            depositNameView = binding.depositName
            descriptionView = binding.depositDescription
            iconView = binding.regionIcon
            layoutRegion = binding.regionLayout
            com.zhy.changeskin.SkinManager.getInstance().injectSkin(binding.getRoot())
        }
    }

    inner class TipsViewHolder(var binding: ItemDepositChooseRegionBottomTipsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var tipsView: TextView

        init {
            tipsView = binding.tvTips
            com.zhy.changeskin.SkinManager.getInstance().injectSkin(binding.getRoot())
        }
    }

    /**
     * Host callback: a region tap passes the tapped element of depositInfo.list, and a last
     * deposit tap passes bankLastDeposit.
     */
    interface Callback2 {
        fun onRegionSelected(region: DepositeInfoNew)
        fun onBankDetailSelected(bankDetail: DepositBankDetail)
    }

    companion object {
        private const val TYPE_LAST_DEPOSIT = 0x00
        private const val TYPE_REGION = 0x01
        private const val TYPE_TIPS = 0x02
    }
}
