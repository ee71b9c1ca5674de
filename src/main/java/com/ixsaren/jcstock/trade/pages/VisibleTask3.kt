/*
 * Suspending wrapper that calls requestBrokerLoginFor on the given fragment.
 */
package com.ixsaren.jcstock.trade.pages

internal suspend fun VisibleTask3(trade: FragmentHKTrade2021) {
    FragmentHKTrade2021.requestBrokerLoginFor(trade)
}
