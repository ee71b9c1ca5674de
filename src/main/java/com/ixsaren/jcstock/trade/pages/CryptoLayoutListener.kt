/*
 * On the first global layout pass, this listener unregisters itself so that tab setup through
 * FragmentCryptoTrade.initTabs runs only once.
 */
package com.ixsaren.jcstock.trade.pages

import android.view.ViewTreeObserver
import android.widget.RelativeLayout

class CryptoLayoutListener(
    private val layout: RelativeLayout,
    private val trade: FragmentCryptoTrade,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        layout.viewTreeObserver.removeGlobalOnLayoutListener(this)
        FragmentCryptoTrade.initTabs(trade)
    }
}
