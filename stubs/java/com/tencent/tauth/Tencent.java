package com.tencent.tauth;

/**
 * Plain stand-in for the QQ open SDK (com.tencent.tauth:qqopensdk, not served here): records that the user
 * accepted the SDK's privacy terms; no QQ sign-in is possible here.
 */
public class Tencent {
    private static boolean permissionGranted;

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }
}
