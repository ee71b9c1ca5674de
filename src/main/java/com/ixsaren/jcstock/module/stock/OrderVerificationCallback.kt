/*
 * After trade-password verification succeeds, shows the cancel-order tips dialog unless the
 * order's status value is "8", "6" or "9". Confirming that dialog runs OrderConfirmCallback, which
 * queries the order's status. Cancelling verification does nothing.
 */
package com.ixsaren.jcstock.module.stock

import android.text.TextUtils
import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus
import com.ixsaren.jcstock.ui.verification.TradePwdCallback
import com.ixsaren.jcstock.view.DialogHelper2

class OrderVerificationCallback(private val status: OrderStatus, private val fragment: StockViewFragment) : TradePwdCallback {
    override fun onSuccess() {
        if (!TextUtils.equals("8", status.orderstatusval)
                && !TextUtils.equals("6", status.orderstatusval)
                && !TextUtils.equals("9", status.orderstatusval)) {
            DialogHelper2.showCancelOrderTips(fragment.requireActivity(), OrderConfirmCallback(fragment, status))
        }
    }

    override fun onCancel2() {}
}
