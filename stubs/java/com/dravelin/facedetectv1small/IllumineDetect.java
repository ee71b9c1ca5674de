package com.dravelin.facedetectv1small;

/**
 * Plain stand-in for the face-liveness device SDK's lighting check (a native vendor library, not served
 * anywhere): mean grey level, RMS contrast, and the shares of over- (>= 250) and under-exposed (<= 5)
 * pixels.
 */
public class IllumineDetect {

    public int detectIllumination(byte[] gray, int width, int height, float[] average, float[] rmsContrast,
                                  float[] overExposed, float[] underExposed) {
        int n = Math.min(gray.length, width * height);
        if (n == 0) {
            return -1;
        }
        double sum = 0, sumSq = 0;
        int over = 0, under = 0;
        for (int i = 0; i < n; i++) {
            int v = gray[i] & 0xFF;
            sum += v;
            sumSq += v * v;
            over += v >= 250 ? 1 : 0;
            under += v <= 5 ? 1 : 0;
        }
        double mean = sum / n;
        average[0] = (float) mean;
        rmsContrast[0] = (float) Math.sqrt(Math.max(0, sumSq / n - mean * mean));
        overExposed[0] = (float) over / n;
        underExposed[0] = (float) under / n;
        return 0;
    }
}
