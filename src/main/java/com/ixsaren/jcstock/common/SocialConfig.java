package com.ixsaren.jcstock.common;

import android.content.Context;

import com.umeng.socialize.PlatformConfig;

/**
 * The share SDK's platform setup: shared files go out through the app's file provider.
 */
public class SocialConfig {

    private static final SocialConfig INSTANCE = new SocialConfig();

    public static SocialConfig getInstance() {
        return INSTANCE;
    }

    public void initPlatformConfig(Context context) {
        PlatformConfig.setFileProvider(context.getPackageName() + ".fileprovider");
    }
}
