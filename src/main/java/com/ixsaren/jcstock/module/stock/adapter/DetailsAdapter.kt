/*
 * Shows a stock's summary header as the single item of a vlayout-driven RecyclerView section. The
 * header includes price and change, market badges, a related-stock row, event reminders, an
 * extended-session or closing-auction row, and an ADR block. Callers push data through the setters
 * into adapter fields. onBindViewHolder then picks one of three renderers by displayMode. Mode 0
 * is the full market quote, mode 1 is a time-share point and mode 2 is the k-line panel. Mode 0
 * and disabling calls rebind item 0 through throttledNotifyItemChanged. Enabling time or k-line
 * data instead writes straight into currentHolder, so a holder must already exist. Clicks are
 * reported to the DetailsListener supplied at construction.
 */
package com.ixsaren.jcstock.module.stock.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.StockDetailsItemBinding
import app.binding.StockDetailsOtherBinding
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.android.base.develop.ui.DrawableUtils
import com.android.base.develop.utils.other.ClickThrottle
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.busi.POJO.StockEvent
import com.ixsaren.jcstock.busi.POJO.TimeBean
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.MultiLanguageUtil
import com.ixsaren.jcstock.common.NumberFormatUtils
import com.ixsaren.jcstock.common.StockViewUtils
import com.ixsaren.jcstock.common.StringUtils
import com.ixsaren.jcstock.common.extensionkt.rotateTo
import com.ixsaren.jcstock.common.language.LanguageLocal
import com.ixsaren.jcstock.common.tools.JcDecimalFormat
import com.ixsaren.jcstock.module.dialog.TextListDialog
import com.ixsaren.jcstock.module.stock.StockDisplayUtils
import com.ixsaren.jcstock.stockchart.KLineEntity
import com.ixsaren.jcstock.view.StockMarketTipView
import com.zhy.changeskin.SkinManager

/**
 * One fixed item: getItemCount is always 1 and the view type is always 11. The holder created for
 * it is kept in currentHolder for the direct-bind setters.
 */
