/*
 * Builds the grid of quote statistics for one security and supplies it to a vlayout
 * DelegateAdapter as three-column cells, each with a title and a value. updateData classifies the
 * MarketBean's stock info with resolveMarketType, rebuilds the flat items list through
 * addItemsForType and the add* helpers in a fixed order, and then notifies the RecyclerView with
 * either a full refresh or a DiffUtil diff. A cell's index in that list decides its column
 * alignment and whether it sits in the taller, divider-free last row. updateItemValue and
 * applyUpdates change single values in place by title and refresh only the value text through a
 * shared payload. All price cells in one update share a single number format kept in priceFormat.
 */
package com.ixsaren.jcstock.module.stock.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.StockStatsInfoBinding
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.busi.POJO.StockInfo
import com.ixsaren.jcstock.busi.POJO.StockProfile
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.NumberFormatUtils
import com.ixsaren.jcstock.common.StockUtilsKt
import com.ixsaren.jcstock.common.tools.JcDecimalFormat
import com.zhy.changeskin.SkinManager
import kotlin.math.ceil

/**
 * The index of an entry in items is its grid position: cell i lands in row i / GRID_SPAN and
 * column i % GRID_SPAN, so index 7 is row 2, column 1 (both zero-based). This makes the order of
 * the add* calls the visual layout.
 */
class StatsAdapter(private val context: Context) : DelegateAdapter.Adapter<StatsAdapter.StatsViewHolder>() {

    /**
     * Chosen by resolveMarketType from the stock info. Each value selects one branch of
     * addItemsForType, and so decides which cells appear and in what order.
     */
    enum class Type {
        REVERSE_REPURCHASE, // 逆回购
        STOCK_US,           // US股票
        STOCK_HK,           // 香港股票
        STOCK_A,            // 大陆A股市场
        FUND_US,            // US 基金
        FUND_HK,            // 香港 基金
        FUND_A,             // 大陆A股市场基金
        INDEX_US,           // US 指数
        INDEX_HK,           // 香港指数
        INDEX_A,            // 大陆A股市场指数
        OPTIONS,            // 期权
        CBC,                // 牛熊证
        WL,                 // 窝轮
        CRYPTO,             // 加密货币
    }

    /**
     * The title is the localized label, and it also serves as the identity key for DiffUtil and
     * for the title lookups in updateItemValue and applyUpdates. The value is mutable so those two
     * methods can patch it in place. A null or empty value is shown as the placeholder string.
     */
    class StatItem(var title: String, var value: String?)

    // 统计项数据
    private val items = ArrayList<StatItem>()
    
    // 行高常量，考虑屏幕密度
    private val itemHeight = ResourceUtils.getDimension2(R.dimen.dimen_62).toInt()
    /**
     * applyGridLayout gives this height only to cells in the final row and gives itemHeight to all
     * other rows. Both heights are read once, when the adapter is constructed.
     */
    private val lastRowHeight = ResourceUtils.getDimension2(R.dimen.dimen_82).toInt()
    /**
     * Set by updateData before any cells are built, because addOpenInterest reads it while
     * building to decide whether to append the option unit.
     */
    private var marketType: Type? = null
    /**
     * When null, no format has been built yet for the current update; formatPrice creates it
     * lazily on the first non-null price.
     */
    private var priceFormat: JcDecimalFormat? = null

    companion object {
        /**
         * Used both for the GridLayoutHelper span and for the row and column arithmetic in
         * applyGridLayout, so those two stay in step only while they share this constant.
         */
        const val GRID_SPAN = 3 // 每行三列
        
        // Payload常量，用于高效更新
        private const val PAYLOAD_CONTENT_CHANGED = "content_changed"
    }

