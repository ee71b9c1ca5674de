/*
 * Suspending wrapper that delegates to requestFundsAccountInfoFor for this fragment.
 */
package com.ixsaren.jcstock.trade.pages

internal suspend fun VisibleTask2(trade: FragmentHKTrade2021) {
    FragmentHKTrade2021.requestFundsAccountInfoFor(trade)
}
