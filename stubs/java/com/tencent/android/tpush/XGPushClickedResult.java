package com.tencent.android.tpush;

/**
 * Plain stand-in for Tencent push (TPNS, com.tencent.tpns:tpns, not served here): a tapped notification.
 */
public class XGPushClickedResult {
}
