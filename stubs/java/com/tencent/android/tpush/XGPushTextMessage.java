package com.tencent.android.tpush;

/**
 * Plain stand-in for Tencent push (TPNS, com.tencent.tpns:tpns, not served here): a pass-through message.
 */
public class XGPushTextMessage {
}
