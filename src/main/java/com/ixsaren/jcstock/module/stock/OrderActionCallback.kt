/*
 * After trade-password verification succeeds, opens the order-status trade page for this order,
 * unless its status value is "8", "6" or "9" or its exchange is a China market code. Cancelling
 * verification does nothing.
 */
package com.ixsaren.jcstock.module.stock

import android.text.TextUtils
import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.ui.verification.TradePwdCallback

class OrderActionCallback(private val status: OrderStatus, private val fragment: StockViewFragment) : TradePwdCallback {
    override fun onSuccess() {
        if (!TextUtils.equals("8", status.orderstatusval)
                && !TextUtils.equals("6", status.orderstatusval)
                && !TextUtils.equals("9", status.orderstatusval)) {
            if (!AppSession.isChinaMarketCode(status.exchange)) {
                PageNavigator.openOrderStatusTrade(fragment.requireActivity(), status)
            }
        }
    }

    override fun onCancel2() {}
}
