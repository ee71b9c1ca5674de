package com.tencent.android.tpush;

/**
 * Plain stand-in for Tencent push (TPNS, com.tencent.tpns:tpns, not served here): a registration result.
 */
public class XGPushRegisterResult {
}
