/*
 * Shows a list of IPO subscription records as RecyclerView rows and handles the actions each row
 * offers. setRecordList replaces the backing list, and onCreateViewHolder inflates a binding into
 * a holder that caches its views. onBindViewHolder sets the row's text, then uses the record's
 * orderStatus and exchange to choose the status wording, its color, and which action groups show,
 * and wires click listeners. Most taps go to ItemActionListener or open the share or buy/sell
 * pages. The bottom-right tap opens a NewStockHitDialog, asks for the trade password, and then
 * submitRequest sends an HKIPORequestParam built from the record and the broker account read once
 * at construction.
 */
package com.ixsaren.jcstock.module.ipo.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import app.binding.NewStockRecordContentBinding
import app.skin.LunaResourceMapper

import com.android.base.develop.utils.other.DateUtils
import com.android.base.develop.utils.other.DateStyle
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.IPO.HKIPORequestParam
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockHitInfo
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockHitList
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccount
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.common.StatUtils
import com.ixsaren.jcstock.common.StockViewUtils
import com.ixsaren.jcstock.common.TextSizeUtils
import com.ixsaren.jcstock.common.TradeFormatUtils
import com.ixsaren.jcstock.common.tools.JcDecimalFormat
import com.ixsaren.jcstock.module.ipo.NewStockRecordFragment
import com.ixsaren.jcstock.module.ipo.dialog.NewStockHitDialog
import com.ixsaren.jcstock.share.SocialShareBean
import com.ixsaren.jcstock.ui.verification.TradePwdCallback
import com.ixsaren.jcstock.ui.verification.TradePwdDialogHelper
import com.ixsaren.jcstock.view.StockMarketTipView
import com.zhy.changeskin.SkinManager

import java.util.ArrayList

import kotlin.math.abs

/**
 * The activity is used for resources, dialogs and page navigation, the fragment is passed to
 * RequestService with each request, and callBack receives the row taps that are not handled here.
 */
class HitRecordAdapter(mContext: Activity, fragment: NewStockRecordFragment, callBack: ItemActionListener) : RecyclerView.Adapter<HitRecordAdapter.HitRecordViewHolder>() {
    private val activity: Activity
    private val fragment: NewStockRecordFragment
    /**
     * Owned by the adapter and changed only through setRecordList, so positions given to
     * onBindViewHolder index into whatever list was last set.
     */
    private val recordList = ArrayList<NewStockHitInfo>()
    /**
     * Pattern "0.00" formats the cash part in moneyView with exactly two decimals.
     */
    var decimalFormat: JcDecimalFormat
    var callBack: ItemActionListener
    /**
     * Read from AppSession only once in init, so every request sent by this adapter uses the HK
     * broker account that was current when the adapter was built.
     */
    private val brokerAccount: BrokerAccount
    /**
     * Holds the dialog from the most recent bottom-right tap, and each tap replaces it.
     */
    private var confirmDialog: NewStockHitDialog? = null
    /**
     * Compared with a record's infoCode in statuses 4 and 7 to replace the generic failure text
     * with str_ipo_failed.
     */
    private val failCode = "304003"

    /**
     * Runs only from the password callback, so a request goes out only after the trade password
     * has been verified; the code, exchange, quantity and fee come from the record and the login
     * and type from the broker account.
     */
    private fun submitRequest(info: NewStockHitInfo) {
        val param = HKIPORequestParam()
        param.login = brokerAccount
        param.code = info.code
        param.exchange = info.exchange
        param.type = brokerAccount.getType()
        param.qty = info.qty
        param.fee = info.applyFee
        // Only records with a non-null jkamt get orderType 2 and their orderSeq; for other records
        // neither field is set here.
        if (info.jkamt != null) {
            param.orderType = 2
            param.orderSeq = info.orderSeq
        }
        // The request names the "/exchange/HKIPORequest" path and passes the fragment along, and
        // nothing in this adapter reads the reply.
        if (AppSession.isUsCode(info.exchange)) {
            RequestService.getInstance(activity).sendRequest<Any, Any>(param, null, fragment, "/exchange/HKIPORequest")
        } else {
            RequestService.getInstance(activity).sendRequest<Any, Any>(param, null, fragment, "/exchange/HKIPORequest")
        }
    }

