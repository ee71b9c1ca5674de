/*
 * Picks a camera output size for a requested view size, comparing ratios with width and height
 * swapped because camera sizes are landscape. chooseOptimalSize filters candidates by ratio and
 * minimum edge, and falls back to getClosestSize when no candidate qualifies.
 */
package com.ixsaren.jcstock.common.camera;

import android.util.Size;

import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera开启尺寸工具类
 */
@RequiresApi(api = 21)
public class CameraSizeUtils {

    /**
     * Returns an exact swapped match first, so a 1080x1920 request matches 1920x1080. Otherwise it
     * returns the size whose width/height is nearest h/w, keeping the earliest on ties. An empty
     * array gives null.
     */
    protected static Size getClosestSize(Size[] sizes, int w, int h) {
        for (Size size : sizes) {
            if (size.getWidth() == h && size.getHeight() == w) {
                return size;
            }
        }
        float bs = Float.MAX_VALUE;
        float ab = (float) h / w;//宽高比
        Size minDiff = null;
        for (Size size : sizes) {
            float diff = Math.abs(ab - ((float) (size.getWidth()) / size.getHeight()));
            if (diff < bs) {
                minDiff = size;
                bs = diff;
            }
        }
        return minDiff;
    }

    /**
     * @param sizes          Size
     * @param reqPreviewWidth 请求的宽
     * @param reqPreviewHeight 请求的高度
     * @param minSize        最小的宽或高
     * @return 选择的最佳尺寸
     */

    public static Size chooseOptimalSize(Size[] sizes, int reqPreviewWidth, int reqPreviewHeight, int minSize) {
        float reqRatio = ((float) reqPreviewWidth) / reqPreviewHeight;//宽高比
        List<Size> bigEnough = new ArrayList<>();
        // Keeps sizes within 30% of the requested ratio. For a 1080x1920 request (0.5625),
        // 1920x1080 gives 0.5625 and passes, while 640x480 gives 0.75, a relative gap of 0.333,
        // and is dropped.
        for (Size option : sizes) {
            float candidateRatio = ((float) option.getHeight() / option.getWidth());
            float diff = Math.abs(reqRatio - candidateRatio);
            if (diff / reqRatio <= 0.3)
                bigEnough.add(option);
        }
        Size result = null;
        if (bigEnough.size() != 0) {
            // Scans from the end and takes the first size whose longer edge reaches minSize; if
            // none does, the first kept size is used anyway.
            for (int i = bigEnough.size() - 1; i >= 0; i--) {
                if (Math.max(bigEnough.get(i).getWidth(), bigEnough.get(i).getHeight()) >= minSize) {
                    result = bigEnough.get(i);
                    break;
                }
            }
            if (result == null) {
                result = bigEnough.get(0);
            }

        } else {
            result = getClosestSize(sizes, reqPreviewWidth, reqPreviewHeight);
        }
        return result;
    }
}
