/*
 * Confirm-dialog listener that asks the given StockViewFragment to query the status of the order
 * it was built with.
 */
package com.ixsaren.jcstock.module.stock

import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus
import com.ixsaren.jcstock.module.dialog.ConfirmDialog

class OrderConfirmCallback(private val fragment: StockViewFragment, private val status: OrderStatus) : ConfirmDialog.OnButtonClickListener {
    override fun onClick(dialog: ConfirmDialog) {
        fragment.queryOrderStatus(status)
    }
}
