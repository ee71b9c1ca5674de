/*
 * Returns fixed detection thresholds and switches; nothing is read from storage or changed at run
 * time.
 */
package settings;

/**
 * Stand-in for the face-liveness SDK's detection settings (a vendor library, not served anywhere):
 * fixed thresholds and switches that LiveDetectHelper reads.
 */
public class AppSettings {

    public static int getNoFaceThreshold() { return 5; }

    public static boolean isNoFaceEnabled() { return true; }

    public static int getMultiFaceThreshold() { return 5; }

    public static boolean isMultiFaceEnabled() { return true; }

    public static int getMaxFaceSize() { return 400; }

    public static int getMinFaceSize() { return 100; }

    public static int getLiveParam1() { return 1; }

    public static int getLiveParam2() { return 1; }

    public static int getLiveParam3() { return 1; }

    public static int getLiveParam4() { return 1; }

    public static boolean isCropFace() { return true; }

    public static int getGoodFrameThreshold() { return 5; }

    public static float getMinBrightness() { return 60f; }

    public static float getMaxBrightness() { return 200f; }

    public static float getUnderExpThreshold() { return 0.3f; }

    public static float getOverExpThreshold() { return 0.3f; }

    public static boolean isDebugSave() { return false; }
}
