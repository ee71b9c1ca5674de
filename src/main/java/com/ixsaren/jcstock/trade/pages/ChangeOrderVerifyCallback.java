/*
 * Password-check callback that, once verification succeeds, passes the captured order to the
 * adapter's listener as a change request; cancelling the check does nothing.
 */
package com.ixsaren.jcstock.trade.pages;

import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus;
import com.ixsaren.jcstock.ui.verification.TradePwdCallback;

/**
 * 改单的交易密码验证回调
 */
class ChangeOrderVerifyCallback implements TradePwdCallback {

    final OrderListAdapter outer;
    final OrderStatus status;

    ChangeOrderVerifyCallback(OrderListAdapter outer, OrderStatus status) {
        this.outer = outer;
        this.status = status;
    }

    @Override
    public void onCancel2() {

    }

    /**
     * Does nothing if the listener has been cleared since the dialog opened.
     */
    @Override
    public void onSuccess() {
        //修改订单
        if (outer.listener != null) outer.listener.onChangeOrder(status);
    }
}
