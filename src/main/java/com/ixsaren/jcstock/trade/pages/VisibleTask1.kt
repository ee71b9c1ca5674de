/*
 * Suspending wrapper that runs FragmentHKTrade2021.requestVerifyCodeFor for the given fragment.
 */
package com.ixsaren.jcstock.trade.pages

internal suspend fun VisibleTask1(trade: FragmentHKTrade2021) {
    FragmentHKTrade2021.requestVerifyCodeFor(trade)
}
