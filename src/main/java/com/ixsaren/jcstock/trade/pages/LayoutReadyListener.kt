/*
 * Calls BuySellActivity2021.refreshTabs after the given layout's first global layout, removing
 * itself first so later layout passes do not call it again.
 */
package com.ixsaren.jcstock.trade.pages

import android.view.ViewTreeObserver
import android.widget.RelativeLayout

/**
 * ViewTreeObserver 布局完成监听器
 */
class LayoutReadyListener(
    private val layout: RelativeLayout,
    private val activity: BuySellActivity2021
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        layout.viewTreeObserver.removeGlobalOnLayoutListener(this)
        activity.refreshTabs()
    }
}
