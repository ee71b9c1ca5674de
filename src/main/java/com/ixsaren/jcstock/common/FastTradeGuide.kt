/*
 * Shows the fast-trade guide dialog at most once, by reading and then setting a stored boolean
 * flag in the default preferences.
 */
package com.ixsaren.jcstock.common

import android.content.Context

object FastTradeGuide {
    private const val GUIDE_SHOWN_KEY = "is_stockview_fasttrade_guide_showed"

    fun showGuideOnce(context: Context) {
        val guideShowed = SharedPrefUtil.getDefault(context, GUIDE_SHOWN_KEY, false) as Boolean
        if (!guideShowed) {
            // The flag is written before the dialog is created, so even if showing the dialog
            // throws, the guide counts as shown.
            SharedPrefUtil.putDefault(context, GUIDE_SHOWN_KEY, true)
            GuideDialogManager.create3(context).showFastTradeGuide()
        }
    }
}
