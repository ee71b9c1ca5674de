/*
 * Bridges the trade-password check to the detail screen: a passed check calls cancelOrder through
 * invokeCancelOrder, and a cancelled check does nothing.
 */
package com.ixsaren.jcstock.hkusipo;

import com.ixsaren.jcstock.ui.verification.TradePwdCallback;

class VerificationResultAdapter implements TradePwdCallback {
    final NewStockOrderDetailsActivity activity;

    VerificationResultAdapter(NewStockOrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        NewStockOrderDetailsActivity.invokeCancelOrder(activity);
    }

    @Override
    public void onCancel2() {
    }

}
