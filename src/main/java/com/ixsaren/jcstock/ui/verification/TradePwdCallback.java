/*
 * Receives the outcome of a trade-password check: success or cancel.
 */
package com.ixsaren.jcstock.ui.verification;

public interface TradePwdCallback {
    /** 验证成功 */
    void onSuccess();
    /** 取消验证 */
    void onCancel2();
}
