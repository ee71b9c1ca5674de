/*
 * After successful trade-password verification, fires the view's trade-submit callback, then
 * resets its trade button state; cancelling does nothing.
 */
package com.ixsaren.jcstock.module.stock.view

import com.ixsaren.jcstock.ui.verification.TradePwdCallback

internal class FastTradeViewCallback// 实现交易密码验证回调
    (private val tradeView: FastTradeView) : TradePwdCallback {
    override fun onSuccess() {
        tradeView.callback?.onTradeSubmit()
        tradeView.updateTradeButtonState(null)
    }

    override fun onCancel2() {
    }
}
