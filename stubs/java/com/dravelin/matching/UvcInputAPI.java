package com.dravelin.matching;

/**
 * Plain stand-in for the face-liveness device SDK's USB-camera input (a vendor library, not served
 * anywhere): no USB camera is attached here; frames convert from NV21 to RGBA.
 */
public final class UvcInputAPI {
    public static boolean isUvcCamera;

    private UvcInputAPI() {
    }

    public static void UVCYuvtoRgb(int width, int height, byte[] nv21, byte[] rgba) {
        int frame = width * height;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int y = nv21[j * width + i] & 0xFF;
                int uv = frame + (j >> 1) * width + (i & ~1);
                int v = (nv21[uv] & 0xFF) - 128, u = (nv21[uv + 1] & 0xFF) - 128;
                int p = 4 * (j * width + i);
                rgba[p] = (byte) clamp(y + 1.402f * v);
                rgba[p + 1] = (byte) clamp(y - 0.344f * u - 0.714f * v);
                rgba[p + 2] = (byte) clamp(y + 1.772f * u);
                rgba[p + 3] = (byte) 0xFF;
            }
        }
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
