package com.dravelin.facedetectv1small;

import android.graphics.Rect;

/**
 * Plain stand-in for the face-liveness device SDK's face detector (a native vendor library, not served
 * anywhere): no face model exists here, so detectFaces finds no face; the grey conversion and the
 * brightness of a region are computed.
 */
public class FaceDetect {

    public static class FaceRect {
        public int left;
        public int top;
        public int right;
        public int bottom;
    }

    public static class FaceQuality {
        public float brightness;
    }

    public int init() {
        return 0;
    }

    /** Finds no face: nBufLen[0] becomes 0. Returns 0 (no error). */
    public int detectFaces(int mode, byte[] gray, int width, int height, Rect roi, int minFaceSize, int stride,
                           FaceRect[] faces, int[] nBufLen) {
        nBufLen[0] = 0;
        return 0;
    }

    /** RGBA (4 bytes a pixel) to grey (1 byte a pixel), by the usual luma weights. */
    public void rgbToGray(byte[] rgba, byte[] gray, int width, int height) {
        if (rgba == null) {
            return;
        }
        for (int i = 0; i < width * height && 4 * i + 2 < rgba.length; i++) {
            int r = rgba[4 * i] & 0xFF, g = rgba[4 * i + 1] & 0xFF, b = rgba[4 * i + 2] & 0xFF;
            gray[i] = (byte) ((299 * r + 587 * g + 114 * b) / 1000);
        }
    }

    /** The mean grey level inside rect {left, top, right, bottom}. */
    public int detectQuality(byte[] gray, int[] rect, FaceQuality quality, int width, int height) {
        long sum = 0;
        int count = 0;
        for (int y = Math.max(0, rect[1]); y < Math.min(height, rect[3]); y++) {
            for (int x = Math.max(0, rect[0]); x < Math.min(width, rect[2]); x++) {
                sum += gray[y * width + x] & 0xFF;
                count++;
            }
        }
        quality.brightness = count == 0 ? 0 : (float) sum / count;
        return 0;
    }
}
