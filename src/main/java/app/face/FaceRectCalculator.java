/*
 * Computes pixel rectangles for a face-detection guide frame from layout constants for a screen
 * 480 units wide, and draws that frame with the detected face. The constructor reads the display
 * width, derives the scale factor xRatio, and calls initRect2, which measures the navigation bar
 * only on devices without menu or back keys and lifts the guide's bottom by four sevenths of its
 * height. setSurfaceDraw must be called before drawGuide, which uses that view unchecked.
 * getBottomGuideRect gives the same lifted frame in unscaled units, built once and then cached.
 */
package app.face;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.dravelin.facedetectv1small.FaceDetect;
import com.dravelin.facelivedetection.api.LiveDetectHelper;
import com.livedetect.view.SurfaceDraw;

public class FaceRectCalculator {

    private final static String TAG = "a";

    //引导框的位置参数
    public static final int guideLeft = 51, guideTop = 85, guideRight = 424, guideBottom = 493;


    private float xRatio;
    private FaceDetect.FaceRect guideRect;

    public static boolean enabled;
    private SurfaceDraw surfaceDraw;
    private int screenWidth;
    private int navigationBarHeight;
    private FaceDetect.FaceRect bottomGuideRect;
    private FaceRectCalculator rectHelper;

    public FaceRectCalculator(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        // A 1080-pixel-wide screen gives xRatio 2.25, so guideLeft 51 maps to (int) 114.75 = 114.
        xRatio = screenWidth / 480f;
        Log.d(TAG, "widthPixels = " + screenWidth + " , xRatio = " + xRatio);
        initRect2(context);
    }

    @SuppressLint("NewApi")
    public static boolean hasNoHardwareKeys(Context context) {
        // Ends true only when the device reports neither a permanent menu key nor a back key;
        // either key alone makes it false.
        boolean hasNoHardwareKey = true;
        final boolean hasHardwareKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean backKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        boolean defaultHasNoHardwareKeys = !hasHardwareKey && !backKey;
        if (hasHardwareKey) {
            hasNoHardwareKey = false;
        }
        if (!defaultHasNoHardwareKeys) {
            hasNoHardwareKey = false;
        }
        return hasNoHardwareKey;
    }

    public static int getNavigationBarHeight(Context context) {

        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        //获取NavigationBar的高度
        int height = resources.getDimensionPixelSize(resourceId);

        Log.d(TAG, "getNavigationBarHeight , height = " + height);


        return height;
    }

    private void initRect2(Context context) {

        boolean hasNavigationBar = hasNoHardwareKeys(context);
        Log.d(TAG, "initRect() , hasNavigationBar = " + hasNavigationBar);
        if (hasNavigationBar) {
            navigationBarHeight = getNavigationBarHeight(context);
        }
        Log.d(TAG, "navigationBarHeight = " + navigationBarHeight);

        guideRect = new FaceDetect.FaceRect();
        guideRect.left = (int) (guideLeft * xRatio);
        guideRect.top = (int) (guideTop * xRatio);
        guideRect.right = (int) (guideRight * xRatio);

        // With xRatio 2.25 and a 126-pixel bar, (int) (493 * 2.25) = 1109 and 126 * 4 / 7 = 72 in
        // integer arithmetic, giving bottom 1037; with hardware keys navigationBarHeight stays 0
        // and the bottom is not moved.
        guideRect.bottom = (int) (guideBottom * xRatio) - navigationBarHeight * 4 / 7;
    }


    /**
     * 根据设置项来决定是否画预览取景框
     *
     * @param newRay
     */
    public void drawGuideIfEnabled(boolean newRay) {
        if (!newRay) return;
        drawGuide();
    }

    //新引导框
    public void drawGuide() {
        FaceDetect.FaceRect[] rects = LiveDetectHelper.getFaceRects();
        // Only the first rect from the helper is drawn beside the guide.
        FaceDetect.FaceRect faceRect = rects[0];

        surfaceDraw.setVisibility(View.VISIBLE);
        surfaceDraw.drawRects(guideRect, faceRect);
    }


    //将UI引导框转换为rect
    public FaceDetect.FaceRect createRect(int left, int top, int right, int bottom) {
        // Scales by xRatio alone, with no navigation-bar shift, unlike guideRect.
        FaceDetect.FaceRect guideRect = new FaceDetect.FaceRect();

        guideRect.left = (int) (left * xRatio);
        guideRect.right = (int) (right * xRatio);
        guideRect.top = (int) (top * xRatio);
        guideRect.bottom = (int) (bottom * xRatio);

        return guideRect;
    }

    public FaceDetect.FaceRect getBottomGuideRect() {

        if (bottomGuideRect == null) {

            bottomGuideRect = new FaceDetect.FaceRect();

            bottomGuideRect.left = guideLeft;
            bottomGuideRect.top = guideTop;
            bottomGuideRect.right = guideRight;
            // Converts the pixel shift back to 480-unit terms: 126 * 4 / 7 = 72 by integer
            // division, then 72 / 2.25 = 32, so bottom becomes 493 - 32 = 461.
            int bottom = (int) (navigationBarHeight * 4 / 7 / xRatio);
            Log.d(TAG, "getGuidRect,bottom = " + bottom);
            bottomGuideRect.bottom = guideBottom - bottom;
        }
        return bottomGuideRect;
    }

    public void setSurfaceDraw(SurfaceDraw surfaceDraw) {
        this.surfaceDraw = surfaceDraw;
    }

}
