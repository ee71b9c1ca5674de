/*
 * Suspending wrapper that delegates to requestIdAndFamilyAssetFor for the given fragment.
 */
package com.ixsaren.jcstock.trade.pages

internal suspend fun VisibleTask6(trade: FragmentHKTrade2021) {
    FragmentHKTrade2021.requestIdAndFamilyAssetFor(trade)
}
