/*
 * After a successful trade-password check, refreshes the BuySellActivity2021 panel, hides the
 * keyboard and calls onMessageEvent(null); cancelling does nothing.
 */
package com.ixsaren.jcstock.trade.pages

import com.ixsaren.jcstock.ui.verification.TradePwdCallback

/**
 * 交易解锁成功回调
 */
class TradeUnlockCallback(private val activity: BuySellActivity2021) : TradePwdCallback {
    override fun onSuccess() {
        activity.refreshPanel()
        activity.hideKeyboard()
        activity.onMessageEvent(null)
    }

    override fun onCancel2() {
    }
}
