/*
 * Shows one ETF overview card inside a vlayout DelegateAdapter, built from a single EtfBasicInfo
 * held in `info`. setInfo replaces that object and refreshes everything; getItemCount turns it
 * into zero or one item through hasContent. onBindViewHolder fills four sections in turn
 * (key/value rows, investment objective, document links, source line), and each one rebuilds or
 * hides its own views so a reused holder never keeps stale content. Document links and the source
 * line pass their URL to the UrlClickListener, while tip icons open a popup directly; every click
 * is gated by ClickThrottle.
 */
package com.ixsaren.jcstock.module.stock.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.android.base.develop.utils.other.ClickThrottle
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.common.NumberFormatUtils
import com.ixsaren.jcstock.module.stock.bean.EtfBasicInfo
import com.ixsaren.jcstock.module.stock.bean.EtfDocumentLink
import com.ixsaren.jcstock.module.stock.bean.SourceInfo
import com.ixsaren.jcstock.view.DialogHelper2
import com.zhy.changeskin.SkinManager
import app.binding.EtfOverviewBinding
import app.skin.LunaResourceMapper

/**
 * ETF 概览卡片。
 * 行结构直接在适配器里构建。
 */
class EtfOverviewAdapter(
    private val context: Context,
    private val callback: UrlClickListener,
) : DelegateAdapter.Adapter<EtfOverviewAdapter.EtfOverviewViewHolder>() {
    /**
     * The only data the card reads; null, or an object with nothing to show, makes getItemCount
     * return 0 so no card is laid out.
     */
    private var info: EtfBasicInfo? = null

    /**
     * A full refresh is used because the item count itself can switch between 0 and 1 when the
     * data changes.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setInfo(newInfo: EtfBasicInfo?) {
        info = newInfo
        notifyDataSetChanged()
    }

    /**
     * Same as passing null: the count drops to 0 and the card disappears.
     */
    fun clear() {
        setInfo(null)
    }

    /**
     * Receives the raw URL of a tapped document link or source line; opening it is left to the
     * caller.
     */
    fun interface UrlClickListener {
        fun openUrl(url: String)
    }

    inner class EtfOverviewViewHolder(
        val binding: EtfOverviewBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Skin injection runs once per created holder, before any bind sets colours on the
         * dynamically added rows.
         */
        init {
            SkinManager.getInstance().injectSkin(itemView)
        }
    }

    /**
     * Built only by addOverviewRow, so `value` is always trimmed and non-empty, and `tipsDesc` is
     * trimmed when present.
     */
    private data class OverviewRow(
        val title: String,
        val value: String,
        val tipsDesc: String? = null,
    )

    companion object {
        /** 只要有任意一项可展示的内容就显示卡片。 */
        fun hasContent(info: EtfBasicInfo?): Boolean {
            // The title field is not checked, so a title alone does not make the card visible; a
            // non-null sourceInfo does, even when its text is blank.
            if (info == null) return false
            return !info.name.isNullOrBlank()
                || !info.exchange.isNullOrBlank()
                || !info.code.isNullOrBlank()
                || !info.nav.isNullOrBlank()
                || !info.shares.isNullOrBlank()
                || !info.benchMark.isNullOrBlank()
                || !info.expenseRatio.isNullOrBlank()
                || !info.managementFee.isNullOrBlank()
                || !info.issuer.isNullOrBlank()
                || !info.custodian.isNullOrBlank()
                || !info.dateOfListing.isNullOrBlank()
                || !info.dividendPolicy.isNullOrBlank()
                || !info.investmentObjective.isNullOrBlank()
                || !info.officialDocuments.isNullOrEmpty()
                || info.sourceInfo != null
        }
    }

    /**
     * At most one item, since the whole card is a single view holder.
     */
    override fun getItemCount(): Int = if (hasContent(info)) 1 else 0

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    /**
     * A single fixed view type, so any holder can be rebound to the card.
     */
    override fun getItemViewType(position: Int): Int = 22

    override fun onBindViewHolder(holder: EtfOverviewViewHolder, position: Int) {
        // Guards the case where the adapter is bound after the data was cleared.
        val current = info ?: return

        // A blank or missing title falls back to the generic overview string.
        holder.binding.tvTitle.text = current.title?.takeIf { it.isNotBlank() }
            ?: context.getString(R.string.str_overall)

        bindRows(holder, current)
        bindObjective(holder, current)
        bindDocuments(holder, current)
        bindSource(holder, current.sourceInfo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EtfOverviewViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding = EtfOverviewBinding.inflate(LayoutInflater.from(context), parent, false)
        return EtfOverviewViewHolder(binding)
    }

    private fun bindRows(holder: EtfOverviewViewHolder, info: EtfBasicInfo) {
        val rows = buildRows(info)
        // Rows are created programmatically, so old ones must be removed first or a rebind would
        // append duplicates.
        holder.binding.layoutRows.removeAllViews()
        holder.binding.layoutRows.isVisible = rows.isNotEmpty()
        // A divider goes after every row except the last; with 3 rows, dividers follow indexes 0
        // and 1 only.
        rows.forEachIndexed { index, row ->
            addRow(holder.binding.layoutRows, row.title, row.value, row.tipsDesc, index != rows.lastIndex)
        }
    }

    private fun bindObjective(holder: EtfOverviewViewHolder, info: EtfBasicInfo) {
        // Whitespace-only text counts as absent; the divider, heading and body are shown or hidden
        // together.
        val objective = info.investmentObjective?.trim()?.takeIf { it.isNotEmpty() }
        if (objective == null) {
            holder.binding.viewObjectiveDivider.isVisible = false
            holder.binding.tvObjectiveTitle.isVisible = false
            holder.binding.tvObjective.isVisible = false
            return
        }

        holder.binding.viewObjectiveDivider.isVisible = true
        holder.binding.tvObjectiveTitle.isVisible = true
        holder.binding.tvObjective.isVisible = true
        holder.binding.tvObjective.text = objective
    }

    private fun bindDocuments(holder: EtfOverviewViewHolder, info: EtfBasicInfo) {
        // An entry is kept if it has either a URL or a name; one with only a name is shown but its
        // click does nothing.
        val documents = info.officialDocuments.orEmpty().filter { !it.url.isNullOrBlank() || !it.name.isNullOrBlank() }
        holder.binding.layoutDocuments.removeAllViews()
        if (documents.isEmpty()) {
            holder.binding.viewDocumentsDivider.isVisible = false
            holder.binding.layoutDocuments.isVisible = false
            return
        }

        holder.binding.viewDocumentsDivider.isVisible = true
        holder.binding.layoutDocuments.isVisible = true

        documents.forEachIndexed { index, document ->
            val textView = TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ).apply {
                    // Spacing goes only between links, never above the first.
                    if (index > 0) {
                        topMargin = dpToPx(8)
                    }
                }
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setTextColor(ResourceUtils.getColor2(LunaResourceMapper.mapColor(R.color.cor_EE2F21)))
                // The name is the label when present; otherwise the URL itself is displayed.
                text = document.name?.takeIf { it.isNotBlank() } ?: document.url
                paintFlags = paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
                setOnClickListener {
                    // The throttle is checked before the URL is read, so a tap on a link without a
                    // URL still uses up the throttle window.
                    if (ClickThrottle.getInstance().tryAcquireOneSecond()) {
                        val url = document.url ?: return@setOnClickListener
                        this@EtfOverviewAdapter.callback.openUrl(url)
                    }
                }
            }
            holder.binding.layoutDocuments.addView(textView)
        }
    }

    private fun bindSource(holder: EtfOverviewViewHolder, info: SourceInfo?) {
        val sourceText = buildSourceText(info)
        // The listener is cleared too, so a recycled view that was hidden cannot still fire the
        // previous URL.
        if (sourceText.isNullOrEmpty()) {
            holder.binding.tvSource.isVisible = false
            holder.binding.tvSource.setOnClickListener(null)
            return
        }

        holder.binding.tvSource.isVisible = true
        holder.binding.tvSource.text = sourceText
        // Clickable only with a non-blank URL, matching the underline added in buildSourceText.
        if (!info?.url.isNullOrBlank()) {
            holder.binding.tvSource.setOnClickListener {
                // Reads the URL again at click time, from the same SourceInfo captured at bind.
                val url = info?.url ?: return@setOnClickListener
                if (ClickThrottle.getInstance().tryAcquireOneSecond()) {
                    callback.openUrl(url)
                }
            }
        } else {
            holder.binding.tvSource.setOnClickListener(null)
        }
    }

    /**
     * Row order is fixed by these calls; fields whose value is null or blank are skipped, and only
     * the expense ratio row carries a tip text.
     */
    private fun buildRows(info: EtfBasicInfo): List<OverviewRow> {
        val rows = ArrayList<OverviewRow>()

        addOverviewRow(rows, context.getString(R.string.str_etf_name), info.name)
        addOverviewRow(rows, context.getString(R.string.str_etf_symbol), info.code)
        addOverviewRow(rows, context.getString(R.string.str_etf_exchange_market), info.exchange)
        addOverviewRow(rows, context.getString(R.string.str_etf_nav), info.nav)
        addOverviewRow(rows, context.getString(R.string.str_etf_shares), info.shares)
        addOverviewRow(rows, context.getString(R.string.str_etf_benchmark), info.benchMark)
        addOverviewRow(rows, context.getString(R.string.str_etf_expense_ratio), formatValue(info.expenseRatio), info.expenseRatioDesc)
        addOverviewRow(rows, context.getString(R.string.str_etf_management_fee), formatValue(info.managementFee))
        addOverviewRow(rows, context.getString(R.string.str_etf_issuer), info.issuer)
        addOverviewRow(rows, context.getString(R.string.str_etf_custodian), info.custodian)
        addOverviewRow(rows, context.getString(R.string.str_etf_date_of_listing), info.dateOfListing)
        addOverviewRow(rows, context.getString(R.string.str_etf_dividend_policy), info.dividendPolicy)
        return rows
    }

    /** 已带 % 的值原样返回，纯数字按两位小数格式化。 */
    private fun formatValue(source: String?): String? {
        // Examples: "0.45%" is returned as is; "0.45" parses and goes to
        // NumberFormatUtils.formatPercent with 2 digits; "n/a" does not parse and comes back
        // unchanged; null or "  " gives null, which drops the row.
        val value = source?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        if (value.contains("%")) return value
        val parsed = value.toDoubleOrNull()
        return parsed?.let { NumberFormatUtils.formatPercent(it, 2) } ?: value
    }

    /**
     * The result holds only the prefixed source text; a blank sourceText yields null even when a
     * URL exists, so the source line is hidden.
     */
    private fun buildSourceText(info: SourceInfo?): CharSequence? {
        if (info == null) return null
        val builder = SpannableStringBuilder()
        val sourceText = info.sourceText?.trim().orEmpty()
        if (sourceText.isNotEmpty()) {
            builder.append("Source: ")
            // The span starts after the prefix, so only the source name is underlined: "Source: "
            // is 8 characters, giving a span from 8 to 8 plus the name length.
            val start = builder.length
            builder.append(sourceText)
            if (!info.url.isNullOrBlank()) {
                builder.setSpan(UnderlineSpan(), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return if (builder.isNotEmpty()) builder else null
    }

    /**
     * Returns the text view itself at full width when there is no tip; otherwise it returns a
     * wrap-content horizontal container holding the text and a tip icon, which addRow then adds in
     * place of the bare text.
     */
    private fun withTipIcon(textView: TextView, tipsDesc: String?): View {
        if (tipsDesc.isNullOrBlank()) {
            textView.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            return textView
        }

        val container = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }

        // The text view is re-parented into the container, so it gets wrap-content params to keep
        // the icon right after the text instead of at the far edge.
        textView.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        container.addView(textView)

        // A 12dp square icon, 4dp after the text; its description doubles as the accessibility
        // label, and a tap shows the tip popup anchored at the icon.
        val icon = ImageView(container.context).apply {
            layoutParams = LinearLayout.LayoutParams(dpToPx(12), dpToPx(12)).apply {
                marginStart = dpToPx(4)
            }
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(R.drawable.jc_icon_prompt_c1)
            contentDescription = tipsDesc
            setOnClickListener {
                if (ClickThrottle.getInstance().tryAcquireOneSecond()) {
                    DialogHelper2.showBankTipsPopup(tipsDesc, it)
                }
            }
        }
        container.addView(icon)

        return container
    }

    /**
     * Each row is a vertical stack of title (possibly with tip icon) over value, padded 12dp top
     * and bottom, optionally followed by a 1dp divider added to the outer container rather than
     * inside the row.
     */
    private fun addRow(
        container: LinearLayout,
        title: String,
        value: String,
        tipsDesc: String?,
        showDivider: Boolean,
    ) {
        val rowContainer = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            setPadding(0, dpToPx(12), 0, dpToPx(12))
        }

        val titleView = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            setTextColor(ResourceUtils.getColor2(LunaResourceMapper.mapColor(R.color.c1)))
            text = title
            // Long titles wrap to a second line and are then ellipsized at the end.
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
        }

        val titleViewWithIcon = withTipIcon(titleView, tipsDesc)

        val valueView = TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                // 6dp gap separates the value from the title above it.
                topMargin = dpToPx(6)
            }
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(ResourceUtils.getColor2(LunaResourceMapper.mapColor(R.color.c0)))
            text = value
        }

        rowContainer.addView(titleViewWithIcon)
        rowContainer.addView(valueView)
        container.addView(rowContainer)

        if (showDivider) {
            val divider = View(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    dpToPx(1),
                )
                setBackgroundColor(ResourceUtils.getColor2(LunaResourceMapper.mapColor(R.color.cor_F3F5FA)))
            }
            container.addView(divider)
        }
    }

    /**
     * Truncates instead of rounding; at density 2.75, 12dp becomes 33px and 1dp becomes 2px.
     */
    private fun dpToPx(dp: Int): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density).toInt()
    }

    private fun addOverviewRow(
        rows: MutableList<OverviewRow>,
        title: String,
        value: String?,
        tipsDesc: String? = null,
    ) {
        // Values are trimmed before use, and null or blank ones add no row; tip text is trimmed,
        // and blank tips are handled later by withTipIcon.
        val text = value?.trim()?.takeIf { it.isNotEmpty() } ?: return
        rows.add(OverviewRow(title = title, value = text, tipsDesc = tipsDesc?.trim()))
    }
}
