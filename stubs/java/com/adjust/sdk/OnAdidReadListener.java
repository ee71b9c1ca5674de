package com.adjust.sdk;

/**
 * Plain stand-in for Adjust (com.adjust.sdk:adjust-android, not served here): receives the Adjust device id.
 */
public interface OnAdidReadListener {
    void onAdidRead(String adid);
}
