package com.tencent.android.tpush;

/**
 * Plain stand-in for Tencent push (TPNS, com.tencent.tpns:tpns, not served here): the answer to a
 * registration.
 */
public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
