/*
 * Pairs one order status with a checkbox flag that starts checked.
 */
package app.account.viewmodel

import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus

data class CancelAllRow(
    var checked: Boolean = true,
    var orderStatus: OrderStatus
)
