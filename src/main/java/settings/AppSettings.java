package settings;

/**
 * Tuning of the face liveness check: when a frame counts as "no face" or "several faces", the
 * face sizes accepted, the action parameters handed to the detector, and the brightness and
 * exposure limits a usable frame must meet. The values are set once, before a check starts.
 */
public final class AppSettings {
    private static int noFaceThreshold = 10;
    private static boolean noFaceEnabled = true;
    private static int multiFaceThreshold = 10;
    private static boolean multiFaceEnabled = true;
    private static int maxFaceSize = 400;
    private static int minFaceSize = 150;
    private static int liveParam1 = 1;
    private static int liveParam2 = 1;
    private static int liveParam3 = 1;
    private static int liveParam4 = 1;
    private static boolean cropFace = true;
    private static int goodFrameThreshold = 3;
    /** Average brightness (0-255) a frame must reach and not pass. */
    private static float minBrightness = 70f;
    private static float maxBrightness = 210f;
    /** Share of under- or over-exposed pixels (0-1) a frame may hold. */
    private static float underExpThreshold = 0.3f;
    private static float overExpThreshold = 0.3f;
    private static boolean debugSave = false;

    private AppSettings() {
    }

    public static int getNoFaceThreshold() { return noFaceThreshold; }
    public static boolean isNoFaceEnabled() { return noFaceEnabled; }
    public static int getMultiFaceThreshold() { return multiFaceThreshold; }
    public static boolean isMultiFaceEnabled() { return multiFaceEnabled; }
    public static int getMaxFaceSize() { return maxFaceSize; }
    public static int getMinFaceSize() { return minFaceSize; }
    public static int getLiveParam1() { return liveParam1; }
    public static int getLiveParam2() { return liveParam2; }
    public static int getLiveParam3() { return liveParam3; }
    public static int getLiveParam4() { return liveParam4; }
    public static boolean isCropFace() { return cropFace; }
    public static int getGoodFrameThreshold() { return goodFrameThreshold; }
    public static float getMinBrightness() { return minBrightness; }
    public static float getMaxBrightness() { return maxBrightness; }
    public static float getUnderExpThreshold() { return underExpThreshold; }
    public static float getOverExpThreshold() { return overExpThreshold; }
    public static boolean isDebugSave() { return debugSave; }

    public static void setFaceSizes(int min, int max) { minFaceSize = min; maxFaceSize = max; }
    public static void setBrightness(float min, float max) { minBrightness = min; maxBrightness = max; }
    public static void setExposure(float under, float over) { underExpThreshold = under; overExpThreshold = over; }
    public static void setDebugSave(boolean save) { debugSave = save; }
}