    /**
     * Empties the grid with animated removals instead of a full reset.
     */
    fun clear() {
        val oldItems = ArrayList(items)
        items.clear()
        
        // Diffing the saved copy against the now-empty list dispatches one removal range covering
        // every old position. On an already empty adapter nothing is dispatched.
        val diffResult = DiffUtil.calculateDiff(StatsDiffCallback(oldItems, items))
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Rebuilds every cell from the given quote and profile. A null marketBean, or one without
     * stockInfo, returns before anything changes, so the previous cells stay on screen. A null
     * stockProfile still builds the full set of titles, with values that are empty (placeholder),
     * "--" or zero depending on the helper.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(marketBean: MarketBean?, stockProfile: StockProfile?) {
        val stockinfo = marketBean?.stockInfo ?: return

        // The copy is needed because items is cleared and refilled in place. Without it, DiffUtil
        // would compare the new list with itself and report no changes.
        val oldItems = ArrayList(items) // 创建旧数据的副本
        items.clear()               // 清空网格数据

        // Storing the type before addItemsForType runs matters, since addOpenInterest checks
        // marketType while the cells are being added.
        val type = resolveMarketType(stockinfo)
        marketType = type
        priceFormat = null

        // 统一调用各个添加方法
        addItemsForType(type, marketBean, stockProfile)

        // When the cell count changes, every cell is rebound. This also reapplies applyGridLayout
        // everywhere, and the last-row height and divider in that method depend on itemCount. With
        // an equal count the last-row positions are unchanged, so a diff is enough.
        if (oldItems.size != items.size) {
            notifyDataSetChanged()
            return
        }
        
        // 只对数量相同的情况使用DiffUtil
        // 使用 DiffUtil 计算差异，只刷新变化的项
        val diffResult = DiffUtil.calculateDiff(StatsDiffCallback(oldItems, items))
        // With equal sizes and titles unchanged, DiffUtil reports value-only changes as updates
        // carrying PAYLOAD_CONTENT_CHANGED. A title that moved shows up as a move, or as a remove
        // and insert.
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Full bind: applies the row height, divider and alignment for the position, then sets both
     * title and value. The payload overload falls back to this method when the payload is missing
     * or unrecognized.
     */
    @SuppressLint("RtlHardcoded")
    override fun onBindViewHolder(holder: StatsViewHolder, position: Int) {
        // A position past the end of items leaves the holder untouched.
        if (position >= items.size) {
            return
        }
        
        // Layout is reapplied on every bind because a recycled holder keeps the height, divider
        // visibility and gravity from the position it last showed.
        applyGridLayout(holder, position)
        
        // 设置文本
        holder.titleView.text = items[position].title
        // Empty strings, which formatPrice and the toString().orEmpty() helpers produce for
        // missing data, become the placeholder here. Literal "--" values pass through unchanged.
        holder.contentView.text = valueOrPlaceholder(items[position].value)
    }

    /**
     * Maps stock info to a grid type. Checks run in order, and the first match wins.
     */
    private fun resolveMarketType(stockInfo: StockInfo): Type {
        return when {
            // A non-empty repurchase field overrides everything else, and is_option equal to 1
            // overrides the type code. For example, type "A" with is_option 1 yields OPTIONS. A
            // null is_option counts as 0.
            !stockInfo.repurchase.isNullOrEmpty() -> Type.REVERSE_REPURCHASE
            (stockInfo.is_option ?: 0) == 1 -> Type.OPTIONS
            else -> when (stockInfo.type) {
                "" -> Type.REVERSE_REPURCHASE
                "A" -> when {
                    // The US exchange check runs before the HK check, so an exchange both accept
                    // is treated as US. Exchanges matching neither fall to the A-share variant.
                    AppSession.isUsCode(stockInfo.exchange) -> Type.STOCK_US
                    AppSession.isHkCode(stockInfo.exchange) -> Type.STOCK_HK
                    else -> Type.STOCK_A
                }

                "F" -> when {
                    AppSession.isUsCode(stockInfo.exchange) -> Type.FUND_US
                    AppSession.isHkCode(stockInfo.exchange) -> Type.FUND_HK
                    else -> Type.FUND_A
                }

                "I" -> when {
                    AppSession.isUsCode(stockInfo.exchange) -> Type.INDEX_US
                    AppSession.isHkCode(stockInfo.exchange) -> Type.INDEX_HK
                    else -> Type.INDEX_A
                }

                "Y" -> when {
                    // For type "Y", only the exact subType strings "cbbc" and "war" select CBC and
                    // WL; any other subType falls back to REVERSE_REPURCHASE. Any unlisted type
                    // code also falls back to REVERSE_REPURCHASE.
                    TextUtils.equals(stockInfo.subType, "cbbc") -> Type.CBC
                    TextUtils.equals(stockInfo.subType, "war") -> Type.WL
                    else -> Type.REVERSE_REPURCHASE
                }

                "C" -> Type.CRYPTO
                "Z" -> Type.REVERSE_REPURCHASE
                else -> Type.REVERSE_REPURCHASE
            }
        }
    }

    /**
     * Every type starts with the open and high cells from addTodayOpen, then appends its own
     * cells. addLastClose always adds two cells, last close followed by low. For example, STOCK_US
     * yields 2 + 10 = 12 cells, which fill exactly 4 rows.
     */
    private fun addItemsForType(type: Type, marketBean: MarketBean, stockProfile: StockProfile?) {
        // 公共选项：今开、最高
        addTodayOpen(marketBean, stockProfile)

        when (type) {
            // 场内回购
            Type.REVERSE_REPURCHASE -> {
                // Grid order here is open, high, turnover rate, then quantity ratio, last close,
                // low, then weibi, amplitude, volume, then turnover, for 10 cells. The last row
                // therefore holds a single cell.
                addTurnoverRate(marketBean, stockProfile) // 换手率
                addQuantityRatio(marketBean, stockProfile) // 量比
                addLastClose(marketBean, stockProfile)// 昨收

                addWeibi(stockProfile) // 委比
                addAmplitude(stockProfile) // 振幅
                addVolume(stockProfile, marketBean) // 成交量
                addTurnover(stockProfile, marketBean) // 成交额
            }
            // us & 基金
            Type.FUND_US,
            Type.STOCK_US -> {
                // The cell titled with str_HK_limitup is filled from yearHighPx, and its
                // str_HK_limitdown counterpart from yearLowPx.
                addHkLimitUp(marketBean, stockProfile) // 52周最高
                addLastClose(marketBean, stockProfile)// 昨收
                addHkLimitDown(marketBean, stockProfile) // 52周最低

                addEps(stockProfile) // 每股收益
                addPriceEarningRatio(stockProfile) // 市盈率
                addTotalWorth(stockProfile) // 总市值

                addVolume(stockProfile, marketBean) // 成交量
                addPb(stockProfile) // 市净率pb
                addTotalCapitalStock(stockProfile) // 总股本
            }
            // HK 基金
            Type.FUND_HK -> {
                addVolume(stockProfile, marketBean) // 成交量
                addLastClose(marketBean, stockProfile)// 昨收
                addTurnover(stockProfile, marketBean) // 成交额

                addAmplitude(stockProfile) // 振幅
                addPriceEarningRatio(stockProfile) // 市盈率
                addHkLimitUp(marketBean, stockProfile) // 52周最高
                addTurnoverRate(marketBean, stockProfile) // 换手率

                addPb(stockProfile) // 市净率pb
                addHkLimitDown(marketBean, stockProfile) // 52周最低
                addHand(stockProfile) // 每手
                addSettlementCurrency(marketBean) // 结算货币
            }
            // HK 股票
            Type.STOCK_HK -> {
                addVolume(stockProfile, marketBean) // 交易量
                addLastClose(marketBean, stockProfile)// 昨收
                addTurnover(stockProfile, marketBean) // 成交额

                addFloatingValue(stockProfile) // 流通市值
                addPriceEarningRatio(stockProfile) // 市盈率
                addHkLimitUp(marketBean, stockProfile) // 52周最高
                addFloatingStock(stockProfile) // 流通股

                addPb(stockProfile) // 市净率pb
                addHkLimitDown(marketBean, stockProfile) // 52周最低
                addTotalWorth(stockProfile) // 总市值
                addAmplitude(stockProfile) // 振幅

                addHand(stockProfile) // 每手
                addTotalCapitalStock(stockProfile) // 总股本
                addTurnoverRate(marketBean, stockProfile) // 换手率
                addSettlementCurrency(marketBean) // 结算货币
            }
            //CN 股票
            Type.STOCK_A -> {
                addLimitUp(marketBean) // 涨停
                addLastClose(marketBean, stockProfile)// 昨收
                addLimitDown(marketBean) // 跌停

                addTurnoverRate(marketBean, stockProfile) // 换手率
                addTurnover(stockProfile, marketBean) //成交额
                addTotalWorth(stockProfile) // 总市值

                addAmplitude(stockProfile) // 振幅
                addVolume(stockProfile, marketBean)  // 成交量
                addTotalCapitalStock(stockProfile) // 总股數

                addPriceEarningRatio(stockProfile) // 市盈率
                addPb(stockProfile) // 市净率pb
                addFloatingValue(stockProfile) // 流通市值

                addFloatingStock(stockProfile) // 流通股
            }
            // CN 基金
            Type.FUND_A -> {
                addLimitUp(marketBean) // 涨停
                addLastClose(marketBean, stockProfile)// 昨收
                addLimitDown(marketBean) // 跌停

                addTurnoverRate(marketBean, stockProfile) // 换手率
                addQuantityRatio(marketBean, stockProfile) // 量比
                addWeibi(stockProfile) // 委比

                addAmplitude(stockProfile) // 振幅
                addVolume(stockProfile, marketBean)  // 成交量
                addTurnover(stockProfile, marketBean) // 成交额
            }
            // us 指数
            Type.INDEX_US -> {
                // Index types for the US and crypto each yield 6 cells: open, high, volume, last
                // close, low, turnover. That makes two full rows.
                addVolume(stockProfile, marketBean) // 交易量
                addLastClose(marketBean, stockProfile)// 昨收
                addTurnover(stockProfile, marketBean) // 成交额
            }
            // hk 指数
            Type.INDEX_HK -> {
                addVolume(stockProfile, marketBean) // 交易量
                addLastClose(marketBean, stockProfile)// 昨收
                addTurnover(stockProfile, marketBean) // 成交额

                addRiseAmount(stockProfile) // 上涨数
                addQuantityRatio(marketBean, stockProfile) // 量比
                addAverage(stockProfile) // 平均

                addDownAmount(stockProfile) // 下跌数
                addTurnoverRate(marketBean, stockProfile) // 换手率
                addAmplitude(stockProfile) // 振幅
            }
            // A股 指数
            Type.INDEX_A -> {
                addVolume(stockProfile, marketBean) // 交易量
                addLastClose(marketBean, stockProfile)// 昨收
                addTurnover(stockProfile, marketBean) // 成交额

                addRiseAmount(stockProfile) // 上涨数
                addRiseLimit(stockProfile) // 涨停数
                addAverage(stockProfile) // 平均

                addDownAmount(stockProfile) // 下跌数
                addDownLimit(stockProfile) // 跌停数
                addAmplitude(stockProfile) // 振幅
            }
            // 期权
            Type.OPTIONS -> {
                // The rise value and rise rate come from the MarketBean rather than the profile,
                // so they still show when stockProfile is null.
                addRiseValue(marketBean) // 涨跌值
                addLastClose(marketBean, stockProfile)// 昨收
                addRiseRate(marketBean) // 涨幅

                addVolume(stockProfile, marketBean) // 交易量
                addStrike(marketBean, stockProfile) // 行使价
                addMaturity(stockProfile) // 到期日

                addOpenInterest(stockProfile) // 未平仓合约
                addPremium(stockProfile) // 溢价
                addImpliedVolatility(stockProfile) // 隐含波动率

                addMultiple(stockProfile) // 乘数
                addDeliverableQty(stockProfile) // 交割数量
                addDelta(stockProfile) // Delta

                addGamma(stockProfile) // Gamma
                addTheta(stockProfile) // Theta
                addOptionType(stockProfile) // 期权类型
            }
            // 牛熊证
            Type.CBC -> {
                addVolume(stockProfile, marketBean) // 交易量
                addLastClose(marketBean, stockProfile)// 昨收
                addTurnover(stockProfile, marketBean) // 成交额

                addEffectiveLeverageRatio(stockProfile) // 有效杠杆比
                addHand(stockProfile) // 每手
                addForecastPoint(stockProfile) // 打和点
                addExchangeRatio(stockProfile)// 兑换率

                addPremium(stockProfile) // 溢价
                addCallPrice(stockProfile)// 收回价

                addStreetFreightRatio(stockProfile)// 街货占比
                addStrike(marketBean, stockProfile) // 行使价
                addMaturity(stockProfile) // 到期日

                addStillOutQty(stockProfile) // 在外流通股数
                // Conversion stock is computed from lastPx and conversionRatio rather than read
                // directly; see addConversionStock.
                addConversionStock(marketBean, stockProfile) // 兑换股票
                addLastTrade(stockProfile)// 最后交易日
            }
            // 窝轮
            Type.WL -> {
                addVolume(stockProfile, marketBean) // 交易量
                addLastClose(marketBean, stockProfile)// 昨收
                addTurnover(stockProfile, marketBean) // 成交额

                addEffectiveLeverage(stockProfile)// 有效杠杆
                addHand(stockProfile)// 每手
                addForecastPoint(stockProfile) // 打和点
                addExchangeRatio(stockProfile)// 兑换率

                addPremium(stockProfile) // 溢价
                addImpliedVolatilityWl(stockProfile) // 隐含波动率
                addStreetFreightRatio(stockProfile) // 街货占比

                addStrike(marketBean, stockProfile) // 行使价
                addMaturity(stockProfile) // 到期日
                addStillOutQty(stockProfile) // 在外流通股数

                addConversionStock(marketBean, stockProfile) // 兑换股票
                addLastTrade(stockProfile)// 最后交易日
            }
            // 数字货币
            Type.CRYPTO -> {
                addVolume(stockProfile, marketBean) // 交易量
                addLastClose(marketBean, stockProfile)// 昨收
                addTurnover(stockProfile, marketBean) // 成交额
            }
        }
    }

    // ==================== 公共字段 ====================

    private inline fun addTodayOpen(marketBean: MarketBean, stockProfile: StockProfile?) {
        // The open price goes through formatPrice. If openPx is non-null, this call builds
        // priceFormat for the update, because it is the first cell added for every type.
        val openPx = formatPrice(marketBean, stockProfile?.openPx)
        items.add(StatItem(ResourceUtils.getString(R.string.str_today_open), openPx))

        // For crypto exchanges the second cell shows the 24-hour high instead of the session high,
        // using a different title.
        val high = if (!AppSession.isCryptoCode(marketBean.exchange)) {
            // 最高
            val value = formatPrice(marketBean, stockProfile?.highPx)
            StatItem(ResourceUtils.getString(R.string.str_highest_price), value)
        } else {
            // 数字货币的时候24小时高
            val value = formatPrice(marketBean, stockProfile?.high24hPx)
            StatItem(ResourceUtils.getString(R.string.str_24hour_high), value)
        }
        items.add(high)
    }

    /**
     * Adds two cells: last close, then low. Callers rely on both being added together when they
     * plan the grid positions.
     */
    private inline fun addLastClose(marketBean: MarketBean, stockProfile: StockProfile?) {
        items.add(
            StatItem(
                ResourceUtils.getString(R.string.str_last_close),
                formatPrice(
                    marketBean,
                    stockProfile?.preClosePx
                )
            )
        )
        // For crypto the low is the 24-hour low, the mirror of the high chosen in addTodayOpen.
        val low = if (AppSession.isCryptoCode(marketBean.exchange)) {
            // 24小时低
            val value = formatPrice(marketBean, stockProfile?.low24hPx)
            StatItem(ResourceUtils.getString(R.string.str_24hour_low), value)
        } else {
            val value = formatPrice(marketBean, stockProfile?.lowPx)
            StatItem(ResourceUtils.getString(R.string.str_lowest_price), value)
        }
        items.add(low)
    }

    // ==================== 类型特定方法 ====================

    private inline fun addWeibi(stockProfile: StockProfile?) {
        // The buy/sell ratio string is shown as received, with no formatting. A null value becomes
        // the placeholder at bind time.
        items.add(
            StatItem(
                ResourceUtils.getString(R.string.str_weibi),
                stockProfile?.bsRatio
            )
        )
    }

    /**
     * Formatted with the shared price format, like the other price cells.
     */
    private inline fun addHkLimitUp(marketBean: MarketBean, stockProfile: StockProfile?) {
        val price = formatPrice(marketBean, stockProfile?.yearHighPx)
        items.add(StatItem(ResourceUtils.getString(R.string.str_HK_limitup), price))
    }

    private inline fun addHkLimitDown(marketBean: MarketBean, stockProfile: StockProfile?) {
        val price = formatPrice(marketBean, stockProfile?.yearLowPx)
        items.add(StatItem(ResourceUtils.getString(R.string.str_HK_limitdown), price))
    }

    /**
     * Converted with toString, so a missing trading unit gives an empty string and the placeholder
     * is shown.
     */
    private inline fun addHand(stockProfile: StockProfile?) {
        val value = stockProfile?.tradingUnit?.toString().orEmpty()
        items.add(StatItem(ResourceUtils.getString(R.string.str_hand), value))
    }

    /**
     * Reads the currency code from the stock info and never formats it.
     */
    private inline fun addSettlementCurrency(marketBean: MarketBean?) {
        val value = marketBean?.stockInfo?.currency_code.orEmpty()
        items.add(StatItem(ResourceUtils.getString(R.string.str_settlement_currency), value))
    }

    /**
     * The limit-up price comes from the MarketBean itself, not from the profile, and is formatted
     * like the other prices.
     */
    private inline fun addLimitUp(marketBean: MarketBean) {
        val limitUpPrice = formatPrice(marketBean, marketBean.limitUpPrice)
        items.add(StatItem(ResourceUtils.getString(R.string.str_limitup), limitUpPrice))
    }

    /**
     * Delegates formatting to FormatUtils.formatQuote with the whole MarketBean.
     */
    private inline fun addRiseValue(marketBean: MarketBean) {
        val rise = FormatUtils.formatQuote(marketBean.riseAndFallValue, marketBean)
        items.add(StatItem(ResourceUtils.getString(R.string.str_rise_value), rise))
    }

    /**
     * The rate string is taken as-is from the MarketBean.
     */
    private inline fun addRiseRate(marketBean: MarketBean) {
        val rate = marketBean.riseAndFallRate
        items.add(StatItem(ResourceUtils.getString(R.string.str_rise_rate), rate))
    }

    /**
     * Advance and decline counts are shown with toString, unformatted. Null gives the placeholder.
     */
    private inline fun addRiseAmount(stockProfile: StockProfile?) {
        val advance = stockProfile?.advance?.toString().orEmpty()
        items.add(StatItem(ResourceUtils.getString(R.string.str_rise_amount), advance))
    }

    private inline fun addDownAmount(stockProfile: StockProfile?) {
        val decline = stockProfile?.decline?.toString().orEmpty()
        items.add(StatItem(ResourceUtils.getString(R.string.str_down_amount), decline))
    }

    /**
     * The limit-up and limit-down counts, used only by INDEX_A, follow the same toString-or-empty
     * rule.
     */
    private inline fun addRiseLimit(stockProfile: StockProfile?) {
        val limitUpAmount = stockProfile?.limitUpAmt?.toString().orEmpty()
        items.add(StatItem(ResourceUtils.getString(R.string.str_rise_limit), limitUpAmount))
    }

    private inline fun addDownLimit(stockProfile: StockProfile?) {
        val limitDownAmount = stockProfile?.limitDownAmt?.toString().orEmpty()
        items.add(StatItem(ResourceUtils.getString(R.string.str_down_limit), limitDownAmount))
    }

    private inline fun addLimitDown(marketBean: MarketBean) {
        val limitDownPrice = formatPrice(marketBean, marketBean.limitDownPrice)
        items.add(StatItem(ResourceUtils.getString(R.string.str_limitdown), limitDownPrice))
    }

    /**
     * The turnover rate string from the profile is shown unformatted.
     */
    private inline fun addTurnoverRate(marketBean: MarketBean, profile: StockProfile?) {
        items.add(
            StatItem(
                ResourceUtils.getString(R.string.str_turnover_rate),
                profile?.turnoverRate
            )
        )
    }

    /**
     * Both branches format the same totalValueTrade through NumberFormatUtils.formatDecimal. Only
     * the title differs, 24-hour turnover for crypto.
     */
    private inline fun addTurnover(profile: StockProfile?, marketBean: MarketBean) {
        if (AppSession.isCryptoCode(marketBean.exchange)) {
            // 数字货币
            val text = NumberFormatUtils.formatDecimal(profile?.totalValueTrade)
            items.add(StatItem(ResourceUtils.getString(R.string.str_24hour_turnover), text))
        } else {
            // 非数字货币
            val text = NumberFormatUtils.formatDecimal(profile?.totalValueTrade)
            items.add(StatItem(ResourceUtils.getString(R.string.str_trade_amount), text))
        }
    }

    /**
     * The volume text is built by StockUtilsKt.getVolumeText from both profile and quote. The
     * crypto check only picks the title.
     */
    private inline fun addVolume(stockProfile: StockProfile?, marketBean: MarketBean) {
        val volumeText = StockUtilsKt.getVolumeText(stockProfile, marketBean)

        if (AppSession.isCryptoCode(marketBean.exchange)) {
            items.add(StatItem(ResourceUtils.getString(R.string.str_24hour_qty), volumeText))
        } else {
            items.add(StatItem(ResourceUtils.getString(R.string.str_trade_volum), volumeText))
        }
    }

    private inline fun addAmplitude(stockProfile: StockProfile?) {
        items.add(
            StatItem(
                ResourceUtils.getString(R.string.str_amplitude),
                stockProfile?.swingRate
            )
        )
    }

    /**
     * The volume ratio is passed to FormatUtils.formatFloatTwo, including when it is null.
     */
    private inline fun addQuantityRatio(marketBean: MarketBean, stockProfile: StockProfile?) {
        val value = FormatUtils.formatFloatTwo(stockProfile?.volumeRatio)
        items.add(StatItem(ResourceUtils.getString(R.string.str_quantity_ratio), value))
    }

    /**
     * With no profile the cell shows a literal "--". Otherwise the strike is formatted by the
     * exchange of marketBean.getRelatedStock(), not of the security itself; a null related stock
     * passes a null exchange.
     */
    private inline fun addStrike(marketBean: MarketBean, stockProfile: StockProfile?) {
        val strikeText = if (stockProfile == null) {
            "--"
        } else {
            val strike = stockProfile.strike
            FormatUtils.formatPriceByExchange(strike, marketBean.getRelatedStock()?.exchange)
        }
        items.add(StatItem(ResourceUtils.getString(R.string.str_strike), strikeText))
    }

    private inline fun addMaturity(stockProfile: StockProfile?) {
        items.add(
            StatItem(
                ResourceUtils.getString(R.string.str_maturity),
                stockProfile?.maturityDate
            )
        )
    }

    /**
     * Opens with an empty string when the profile or open_interest is missing.
     */
    private inline fun addOpenInterest(stockProfile: StockProfile?) {
        var value = stockProfile?.open_interest?.toString().orEmpty()
        // The unit suffix is appended only for OPTIONS and only to a non-empty value, so a missing
        // value still shows the plain placeholder.
        if (marketType == Type.OPTIONS && value.isNotEmpty()) {
            // 期权： 未平仓合约后缀
            value += ResourceUtils.getString(R.string.str_option_unit)
        }
        items.add(StatItem(ResourceUtils.getString(R.string.str_open_interest), value))
    }

    /**
     * The premium string is shown as received, for options, CBC and WL alike.
     */
    private inline fun addPremium(stockProfile: StockProfile?) {
        items.add(
            StatItem(
                ResourceUtils.getString(R.string.str_premium_),
                stockProfile?.premium
            )
        )
    }

    /**
     * Multiple and deliverable quantity use toString, so the number's default text form is shown.
     */
    private inline fun addMultiple(stockProfile: StockProfile?) {
        val multiple = stockProfile?.multiple?.toString().orEmpty()
        items.add(StatItem(ResourceUtils.getString(R.string.str_multiple), multiple))
    }

    private inline fun addDeliverableQty(stockProfile: StockProfile?) {
        val value = stockProfile?.deliverable_qty?.toString().orEmpty()
        items.add(StatItem(ResourceUtils.getString(R.string.str_deliverable_qty), value))
    }

    /**
     * Delta, gamma and theta strings from the profile are displayed unformatted.
     */
    private inline fun addDelta(stockProfile: StockProfile?) {
        items.add(
            StatItem(
                ResourceUtils.getString(R.string.str_delta),
                stockProfile?.delta
            )
        )
    }

    private inline fun addGamma(stockProfile: StockProfile?) {
        items.add(
            StatItem(
                ResourceUtils.getString(R.string.str_gamma),
                stockProfile?.gamma
            )
        )
    }

    private inline fun addTheta(stockProfile: StockProfile?) {
        items.add(
            StatItem(
                ResourceUtils.getString(R.string.str_theta),
                stockProfile?.theta
            )
        )
    }

    /**
     * The option type is shown as the raw profile string.
     */
    private inline fun addOptionType(stockProfile: StockProfile?) {
        items.add(StatItem(ResourceUtils.getString(R.string.str_stock_option_type), stockProfile?.option_type))
    }

    private inline fun addEffectiveLeverageRatio(stockProfile: StockProfile?) {
        items.add(
            StatItem(
                ResourceUtils.getString(R.string.str_effective_leverage_ratio),
                stockProfile?.effectiveGearing
            )
        )
    }

    /**
     * Shows the raw conversionRatio string. addConversionStock parses the same field as a number.
     */
    private inline fun addExchangeRatio(stockProfile: StockProfile?) {
        items.add(
            StatItem(
                ResourceUtils.getString(R.string.str_exchange_ratio),
                stockProfile?.conversionRatio
            )
        )
    }

    /**
     * A null profile or null price gives "0" formatted by toString ("0.0"), so this cell never
     * falls back to the placeholder.
     */
    private inline fun addCallPrice(stockProfile: StockProfile?) {
        items.add(
            StatItem(
                ResourceUtils.getString(R.string.str_call_price),
                (stockProfile?.getpStrPrice() ?: 0f).toString()
            )
        )
    }

    /**
     * Street holding percentage and outstanding quantity are shown as raw profile strings.
     */
    private inline fun addStreetFreightRatio(stockProfile: StockProfile?) {
        items.add(
            StatItem(
                ResourceUtils.getString(R.string.str_street_freight_ratio),
                stockProfile?.percOfStillOut
            )
        )
    }

    private inline fun addStillOutQty(stockProfile: StockProfile?) {
        items.add(
            StatItem(
                ResourceUtils.getString(R.string.str_stock_outstanding_qty),
                stockProfile?.still_out_no
            )
        )
    }

    private fun addConversionStock(marketBean: MarketBean, stockProfile: StockProfile?) {
        // The ratio is parsed from text. A missing or unparsable value becomes 0, so the cell then
        // shows 0 formatted as a price.
        val conversionRatio = (if (stockProfile?.conversionRatio != null && stockProfile.conversionRatio.toFloatOrNull() != null) stockProfile.conversionRatio.toFloat() else 0f)
        // Example: lastPx 20.0 and conversionRatio "0.5" give 10.0. With no profile, lastPx counts
        // as 0.0.
        val price = (stockProfile?.lastPx ?: 0.0) * conversionRatio
        // Formatted with FormatUtils.formatPriceOf for the security's own stock info, not with the
        // shared priceFormat.
        val priceStr = FormatUtils.formatPriceOf(price, marketBean.stockInfo)

        items.add(StatItem(ResourceUtils.getString(R.string.str_stock_conversion), priceStr))
    }

    private inline fun addLastTrade(stockProfile: StockProfile?) {
        items.add(
            StatItem(
                ResourceUtils.getString(R.string.str_last_trade),
                stockProfile?.lastTradeDay
            )
        )
    }

    /**
     * For WL the leverage cell reads leverageRatio, while CBC uses effectiveGearing through
     * addEffectiveLeverageRatio.
     */
    private inline fun addEffectiveLeverage(stockProfile: StockProfile?) {
        items.add(
            StatItem(
                ResourceUtils.getString(R.string.str_effective_leverage),
                stockProfile?.leverageRatio
            )
        )
    }

    /**
     * WL and OPTIONS both read impliedVolatility but show it under different title resources.
     */
    private inline fun addImpliedVolatilityWl(stockProfile: StockProfile?) {
        items.add(
            StatItem(
                ResourceUtils.getString(R.string.str_implied_volatility),
                stockProfile?.impliedVolatility
            )
        )
    }

    private inline fun addImpliedVolatility(stockProfile: StockProfile?) {
        items.add(
            StatItem(
                ResourceUtils.getString(R.string.str_implied_volatility_),
                stockProfile?.impliedVolatility
            )
        )
    }

    /**
     * Adds two cells, historical high then low, both through the shared price format.
     */
    private inline fun addHistoricalHighLow(marketBean: MarketBean, stockProfile: StockProfile?) {
        val high = formatPrice(marketBean, stockProfile?.historyHigh)
        items.add(StatItem(ResourceUtils.getString(R.string.str_historical_high), high))

        val low = formatPrice(marketBean, stockProfile?.historyLow)
        items.add(StatItem(ResourceUtils.getString(R.string.str_historical_low), low))
    }

    /**
     * Formats the break-even price with FormatUtils.formatPrice and a fixed "F" argument instead
     * of the shared priceFormat.
     */
    private inline fun addForecastPoint(stockProfile: StockProfile?) {
        val value = FormatUtils.formatPrice(stockProfile?.breakEvenPrice, "F")
        items.add(StatItem(ResourceUtils.getString(R.string.str_forecast_point), value))
    }

    private inline fun addDaysToExpiry(stockProfile: StockProfile?) {
        items.add(
            StatItem(
                ResourceUtils.getString(R.string.str_stock_days_to_expiry),
                stockProfile?.to_maturity_date
            )
        )
    }

    /**
     * The float-share count is converted to Double and formatted by
     * NumberFormatUtils.formatAmount.
     */
    private inline fun addFloatingStock(stockProfile: StockProfile?) {
        val float = NumberFormatUtils.formatAmount(stockProfile?.mshares?.toDouble())
        items.add(StatItem(ResourceUtils.getString(R.string.str_floating_stock), float))
    }

    /**
     * tshares is converted through Float to Long, dropping any fractional part, before
     * formatLongAmount. A null value passes null through.
     */
    private inline fun addTotalCapitalStock(stockProfile: StockProfile?) {
        // total
        val tshares = stockProfile?.tshares?.toFloat()?.toLong()
        val totalText = NumberFormatUtils.formatLongAmount(tshares)
        items.add(StatItem(ResourceUtils.getString(R.string.str_total_capital_stock), totalText))
    }

    /**
     * Total and float market values both go through NumberFormatUtils.formatFloat.
     */
    private inline fun addTotalWorth(stockProfile: StockProfile?) {
        val totalText = NumberFormatUtils.formatFloat(stockProfile?.tasset)
        items.add(StatItem(ResourceUtils.getString(R.string.str_total_worth), totalText))
    }

    private inline fun addFloatingValue(stockProfile: StockProfile?) {
        val marketValue = NumberFormatUtils.formatFloat(stockProfile?.masset)
        items.add(StatItem(ResourceUtils.getString(R.string.str_floating_value), marketValue))
    }

    /**
     * The price-to-book ratio is formatted by FormatUtils.formatFloatTwo, and null is passed
     * straight through.
     */
    private inline fun addPb(stockProfile: StockProfile?) {
        val pbText = FormatUtils.formatFloatTwo(stockProfile?.pbRatio)
        items.add(StatItem(ResourceUtils.getString(R.string.str_pb), pbText))
    }

    private inline fun addPriceEarningRatio(stockProfile: StockProfile?) {
        // A missing profile or pe shows a literal "--".
        val peText = if (stockProfile == null || stockProfile.pe == null) {
            "--"
        } else {
            if (stockProfile.pe != null) {
                // A negative pe, for example -3.2, shows the loss text instead of a number. Zero
                // and positive values are formatted with formatFloatTwo.
                val peNegative = stockProfile.pe!!.toFloat() < 0
                if (peNegative) {
                    // 市盈率负数，显示亏损
                    ResourceUtils.getString(R.string.str_loss)
                } else {
                    FormatUtils.formatFloatTwo(stockProfile.pe)
                }
            } else FormatUtils.formatFloatTwo(stockProfile.pe)
        }
        items.add(
            StatItem(
                ResourceUtils.getString(R.string.str_price_earning_ratio),
                peText
            )
        )
    }

    /**
     * The average value is shown with toString. Null gives the placeholder.
     */
    private inline fun addAverage(stockProfile: StockProfile?) {
        items.add(
            StatItem(
                ResourceUtils.getString(R.string.str_aver),
                stockProfile?.equal?.toString().orEmpty()
            )
        )
    }

    /**
     * With no profile the cell shows "--". Otherwise eps goes to NumberFormatUtils.formatFloat,
     * including when eps itself is null.
     */
    private inline fun addEps(stockProfile: StockProfile?) {
        val text = if (stockProfile == null) {
            "--"
        } else {
            NumberFormatUtils.formatFloat(stockProfile.eps)
        }

        items.add(
            StatItem(
                ResourceUtils.getString(R.string.str_per_share_earnings),
                text
            )
        )
    }

    /**
     * Formats a price with the format shared across the current update.
     */
    private fun formatPrice(marketBean: MarketBean, value: Double?): String {
        // A missing price becomes an empty string, which valueOrPlaceholder turns into the
        // placeholder. A null price also never triggers building the format.
        if (value == null) return ""
        // The format is built once per updateData, from the closePx of the MarketBean being shown,
        // and then reused for the rest of that update. updateData resets priceFormat, so each
        // stock is formatted with its own pattern.
        if (priceFormat == null) {
            priceFormat = FormatUtils.getPriceFormat(marketBean.closePx, marketBean)
        }
        return priceFormat!!.format(value)
    }

    /**
     * Sets height, divider and text alignment from the position alone, using itemCount for the
     * last-row test. Example with 8 items: 3 rows; positions 6 and 7 give ceil(7/3) = ceil(8/3) =
     * 3 and count as last row, while position 5 gives 2.
     */
    @SuppressLint("RtlHardcoded")
    private fun applyGridLayout(holder: StatsViewHolder, position: Int) {
        // 最后一行高度和填充
        if (ceil(itemCount.toDouble() / GRID_SPAN) == ceil((position + 1).toDouble() / GRID_SPAN)) {
            // INVISIBLE hides the divider but keeps its space. Fresh LayoutParams are set on each
            // bind, so a holder moving out of the last row gets the normal height back.
            holder.bottomView.visibility = View.INVISIBLE
            holder.itemView.layoutParams = VirtualLayoutManager.LayoutParams(
                VirtualLayoutManager.LayoutParams.MATCH_PARENT,
                lastRowHeight
            )
        } else {
            // 分割线
            holder.bottomView.visibility = View.VISIBLE
            holder.itemView.layoutParams = VirtualLayoutManager.LayoutParams(
                VirtualLayoutManager.LayoutParams.MATCH_PARENT,
                itemHeight
            )
        }

        // 设置网格对齐方式，第一列左对齐，第二列居中，第三列右对齐
        val column = position % GRID_SPAN

        // Column 0 aligns left, column 2 aligns right, and column 1 centers. Both title and value
        // follow the same rule so the pair stays aligned.
        when (column) {
            0 -> {
                holder.titleView.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                holder.contentView.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            }

            2 -> {
                holder.titleView.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                holder.contentView.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            }

            else -> {
                holder.titleView.gravity = Gravity.CENTER
                holder.contentView.gravity = Gravity.CENTER
            }
        }
    }

    /**
     * Null and empty values both map to the str_null string resource.
     */
    private fun valueOrPlaceholder(value: String?): String {
        return if (value.isNullOrEmpty()) {
            ResourceUtils.getString(R.string.str_null)
        } else {
            value
        }
    }

    /**
     * Counts cells directly. applyGridLayout's last-row test depends on this value.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * A single constant view type, so every holder can show any cell.
     */
    override fun getItemViewType(position: Int): Int {
        return 16 // 固定的视图类型
    }

    /**
     * Value-only refresh: when the first payload is PAYLOAD_CONTENT_CHANGED, the title is left as
     * is and only layout and value are reapplied. Other payloads are ignored.
     */
    @SuppressLint("RtlHardcoded")
    override fun onBindViewHolder(
        holder: StatsViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (position >= items.size) {
            return
        }
        // 检查payload
        if (payloads.isNotEmpty() && payloads[0] == PAYLOAD_CONTENT_CHANGED) {
            // 重新应用布局，不更新标题
            applyGridLayout(holder, position)
            
            // 仅更新内容
            holder.contentView.text = valueOrPlaceholder(items[position].value)
            return
        }
        
        // For an empty or unrecognized payload list, the RecyclerView base implementation
        // delegates to the full two-argument bind.
        super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * Inflates with parent but without attaching it; applyGridLayout replaces the layout params on
     * every bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatsViewHolder {
        val binding = StockStatsInfoBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return StatsViewHolder(binding)
    }

    /**
     * Inner class, so it holds a reference to the adapter. The three views are cached from the
     * binding once, at creation.
     */
    inner class StatsViewHolder(var binding: StockStatsInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var titleView: TextView = binding.titleText
        var contentView: TextView = binding.contentText
        var bottomView: View = binding.viewBottom

        init {
            // The skin is injected once per created holder, so recycled holders keep their styling
            // without reinjection.
            SkinManager.getInstance().injectSkin(itemView)
        }
    }

    /**
     * Grid layout with GRID_SPAN columns and horizontal margins only. Row heights come from
     * applyGridLayout rather than from the helper.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        val layoutHelper = GridLayoutHelper(GRID_SPAN)
        // Auto-expand is turned off on the grid helper.
        layoutHelper.setAutoExpand(false)

        // 左右边距
        val margin = ResourceUtils.getDimension2(R.dimen.dimen_20).toInt()
        // Equal left and right margins with no top or bottom spacing.
        layoutHelper.setMargin(margin, 0, margin, 0)
        
        return layoutHelper
    }
    
    /**
     * Finds the first cell whose title equals the given text, which must match the localized title
     * string exactly. It returns true whenever that cell exists, even if the value was unchanged
     * and nothing was refreshed.
     */
    fun updateItemValue(title: String, newValue: String?): Boolean {
        // 按标题查找对应项
        val index = items.indexOfFirst { it.title == title }
        
        // -1 means no cell with that title, so nothing changes and false is returned.
        if (index != -1) {
            val oldValue = items[index].value
            items[index].value = newValue
            
            // 只有当值实际发生变化时才更新UI
            if (oldValue != newValue) {
                // 使用payload局部刷新
                notifyItemChanged(index, PAYLOAD_CONTENT_CHANGED)
            }
            return true
        }
        
        return false
    }
    
    /**
     * 批量更新多个项目的值
     * @param updates 标题和对应的新值的映射列表
     */
    fun applyUpdates(updates: List<Pair<String, String?>>) {
        // 记录需要更新的位置
        val changedPositions = ArrayList<Int>()
        
        // 应用所有更新
        updates.forEach { (title, newValue) ->
            val index = items.indexOfFirst { it.title == title }
            // Titles that match no cell are skipped without notice. All values are written before
            // any refresh, so every rebind sees the final values.
            if (index != -1) {
                val oldValue = items[index].value
                items[index].value = newValue
                
                // A refresh is queued only for a value that actually changed. If the same title
                // occurs twice in updates, the later pair wins, and a position that changed both
                // times is queued twice.
                if (oldValue != newValue) {
                    changedPositions.add(index)
                }
            }
        }
        
        // 如果有变化，使用payload刷新变化的位置
        changedPositions.forEach { position ->
            notifyItemChanged(position, PAYLOAD_CONTENT_CHANGED)
        }
    }
    
    /**
     * 比较新旧统计项列表的DiffUtil回调
     */
    private class StatsDiffCallback(
        private val oldList: List<StatItem>,
        private val newList: List<StatItem>
    ) : DiffUtil.Callback() {
        /**
         * Sizes may differ, as in clear(), which diffs against an empty list.
         */
        override fun getOldListSize() = oldList.size
        override fun getNewListSize() = newList.size
        
        /**
         * Titles act as identity, so two cells with the same title could be matched to each
         * other's positions.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // 比较标题，假设它是唯一的
            return oldList[oldItemPosition].title == newList[newItemPosition].title
        }
        
        /**
         * Called only for pairs that share a title, so in practice a differing value is what makes
         * the contents differ.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // 比较标题和内容
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return oldItem.title == newItem.title && oldItem.value == newItem.value
        }
        
        /**
         * DiffUtil asks for a payload only when areContentsTheSame is false, which here means the
         * value changed, so the value-only payload is returned.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            // 如果只是内容改变，提供payload
            return if (oldList[oldItemPosition].value != newList[newItemPosition].value) {
                PAYLOAD_CONTENT_CHANGED
            } else {
                // Reached only if the values are equal; the base Callback returns null, which
                // produces a full rebind.
                super.getChangePayload(oldItemPosition, newItemPosition)
            }
        }
    }

    /**
     * Returns the context passed to the constructor, which is also the one used for inflating cell
     * views.
     */
    fun getContext(): Context {
        return context
    }
}
