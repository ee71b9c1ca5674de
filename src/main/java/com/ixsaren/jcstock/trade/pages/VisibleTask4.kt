/*
 * Suspending wrapper that delegates to FragmentHKTrade2021.requestIpoApplyResultFor for the
 * fragment.
 */
package com.ixsaren.jcstock.trade.pages

internal suspend fun VisibleTask4(trade: FragmentHKTrade2021) {
    FragmentHKTrade2021.requestIpoApplyResultFor(trade)
}
