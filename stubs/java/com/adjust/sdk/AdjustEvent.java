package com.adjust.sdk;

/**
 * Plain stand-in for Adjust (com.adjust.sdk:adjust-android, not served here): an event by its token.
 */
public class AdjustEvent {
    final String eventToken;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }
}
