/*
 * Shows a list of new stock offerings in a RecyclerView, split into up to two sections, each
 * headed by a header row. updateLists copies the two input lists, stamps each item with status
 * code 0 or 2, and picks a list mode that drives getItemCount, getItemViewType and getInfoAt.
 * onBindViewHolder fills only stock rows, choosing bindHkItem or bindStockItem by the adapter-wide
 * isUsMarket flag, and wires clicks to the companion-object handlers. Those handlers open detail,
 * quote and purchase pages, or run the revoke flow: showRevokeDialog, then trade password
 * verification in onVerifyConfirm, then submitOrder.
 */
package com.ixsaren.jcstock.module.ipo.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.binding.NewStockListHeadBinding
import app.binding.NewStockListStockBinding
import app.skin.LunaResourceMapper
import com.android.base.develop.ui.DrawableUtils
import com.android.base.develop.ui.ToastUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.IPO.HKIPORequestParam
import com.ixsaren.jcstock.busi.POJO.IPO.HKNewStockCountInfo
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockBuyInfo
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccount
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.AccountTypeChecker
import com.ixsaren.jcstock.common.AccountUtils
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.common.ResourceUtils as SkinUtils
import com.ixsaren.jcstock.common.ServerUrls2
import com.ixsaren.jcstock.common.StatUtils
import com.ixsaren.jcstock.common.StringUtils
import com.ixsaren.jcstock.common.TextSizeUtils
import com.ixsaren.jcstock.common.TradeFormatUtils
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.hkusipo.NewStockListFragment
import com.ixsaren.jcstock.module.dialog.ConfirmDialog
import com.ixsaren.jcstock.module.ipo.dialog.NewStockBuyDialog
import com.ixsaren.jcstock.opt.GuessMarketActivity
import com.ixsaren.jcstock.ui.verification.TradePwdCallback
import com.ixsaren.jcstock.ui.verification.TradePwdDialogHelper
import com.ixsaren.jcstock.view.DialogHelper2
import com.zhy.changeskin.SkinManager

/**
 * 新股列表RecyclerView适配器
 */
