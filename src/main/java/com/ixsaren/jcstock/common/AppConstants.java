package com.ixsaren.jcstock.common;

import android.graphics.Bitmap;

/**
 * Values the open-account and request code shares across screens for the running process.
 */
public class AppConstants {
    /** Language forced on the web pages ("zh-cn", "zh-hk"); null follows the app setting. */
    public static String DEFAULT_LANGUAGE;
    /** Channel name sent in the open-account request headers. */
    public static String nickname;
    /** Session token of the open-account flow, written into its logs. */
    public static String sessionToken;
    /** Signature drawn on the signing screen, shown again for confirmation. */
    public static Bitmap qrCodeBitmap;
    public static String cachedAvatarPath;
    public static String cachedPhotoPath;
}
