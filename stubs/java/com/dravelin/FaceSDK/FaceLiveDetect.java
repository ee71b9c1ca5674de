package com.dravelin.FaceSDK;

/**
 * Plain stand-in for the face-liveness device SDK's native entry (a vendor library, not served anywhere):
 * with no face model, a picture is never judged live (result[2] = 0).
 */
public final class FaceLiveDetect {
    private FaceLiveDetect() {
    }

    public static void jniLiveDetectProcess(byte[] gray, int[] result) {
        result[2] = 0;
    }
}
