/*
 * Password-check callback that, once verification succeeds, asks the adapter's listener to cancel
 * the captured order.
 */
package com.ixsaren.jcstock.trade.pages;

import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus;
import com.ixsaren.jcstock.ui.verification.TradePwdCallback;

/**
 * 撤单的交易密码验证回调
 */
class CancelOrderVerifyCallback implements TradePwdCallback {

    final OrderListAdapter outer;
    final OrderStatus status;

    CancelOrderVerifyCallback(OrderListAdapter outer, OrderStatus status) {
        this.outer = outer;
        this.status = status;
    }

    @Override
    public void onCancel2() {

    }

    /**
     * There is no null check here; OrderListAdapter builds this callback only while its listener
     * is set.
     */
    @Override
    public void onSuccess() {
        //取消订单
        outer.listener.onCancelOrder(status);
    }
}
