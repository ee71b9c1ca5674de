package com.ixsaren.jcstock.module.stock.view

import com.ixsaren.jcstock.ui.verification.TradePwdCallback

/**
 * Once the trade password passes, the fast-trade order goes out as if the session had been
 * connected: the callback is told first, then the order for the current side is submitted.
 * Cancelling the password sends nothing.
 */
class TradePwdCallbackImpl(private val view: FastTradeView) : TradePwdCallback {
    override fun onSuccess() {
        view.callback?.onTradeSubmit()
        view.submitTrade(view.isBuy)
    }

    override fun onCancel2() {}
}