class NewStockAdapter(
    private val context: Activity,
    private val fragment: NewStockListFragment,
    private val marketType: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * When true, bindStockItem fills the tag4Add group instead of tag4, and getPageTitle returns a
     * fixed title. It is only read during binding, so a change shows on rows bound after it.
     */
    private var alternateLayout = false
    /**
     * Holds the last revoke dialog built by showRevokeDialog, so onVerifyConfirm can dismiss it
     * after verification starts.
     */
    private var confirmDialog: NewStockBuyDialog? = null
    /**
     * Passed on to the purchase page by the ration-subscribe and placing handlers. Replaced on
     * every updateLists call, and cleared to null by setLists.
     */
    private var source: String? = null
    /**
     * Items given as the first argument to updateLists, each stamped with status code 0. In the
     * list they sit at positions 1..size, right after the first header.
     */
    private val pendingList: MutableList<NewStockBuyInfo> = ArrayList()
    /**
     * Items given as the second argument, each stamped with status code 2. They follow the second
     * header in MODE_BOTH, or the only header otherwise.
     */
    private val subscribableList: MutableList<NewStockBuyInfo> = ArrayList()
    /**
     * One of the MODE_* constants, recomputed in updateLists from which lists are non-empty. All
     * position arithmetic depends on it.
     */
    private var listMode = MODE_NONE
    /**
     * Fixed when the adapter is built. It chooses bindHkItem over bindStockItem, the status-string
     * badge logic, and the subscribe handler.
     */
    private val isUsMarket = StringUtils.isEqual("US", marketType)
    /**
     * Read once when the adapter is built. submitOrder uses this snapshot, so a later change to
     * the session's broker account is not seen here.
     */
    private var brokerAccount: BrokerAccount? = AppSession.getInstance().brokerAccount

    /**
     * Same as updateLists with a null source, so any source set earlier is dropped.
     */
    fun setLists(unlisted: List<NewStockBuyInfo>?, subscribable: List<NewStockBuyInfo>?) {
        updateLists(unlisted, subscribable, null)
    }

    /**
     * Rebuilds both sections and redraws everything. The item objects themselves are shared with
     * the caller and get their status code overwritten. A null or empty list leaves its section
     * empty.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateLists(unlisted: List<NewStockBuyInfo>?, subscribable: List<NewStockBuyInfo>?, source: String?) {
        // Only status codes 0 and 2 are ever assigned here. The binders test exactly these two
        // values to decide which set of fields a row shows.
        pendingList.clear()
        if (unlisted != null && unlisted.isNotEmpty()) {
            for (item in unlisted) {
                item.setStatus_code(0)
                pendingList.add(item)
            }
        }
        subscribableList.clear()
        if (subscribable != null && subscribable.isNotEmpty()) {
            for (item in subscribable) {
                item.setStatus_code(2)
                subscribableList.add(item)
            }
        }

        // Example: 3 and 0 items give MODE_PENDING_ONLY. When both lists are empty the mode is
        // MODE_NONE, and the adapter reports no rows at all, so no header is shown either.
        listMode = if (pendingList.size > 0 && subscribableList.size > 0) {
            MODE_BOTH
        } else if (pendingList.size > 0 && subscribableList.size == 0) {
            MODE_PENDING_ONLY
        } else if (pendingList.size == 0 && subscribableList.size > 0) {
            MODE_SUBSCRIBABLE_ONLY
        } else {
            MODE_NONE
        }
        this.source = source
        notifyDataSetChanged()
    }

    /**
     * Does not call notifyDataSetChanged. Rows already on screen keep their old layout until they
     * are bound again.
     */
    fun setAlternateLayout(alternate: Boolean) {
        alternateLayout = alternate
    }

    /**
     * Each non-empty section adds one header row. Example: 3 and 2 items in MODE_BOTH give 3 + 2 +
     * 2 = 7 rows.
     */
    override fun getItemCount(): Int = when (listMode) {
        MODE_BOTH -> pendingList.size + subscribableList.size + 2
        MODE_PENDING_ONLY -> pendingList.size + 1
        MODE_SUBSCRIBABLE_ONLY -> subscribableList.size + 1
        else -> 0
    }

    /**
     * In MODE_BOTH with 3 first-list items, headers sit at positions 0 and 4. In the other modes
     * only position 0 is a header. In MODE_NONE no position is ever asked for.
     */
    override fun getItemViewType(position: Int): Int {
        return if (listMode == MODE_BOTH) {
            when (position) {
                0 -> TYPE_HEADER
                pendingList.size + 1 -> TYPE_HEADER
                else -> TYPE_STOCK
            }
        } else {
            if (position == 0) TYPE_HEADER else TYPE_STOCK
        }
    }

    /**
     * Header rows are not bound at all, so they show whatever their layout holds. A stock row
     * whose position maps to no item is only made non-clickable.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        if (holder !is StockViewHolder) return

        val info = getInfoAt(position)
        if (info == null) {
            holder.itemView.isClickable = false
            return
        }

        holder.nameText.text = info.getName()
        holder.codeText.text = info.getCode()
        bindActionButton(holder, info)

        holder.nameText.setOnClickListener { view -> onNameClick(this, info, view) }
        holder.codeText.setOnClickListener { view -> onCodeClick(this, info, view) }

        // These views are only shown by some branches of the binders. They are reset here so a
        // recycled holder does not carry the previous row's state.
        holder.bottomLeftGroup.setVisibility(View.GONE)
        holder.bottomRightGroup.setVisibility(View.GONE)
        holder.tag5Group.setVisibility(View.GONE)
        holder.subscribeText.setVisibility(View.GONE)
        // Reset because bindHkItem recolours msg3Text for status code 2 rows. Without it, that
        // colour would leak into the next row bound to the same holder.
        holder.msg3Text.setTextColor(
            ResourceUtils.getColor2(
                LunaResourceMapper.mapColor(R.color.c0)
            )
        )

        // Runs bindHkItem when isUsMarket is true and bindStockItem otherwise, as the code stands.
        if (isUsMarket) {
            bindHkItem(holder, info, position)
        } else {
            bindStockItem(holder, info, position)
        }

        // The whole row opens the detail page only when the item has a request URL. Otherwise the
        // row is made non-clickable.
        if (info.getRequestTheUrl() != null) {
            holder.itemView.setOnClickListener { view -> onItemClick(this, info, view) }
        } else {
            holder.itemView.isClickable = false
        }

        // Runs after the name is set, so the size fits the current text.
        TextSizeUtils.fitTextSize(holder.nameText)
    }

    /**
     * Headers get TagViewHolder and every other type gets StockViewHolder. onBindViewHolder relies
     * on this split to skip headers.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            val headBinding = NewStockListHeadBinding.inflate(LayoutInflater.from(context), viewGroup, false)
            TagViewHolder(headBinding)
        } else {
            val stockBinding = NewStockListStockBinding.inflate(LayoutInflater.from(context), viewGroup, false)
            StockViewHolder(stockBinding)
        }
    }

    // --- Private helpers ---

    private fun getInfoAt(position: Int): NewStockBuyInfo? {
        // Reverses the layout used by getItemViewType. In MODE_BOTH, position p maps to
        // pendingList[p-1] for p in 1..P and to subscribableList[p-P-2] after the second header.
        // Example: with P=3, position 5 gives subscribableList[0]. Header positions fail both
        // range checks and return null.
        if (listMode == MODE_BOTH) {
            if (position - 1 >= 0 && position - 1 < pendingList.size) {
                if (pendingList[position - 1] != null) return pendingList[position - 1]
            }
            // At the second header (p = P+1) the index is -1, so the check rejects it.
            if (position - pendingList.size - 2 >= 0 && position - pendingList.size - 2 < subscribableList.size) {
                if (subscribableList[position - pendingList.size - 2] != null) {
                    return subscribableList[position - pendingList.size - 2]
                }
            }
        } else if (listMode == MODE_PENDING_ONLY) {
            if (position - 1 >= 0 && position - 1 < pendingList.size) {
                if (pendingList[position - 1] != null) return pendingList[position - 1]
            }
        } else if (listMode == MODE_SUBSCRIBABLE_ONLY) {
            if (position - 1 >= 0 && position - 1 < subscribableList.size) {
                if (subscribableList[position - 1] != null) return subscribableList[position - 1]
            }
        }
        return null
    }

    /**
     * The statistics label depends on the status code: 0 takes the second branch, and anything
     * else, null included, takes the first.
     */
    private fun openDetail(info: NewStockBuyInfo) {
        if (info.getStatus_code() == null || info.getStatus_code() != 0) {
            StatUtils.reportBatch(getPageTitle(), "待上市新股", "待上市新股列表")
        } else {
            StatUtils.reportBatch(getPageTitle(), "可认购新股", "新股列表")
        }
        val bundle = Bundle()
        // The flag passed to getSkinParams is true when the URL has no query string yet. The page
        // gets this URL without a back option, along with the stock code and exchange.
        bundle.putString("url", info.getRequestTheUrl() + AppSession.getSkinParams(!info.getRequestTheUrl().contains("?")))
        bundle.putBoolean("canBack", false)
        val intent = Intent()
        intent.putExtras(bundle)
        intent.putExtra("stockCode", info.getCode())
        intent.putExtra("stockExchange", info.getExchange())
        intent.setClass(context, GuessMarketActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * Uses the same status-based statistics split as openDetail, then opens the stock page by
     * exchange and code.
     */
    private fun openStockInfo(info: NewStockBuyInfo) {
        if (info.getStatus_code() == null || info.getStatus_code() != 0) {
            StatUtils.reportBatch(getPageTitle(), "待上市新股", "待上市新股列表")
        } else {
            StatUtils.reportBatch(getPageTitle(), "可认购新股", "新股列表")
        }
        PageNavigator.openStockView(context, info.getExchange(), info.getCode())
    }

    /**
     * Used as the page name in every statistics report from this adapter.
     */
    private fun getPageTitle(): String {
        return if (alternateLayout) {
            "港美股实盘-可认购新股"
        } else {
            ResourceUtils.getString(R.string.log_hk_newpurchase)
        }
    }

    /**
     * A new dialog is built on each call and stored in confirmDialog. Its confirm button leads to
     * onVerifyConfirm, which asks for the trade password before submitOrder runs.
     */
    private fun showRevokeDialog(info: NewStockBuyInfo) {
        StatUtils.reportBatch(getPageTitle(), "可认购新股", "撤回")
        confirmDialog = NewStockBuyDialog(context, info, View.OnClickListener { v -> onVerifyConfirm(this, info, v) })
        if (confirmDialog != null && !confirmDialog!!.isShowing) {
            confirmDialog!!.show()
        }
    }

    /**
     * Called only after trade password verification succeeds. The response goes to the fragment
     * passed as the request's callback.
     */
    private fun submitOrder(info: NewStockBuyInfo) {
        val orderRequest = HKIPORequestParam()
        // Uses the broker account captured at construction. With no account, the order type is
        // left null.
        orderRequest.setLogin(brokerAccount)
        orderRequest.setCode(info.getCode())
        orderRequest.setExchange(info.getExchange())
        orderRequest.setType(if (brokerAccount != null) brokerAccount!!.getType() else null)
        // Requires a non-empty count list whose first entry is an HKNewStockCountInfo. Otherwise
        // this line throws. Quantity and fee both come from that first entry.
        orderRequest.setQty((info.getCountList()[0] as HKNewStockCountInfo).getAmount())
        orderRequest.setFee((info.getCountList()[0] as HKNewStockCountInfo).getFigure())
        // A non-null jkamt marks an existing order. The request then carries order type 2 and that
        // order's sequence number.
        if (info.getJkamt() != null) {
            orderRequest.setOrderType(2)
            orderRequest.setOrderSeq(info.getOrderSeq())
        }
        // Both branches send the same request to the same endpoint.
        if (isUsMarket) {
            RequestService.getInstance(context).request<Any, Any>(orderRequest, null, fragment, "/exchange/HKIPORequest")
        } else {
            RequestService.getInstance(context).request<Any, Any>(orderRequest, null, fragment, "/exchange/HKIPORequest")
        }
    }

    /**
     * Shrinks the text in steps by length: under 12 chars gives 14dp, 12–13 gives 13dp, 14–15
     * gives 12dp, and 16 or more gives 10dp. Example: a 13-char price range gets 13dp.
     */
    private fun adjustTextSize(textView: TextView, text: String) {
        if (text.length < 12) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        } else if (text.length < 14) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        } else if (text.length < 16) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
        }
    }

    /**
     * A single-button notice that cannot be closed by tapping outside it. Pressing its button only
     * dismisses it.
     */
    private fun showTipDialog(message: String) {
        ConfirmDialog.Builder(context)
            .withTitle(ResourceUtils.getString(R.string.str_tips))
            .withCanceledOnTouchOutside(false)
            .withContent(message)
            .withConfirmText(ResourceUtils.getString(R.string.str_i_know))
            .withConfirmListener(object : ConfirmDialog.OnButtonClickListener {
                override fun onClick(dialog: ConfirmDialog) {
                    dialog.dismiss()
                }
            })
            .create()
            .show()
    }

    /**
     * Sets the badge in the row header. Every branch either sets both text and background or
     * clears both, so a recycled holder never keeps a stale badge.
     */
    private fun bindActionButton(holder: StockViewHolder, info: NewStockBuyInfo) {
        val cornerRadius = ResourceUtils.getDimension2(R.dimen.dimen_2).toInt()
        // In this mode the badge depends only on the status string: "1" gives an orange badge, "3"
        // a red one, and anything else no badge.
        if (isUsMarket) {
            holder.questionMarker.setVisibility(View.GONE)
            if (info.getStatus() == "1") {
                val orangeColor = ResourceUtils.getColor2(R.color.cor_EE5E21)
                holder.placingText.setBackground(
                    DrawableUtils.createGradientDrawable(orangeColor, orangeColor, cornerRadius)
                )
                holder.placingText.setText(R.string.str_purchase_new_stock_already_1)
            } else if (info.getStatus() == "3") {
                val redColor = ResourceUtils.getColor2(R.color.cor_EE2F21)
                holder.placingText.setBackground(
                    DrawableUtils.createGradientDrawable(redColor, redColor, cornerRadius)
                )
                holder.placingText.setText(R.string.str_purchase_success)
            } else {
                holder.placingText.setText(null as CharSequence?)
                holder.placingText.setBackground(null as Drawable?)
            }
        } else {
            holder.questionMarker.setVisibility(View.GONE)
            // Otherwise, status code 0 rows show an orange badge unless isPlacing is exactly 1. In
            // that case the badge is blue and a help icon appears.
            val statusCode = info.getStatus_code()
            if (statusCode != null && statusCode == 0) {
                if (info.getIsPlacing() == null || info.getIsPlacing() != 1) {
                    holder.questionMarker.setVisibility(View.GONE)
                    val orangeColor = ResourceUtils.getColor2(R.color.cor_EE5E21)
                    holder.placingText.setBackground(
                        DrawableUtils.createGradientDrawable(orangeColor, orangeColor, cornerRadius)
                    )
                    holder.placingText.setText(R.string.str_public)
                } else {
                    // The help icon is shown only in this branch, since each path hides it first.
                    // Tapping it opens the help page.
                    holder.questionMarker.setVisibility(View.VISIBLE)
                    val blueColor = ResourceUtils.getColor2(R.color.cor_4577E1)
                    holder.placingText.setBackground(
                        DrawableUtils.createGradientDrawable(blueColor, blueColor, cornerRadius)
                    )
                    holder.placingText.setText(R.string.str_ration)
                    holder.questionMarker.setOnClickListener { view -> openHelp(this, view) }
                }
            } else if (info.getStatus_code() == null || info.getStatus_code() != 2) {
                // Any status code other than 0 or 2, null included, gets no badge. updateLists
                // only assigns 0 or 2.
                holder.placingText.setText(null as CharSequence?)
                holder.placingText.setBackground(null as Drawable?)
            } else if (info.getStatus() == "1") {
                val orangeColor = ResourceUtils.getColor2(R.color.cor_EE5E21)
                holder.placingText.setBackground(
                    DrawableUtils.createGradientDrawable(orangeColor, orangeColor, cornerRadius)
                )
                holder.placingText.setText(R.string.str_purchase_new_stock_already_1)
            } else if (info.getStatus() == "3") {
                val redColor = ResourceUtils.getColor2(R.color.cor_EE2F21)
                holder.placingText.setBackground(
                    DrawableUtils.createGradientDrawable(redColor, redColor, cornerRadius)
                )
                holder.placingText.setText(R.string.str_purchase_success)
            } else {
                holder.placingText.setText(null as CharSequence?)
                holder.placingText.setBackground(null as Drawable?)
            }
        }
        // The badge area always opens the detail page, whatever badge it shows.
        holder.placingLayout.setOnClickListener { view -> onDetailClick(this, info, view) }
    }

    /**
     * Fills the row in two independent steps by status code. Status code 0 gets the price range,
     * minimum quota and end date, plus the subscribe or revoke controls. Status code 2 gets the
     * issue price, listing date and grey market date, plus a grey market button.
     */
    private fun bindStockItem(holder: StockViewHolder, info: NewStockBuyInfo, position: Int) {
        // Only one of the two tag4 groups is made visible. The click listeners are set only when
        // buying_times is present, so an empty value shows "--" and hides the icon.
        if (alternateLayout) {
            holder.tag4AddGroup.setVisibility(View.VISIBLE)
            if (TextUtils.isEmpty(info.getBuying_times() as CharSequence?)) {
                holder.msg4AddText.setText("--")
                holder.msg4AddIcon.setVisibility(View.GONE)
            } else {
                holder.msg4AddText.setText(
                    info.getBuying_times() + ResourceUtils.getString(R.string.str_times)
                )
                holder.msg4AddIcon.setVisibility(View.VISIBLE)
                holder.msg4AddIcon.setOnClickListener { view -> onTimesTextClick(info, holder, view) }
                holder.tag4AddText.setOnClickListener { view -> onTimesCardClick(info, holder, view) }
            }
        } else {
            holder.tag4Group.setVisibility(View.VISIBLE)
            if (TextUtils.isEmpty(info.getBuying_times() as CharSequence?)) {
                holder.msg4Text.setText("--")
                holder.msg4Icon.setVisibility(View.GONE)
            } else {
                holder.msg4Text.setText(
                    info.getBuying_times() + ResourceUtils.getString(R.string.str_times)
                )
                holder.msg4Icon.setVisibility(View.VISIBLE)
                holder.msg4Icon.setOnClickListener { view -> onTagHintClick(info, holder, view) }
                holder.tag4Text.setOnClickListener { view -> onTagHintClick2(info, holder, view) }
            }
        }

        // Status code 0 branch. The price shows "- -" when both bounds are null.
        val statusCode = info.getStatus_code()
        if (statusCode != null && statusCode == 0) {
            holder.msg1Text.setText(formatPriceRange(info.getPriceCeiling(), info.getPriceFloor()))
            adjustTextSize(holder.msg1Text, holder.msg1Text.getText().toString())
            holder.tag1Text.setText(ResourceUtils.getString(R.string.str_issue_price))
            holder.msg2Text.setText(formatQuota(info.getMiniPurchaseQuota()))
            holder.tag2Text.setText(ResourceUtils.getString(R.string.str_minimum_subscription))
            // The end-date text prefers the descriptive field, then the raw date, and falls back
            // to "- -".
            holder.msg3Text.setText(
                if (info.getIssueEndDateDesc() != null) info.getIssueEndDateDesc()
                else if (info.getIssueEndDate() != null) info.getIssueEndDate()
                else "- -"
            )
            holder.tag3Text.setText(ResourceUtils.getString(R.string.str_subscription_end_label))

            // If the text contains the localised "today" string, its first match is coloured with
            // the rise colour and enlarged 1.2 times.
            val msg3Str = holder.msg3Text.getText().toString()
            val todayStr = ResourceUtils.getString(R.string.str_today)
            if (msg3Str.contains(todayStr)) {
                val start = msg3Str.indexOf(todayStr)
                val end = start + todayStr.length
                val spannable = SpannableStringBuilder(msg3Str)
                spannable.setSpan(
                    ForegroundColorSpan(ResourceUtils.getColor2(R.color.cor_public_rise)),
                    start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(RelativeSizeSpan(1.2f), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                holder.msg3Text.setText(spannable)
            }

            // Adds a second line: reminder plus time, with the extracted number in the rise colour
            // and the text around it in the skin's c1 colour.
            if (info.getReminder() != null) {
                val timeText = info.getReminder() + info.getTime()
                // The number's position comes from indexOf, so the first occurrence of that text
                // is the one coloured.
                val numberText = AccountTypeChecker.extractNumberText(timeText)
                val numStart = timeText.indexOf(numberText)
                val numEnd = timeText.indexOf(numberText) + numberText.length
                val numSpannable = SpannableStringBuilder(timeText)
                numSpannable.setSpan(
                    ForegroundColorSpan(ResourceUtils.getColor2(R.color.cor_public_rise)),
                    numStart, numEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                val c1Color = ResourceUtils.getColor2(
                    LunaResourceMapper.mapColor(R.color.c1)
                )
                numSpannable.setSpan(ForegroundColorSpan(c1Color), 0, numStart, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                numSpannable.setSpan(ForegroundColorSpan(c1Color), numEnd, timeText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                // Replaces msg3Text with the end-date text, a line break and the reminder line.
                holder.msg3Text.setText(SpannableStringBuilder(msg3Str).append("\n").append(numSpannable))
            }

            // Anything but isBuying 1 counts as not subscribed yet: the quantity group is hidden
            // and the subscribe button is shown, labelled again as a recycled holder may carry the
            // grey market label.
            if (info.getIsBuying() == null || info.getIsBuying() != 1) {
                holder.tag5Group.setVisibility(View.GONE)
                holder.subscribeText.setVisibility(View.VISIBLE)
                holder.subscribeText.setText(ResourceUtils.getString(R.string.str_subscribe_now_label))
                holder.subscribeText.setOnClickListener { view -> onRationSubscribe(this, info, position, view) }
            } else {
                // Already subscribed: shows the quantity with only the number in the rise colour.
                // Example: a quantity printed as "500" colours characters 0–3. The revoke button
                // is shown too.
                holder.tag5Group.setVisibility(View.VISIBLE)
                // A null quantity shows "--".
                if (info.getQty() == null) {
                    holder.msg5Text.setText("--")
                } else {
                    val qtyText = info.getQty().toString() + ResourceUtils.getString(R.string.str_shares_num)
                    val qtyLen = info.getQty().toString().length
                    val qtySpannable = SpannableStringBuilder(qtyText)
                    qtySpannable.setSpan(
                        ForegroundColorSpan(ResourceUtils.getColor2(R.color.cor_public_rise)),
                        0, qtyLen, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    holder.msg5Text.setText(qtySpannable)
                }
                // Revoking goes through showRevokeDialog, then trade password verification, then
                // submitOrder.
                holder.bottomRightGroup.setVisibility(View.VISIBLE)
                holder.bottomRightView.setOnClickListener { view -> onRevokeClick(this, info, view) }
                // The placing entry is offered only when isPlacing is null or 0 and the exchange
                // counts as a Hong Kong code. Otherwise it stays hidden.
                if (info.getIsPlacing() == null || info.getIsPlacing() == 0) {
                    if (AppSession.isHkCode(info.getExchange())) {
                        holder.bottomLeftGroup.setVisibility(View.VISIBLE)
                        holder.bottomLeftView.setOnClickListener { view -> onPlacingClick(this, info, view) }
                    } else {
                        holder.bottomLeftGroup.setVisibility(View.GONE)
                    }
                } else {
                    holder.bottomLeftGroup.setVisibility(View.GONE)
                }
            }
        }

        // Status code 2 branch, independent of the status code 0 branch above. Items from
        // updateLists carry only one of the two codes, so only one branch runs.
        val statusCode2 = info.getStatus_code()
        if (statusCode2 != null && statusCode2 == 2) {
            // A known issue price wins. Without one, the ceiling–floor range is shown.
            if (info.getIssuePrice() != null) {
                holder.msg1Text.setText(emptyToDash(info.getIssuePrice()))
                adjustTextSize(holder.msg1Text, emptyToDash(info.getIssuePrice()))
                holder.tag1Text.setText(ResourceUtils.getString(R.string.str_issue_price))
            } else {
                holder.msg1Text.setText(formatPriceRange(info.getPriceCeiling(), info.getPriceFloor()))
                adjustTextSize(holder.msg1Text, holder.msg1Text.getText().toString())
                holder.tag1Text.setText(ResourceUtils.getString(R.string.str_issue_price))
            }
            // Missing dates become "" and then "- -" through emptyToDash.
            holder.msg2Text.setText(emptyToDash(info.getListDate() ?: ""))
            holder.tag2Text.setText(ResourceUtils.getString(R.string.str_ipo_date))
            holder.msg3Text.setText(emptyToDash(info.getDarkDay() ?: ""))
            holder.tag3Text.setText(ResourceUtils.getString(R.string.str_grey_market_trading_date))

            // Same "today" highlight as in the status code 0 branch, applied to the grey market
            // date.
            val darkText = holder.msg3Text.getText().toString()
            val todayStr = ResourceUtils.getString(R.string.str_today)
            if (darkText.contains(todayStr)) {
                val start = darkText.indexOf(todayStr)
                val end = start + todayStr.length
                val spannable = SpannableStringBuilder(darkText)
                spannable.setSpan(
                    ForegroundColorSpan(ResourceUtils.getColor2(R.color.cor_public_rise)),
                    start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(RelativeSizeSpan(1.2f), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                holder.msg3Text.setText(spannable)
            }

            // The grey market button appears only when isBuying is 1. Otherwise it stays hidden
            // from the reset in onBindViewHolder.
            if (info.getIsBuying() != null && info.getIsBuying() == 1) {
                holder.subscribeText.setVisibility(View.VISIBLE)
                holder.subscribeText.setText(ResourceUtils.getString(R.string.str_grey_market_trading))
                holder.subscribeText.setOnClickListener { view -> onGreyMarketClick(info, this, view) }
            }
        }
    }

    /**
     * Empty input gives "- -". The parameter cannot be null, so callers map null to "" first.
     */
    fun emptyToDash(values: String): String {
        return if (TextUtils.isEmpty(values)) "- -" else values
    }

    /**
     * The binder used when isUsMarket is true. Neither tag4 group is shown. Status code 0 rows get
     * the subscribe or revoke controls, and status code 2 rows get ballot and listing dates.
     */
    private fun bindHkItem(holder: StockViewHolder, info: NewStockBuyInfo, position: Int) {
        holder.tag4Group.setVisibility(View.GONE)
        holder.tag4AddGroup.setVisibility(View.GONE)
        holder.tag1Text.setText(ResourceUtils.getString(R.string.str_issue_price))
        val statusCode = info.getStatus_code()
        // Status code 0 branch. The end-date text and "today" highlight follow the same rules as
        // in bindStockItem.
        if (statusCode != null && statusCode == 0) {
            holder.msg1Text.setText(formatPriceRange(info.getPriceCeiling(), info.getPriceFloor()))
            adjustTextSize(holder.msg1Text, holder.msg1Text.getText().toString())
            holder.msg2Text.setText(formatQuota(info.getMiniPurchaseQuota()))
            holder.tag2Text.setText(ResourceUtils.getString(R.string.str_minimum_subscription))
            holder.msg3Text.setText(
                if (info.getIssueEndDateDesc() != null) info.getIssueEndDateDesc()
                else if (info.getIssueEndDate() != null) info.getIssueEndDate()
                else "- -"
            )
            holder.tag3Text.setText(ResourceUtils.getString(R.string.str_subscription_end_label))

            val issueEndText = holder.msg3Text.getText().toString()
            val todayStr = ResourceUtils.getString(R.string.str_today)
            if (issueEndText.contains(todayStr)) {
                val start = issueEndText.indexOf(todayStr)
                val end = start + todayStr.length
                val spannable = SpannableStringBuilder(issueEndText)
                spannable.setSpan(
                    ForegroundColorSpan(ResourceUtils.getColor2(R.color.cor_public_rise)),
                    start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(RelativeSizeSpan(1.2f), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                holder.msg3Text.setText(spannable)
            }

            // Unlike bindStockItem, the extracted number here is coloured and also enlarged 1.2
            // times, and the text around it is left uncoloured.
            if (info.getReminder() != null) {
                val timeText = info.getReminder() + info.getTime()
                val numberText = AccountTypeChecker.extractNumberText(timeText)
                val numStart = timeText.indexOf(numberText)
                val numEnd = timeText.indexOf(numberText) + numberText.length
                val numSpannable = SpannableStringBuilder(timeText)
                numSpannable.setSpan(
                    ForegroundColorSpan(ResourceUtils.getColor2(R.color.cor_public_rise)),
                    numStart, numEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                numSpannable.setSpan(RelativeSizeSpan(1.2f), numStart, numEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                holder.msg3Text.setText(SpannableStringBuilder(issueEndText).append("\n").append(numSpannable))
            }

            // Not yet subscribed: the subscribe button keeps the label from its layout, and
            // tapping it runs the account and market-open checks in onUsSubscribeClick.
            if (info.getIsBuying() == null || info.getIsBuying() != 1) {
                holder.tag5Group.setVisibility(View.GONE)
                holder.subscribeText.setVisibility(View.VISIBLE)
                holder.subscribeText.setOnClickListener { v -> onUsSubscribeClick(this, info, v) }
            } else {
                // Already subscribed: shows the quantity and the revoke button. This binder never
                // shows the bottom-left placing entry.
                holder.tag5Group.setVisibility(View.VISIBLE)
                if (info.getQty() == null) {
                    holder.msg5Text.setText("--")
                } else {
                    val qtyText = info.getQty().toString() + ResourceUtils.getString(R.string.str_shares_num)
                    val qtyLen = info.getQty().toString().length
                    val qtySpannable = SpannableStringBuilder(qtyText)
                    qtySpannable.setSpan(
                        ForegroundColorSpan(ResourceUtils.getColor2(R.color.cor_public_rise)),
                        0, qtyLen, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    holder.msg5Text.setText(qtySpannable)
                }
                holder.bottomRightGroup.setVisibility(View.VISIBLE)
                holder.bottomRightView.setOnClickListener { view -> onHkRevokeClick(this, info, view) }
            }
        } else {
            val statusCode = info.getStatus_code()
            // Status code 2 branch. msg2Text shows the ballot date as given, and its label depends
            // on isOverMatchdate.
            if (statusCode != null && statusCode == 2) {
                holder.msg2Text.setText(info.getMatchdate())
                if (info.getIssuePrice() != null) {
                    holder.msg1Text.setText(emptyToDash(info.getIssuePrice()))
                } else {
                    holder.msg1Text.setText(formatPriceRange(info.getPriceCeiling(), info.getPriceFloor()))
                }
                adjustTextSize(holder.msg1Text, holder.msg1Text.getText().toString())
                // An isOverMatchdate of exactly "1" selects the ballot label. Any other value,
                // null included, selects the estimate label.
                if (StringUtils.isEqual("1", info.getIsOverMatchdate())) {
                    holder.tag2Text.setText(ResourceUtils.getString(R.string.str_ballot))
                } else {
                    holder.tag2Text.setText(ResourceUtils.getString(R.string.str_ballot_estimate))
                }
                holder.msg3Text.setText(emptyToDash(info.getListDate() ?: ""))
                holder.tag3Text.setText(ResourceUtils.getString(R.string.str_ipo_date))
                // This colour change is undone for the next row by the reset in onBindViewHolder.
                holder.msg3Text.setTextColor(
                    ResourceUtils.getColor2(
                        SkinUtils.resolveColorId(R.color.cor_public_topic_headings)
                    )
                )
            }
        }
    }

    /**
     * Null gives "- -". Otherwise the price has 3 decimal places in both market branches.
     */
    fun formatPriceText(price: Double?): String {
        if (price == null) return "- -"
        return if (isUsMarket) {
            FormatUtils.formatDoubleWithScale(price, 3)
        } else {
            FormatUtils.formatDoubleWithScale(price, 3)
        }
    }

    /**
     * Null gives "- -". Otherwise the value has 2 decimal places.
     */
    fun formatQuota(value: Double?): String {
        if (value == null) return "- -"
        return if (isUsMarket) {
            FormatUtils.formatDoubleWithScale(value, 2)
        } else {
            FormatUtils.formatDoubleWithScale(value, 2)
        }
    }

    /**
     * Builds a "ceiling-floor" text. If both bounds are set and differ by less than 1e-5, only the
     * floor is shown. Example: 12.5 and 10.8 give both prices at 3 decimals joined by "-". 10.8
     * and 10.8 give one price.
     */
    fun formatPriceRange(ceiling: Double?, floor: Double?): String {
        // Both missing gives a single "- -" placeholder.
        if (ceiling == null && floor == null) return "- -"
        if (ceiling != null && floor != null) {
            return if (Math.abs(ceiling - floor) < 1.0E-5) {
                if (isUsMarket) {
                    FormatUtils.formatDoubleWithScale(floor, 3)
                } else {
                    FormatUtils.formatDoubleWithScale(floor, 3)
                }
            } else {
                formatPriceText(ceiling) + "-" + formatPriceText(floor)
            }
        }
        // Reached when exactly one bound is null. That side shows "- -", so the result holds the
        // placeholder, a "-", then the other price.
        return formatPriceText(ceiling) + "-" + formatPriceText(floor)
    }

    // --- View Holders ---

    private inner class TagViewHolder(binding: NewStockListHeadBinding) : RecyclerView.ViewHolder(binding.root) {
        var tagText: TextView = binding.tvTag
        var tagLayout: LinearLayout = binding.llTag
        var noDataView: TextView = binding.viewNodata

        /**
         * Applies the current skin to the header row when it is created.
         */
        init {
            SkinManager.getInstance().injectSkin(itemView)
        }
    }

    private inner class StockViewHolder(binding: NewStockListStockBinding) : RecyclerView.ViewHolder(binding.root) {
        var nameText: TextView = binding.tvStockName
        var codeText: TextView = binding.tvStockCode
        var placingLayout: View = binding.llIsplacing
        var placingText: TextView = binding.tvIsplacing
        var questionMarker: ImageView = binding.imgQuestionMarker
        var msg1Text: TextView = binding.tvMsg1
        var msg2Text: TextView = binding.tvMsg2
        var msg3Text: TextView = binding.tvMsg3
        var msg4Text: TextView = binding.tvMsg4
        var msg4Icon: ImageView = binding.ivMsg4
        var msg4AddText: TextView = binding.tvMsg4Add
        var msg4AddIcon: ImageView = binding.ivMsg4Add
        var msg5Text: TextView = binding.tvMsg5
        var tag1Text: TextView = binding.tvTag1
        var tag2Text: TextView = binding.tvTag2
        var tag3Text: TextView = binding.tvTag3
        var tag4Text: TextView = binding.tvTag4
        var tag4AddText: TextView = binding.tvTag4Add
        var tag4Group: Group = binding.groupTag4
        var tag4AddGroup: Group = binding.groupTag4Add
        var tag5Group: Group = binding.groupTag5
        var subscribeText: TextView = binding.tvSubscribeNow
        var bottomRightGroup: Group = binding.groupViewBottomRight
        var bottomLeftGroup: Group = binding.groupViewBottomLeft
        var bottomLeftView: View = binding.viewBottomLeft
        var bottomRightView: View = binding.viewBottomRight

        /**
         * Applies the current skin once per holder. For one specific skin mode value, the left and
         * right content views also get the dark edit and close icons.
         */
        init {
            SkinManager.getInstance().injectSkin(itemView)
            if (SkinUtils.skinMode == 95534) {
                binding.tvContentLeft.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.jc_icon_edit_black_luna,
                    0, 0, 0
                )
                binding.tvContentRight.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.jc_icon_close_round_black_luna,
                    0, 0, 0
                )
            }
        }
    }

    // --- Click handlers ---

    companion object {
        /**
         * View type values returned by getItemViewType and checked in onCreateViewHolder.
         */
        private const val TYPE_STOCK = 2
        private const val TYPE_HEADER = 1
        /**
         * List mode values stored in listMode. Only MODE_NONE yields zero rows.
         */
        private const val MODE_BOTH = 10
        private const val MODE_PENDING_ONLY = 11
        private const val MODE_SUBSCRIBABLE_ONLY = 12
        private const val MODE_NONE = -10

        /**
         * The name and code views both open the stock page through openStockInfo.
         */
        private fun onNameClick(adapter: NewStockAdapter, info: NewStockBuyInfo, v: View) {
            adapter.openStockInfo(info)
        }

        private fun onCodeClick(adapter: NewStockAdapter, info: NewStockBuyInfo, v: View) {
            adapter.openStockInfo(info)
        }

        /**
         * Set on the row only when the item has a request URL.
         */
        private fun onItemClick(adapter: NewStockAdapter, info: NewStockBuyInfo, v: View) {
            adapter.openDetail(info)
        }

        /**
         * Starts trade password verification, and submits the order only on success. Cancelling
         * does nothing. The revoke dialog is dismissed right away, without waiting for the
         * verification to finish.
         */
        private fun onVerifyConfirm(adapter: NewStockAdapter, info: NewStockBuyInfo, v: View) {
            TradePwdDialogHelper.getInstance().verify(adapter.context, object : TradePwdCallback {
                override fun onSuccess() {
                    adapter.submitOrder(info)
                }
                override fun onCancel2() {}
            })
            if (adapter.confirmDialog != null) {
                adapter.confirmDialog!!.dismiss()
            }
        }

        /**
         * Opens the help page with skin parameters. The true flag is passed because the URL is
         * used as the base of the query.
         */
        private fun openHelp(adapter: NewStockAdapter, v: View) {
            PageNavigator.openBrowserUrl(
                adapter.context,
                ServerUrls2.getQa505Url() + AppSession.getSkinParams(true)
            )
        }

        private fun onDetailClick(adapter: NewStockAdapter, info: NewStockBuyInfo, v: View) {
            adapter.openDetail(info)
        }

        /**
         * The four times-related handlers show the same data-source popup. Each is anchored to the
         * icon of the tag4 group it was set on, even when the tag text was tapped.
         */
        private fun onTimesTextClick(info: NewStockBuyInfo, holder: StockViewHolder, v: View) {
            DialogHelper2.showBankTipsPopup(info.getIpo_subscription_data_source(), holder.msg4AddIcon)
        }

        private fun onTimesCardClick(info: NewStockBuyInfo, holder: StockViewHolder, v: View) {
            DialogHelper2.showBankTipsPopup(info.getIpo_subscription_data_source(), holder.msg4AddIcon)
        }

        private fun onTagHintClick(info: NewStockBuyInfo, holder: StockViewHolder, v: View) {
            DialogHelper2.showBankTipsPopup(info.getIpo_subscription_data_source(), holder.msg4Icon)
        }

        private fun onTagHintClick2(info: NewStockBuyInfo, holder: StockViewHolder, v: View) {
            DialogHelper2.showBankTipsPopup(info.getIpo_subscription_data_source(), holder.msg4Icon)
        }

        /**
         * Both revoke buttons end in the same dialog and verification flow.
         */
        private fun onRevokeClick(adapter: NewStockAdapter, info: NewStockBuyInfo, v: View) {
            adapter.showRevokeDialog(info)
        }

        /**
         * Opens the purchase page with the adapter's source and the flag set to true. The
         * subscribe handlers pass false.
         */
        private fun onPlacingClick(adapter: NewStockAdapter, info: NewStockBuyInfo, v: View) {
            PageNavigator.openNewStockPurchase(adapter.context, info, adapter.source, true)
        }

        /**
         * Blocks a ration subscription when a neighbouring first-list entry with the same code is
         * already subscribed. Otherwise it opens the purchase page.
         */
        private fun onRationSubscribe(
            adapter: NewStockAdapter,
            info: NewStockBuyInfo,
            position: Int,
            v: View
        ) {
            StatUtils.reportBatch(adapter.getPageTitle(), "今日可申购", "认购")
            // With no placing flag, the neighbour check is skipped and the purchase page opens
            // without a source.
            if (info.getIsPlacing() == null) {
                PageNavigator.openNewStockPurchase(adapter.context, info, null, false)
                return
            }

            // The row's own item is pendingList[position-1], since first-list rows start at
            // position 1. The loop checks one entry on each side. Example: position 3 scans
            // indices 1 to 3, capped at the list size, and skips index 2.
            var i = Math.max(position - 2, 0)
            val endIdx = Math.min(position + 1, adapter.pendingList.size)
            while (i < endIdx) {
                // A match needs the same code and isBuying equal to 1. Null isBuying never
                // matches.
                if (i != position - 1 && StringUtils.isEqual(info.getCode(), adapter.pendingList[i].getCode())) {
                    if (adapter.pendingList[i].getIsBuying() != null) {
                        if (adapter.pendingList[i].getIsBuying() == 1) {
                            // The error text depends on isPlacing: 0 picks the second message, and
                            // any other value picks the first. The purchase page is then not
                            // opened.
                            if (info.getIsPlacing() == null || info.getIsPlacing() != 0) {
                                val msg = adapter.context.getString(R.string.str_ration_err1)
                                adapter.showTipDialog(msg)
                            } else {
                                val msg = adapter.context.getString(R.string.str_ration_err2)
                                adapter.showTipDialog(msg)
                            }
                            return
                        }
                    }
                }
                i++
            }
            // No conflicting neighbour was found, so the purchase page opens with the adapter's
            // source.
            PageNavigator.openNewStockPurchase(adapter.context, info, adapter.source, false)
        }

        /**
         * Checks isBuying again before opening the buy/sell page. The page gets a market bean
         * holding only the code and exchange.
         */
        private fun onGreyMarketClick(
            info: NewStockBuyInfo,
            adapter: NewStockAdapter,
            v: View
        ) {
            if (info.getIsBuying() != null && info.getIsBuying() == 1) {
                StatUtils.reportBatch(adapter.getPageTitle(), "待上市新股", "暗盘买卖")
                val stockInfo = MarketBean()
                stockInfo.setCode(info.getCode())
                stockInfo.setExchange(info.getExchange())
                PageNavigator.openBuySell(adapter.context, stockInfo)
            }
        }

        private fun onHkRevokeClick(adapter: NewStockAdapter, info: NewStockBuyInfo, v: View) {
            adapter.showRevokeDialog(info)
        }

        /**
         * Opens the purchase page only when a broker account exists and the US market check
         * returns true. Otherwise it shows the open-account tips or a toast.
         */
        private fun onUsSubscribeClick(
            adapter: NewStockAdapter,
            info: NewStockBuyInfo,
            v: View
        ) {
            StatUtils.reportBatch(adapter.getPageTitle(), "今日可申购", "认购")
            if (AccountUtils.hasBrokerAccount()) {
                // A null result means the check could not be decided, and a retry toast is shown.
                // The check is called a second time to read its boolean value.
                if (TradeFormatUtils.checkIsUsOpen(adapter.context) != null) {
                    if (TradeFormatUtils.checkIsUsOpen(adapter.context)) {
                        PageNavigator.openNewStockPurchase(adapter.context, info, null, false)
                    } else {
                        DialogHelper2.showOpenUsTips(adapter.context)
                    }
                } else {
                    ToastUtils.show(ResourceUtils.getString(R.string.str_service_err_wait_retry))
                }
            } else {
                // With no broker account, only a toast is shown and no page opens.
                ToastUtils.show(ResourceUtils.getString(R.string.str_not_open_account))
            }
        }
    }
}
