/*
 * Removes itself on the first global layout callback, so FragmentHKTrade2021.initTabsFor runs once
 * after views are measured.
 */
package com.ixsaren.jcstock.trade.pages

import android.view.ViewTreeObserver
import android.widget.RelativeLayout

class HKLayoutListener(
    private val layout: RelativeLayout,
    private val trade: FragmentHKTrade2021,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        layout.viewTreeObserver.removeGlobalOnLayoutListener(this)
        FragmentHKTrade2021.initTabsFor(trade)
    }
}
