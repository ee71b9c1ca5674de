package com.dravelin.facelivedetection.api;

import android.content.Context;
import android.graphics.PointF;

import com.dravelin.facedetectv1small.FaceDetect;
import com.dravelin.facedetectv1small.LiveDetect;

/**
 * Plain stand-in for the face-liveness device SDK's session (a vendor library, not served anywhere): with
 * no face model, every frame is answered with no face.
 */
public class FaceLiveDetectWrapper {

    public static class DetectConfig {
        public int width;
        public int height;
        public int maxFaceSize;
        public int minFaceSize;
    }

    public static class DetectResult {
        public LiveDetect.THIDMovementLiveState liveState;
        public int faceCount;
    }

    private DetectConfig config;
    private int[] params = new int[0];
    private int method;

    /** Starts a session; ret[0] is the first action. Returns 0. */
    public int init(Context context, DetectConfig config, int[] ret) {
        this.config = config;
        method = ret[0];
        return 0;
    }

    public void setParams(int[] params) {
        this.params = params.clone();
    }

    public void onMethodChanged(int[] ret) {
        method = ret[0];
    }

    public void detect(byte[] frame, DetectResult result, FaceDetect.FaceRect[] faces, PointF[] points) {
        result.faceCount = 0;
        result.liveState = LiveDetect.THIDMovementLiveState.NoFace;
    }
}
