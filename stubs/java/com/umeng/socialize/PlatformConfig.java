package com.umeng.socialize;

/**
 * Plain stand-in for Umeng share's platform settings (com.umeng.umsdk:share-core, not served here):
 * keeps the file provider authority that shared files go out through.
 */
public final class PlatformConfig {
    private static String fileProvider;

    private PlatformConfig() {
    }

    public static void setFileProvider(String authority) {
        fileProvider = authority;
    }
}