    /**
     * Pulls each view out of the binding once, so rebinding a recycled row does not look the views
     * up again.
     */
    inner class HitRecordViewHolder(binding: NewStockRecordContentBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        var marketTip: StockMarketTipView = binding.marketTip
        var nameView: TextView = binding.tvName
        var codeView: TextView = binding.tvCode
        var placingView: TextView = binding.tvIsplacing
        var typeView: TextView = binding.tvType
        var amountView: TextView = binding.tvAmount
        var moneyView: TextView = binding.tvMoney
        var timeView: TextView = binding.tvTime
        var timeKeyView: TextView = binding.tvTimeKey
        var statusView: TextView = binding.tvStatus
        var tipsLayout: ConstraintLayout = binding.llTips
        var bottomTipView: TextView = binding.tvBottomServerTips
        var deadLineLayout: RelativeLayout = binding.rlDeadLine
        var deadLineView: TextView = binding.tvDeadLineDes
        var shareGroup: Group = binding.tvShare
        var shareView: View = binding.viewShare
        var tradeView: TextView = binding.tvTrade
        var changeOrderGroup: Group = binding.tvChangeorder
        var bottomLeftView: View = binding.viewBottomLeft
        var bottomRightView: View = binding.viewBottomRight
        var recallGroup: Group = binding.tvRecall
        var itemLayout: ConstraintLayout = binding.rootLayout
        var issuePriceView: TextView = binding.tvIssuePrice

        init {
            // Applies the current skin to the whole item when the holder is created, not on every
            // bind.
            SkinManager.getInstance().injectSkin(itemView)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: HitRecordViewHolder,
                                  @SuppressLint("RecyclerView") position: Int) {
        // A position past the end of the list leaves the row showing whatever it was last bound
        // with.
        if (position >= getItemCount()) {
            return
        }
        val info = recordList.get(position)
        holder.marketTip.setText(info.exchange)
        holder.nameView.setText(info.name)
        holder.codeView.setText(info.code + StockViewUtils.getExchangeSuffix(info.exchange))
        val isPlacing = info.isPlacing
        // The placing badge shows only for HK codes whose isPlacing is exactly 1, and null counts
        // as not placing; status 1 later reads this visibility, so this step must run before the
        // status branch.
        if (AppSession.isHkCode(info.exchange) && isPlacing != null && isPlacing == 1) {
            holder.placingView.setVisibility(View.VISIBLE)
        } else {
            holder.placingView.setVisibility(View.GONE)
        }
        // Only type "1" is labelled margin, and every other value, null included, is labelled
        // cash.
        if (TextUtils.equals(info.type, "1")) {
            holder.typeView.setText(ResourceUtils.getString2(R.string.str_purchase_margin))
        } else {
            holder.typeView.setText(ResourceUtils.getString2(R.string.str_purchase_cash))
        }
        holder.amountView.setText(info.qty.toString() + ResourceUtils.getString2(R.string.str_stock_amount_unit))
        holder.amountView.setTextColor(ResourceUtils.getColor2(R.color.cor_EE2F21))
        // The ceiling is passed as start and the floor as end, so a range shows the ceiling first.
        holder.issuePriceView.setText(formatPriceRange(info.priceCeiling, info.priceFloor))
        // A null cashPart shows as 0.00 followed by the exchange's currency name.
        holder.moneyView.setText(
            decimalFormat.format(if (info.cashPart != null) info.cashPart else 0.0) + TradeFormatUtils.exchangeCurrencyNameAlt(activity, info.exchange)
        )
        // The time label and value are set again on every bind because status 9 swaps them for the
        // recall label and cancelDate, and holders are recycled.
        holder.timeKeyView.setText(ResourceUtils.getString2(R.string.str_release_time))
        holder.timeView.setText(valueOrDash(info.issueResultPublDate))
        TextSizeUtils.fitTextSizeVariantLowerM(holder.nameView)

        val orderStatus = info.orderStatus
        // Gravity is reset on every bind because the same holder may be reused for a different
        // record.
        holder.bottomTipView.setGravity(Gravity.START)
        // When the record has no orderStatus, only the tips area is hidden.
        if (orderStatus != null) {
            // The skin-mapped c0 color, used for every status text except the hit statuses 5 and
            // 6.
            val orange: Int =
                ResourceUtils.getColor2(LunaResourceMapper.mapColor(R.color.c0))
            if (AppSession.isUsCode(info.exchange)) {
                holder.deadLineView.setText(ResourceUtils.getString2(R.string.str_edit_cancel_deadline_us))
            } else {
                holder.deadLineView.setText(ResourceUtils.getString2(R.string.str_edit_cancel_deadline))
            }

            // Status 1 is the only status that can offer both change and recall, and it shows the
            // cancel deadline. For example, an HK record with isPlacing 1 has its badge visible,
            // so the change-order group is hidden while recall stays visible.
            if (orderStatus == 1) {
                holder.statusView.setText(ResourceUtils.getString2(R.string.str_to_be_announced))
                holder.statusView.setTextColor(orange)
                holder.tipsLayout.setVisibility(View.VISIBLE)
                holder.deadLineLayout.setVisibility(View.VISIBLE)
                holder.shareGroup.setVisibility(View.GONE)
                holder.tradeView.setVisibility(View.GONE)
                // 如果是美股申购状态, 则不展示修改按钮
                if (!AppSession.isUsCode(info.exchange)) {
                    if (holder.placingView.getVisibility() == View.GONE) {
                        holder.changeOrderGroup.setVisibility(View.VISIBLE)
                    } else {
                        holder.changeOrderGroup.setVisibility(View.GONE)
                    }
                } else {
                    holder.changeOrderGroup.setVisibility(View.GONE)
                }

                holder.recallGroup.setVisibility(View.VISIBLE)
                // Margin records (type "1") take their deadline from margin_cancel_end_time and
                // all other records from issueEndDate; the result is formatted as year-month-day
                // hour-minute.
                var finalDate: String? = info.issueEndDate
                if (TextUtils.equals(info.type, "1")) {
                    // 融资 申购截止日期取保证金撤单截止时间
                    finalDate = info.margin_cancel_end_time
                }
                val endDate = DateUtils.formatDate(finalDate, DateStyle.YYYY_MM_DD_HH_MM)
                holder.bottomTipView.setText(endDate)
            } else if (orderStatus == 2) {
                holder.statusView.setText(ResourceUtils.getString2(R.string.str_to_be_announced))
                holder.statusView.setTextColor(orange)
                holder.tipsLayout.setVisibility(View.VISIBLE)
                holder.deadLineLayout.setVisibility(View.VISIBLE)
                holder.shareGroup.setVisibility(View.GONE)
                holder.tradeView.setVisibility(View.GONE)
                holder.changeOrderGroup.setVisibility(View.GONE)
                holder.recallGroup.setVisibility(View.GONE)
                val endDate = DateUtils.formatDate(info.issueEndDate, DateStyle.YYYY_MM_DD_HH_MM)
                holder.bottomTipView.setText(endDate)
            } else if (orderStatus == 3) {
                holder.statusView.setText(ResourceUtils.getString2(R.string.str_to_be_announced))
                holder.statusView.setTextColor(orange)
                holder.tipsLayout.setVisibility(View.GONE)
            } else if (orderStatus == 4) {
                holder.statusView.setText(ResourceUtils.getString2(R.string.str_purchase_failed))
                holder.statusView.setTextColor(orange)
                if (info.infoCode != null && info.infoCode == failCode) {
                    holder.statusView.setText(
                        activity.getString(R.string.str_ipo_failed)
                    )
                }
                holder.deadLineLayout.setVisibility(View.GONE)
                // 如果是美股申购失败状态, 则不显示提示
                if (AppSession.isUsCode(info.exchange)) {
                    holder.tipsLayout.setVisibility(View.GONE)
                } else {
                    holder.tipsLayout.setVisibility(View.VISIBLE)
                    holder.shareGroup.setVisibility(View.GONE)
                    holder.tradeView.setVisibility(View.VISIBLE)
                    holder.changeOrderGroup.setVisibility(View.GONE)
                    holder.recallGroup.setVisibility(View.GONE)

                }
            } else if (orderStatus == 5) {
                // Fills the hit quantity into the status template, so hitQty 500 becomes "500"
                // inside the localized message.
                val hitText =
                    String.format(
                        ResourceUtils.getString2(R.string.str_newstock_hit_qty_status),
                        info.hitQty.toString()
                    )
                holder.statusView.setText(hitText)
                holder.statusView.setTextColor(ResourceUtils.getColor2(R.color.cor_EE2F21)) // 单独设置颜色
                holder.tipsLayout.setVisibility(View.VISIBLE)
                holder.deadLineLayout.setVisibility(View.GONE)
                holder.shareGroup.setVisibility(View.VISIBLE)
                holder.changeOrderGroup.setVisibility(View.GONE)
                holder.recallGroup.setVisibility(View.GONE)
                // For status 5, the trade action shows for every exchange except US codes, while
                // sharing is always offered.
                if (AppSession.isUsCode(info.exchange)) { // 判断是否是美股实盘
                    holder.tradeView.setVisibility(View.GONE)
                } else {
                    holder.tradeView.setVisibility(View.VISIBLE)
                }
            } else if (orderStatus == 6) {
                val hitText =
                    String.format(
                        ResourceUtils.getString2(R.string.str_newstock_hit_qty_status),
                        info.hitQty.toString()
                    )
                holder.statusView.setText(hitText)
                holder.statusView.setTextColor(ResourceUtils.getColor2(R.color.cor_EE2F21)) // 单独设置颜色

                holder.tipsLayout.setVisibility(View.VISIBLE)
                holder.deadLineLayout.setVisibility(View.GONE)
                holder.shareGroup.setVisibility(View.VISIBLE)
                holder.tradeView.setVisibility(View.GONE)
                holder.changeOrderGroup.setVisibility(View.GONE)
                holder.recallGroup.setVisibility(View.GONE)
            } else if (orderStatus == 7) {
                holder.statusView.setText(ResourceUtils.getString2(R.string.str_purchase_failed))
                holder.statusView.setTextColor(orange)
                if (info.infoCode != null && info.infoCode == failCode) {
                    holder.statusView.setText(
                        activity.getString(R.string.str_ipo_failed)
                    )
                }
                holder.tipsLayout.setVisibility(View.GONE)
                holder.deadLineLayout.setVisibility(View.GONE)
            } else if (orderStatus == 8) {
                holder.statusView.setText(ResourceUtils.getString2(R.string.str_issuance_failure))
                holder.statusView.setTextColor(orange)
                holder.deadLineLayout.setVisibility(View.GONE)
                holder.tipsLayout.setVisibility(View.GONE)
            } else if (orderStatus == 9) {
                holder.timeKeyView.setText(ResourceUtils.getString2(R.string.str_recall_time))
                holder.timeView.setText(valueOrDash(info.cancelDate))
                holder.statusView.setText(ResourceUtils.getString2(R.string.str_recall_order))
                holder.statusView.setTextColor(orange)
                holder.tipsLayout.setVisibility(View.GONE)
            } else if (orderStatus == 10) {
                // 申购待审核 只能撤单
                holder.statusView.setText(ResourceUtils.getString2(R.string.str_check_pending))
                holder.statusView.setTextColor(orange)
                holder.tipsLayout.setVisibility(View.VISIBLE)
                holder.deadLineLayout.setVisibility(View.GONE)
                holder.shareGroup.setVisibility(View.GONE)
                holder.tradeView.setVisibility(View.GONE)
                holder.changeOrderGroup.setVisibility(View.GONE)
                holder.recallGroup.setVisibility(View.VISIBLE)
            } else if (orderStatus == 11) {
                // 申购审核失败
                holder.statusView.setText(ResourceUtils.getString2(R.string.str_check_fail))
                holder.statusView.setTextColor(orange)
                holder.tipsLayout.setVisibility(View.GONE)
                holder.deadLineLayout.setVisibility(View.GONE)
            } else {
                holder.tipsLayout.setVisibility(View.GONE)
                holder.deadLineLayout.setVisibility(View.GONE)
            }
        } else {
            holder.tipsLayout.setVisibility(View.GONE)
        }

        // The name, market tag and code all forward the same record to onInfoClick.
        holder.nameView.setOnClickListener {
            callBack.onInfoClick(info)
        }
        holder.marketTip.setOnClickListener {
            callBack.onInfoClick(info)
        }
        holder.codeView.setOnClickListener {
            callBack.onInfoClick(info)
        }
        // A row tap opens the detail page only for records that have an orderStatus.
        holder.itemLayout.setOnClickListener {
            if (info.orderStatus != null) {
                callBack.onDetailClick(info)
            }
        }
        holder.bottomLeftView.setOnClickListener {
            callBack.onBottomLeftClick(info)
        }
        holder.bottomRightView.setOnClickListener {
            // Each tap builds a new dialog for this row's record. Its confirm action starts
            // password verification and dismisses the dialog right away, without waiting for the
            // result, while submitRequest runs later only from onSuccess.
            confirmDialog = NewStockHitDialog(
                activity, info
            ) {
                TradePwdDialogHelper.getInstance()
                    .verify(activity, object : TradePwdCallback {
                        override fun onCancel2() {}

                        override fun onSuccess() {
                            submitRequest(info)
                        }
                    })
                confirmDialog?.dismiss()
            }
            if (!confirmDialog!!.isShowing) {
                confirmDialog?.show()
            }
        }
        // Reports a share event, then wraps this single record in a one-element NewStockHitList
        // and shares it as type 3.
        holder.shareView.setOnClickListener {
            StatUtils.reportBatch("港美股实盘-认购记录", null, "分享")
            val socialShareBean = SocialShareBean()
            socialShareBean.type = 3
            val newStockHitList = NewStockHitList()
            // This local list hides the adapter's recordList field inside the lambda and holds
            // only the tapped record.
            val recordList: MutableList<NewStockHitInfo?> = ArrayList()
            recordList.add(info)
            newStockHitList.recordList = recordList
            socialShareBean.bean = newStockHitList
            PageNavigator.openSocialShare(activity, socialShareBean)
        }
        // Opens the buy/sell page with only the record's code and exchange filled in.
        holder.tradeView.setOnClickListener {
            val marketBean = MarketBean()
            marketBean.code = info.code
            marketBean.exchange = info.exchange
            PageNavigator.openBuySell(activity, marketBean)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): HitRecordViewHolder {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        return HitRecordViewHolder(
            NewStockRecordContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        )
    }

    /**
     * A null list is ignored and keeps the current rows; any other list, including an empty one,
     * replaces the contents, followed by a full refresh.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setRecordList(list: List<NewStockHitInfo>?) {
        if (list == null) {
            return
        }
        if (!recordList.isEmpty()) {
            recordList.clear()
        }
        recordList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return recordList.size
    }

    /**
     * Receives the row taps that this adapter does not handle itself, and each callback gets the
     * record bound to the tapped row.
     */
    interface ItemActionListener {
        fun onDetailClick(info: NewStockHitInfo)

        fun onBottomLeftClick(info: NewStockHitInfo)

        fun onInfoClick(info: NewStockHitInfo)
    }

    /**
     * Null or empty text is shown as "- -" so that a missing date keeps the row's layout.
     */
    fun valueOrDash(value: String?): String {
        return if (value == null || value.length == 0) {
            "- -"
        } else value
    }

    /**
     * A null price gives "- -", and any other value is formatted by formatTradeDecimal with 3 as
     * its precision.
     */
    fun formatPrice(value: Double?): String {
        if (value == null) {
            return "- -"
        }
        var priceStr = FormatUtils.formatTradeDecimal(value, 3)
        return priceStr
    }

    /**
     * Both null gives "- -", and one null gives the formatted value, then "-", then "- -". Values
     * within 0.00001 of each other give a single price, so 12.5 and 12.500001 show as one figure;
     * otherwise the result is start, "-", end.
     */
    fun formatPriceRange(start: Double?, end: Double?): String {
        if (start == null && end == null) {
            return "- -"
        }
        if (start == null || end == null) {
            return formatPrice(start) + "-" + formatPrice(end)
        }
        if (abs(start - end) < 0.00001) {
            var priceStr = FormatUtils.formatTradeDecimal(end, 3)
            return priceStr
        }
        return formatPrice(start) + "-" + formatPrice(end)
    }

    /**
     * Copies the constructor arguments into the fields, creates the two-decimal cash format, and
     * takes the HK broker account from AppSession.
     */
    init {
        this.activity = mContext
        this.fragment = fragment
        this.callBack = callBack
        decimalFormat = JcDecimalFormat("0.00")
        brokerAccount = AppSession.getInstance().hkBrokerAccount
    }
}
