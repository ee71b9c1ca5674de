package com.adjust.sdk;

/**
 * Plain stand-in for Adjust (com.adjust.sdk:adjust-android, not served here): receives the Google
 * advertising id.
 */
public interface OnGoogleAdIdReadListener {
    void onGoogleAdIdRead(String googleAdId);
}