class DetailsAdapter(
    val context: Context,
    val callbacks: DetailsListener,
) : ThrottledAdapter<DetailsAdapter.DetailsViewHolder>() {
    /**
     * Main quote data. While it is null, onBindViewHolder returns without touching the views.
     */
    private var marketBean: MarketBean? = null
    /**
     * Time-share point saved by setTimeData. It is read again whenever item 0 is rebound in mode
     * 1.
     */
    private var timeBean: TimeBean? = null
    /**
     * K-line entry saved by setQuoteData. bindQuoteFields dereferences it with !!, so mode 2 needs
     * it set.
     */
    private var quote: KLineEntity? = null
    /**
     * Built on the first formatPrice call from that call's bean. It is then kept for every later
     * bean, and clear() does not reset it.
     */
    private var priceFormat: JcDecimalFormat? = null
    /**
     * Base for the mode 1 change. A value of 0 makes bindTimeSection fall back to the time bean's
     * previous close.
     */
    private var referencePrice = 0.0
    /**
     * Holder from the most recent onCreateViewHolder. setQuoteData and setTimeData bind into it
     * directly.
     */
    private var currentHolder: DetailsViewHolder? = null
    /**
     * Events for the reminder row. Null or empty hides the row.
     */
    private var stockEvents: Array<StockEvent>? = null
    // 0: full quote, 1: time-share data, 2: k-line detail
    private var displayMode = 0
    /**
     * Expanded state of the extended-session extra panel. It lives on the adapter, so it survives
     * rebinds and is reapplied each time the status row is bound.
     */
    private var detailsExpanded = false

    /**
     * A null value becomes the str_no_value text. Otherwise the value goes through the given price
     * format.
     */
    private fun formatOrNoValue(value: Double?, format: JcDecimalFormat): String =
        if (value == null) ResourceUtils.getString2(R.string.str_no_value) else format.format(value)

    /**
     * A null value becomes the str_no_value text. Otherwise the amount is formatted with its unit
     * by FormatUtils, followed by the given suffix.
     */
    private fun formatAmountOrNoValue(value: Double?, suffix: String): String =
        if (value == null) ResourceUtils.getString2(R.string.str_no_value) else FormatUtils.formatAmountWithUnit(context, value, suffix)

    /**
     * Drops everything before the first digit. For example, "ET 09:30" becomes "09:30". A string
     * with no digit comes back whole, and a null bean or timeInfo gives "".
     */
    private fun getTimeInfoText(bean: MarketBean?): String {
        val timeInfo = bean?.stockInfo?.timeInfo.orEmpty()
        val index = timeInfo.indexOfFirst { it.isDigit() }
        return if (index != -1) timeInfo.substring(index) else timeInfo
    }

    /**
     * Only "pre" and "after" have labels. Any other session, including null, gives an empty
     * string.
     */
    private fun getSessionLabel(session: String?): String = when (session) {
        "pre" -> ResourceUtils.getString2(R.string.str_premarket)
        "after" -> ResourceUtils.getString2(R.string.str_aftermarket)
        else -> ""
    }

    /**
     * Turns null and "" into the str_null placeholder. It pairs with formatPrice, which returns ""
     * for missing input.
     */
    private fun withPlaceholder(text: String?): String =
        text.orEmpty().ifEmpty { ResourceUtils.getString2(R.string.str_null) }

    /**
     * Returns "" when either argument is null, so withPlaceholder can show the placeholder
     * instead.
     */
    private fun formatPrice(bean: MarketBean?, value: Double?): String {
        if (value == null || bean == null) return ""
        if (priceFormat == null) {
            priceFormat = FormatUtils.getPriceFormat(bean.closePx, bean)
        }
        return priceFormat!!.format(value)
    }

    @SuppressLint("SetTextI18n")
    private fun bindQuoteFields(holder: DetailsViewHolder) {
        // The panel takes the full item height so it covers the header beneath it.
        val height = holder.rootLayout.height
        holder.layoutKline.layoutParams.height = height
        // bindHeader hides the same view, so only mode 2 leaves it showing.
        holder.layoutKline.visibility = android.view.View.VISIBLE
        // The panel's rows were laid out at no size while it was hidden: measured afresh, they show.
        holder.layoutKline.getChildAt(0).requestLayout()
        // Prices go through the shared cached format. A missing price becomes the placeholder.
        holder.tvOpen.text = withPlaceholder(formatPrice(marketBean, quote?.open))
        holder.tvClose.text = withPlaceholder(formatPrice(marketBean, quote?.close))
        holder.tvHigh.text = withPlaceholder(formatPrice(marketBean, quote?.high))
        holder.tvLow.text = withPlaceholder(formatPrice(marketBean, quote?.low))
        holder.tvRiseValue.text = withPlaceholder(formatPrice(marketBean, quote?.riseAndFallValue))
        holder.tvRisePercent.text = withPlaceholder(quote?.riseAndFallRate)
        // The volume unit depends on the market. US/HK options use the option unit and other US/HK
        // securities use the share unit. China A-shares are counted in lots and other markets get
        // no unit.
        if (AppSession.isUsCode(marketBean?.exchange) || AppSession.isHkCode(marketBean?.exchange)) {
            // Precondition: quote is non-null. setQuoteData only enters mode 2 after storing
            // non-null data.
            val volume = quote!!.totalVolumeTrade
            if (StockViewUtils.isOptionBean(marketBean)) {
                holder.tvVolume.text = withPlaceholder(NumberFormatUtils.formatAmount(volume)) +
                    context.getString(R.string.str_option_unit)
            } else {
                holder.tvVolume.text = withPlaceholder(NumberFormatUtils.formatAmount(volume)) +
                    context.getString(R.string.str_stock_amount_unit)
            }
        } else if (AppSession.isChinaMarketCode(marketBean?.exchange)) {
            // Volume is shown in lots of 100 shares
            val hands = (quote!!.totalVolumeTrade / 100.0).toLong()
            holder.tvVolume.text = withPlaceholder(NumberFormatUtils.formatLongAmount(hands)) +
                context.getString(R.string.str_hand_1)
        } else {
            holder.tvVolume.text = withPlaceholder(NumberFormatUtils.formatAmount(quote!!.totalVolumeTrade))
        }
        // Turnover has no placeholder and shows whatever formatDecimal returns.
        holder.tvAmount.text = NumberFormatUtils.formatDecimal(quote!!.totalValueTrade)
        // Each field is coloured by its difference from the previous close. For example, open 10.2
        // against preClose 10.0 gives +0.2, which picks the rising colour resource.
        val trendOpen = FormatUtils.getDoubleChangeColorMiddle(quote!!.open - quote!!.preClose)
        val trendHigh = FormatUtils.getDoubleChangeColorMiddle(quote!!.high - quote!!.preClose)
        val trendLow = FormatUtils.getDoubleChangeColorMiddle(quote!!.low - quote!!.preClose)
        val trendClose = FormatUtils.getDoubleChangeColorMiddle(quote!!.close - quote!!.preClose)
        holder.tvOpen.setTextColor(ResourceUtils.getColor2(trendOpen))
        holder.tvHigh.setTextColor(ResourceUtils.getColor2(trendHigh))
        holder.tvLow.setTextColor(ResourceUtils.getColor2(trendLow))
        holder.tvClose.setTextColor(ResourceUtils.getColor2(trendClose))
        // The change value and change rate reuse the close colour, so they always match the
        // closing move.
        holder.tvRiseValue.setTextColor(ResourceUtils.getColor2(trendClose))
        holder.tvRisePercent.setTextColor(ResourceUtils.getColor2(trendClose))
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    private fun bindHeader(holder: DetailsViewHolder) {
        holder.detailBinding.container.visibility = android.view.View.GONE
        // A tap reports the bean and this view as anchor. The one-second throttle drops repeated
        // taps.
        holder.labelLayout.setOnClickListener { view ->
            if (marketBean != null && ClickThrottle.getInstance().tryAcquireOneSecond()) {
                callbacks.onItemClick(marketBean!!, holder.labelLayout)
            }
        }
        holder.tvLabelContent0.text = getTimeInfoText(marketBean)
        holder.marketTip.text = marketBean?.exchange ?: ""
        // stackFromEnd keeps a short row of badges aligned to the trailing edge.
        val manager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        manager.stackFromEnd = true
        holder.recyclerView.layoutManager = manager
        // A new IconAdapter is built on every bind, so badges always reflect the current
        // marketBean.
        holder.recyclerView.adapter = IconAdapter(context, buildBadgeIds())
        // The badge strip would otherwise swallow taps on the label. ACTION_UP forwards a click to
        // the label, and returning false still lets the RecyclerView handle the touch itself.
        holder.recyclerView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                holder.labelLayout.performClick()
            }
            false
        }
    }

    /**
     * Badge order follows the checks below, and each flag must equal exactly 1. For example, a
     * non-delayed US stock that supports options yields [support_option, level1]. With no
     * stockInfo the list is empty.
     */
    private fun buildBadgeIds(): List<Int> {
        val list: MutableList<Int> = ArrayList<Int>()
        val stockInfo = marketBean?.stockInfo ?: return list
        if (stockInfo.`is_support_option` == 1) {
            list.add(R.drawable.img_stock_support_option)
        }
        if (stockInfo.`financ` == 1) {
            list.add(R.drawable.img_stock_financing)
        }
        // The short-selling badge needs the margin flag and a US exchange on stockInfo.
        if (stockInfo.`margin` == 1 && AppSession.isUsCode(stockInfo.exchange)) {
            list.add(R.drawable.img_stock_short)
        }
        if (stockInfo.stkConnect == 1) {
            list.add(R.drawable.img_stock_connect)
        }
        if (stockInfo.is_show_derivative()) {
            list.add(R.drawable.img_stock_derivative)
        }
        // US and HK quotes get exactly one of two badges: delay or their live level badge (level1
        // for US, level2 for HK). Other exchanges get neither.
        if (AppSession.isUsCode(marketBean?.exchange)) {
            if (marketBean?.is_delay() == true) {
                list.add(R.drawable.img_stock_delay)
            } else {
                list.add(R.drawable.img_stock_level1)
            }
        } else if (AppSession.isHkCode(marketBean?.exchange)) {
            if (marketBean?.is_delay() == true) {
                list.add(R.drawable.img_stock_delay)
            } else {
                list.add(R.drawable.img_stock_level2)
            }
        }
        if (stockInfo.oddLot == 1) {
            list.add(R.drawable.img_stock_oddlot)
        }
        return list
    }

    @SuppressLint("SetTextI18n")
    private fun bindQuoteSection(holder: DetailsViewHolder) {
        val preClose = marketBean?.preClosePx
        val lastPx = marketBean?.lastPx
        // The change is 0 when the previous close is missing or 0, giving the neutral colour and
        // an upward arrow. Example: preClose 10.0, lastPx 10.5 -> change = 0.5, shown with "+".
        val change = if (preClose == null || preClose == 0.0 || lastPx == null) 0.0 else lastPx - preClose
        val trend = FormatUtils.getDoubleChangeColorMiddle(change)
        val color = ResourceUtils.getColor2(trend)
        // A currency code on stockInfo wins. Otherwise the label comes from the exchange, and a
        // null exchange is passed as "".
        val currencyCode = marketBean?.stockInfo?.currency_code
        val currencyLabel = if (currencyCode == null) {
            StockDisplayUtils.getMoneyLabel(marketBean?.exchange.orEmpty())
        } else {
            StockDisplayUtils.getCurrencySymbol(currencyCode)
        }
        holder.tvStockPrice.text = currencyLabel + withPlaceholder(formatPrice(marketBean, marketBean?.lastPx))
        // Only a positive change gets an explicit "+". Zero and negative values are shown as
        // formatted.
        val sign = if (change > 0.0) "+" else ""
        holder.tvVoiceContent.text = sign + withPlaceholder(formatPrice(marketBean, change)) + "(" +
            withPlaceholder(marketBean?.riseAndFallRate) + ")"
        holder.tvVoiceContent.setTextColor(color)
        holder.imgIcon.setImageDrawable(DrawableUtils.createTintedVectorDrawable(R.drawable.jc_icon_triangle_green, trend))
        // The arrow points down only for a negative change. A zero change keeps the upward arrow.
        holder.imgIcon.rotation = if (change < 0.0) 180f else 0f
        holder.tvStatus.text = withPlaceholder(StockViewUtils.getTimeStatusText(context, marketBean))

        val relatedStock = marketBean?.relatedStock
        // The related row needs the related stock and its last price. Without either, the row is
        // hidden.
        if (relatedStock != null && relatedStock.lastPx != null) {
            holder.layoutRelated.visibility = android.view.View.VISIBLE
            val relatedColor = ResourceUtils.getColor2(FormatUtils.getDoubleChangeColorMiddle(relatedStock.riseAndFallValue))
            holder.tvContent.setTextColor(relatedColor)
            val relatedSign = StockDisplayUtils.getSignPrefix(relatedStock.riseAndFallValue)
            val format = FormatUtils.getPriceFormat(relatedStock.lastPx, relatedStock)
            holder.tvContent.text = formatOrNoValue(relatedStock.lastPx, format) + " " + relatedSign +
                formatOrNoValue(relatedStock.riseAndFallValue, format) + " (" + withPlaceholder(relatedStock.riseAndFallRate) + ")"
            val subType = marketBean?.stockInfo?.subType
            // For the "ah" subtype, the title names the related stock's market (HK or A-share) and
            // the time slot shows the premium.
            if (TextUtils.equals(subType, "ah")) {
                val stockInfo2 = relatedStock.stockInfo
                holder.tvTitle.text = ResourceUtils.getString2(
                    if (AppSession.isHkCode(stockInfo2?.exchange)) R.string.str_stock_hk else R.string.str_A_Share,
                )
                holder.tvTime.visibility = android.view.View.VISIBLE
                holder.tvTime.text = ResourceUtils.getString2(R.string.str_Premium) + " " + relatedStock.premium
            } else {
                val exchange = marketBean?.stockInfo?.exchange
                // Outside "ah", a US stock hides the related row. Other markets title it with the
                // related stock's name and keep tvTime's space with INVISIBLE.
                if (AppSession.isUsCode(exchange)) {
                    holder.layoutRelated.visibility = android.view.View.GONE
                } else {
                    holder.tvTitle.text = relatedStock.stockInfo?.name
                    holder.tvTime.visibility = android.view.View.INVISIBLE
                }
            }
            // All four views open the related stock. Each is throttled to one tap per second.
            holder.tvTitle.setOnClickListener { _ ->
                if (ClickThrottle.getInstance().tryAcquireOneSecond()) {
                    callbacks.onStockClick(relatedStock)
                }
            }
            holder.tvContent.setOnClickListener { _ ->
                if (ClickThrottle.getInstance().tryAcquireOneSecond()) {
                    callbacks.onStockClick(relatedStock)
                }
            }
            holder.tvTime.setOnClickListener { _ ->
                if (ClickThrottle.getInstance().tryAcquireOneSecond()) {
                    callbacks.onStockClick(relatedStock)
                }
            }
            holder.layoutRelated.setOnClickListener { _ ->
                if (ClickThrottle.getInstance().tryAcquireOneSecond()) {
                    callbacks.onStockClick(relatedStock)
                }
            }
        } else {
            holder.layoutRelated.visibility = android.view.View.GONE
        }

        // Only the first event is shown inline. The text is English fields when the app language
        // is en-US and the other fields otherwise.
        if (stockEvents != null && stockEvents!!.isNotEmpty()) {
            holder.layoutEvents.visibility = android.view.View.VISIBLE
            val first = stockEvents!![0]
            holder.tvEvents.text = if (MultiLanguageUtil.getLanguage() == LanguageLocal.LANGUAGE_EN_US) {
                first.eng_notce_type + ": " + first.event_date_str + " " + first.eng_content
            } else {
                first.notce_type + ": " + first.event_date_str + " " + first.contnt
            }
            // The dialog list is built at tap time from the current stockEvents, so it reflects
            // events set after this bind.
            holder.layoutEvents.setOnClickListener { _ ->
                val list = ArrayList<String>()
                for (event in stockEvents!!) {
                    if (MultiLanguageUtil.getLanguage() == LanguageLocal.LANGUAGE_EN_US) {
                        list.add(event.eng_notce_type + ": " + event.event_date_str + " " + event.eng_content)
                    } else {
                        list.add(event.notce_type + ": " + event.event_date_str + " " + event.contnt)
                    }
                }
                val title = context.getString(R.string.str_important_matters_reminder)
                val dialog = TextListDialog(context, title, list)
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
                dialog.show()
            }
        } else {
            holder.layoutEvents.visibility = android.view.View.GONE
        }

        // A US quote with extended-market data gets the session row. An HK quote with timeStatus 6
        // gets the closing-auction row instead. Any other quote hides the row.
        val marketBeanExt = marketBean?.marketBeanExt
        if (marketBeanExt != null && AppSession.isUsCode(marketBean?.exchange)) {
            holder.layoutStatus.visibility = android.view.View.VISIBLE
            holder.binding.ivStatusMore.visibility = android.view.View.VISIBLE
            val extColor = ResourceUtils.getColor2(FormatUtils.getDoubleChangeColorMiddle(marketBeanExt.riseAndFallValue))
            holder.tvContentStatus.setTextColor(extColor)
            val code = marketBean?.stockInfo?.code
            // A null code gives 0, as does a code starting with '@'. Either way the prefix branch
            // is skipped and only the session label is shown.
            val atIndex = if (code != null) code.indexOf("@") else 0
            if (atIndex > 0) {
                // Keeps the text before '@', e.g. "AB@C": atIndex = 2, dropLast(2) -> "AB".
                val codePrefix = if (code != null) code.dropLast(code.length - atIndex) else null
                holder.tvTitleStatus.text = codePrefix + " " + getSessionLabel(marketBeanExt.extMarketSession)
            } else {
                holder.tvTitleStatus.text = getSessionLabel(marketBeanExt.extMarketSession)
            }
            val extText = if (marketBeanExt.lastPx == null) ResourceUtils.getString2(R.string.str_no_matching_data)
            else {
                // "+" is added only for a non-null positive change.
                val extSign = if (marketBeanExt.riseAndFallValue != null && marketBeanExt.riseAndFallValue > 0.0) "+" else ""
                withPlaceholder(formatPrice(marketBean, marketBeanExt.lastPx)) + " " + extSign +
                    withPlaceholder(formatPrice(marketBean, marketBeanExt.riseAndFallValue)) + "(" + withPlaceholder(marketBeanExt.riseAndFallRate) + ")"
            }
            holder.tvContentStatus.text = extText
            holder.tvTimeStatus.text = marketBeanExt.timeInfo
            // Options have no expandable extra panel, so their arrow is hidden.
            if (!StockViewUtils.isOptionBean(marketBean)) {
                // The arrow and the time text both toggle the same stored flag and update the
                // panel immediately.
                holder.binding.ivStatusMore.setOnClickListener { _ ->
                    detailsExpanded = !detailsExpanded
                    updateDetailExpansion(holder.binding, detailsExpanded)
                }
                holder.binding.tvTimeStatus.setOnClickListener { _ ->
                    detailsExpanded = !detailsExpanded
                    updateDetailExpansion(holder.binding, detailsExpanded)
                }
                // Reapplies the saved state on each rebind, so a refresh does not collapse an open
                // panel.
                updateDetailExpansion(holder.binding, detailsExpanded)
                holder.binding.layoutStockExtra.tvHighValue.text = withPlaceholder(marketBeanExt.highPx)
                holder.binding.layoutStockExtra.tvLowValue.text = withPlaceholder(marketBeanExt.lowPx)
                holder.binding.layoutStockExtra.tvVolValue.text = withPlaceholder(NumberFormatUtils.formatAmount(marketBeanExt.totalVolumeTrade)) +
                    context.getString(R.string.str_stock_amount_unit)
                holder.binding.layoutStockExtra.tvAmountValue.text = NumberFormatUtils.formatDecimal(marketBeanExt.totalValueTrade?.toDoubleOrNull())
            } else {
                holder.binding.ivStatusMore.visibility = android.view.View.GONE
            }
        } else if (AppSession.isHkCode(marketBean?.exchange) && marketBean?.stockInfo?.timeStatus == 6) {
            holder.layoutStatus.visibility = android.view.View.VISIBLE
            holder.binding.ivStatusMore.visibility = android.view.View.GONE
            holder.tvTitleStatus.text = context.getString(R.string.str_close_price_competition_time)
            holder.tvContentStatus.text = ""
            val rangeLabel = context.getString(R.string.str_price_range_)
            val closeRange = marketBean?.close_auction_price_range
            // A null or empty auction range is shown as "- -".
            val rangeText = if (closeRange.isNullOrEmpty()) "- -" else marketBean?.close_auction_price_range
            holder.tvTimeStatus.text = rangeLabel + rangeText
        } else {
            holder.layoutStatus.visibility = android.view.View.GONE
        }

        val adr = marketBean?.relatedStock?.adr
        // The ADR block appears only when the related stock carries an adr value.
        if (adr != null) {
            holder.layoutAdr.visibility = android.view.View.VISIBLE
            // A numeric adr is formatted as a price. Any other text is shown as it is.
            val adrText = if (StringUtils.isNumeric(adr)) withPlaceholder(formatPrice(relatedStock, adr.toDoubleOrNull())) else adr
            holder.tvPriceAdr.text = adrText
            holder.tvPercentAdr.text = marketBean?.relatedStock?.adr_hk
            // Strips "%" so the rate can be parsed. For example, "1.5%" becomes 1.5f, which sets
            // the colour for both ADR texts.
            val adrHkRate = marketBean?.relatedStock?.adr_hk?.replace("%", "")?.toFloat()
            val adrColor = ResourceUtils.getColor2(FormatUtils.getFloatChangeColor(adrHkRate))
            holder.tvPriceAdr.setTextColor(adrColor)
            holder.tvPercentAdr.setTextColor(adrColor)
            if (relatedStock != null) {
                // When the related stock is from HK, it is shown in the ADR block's HK group. The
                // separate related row is hidden so the stock does not appear twice.
                if (AppSession.isHkCode(relatedStock.exchange)) {
                    holder.groupHk.visibility = android.view.View.VISIBLE
                    holder.tvHkName.text = relatedStock.name + context.getString(R.string.str_hk_market_share_)
                    holder.tvHkPrice.text = withPlaceholder(formatPrice(relatedStock, relatedStock.lastPx)) + " " +
                        withPlaceholder(relatedStock.riseAndFallRate)
                    holder.tvHkPrice.setTextColor(ResourceUtils.getColor2(FormatUtils.getDoubleChangeColorMiddle(relatedStock.riseAndFallValue)))
                    holder.tvPriceAdr.setOnClickListener { _ ->
                        callbacks.onStockClick(relatedStock)
                    }
                    holder.tvPercentAdr.setOnClickListener { _ ->
                        callbacks.onStockClick(relatedStock)
                    }
                    holder.layoutRelated.visibility = android.view.View.GONE
                } else {
                    holder.groupHk.visibility = android.view.View.GONE
                }
            }
            // The ADR tag reports the main bean, not the related one.
            holder.layoutAdrTag.setOnClickListener { _ ->
                marketBean?.let { callbacks.onShareClick(it) }
            }
        } else {
            holder.layoutAdr.visibility = android.view.View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindTimeSection(holder: DetailsViewHolder, price: Double, bean: TimeBean?) {
        // A reference price of 0 falls back to the bean's previous close. Example: price 0,
        // preClosePx 20, lastPx 21 -> change = 1.0.
        val basePrice = if (price == 0.0) bean?.preClosePx ?: 0.0 else price
        val lastPx = bean?.lastPx
        // With no usable base, bean or last price, the change is 0: neutral colour and upward
        // arrow.
        val change = if (basePrice == 0.0 || bean == null || lastPx == null) 0.0 else lastPx - basePrice
        val trend = FormatUtils.getDoubleChangeColorMiddle(change)
        val color = ResourceUtils.getColor2(trend)
        // The currency label still comes from marketBean, not the time bean.
        val currencyCode = marketBean?.stockInfo?.currency_code
        val currencyLabel = if (currencyCode == null) {
            StockDisplayUtils.getMoneyLabel(marketBean?.exchange.orEmpty())
        } else {
            StockDisplayUtils.getCurrencySymbol(currencyCode)
        }
        holder.tvStockPrice.text = currencyLabel + withPlaceholder(formatPrice(marketBean, bean?.lastPx))
        val sign = if (change > 0.0) "+" else ""
        holder.tvVoiceContent.text = sign + withPlaceholder(formatPrice(marketBean, change)) + "(" +
            withPlaceholder(bean?.riseAndFallRate) + ")"
        holder.tvVoiceContent.setTextColor(color)
        holder.imgIcon.setImageDrawable(DrawableUtils.createTintedVectorDrawable(R.drawable.jc_icon_triangle_green, trend))
        holder.imgIcon.rotation = if (change < 0.0) 180f else 0f
        val volumeLabel = ResourceUtils.getString2(R.string.str_trade_volum_add)
        val lastVolume = NumberFormatUtils.formatAmount(bean?.lastVolumeTrade)
        // A null formatted volume is shown as 0.
        holder.tvStatus.text = volumeLabel + ":" + (lastVolume ?: 0)
    }

    /**
     * Rotation 0 with the panel visible means expanded. Rotation 180 with the panel gone means
     * collapsed.
     */
    private fun updateDetailExpansion(binding: StockDetailsItemBinding, expanded: Boolean) {
        if (expanded) {
            binding.ivStatusMore.rotateTo(0f)
            binding.layoutStockExtra.root.visibility = android.view.View.VISIBLE
        } else {
            binding.ivStatusMore.rotateTo(180f)
            binding.layoutStockExtra.root.visibility = android.view.View.GONE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setMarketBean(bean: MarketBean?) {
        if (bean == null) return
        this.marketBean = bean
        if (this.displayMode == 0) {
            throttledNotifyItemChanged(0)
        }
    }

    /**
     * Always requests a rebind of item 0, whatever the display mode.
     */
    fun setStockEvents(events: Array<StockEvent>?) {
        this.stockEvents = events
        throttledNotifyItemChanged(0)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setQuoteData(enabled: Boolean, data: KLineEntity?) {
        if (enabled) {
            if (data == null) return
            quote = data
            displayMode = 2
            bindQuoteFields(currentHolder!!)
        } else {
            this.displayMode = 0
            throttledNotifyItemChanged(0)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setTimeData(enabled: Boolean, time: TimeBean?, price: Double) {
        if (enabled) {
            if (time == null) return
            timeBean = time
            referencePrice = price
            displayMode = 1
            bindTimeSection(currentHolder!!, price, time)
        } else {
            displayMode = 0
            throttledNotifyItemChanged(0)
        }
    }

    /**
     * Does not notify and keeps displayMode, referencePrice and the cached priceFormat. Later
     * binds return early until a new market bean is set.
     */
    fun clear() {
        this.marketBean = null
        this.timeBean = null
        this.quote = null
        this.stockEvents = null
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: DetailsViewHolder, position: Int) {
        if (this.marketBean == null) return
        when (this.displayMode) {
            2 -> bindQuoteFields(holder)
            TIME_MODE -> {
                bindHeader(holder)
                bindTimeSection(holder, this.referencePrice, this.timeBean)
            }
            else -> {
                bindHeader(holder)
                bindQuoteSection(holder)
            }
        }
    }

    /**
     * The holder is remembered so the direct-bind setters can reach the item's views.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailsViewHolder {
        val binding = StockDetailsItemBinding.inflate(LayoutInflater.from(context), parent, false)
        val holder = DetailsViewHolder(binding)
        currentHolder = holder
        return holder
    }

    /**
     * vlayout places this single item with a plain linear helper.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        return 11
    }

    /**
     * Callbacks fired from this adapter. onShareClick comes from the ADR tag. onItemClick comes
     * from the label row, with that row as anchor. onStockClick comes from related-stock and HK
     * ADR views.
     */
    interface DetailsListener {
        fun onShareClick(bean: MarketBean)

        fun onItemClick(bean: MarketBean, anchor: android.view.View)

        fun onStockClick(bean: MarketBean)

        fun onPriceTap(bean: MarketBean)
    }

    /**
     * Looks up every view the binders use once, from the generated binding. The k-line fields come
     * from the nested stock-detail layout.
     */
    inner class DetailsViewHolder(var binding: StockDetailsItemBinding) : RecyclerView.ViewHolder(binding.root) {
        lateinit var rootLayout: ConstraintLayout
        lateinit var labelLayout: ConstraintLayout
        lateinit var marketTip: StockMarketTipView
        lateinit var recyclerView: RecyclerView
        lateinit var tvLabelContent0: TextView
        lateinit var constraintLayoutTop: ConstraintLayout
        lateinit var imgIcon: ImageView
        lateinit var tvStockPrice: TextView
        lateinit var tvVoiceContent: TextView
        lateinit var tvStatus: TextView
        lateinit var layoutRelated: ConstraintLayout
        lateinit var tvTitle: TextView
        lateinit var tvContent: TextView
        lateinit var tvTime: TextView
        lateinit var layoutStatus: ConstraintLayout
        lateinit var tvTitleStatus: TextView
        lateinit var tvContentStatus: TextView
        lateinit var tvTimeStatus: TextView
        lateinit var layoutAdr: ConstraintLayout
        lateinit var tvPriceAdr: TextView
        lateinit var tvPercentAdr: TextView
        lateinit var layoutAdrTag: LinearLayout
        lateinit var groupHk: Group
        lateinit var tvHkName: TextView
        lateinit var tvHkPrice: TextView
        lateinit var detailBinding: StockDetailsOtherBinding
        lateinit var layoutKline: ConstraintLayout
        lateinit var tvOpen: TextView
        lateinit var tvClose: TextView
        lateinit var tvHigh: TextView
        lateinit var tvLow: TextView
        lateinit var tvRiseValue: TextView
        lateinit var tvRisePercent: TextView
        lateinit var tvVolume: TextView
        lateinit var tvAmount: TextView
        lateinit var layoutEvents: ConstraintLayout
        lateinit var tvEvents: TextView

        init {
            this.rootLayout = binding.root
            this.labelLayout = binding.layoutLabel.root
            this.marketTip = binding.layoutLabel.marketTip
            this.recyclerView = binding.layoutLabel.recyclerView
            this.tvLabelContent0 = binding.layoutLabel.tvContent0
            this.constraintLayoutTop = binding.constraintLayoutTop
            this.imgIcon = binding.imgIcon
            this.tvStockPrice = binding.tvStockPrice
            this.tvVoiceContent = binding.tvVoiceContent
            this.tvStatus = binding.tvStatus
            this.layoutRelated = binding.constraintLayoutRelated
            this.tvTitle = binding.tvTitle
            this.tvContent = binding.tvContent
            this.tvTime = binding.tvTime
            this.layoutStatus = binding.constraintLayoutStatus
            this.tvTitleStatus = binding.tvTitleStatus
            this.tvContentStatus = binding.tvContentStatus
            this.tvTimeStatus = binding.tvTimeStatus
            this.layoutAdr = binding.layoutAdr
            this.tvPriceAdr = binding.tvPriceAdr
            this.tvPercentAdr = binding.tvPercentAdr
            this.layoutAdrTag = binding.layoutAdrTag
            this.groupHk = binding.layoutHkGroup
            this.tvHkName = binding.tvHkName
            this.tvHkPrice = binding.tvHkPrice
            this.detailBinding = binding.layoutStockDetail
            this.layoutKline = detailBinding.container
            this.tvOpen = detailBinding.textOpenValue
            this.tvClose = detailBinding.textCloseValue
            this.tvHigh = detailBinding.textHighValue
            this.tvLow = detailBinding.textLowValue
            this.tvRiseValue = detailBinding.textRiseValueValue
            this.tvRisePercent = detailBinding.textRisePercentValue
            this.tvVolume = detailBinding.textVolValue
            this.tvAmount = detailBinding.textAmountValue
            this.layoutEvents = binding.layoutEvents
            this.tvEvents = binding.tvEvents
            // Applies the current skin to the freshly inflated item.
            SkinManager.getInstance().injectSkin(this.itemView)
            // Optional rows start hidden, and bindQuoteSection shows each one only when its data
            // is present.
            binding.layoutEvents.visibility = android.view.View.GONE
            binding.layoutAdr.visibility = android.view.View.GONE
            binding.constraintLayoutRelated.visibility = android.view.View.GONE
            binding.constraintLayoutStatus.visibility = android.view.View.GONE
            // The exchange tag text is fixed at 10dp.
            this.marketTip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
        }
    }

    companion object {
        /**
         * Value of displayMode for time-share rendering.
         */
        const val TIME_MODE = 1
    }
}
