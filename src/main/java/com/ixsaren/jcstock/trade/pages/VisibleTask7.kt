/*
 * Suspending wrapper that calls openFundsAccountJumpFor with repeat set to true.
 */
package com.ixsaren.jcstock.trade.pages

internal suspend fun VisibleTask7(trade: FragmentHKTrade2021) {
    FragmentHKTrade2021.openFundsAccountJumpFor(trade, repeat = true)
}
