package app.support;

import android.os.Build;

import app.annotations.KeepApi;

/**
 * Utility class used to check SDK version numbers.
 */
@KeepApi
@InternalApi
public final class SdkVersions {

    /**
     * Only static checks are offered, so no instances are created.
     */
    private SdkVersions() {
    }

    /**
     * @return {@code true} if the device runs API level 32 or later with a codename from T to Z; {@code false} otherwise.
     */
    @androidx.annotation.ChecksSdkIntAtLeast(api = 33)
    @KeepApi
    public static boolean isAtLeastApi33Preview() {
        // True only when SDK_INT is at least 32 and the codename starts with a letter from T to Z.
        // Release builds report the codename "REL", and 'R' sorts before 'T', so a release build
        // gives false. For example, a "Tiramisu" preview at SDK_INT 32 gives true.
        return Build.VERSION.SDK_INT >= 32 && Build.VERSION.CODENAME.charAt(0) >= 'T' &&
                Build.VERSION.CODENAME.charAt(0) <= 'Z';
    }

    /**
     * @return {@code true} if the device runs API level 31 or later; {@code false} otherwise.
     */
    @androidx.annotation.ChecksSdkIntAtLeast(api = 31)
    @KeepApi
    public static boolean isAtLeastApi31() {
        // This and the checks down to API 24 read SDK_INT on every call and cache nothing.
        return Build.VERSION.SDK_INT >= 31;
    }

    /**
     * @return {@code true} if the device runs API level 30 or later; {@code false} otherwise.
     */
    @androidx.annotation.ChecksSdkIntAtLeast(api = 30)
    @KeepApi
    public static boolean isAtLeastApi30() {
        return Build.VERSION.SDK_INT >= 30;
    }

    /**
     * @return {@code true} if the device runs API level 29 or later; {@code false} otherwise.
     */
    @androidx.annotation.ChecksSdkIntAtLeast(api = 29)
    @KeepApi
    public static boolean isAtLeastApi29() {
        return Build.VERSION.SDK_INT >= 29;
    }

    /**
     * @return {@code true} if the device runs API level 28 or later; {@code false} otherwise.
     */
    @androidx.annotation.ChecksSdkIntAtLeast(api = 28)
    @KeepApi
    public static boolean isAtLeastApi28() {

        return Build.VERSION.SDK_INT >= 28;

    }

    /**
     * @return {@code true} if the device runs API level 26 or later; {@code false} otherwise.
     */
    @androidx.annotation.ChecksSdkIntAtLeast(api = 26)
    @KeepApi
    public static boolean isAtLeastApi26() {
        return Build.VERSION.SDK_INT >= 26;

    }

    /**
     * @return {@code true} if the device runs API level 24 or later; {@code false} otherwise.
     */
    @androidx.annotation.ChecksSdkIntAtLeast(api = 24)
    @KeepApi
    public static boolean isAtLeastApi24() {
        return Build.VERSION.SDK_INT >= 24;
    }

    /**
     * @return {@code true} if the device runs API level 23 or later; {@code false} otherwise.
     */
    @androidx.annotation.ChecksSdkIntAtLeast(api = 23)
    @KeepApi
    public static boolean isAtLeastApi23() {
        // Returns true without reading SDK_INT. Every lower-level check below does the same, so
        // none of them can return false.
        return true;
    }

    /**
     * @return {@code true} if the device runs API level 22 or later; {@code false} otherwise.
     */
    @androidx.annotation.ChecksSdkIntAtLeast(api = 22)
    @KeepApi
    public static boolean isAtLeastApi22() {
        return true;
    }

    /**
     * @return {@code true} if the device runs API level 21 or later; {@code false} otherwise.
     */
    @androidx.annotation.ChecksSdkIntAtLeast(api = 21)
    @KeepApi
    public static boolean isAtLeastApi21() {
        return true;
    }

    /**
     * @return {@code true} if the device runs API level 20 or later; {@code false} otherwise.
     */
    @androidx.annotation.ChecksSdkIntAtLeast(api = 20)
    @KeepApi
    public static boolean isAtLeastApi20() {
        return true;
    }

    /**
     * @return {@code true} if the device runs API level 19 or later; {@code false} otherwise.
     */
    @androidx.annotation.ChecksSdkIntAtLeast(api = 19)
    @KeepApi
    public static boolean isAtLeastApi19() {
        return true;
    }

    /**
     * @return {@code true} if the device runs API level 18 or later; {@code false} otherwise.
     */
    @androidx.annotation.ChecksSdkIntAtLeast(api = 18)
    @KeepApi
    public static boolean isAtLeastApi18() {
        return true;
    }

    /**
     * @return {@code true} if the device runs API level 17 or later; {@code false} otherwise.
     */
    @androidx.annotation.ChecksSdkIntAtLeast(api = 17)
    @KeepApi
    public static boolean isAtLeastApi17() {
        return true;
    }

    /**
     * @return {@code true} if the device runs API level 16 or later; {@code false} otherwise.
     */
    @androidx.annotation.ChecksSdkIntAtLeast(api = 16)
    @KeepApi
    public static boolean isAtLeastApi16() {
        return true;
    }

    /**
     * @return {@code true} if the device runs API level 15 or later; {@code false} otherwise.
     */
    @androidx.annotation.ChecksSdkIntAtLeast(api = 15)
    @KeepApi
    public static boolean isAtLeastApi15() {
        return true;
    }

    /**
     * @return {@code true} if the device runs API level 14 or later; {@code false} otherwise.
     */
    @androidx.annotation.ChecksSdkIntAtLeast(api = 14)
    @KeepApi
    public static boolean isAtLeastApi14() {
        return true;
    }

    /**
     * @return {@code true} if the device runs API level 12 or later; {@code false} otherwise.
     */
    @androidx.annotation.ChecksSdkIntAtLeast(api = 12)
    @KeepApi
    public static boolean isAtLeastApi12() {
        return true;
    }

    /**
     * @return {@code true} if the device runs API level 11 or later; {@code false} otherwise.
     */
    @androidx.annotation.ChecksSdkIntAtLeast(api = Build.VERSION_CODES.HONEYCOMB)
    @KeepApi
    public static boolean isAtLeastApi11() {

        // Build.VERSION_CODES.HONEYCOMB is 11, which matches the level in the method name.
        return true;

    }

}
