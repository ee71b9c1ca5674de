package quote

import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo
import com.ixsaren.jcstock.busi.POJO.OptionalStockList
import com.ixsaren.jcstock.busi.POJO.StockBasicInfoExt
import com.ixsaren.jcstock.busi.POJO.StockInfo
import com.ixsaren.jcstock.busi.POJO.quote.SnapshotBasicInfo
import com.ixsaren.jcstock.busi.POJO.quote.SnapshotExt
import com.ixsaren.jcstock.busi.POJO.quote.WatchlistBean
import java.math.BigDecimal
import java.util.Locale

/**
 * The watchlist screens show OptionalStockBasicInfo rows. The watchlist reply (WatchlistBean) and
 * the later price snapshots (SnapshotBasicInfo) come in the symbol/exchangeId form; this turns the
 * reply into rows and lays each snapshot onto the rows of the same symbol.
 */
object SnapshotHelper {

    /** Null for no reply; entries without symbolInfo are left out. */
    @JvmStatic
    fun toStockList(bean: WatchlistBean?): OptionalStockList? {
        val watchlist = bean?.watchlist ?: return null
        val stocks = OptionalStockBasicInfo.StockList()
        for (item in watchlist) {
            val symbolInfo = item.symbolInfo ?: continue
            val info = OptionalStockBasicInfo()
            info.stockInfo = StockInfo(symbolInfo.exchangeId, symbolInfo.symbol, symbolInfo.name)
            info.isOptional = 1
            info.isTrading = symbolInfo.status?.toIntOrNull()
            // locationStatus "1" marks a stock pinned to the top of its group
            info.pin = if ("1" == item.locationStatus) 1 else 0
            fill(info, item.delayType, item.last, item.netChange, item.pctChange, item.marketCap, item.turnover,
                item.volume, item.turnoverRate, item.ytdPctChange, item.ext)
            stocks.add(info)
        }
        return OptionalStockList().apply { optional = stocks }
    }

    /** True when at least one row took a new value from the snapshots. */
    @JvmStatic
    fun applySnapshot(stocks: List<OptionalStockBasicInfo>, snapshots: Array<SnapshotBasicInfo>): Boolean {
        var changed = false
        for (snapshot in snapshots) {
            val symbol = snapshot.symbol ?: continue
            for (info in stocks) {
                val stockInfo = info.stockInfo ?: continue
                if (symbol != stockInfo.code ||
                    (stockInfo.exchange != snapshot.exchangeId && stockInfo.exchange != snapshot.listedExchangeId)
                ) {
                    continue
                }
                val before = shown(info)
                fill(info, snapshot.delayType, snapshot.last?.toDouble(), snapshot.netChange, snapshot.pctChange,
                    snapshot.marketCap, snapshot.turnover, snapshot.volume, snapshot.turnoverRate,
                    snapshot.ytdPctChange, null)
                if (before != shown(info)) {
                    changed = true
                }
            }
        }
        return changed
    }

    private fun fill(
        info: OptionalStockBasicInfo, delayType: String?, last: Double?, netChange: Double?, pctChange: Double?,
        marketCap: Double?, turnover: Double?, volume: Double?, turnoverRate: Double?, ytdPctChange: Double?,
        ext: SnapshotExt?
    ) {
        info.setIs_delay(delayType != null && "0" != delayType)
        info.lastPx = last
        info.riseAndFallValue = netChange
        info.riseAndFallRate = rate(pctChange, true)
        info.tasset = marketCap
        info.totalValueTrade = turnover?.let { BigDecimal.valueOf(it) }
        info.setTotalVolumeTrade(volume?.toLong()?.toString())
        info.turnover_rate = rate(turnoverRate, false)
        info.year_to_date_rate = rate(ytdPctChange, true)
        // SnapshotBasicInfo keeps its ext without an accessor, so a snapshot leaves the row's ext as it is
        ext ?: return
        info.ext = ext.let {
            StockBasicInfoExt().apply {
                extInfo = it.marketSession
                extMarketSession = it.marketSession
                lastPx = it.last
                riseAndFallValue = it.netChange
                riseAndFallRate = rate(it.pctChange, true)
            }
        }
    }

    /** Percent values come as 1.23 for 1.23%. */
    private fun rate(value: Double?, signed: Boolean): String? =
        value?.let { String.format(Locale.ROOT, if (signed) "%+.2f%%" else "%.2f%%", it) }

    private fun shown(info: OptionalStockBasicInfo): List<Any?> = listOf(
        info.lastPx, info.riseAndFallValue, info.riseAndFallRate, info.tasset, info.totalValueTrade,
        info.turnover_rate, info.year_to_date_rate, info.is_delay(), info.ext?.lastPx, info.ext?.riseAndFallRate
    )
}
