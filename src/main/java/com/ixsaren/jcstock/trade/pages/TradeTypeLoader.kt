/*
 * Suspending helper that returns TradeDataRepository.getOrFetchTradeTypeDesc for the activity and
 * exchange, passing a null result through unchanged.
 */
package com.ixsaren.jcstock.trade.pages

import com.ixsaren.jcstock.busi.POJO.trade.TradeTypeDesc
import com.ixsaren.jcstock.repository.TradeDataRepository

/**
 * 加载交易类型描述
 */
internal suspend fun loadTradeTypeDesc(activity: BuySellActivity2021, exchange: String): TradeTypeDesc? {
    return TradeDataRepository.getOrFetchTradeTypeDesc(activity, exchange)
}
