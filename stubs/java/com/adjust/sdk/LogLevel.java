package com.adjust.sdk;

/**
 * Plain stand-in for Adjust (com.adjust.sdk:adjust-android, not served here): log levels.
 */
public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT, SUPPRESS
}
