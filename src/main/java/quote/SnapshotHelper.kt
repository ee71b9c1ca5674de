package quote

import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo
import com.ixsaren.jcstock.busi.POJO.StockBasicInfoExt
import com.ixsaren.jcstock.busi.POJO.StockInfo
import com.ixsaren.jcstock.busi.POJO.quote.SnapshotBasicInfo
import com.ixsaren.jcstock.busi.POJO.quote.SnapshotExt
import com.ixsaren.jcstock.busi.POJO.quote.WatchlistBean
import com.ixsaren.jcstock.busi.POJO.quote.WatchlistStockBasicInfo
import java.math.BigDecimal
import java.util.Locale

/**
 * Turns the quote service's watchlist and snapshot answers into the rows the watchlist shows.
 * Percent changes arrive in percent (1.5 means 1.5 %) and are shown as "1.50%".
 */
object SnapshotHelper {

    /** One row per watchlist entry, in the service's order; an empty list for no answer. */
    @JvmStatic
    fun toStockList(bean: WatchlistBean?): ArrayList<OptionalStockBasicInfo> {
        val result = ArrayList<OptionalStockBasicInfo>()
        bean?.watchlist?.forEach { item -> toRow(item)?.let { result.add(it) } }
        return result
    }

    /** The same as [toStockList]; the name the landscape list uses. */
    @JvmStatic
    fun toOptionalStockList(bean: WatchlistBean?): ArrayList<OptionalStockBasicInfo> = toStockList(bean)

    private fun toRow(item: WatchlistStockBasicInfo?): OptionalStockBasicInfo? {
        val symbol = item?.symbolInfo ?: return null
        val row = OptionalStockBasicInfo()
        row.setStockInfo(StockInfo(symbol.exchangeId, symbol.symbol, symbol.name))
        row.setLastPx(item.last)
        row.setRiseAndFallValue(item.netChange)
        row.setRiseAndFallRate(percent(item.pctChange))
        row.setTotalVolumeTrade(item.volume?.let { BigDecimal.valueOf(it).toPlainString() })
        row.setTotalValueTrade(item.turnover?.let { BigDecimal.valueOf(it) })
        row.setTasset(item.marketCap)
        row.setTurnover_rate(percent(item.turnoverRate))
        row.setYear_to_date_rate(percent(item.ytdPctChange))
        row.setIs_delay(isDelayed(item.delayType))
        row.setExt(toExt(item.ext))
        return row
    }

    /**
     * Writes the snapshots' prices into the rows of the same code and exchange. True when at least
     * one row changed.
     */
    @JvmStatic
    fun applySnapshot(rows: List<OptionalStockBasicInfo>?, snapshots: Array<SnapshotBasicInfo>?): Boolean {
        if (rows.isNullOrEmpty() || snapshots.isNullOrEmpty()) return false
        var changed = false
        for (snapshot in snapshots) {
            for (row in rows) {
                val info = row.getStockInfo() ?: continue
                if (info.code != snapshot.symbol || info.exchange != snapshot.exchangeId) continue
                val last = snapshot.last?.toDouble()
                val rate = percent(snapshot.pctChange)
                if (row.getLastPx() != last || row.getRiseAndFallValue() != snapshot.netChange || row.getRiseAndFallRate() != rate) {
                    changed = true
                }
                row.setLastPx(last)
                row.setRiseAndFallValue(snapshot.netChange)
                row.setRiseAndFallRate(rate)
                snapshot.volume?.let { row.setTotalVolumeTrade(BigDecimal.valueOf(it).toPlainString()) }
                snapshot.turnover?.let { row.setTotalValueTrade(BigDecimal.valueOf(it)) }
                snapshot.marketCap?.let { row.setTasset(it) }
                snapshot.turnoverRate?.let { row.setTurnover_rate(percent(it)) }
                snapshot.ytdPctChange?.let { row.setYear_to_date_rate(percent(it)) }
                row.setIs_delay(isDelayed(snapshot.delayType))
            }
        }
        return changed
    }

    /** The same as [applySnapshot]; the name the landscape list uses. */
    @JvmStatic
    fun mergeSnapshots(rows: List<OptionalStockBasicInfo>?, snapshots: Array<SnapshotBasicInfo>?): Boolean =
        applySnapshot(rows, snapshots)

    private fun toExt(ext: SnapshotExt?): StockBasicInfoExt? {
        ext ?: return null
        val result = StockBasicInfoExt()
        result.setLastPx(ext.last)
        result.setRiseAndFallValue(ext.netChange)
        result.setRiseAndFallRate(percent(ext.pctChange))
        result.setExtMarketSession(ext.marketSession)
        return result
    }

    /** "0" or nothing means a real-time quote; any other delay type marks it delayed. */
    private fun isDelayed(delayType: String?): Boolean = !delayType.isNullOrEmpty() && delayType != "0"

    @JvmStatic
    fun percent(value: Double?): String? = value?.let { String.format(Locale.US, "%.2f%%", it) }
}
