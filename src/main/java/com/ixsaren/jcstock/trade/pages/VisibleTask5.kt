/*
 * Suspending wrapper that runs requestCaCheckFor for the given FragmentHKTrade2021.
 */
package com.ixsaren.jcstock.trade.pages

internal suspend fun VisibleTask5(trade: FragmentHKTrade2021) {
    FragmentHKTrade2021.requestCaCheckFor(trade)
}
