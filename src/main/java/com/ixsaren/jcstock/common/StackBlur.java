package com.ixsaren.jcstock.common;

import android.graphics.Bitmap;

/**
 * Blurs a bitmap with the stack blur method: each pixel becomes a weighted average of its
 * neighbours within the radius, the nearer ones weighing more, first along rows and then along
 * columns. Alpha is kept.
 */
public final class StackBlur {
    private StackBlur() {
    }

    /**
     * @param sent              the picture
     * @param radius            the blur radius in pixels; below 1 gives null
     * @param canReuseInBitmap  true blurs the given bitmap in place, false works on a copy
     */
    public static Bitmap stackBlur(Bitmap sent, int radius, boolean canReuseInBitmap) {
        if (sent == null || radius < 1) {
            return null;
        }
        Bitmap bitmap = canReuseInBitmap && sent.isMutable() ? sent : sent.copy(sent.getConfig() != null ? sent.getConfig() : Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        blur(pix, w, h, radius);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    static void blur(int[] pix, int w, int h, int radius) {
        int[] tmp = new int[pix.length];
        pass(pix, tmp, w, h, radius, true);
        pass(tmp, pix, w, h, radius, false);
    }

    /** One direction: a triangle-weighted average (weights 1..r+1..1) over 2r+1 pixels. */
    private static void pass(int[] src, int[] dst, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                long a = 0, red = 0, g = 0, b = 0, weightSum = 0;
                for (int k = -r; k <= r; k++) {
                    int j = Math.min(len - 1, Math.max(0, i + k));
                    int p = horizontal ? src[line * w + j] : src[j * w + line];
                    int weight = r + 1 - Math.abs(k);
                    a += (long) ((p >>> 24) & 0xff) * weight;
                    red += (long) ((p >> 16) & 0xff) * weight;
                    g += (long) ((p >> 8) & 0xff) * weight;
                    b += (long) (p & 0xff) * weight;
                    weightSum += weight;
                }
                int out = (int) (a / weightSum) << 24 | (int) (red / weightSum) << 16 | (int) (g / weightSum) << 8 | (int) (b / weightSum);
                if (horizontal) {
                    dst[line * w + i] = out;
                } else {
                    dst[i * w + line] = out;
                }
            }
        }
    }
}
