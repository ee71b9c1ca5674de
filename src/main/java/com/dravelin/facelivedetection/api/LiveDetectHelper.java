/*
 * Wraps native face detection, illumination measurement and a movement liveness detector behind
 * static state and listener callbacks for a camera-driven liveness flow. init must run first: it
 * builds the FaceDetect, IllumineDetect and FaceLiveDetectWrapper objects, configures a 480x640
 * frame with the first action from positions, and pushes tuning parameters. For each camera frame,
 * processFrame turns the wrapper's live state into counters and events, while checkFace and
 * checkCapturedFrame test that the face lies inside a guide rectangle with acceptable light and
 * count consecutive good frames. The listeners, counters, face rect buffer and current action are
 * all static, so every instance and caller shares them. The remaining helpers turn bitmaps into
 * gray bytes and crop or save detected faces.
 */
package com.dravelin.facelivedetection.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Build;

import com.dravelin.FaceSDK.FaceLiveDetect;
import com.dravelin.facedetectv1small.FaceDetect;
import com.dravelin.facedetectv1small.IllumineDetect;
import com.dravelin.facedetectv1small.LiveDetect;
import com.dravelin.matching.UvcInputAPI;
import com.livedetect.utils.ImageUtils;
import com.livedetect.utils.LogUtils2;
import settings.AppSettings;

import java.io.File;
import java.nio.ByteBuffer;

/*
 *  人脸检测与活体检测的辅助类
 *
 */
public class LiveDetectHelper {
    private static final String TAG = "b";

    /**
     * Shared liveness detector, created by init or supplied through setWrapper; processFrame and
     * checkFace call it directly, so one of those must run first.
     */
    private static FaceLiveDetectWrapper wrapper;//活体检测代理
    private static TimeoutListener timeoutListener;
    private static PoseListener poseListener;
    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int MODE_3 = 3;
    public static final int MODE_4 = 4;
    public static final int MODE_5 = 5;
    public static final int MODE_6 = 6;
    public static final int MODE_7 = 7;
    public static final int MODE_9 = 9;
    /**
     * Default action list; init replaces it with the caller's array, and only element 0 is used
     * here, as the first action handed to the wrapper.
     */
    private static int[] positions = new int[] { MODE_0, MODE_1, MODE_2 };
    /**
     * Read by processFrame, where 0 combined with strictMode counts as success; it is reset to 10
     * after a success and updated by onMethodUpdate.
     */
    private static int currentMethod = 10;//无效动作值
    /**
     * Only reset to 0 on success here; other values come through setLiveStep.
     */
    private static int liveStep = 0;
    /**
     * Output buffers for wrapper.detect; init fills them with 10 fresh objects each time it runs.
     */
    private static PointF[] points = new PointF[10];
    /**
     * checkFace replaces this array with a new 20-slot one, so getFaceRects returns whichever
     * array was assigned most recently.
     */
    private static FaceDetect.FaceRect[] faceRects = new FaceDetect.FaceRect[10];

    /**
     * Run of consecutive good frames, shared by checkFace and checkCapturedFrame; any bad frame
     * clears it, and reaching the threshold also clears it after firing timeoutListener.
     */
    private static int goodCount;
    /**
     * Incremented on each NoFace result and cleared only when its event fires or a single-face
     * frame arrives, so NotSingleFace frames in between do not reset it.
     */
    private static int noFaceCount;
    private static int multiFaceCount;
    /**
     * Set only by checkCapturedFrame, from the face count of the decoded capture.
     */
    private static int lastFaceNum;

    private static boolean strictMode;
    /**
     * Latch that makes the success listener fire once; init clears it, and onMethodUpdate clears
     * it for every action except 6.
     */
    private static boolean successNotified;
    private static boolean enabled;

    private static FaceDetect detector;
    private static IllumineDetect illumineDetector;

    private static CaptureListener captureListener;
    private static SuccessListener successListener;
    private static NoFaceListener noFaceListener;
    private static MultiFaceListener multiFaceListener;
    private static LightingListener lightingListener;
    private static FaceOutListener faceOutListener;
    private static GoodFrameListener goodFrameListener;
    private static Bad3DStructureListener bad3DListener;
    private static BadColorListener badColorListener;
    private static BadContinuityListener badContinuityListener;
    private static ErrorListener errorListener;

    //抓拍帧解码回调，无需处理
    static ImageUtils.FrameCallback imageCallback = new ImageUtils.FrameCallback() {
        @Override
        public void onDecoded() {
        }
    };

    /**
     * Fired by processFrame at most once per latch cycle, when the live state is IsLive or strict
     * mode accepts action 0.
     */
    public interface SuccessListener {
        void onEvent();
    }

    /**
     * These setters are instance methods, but they write static fields, so a call on any instance
     * replaces the listener for all callers.
     */
    public void setSuccessListener(final SuccessListener successListener) {
        this.successListener = successListener;
    }

    public interface NoFaceListener {
        void onEvent();
    }

    public void setNoFaceListener(final NoFaceListener noFaceListener) {
        this.noFaceListener = noFaceListener;
    }

    public interface CaptureListener {
        void onEvent();
    }

    public void setCaptureListener(final CaptureListener captureListener) {
        this.captureListener = captureListener;
    }

    public interface MultiFaceListener {
        void onEvent();
    }

    public void setMultiFaceListener(final MultiFaceListener multiFaceListener) {
        this.multiFaceListener = multiFaceListener;
    }

    public interface LightingListener {
        void onEvent();
    }

    public interface GoodFrameListener {
        void onEvent();
    }

    public void setGoodFrameListener(final GoodFrameListener goodFrameListener) {
        this.goodFrameListener = goodFrameListener;
    }

    public interface Bad3DStructureListener {
        void onEvent();
    }

    /**
     * The listener set here fires in checkCapturedFrame when the face crop is too bright or
     * overexposed.
     */
    public void setBadLightingListener(final LightingListener lightingListener) {
        this.lightingListener = lightingListener;
    }

    public interface FaceOutListener {
        void onEvent();
    }

    public void setFaceOutListener(final FaceOutListener faceOutListener) {
        this.faceOutListener = faceOutListener;
    }

    public interface BadColorListener {
        void onEvent();
    }

    public interface BadContinuityListener {
        void onEvent();
    }

    public interface ErrorListener {
        void onEvent();
    }

    public interface TimeoutListener {
        void onEvent();
    }

    /**
     * Despite its name, this listener fires when the run of consecutive good frames reaches
     * AppSettings.getGoodFrameThreshold().
     */
    public void setTimeoutListener(final TimeoutListener timeoutListener) {
        this.timeoutListener = timeoutListener;
    }

    public interface PoseListener {
        void onEvent();
    }

    /**
     * The listener set here fires on dark or underexposed crops in checkCapturedFrame and on
     * brightness of 80 or less in checkFace.
     */
    public void setBadPoseListener(final PoseListener poseListener) {
        this.poseListener = poseListener;
    }

    public void setBad3DStructureListener(final Bad3DStructureListener bad3DListener) {
        this.bad3DListener = bad3DListener;
    }

    public void setBadColorListener(final BadColorListener badColorListener) {
        this.badColorListener = badColorListener;
    }

    public void setBadContinuityListener(final BadContinuityListener badContinuityListener) {
        this.badContinuityListener = badContinuityListener;
    }

    /**
     * One error listener serves the FaceDetectError, BadMovementType and LiveDetectError states
     * alike.
     */
    public void setErrorListener(final ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    //活体检测，更新UI
    public static void processFrame(byte[] frameData, FaceCallback before) {
        //活体检测
        FaceLiveDetectWrapper.DetectResult result = new FaceLiveDetectWrapper.DetectResult();
        // Fills result and also overwrites the shared faceRects and points, which getFaceRects
        // callers then observe.
        wrapper.detect(frameData, result, faceRects, points);
        int method = getCurrentMethod();
        final LiveDetect.THIDMovementLiveState liveState = result.liveState;
        if (LiveDetect.THIDMovementLiveState.NoFace == liveState) {
            noFaceCount ++;
            // The event fires only once the counter goes past the threshold; for example, with a
            // threshold of 5 it fires on the sixth counted NoFace frame. If the feature is
            // disabled, the counter keeps growing without firing.
            if(noFaceCount > AppSettings.getNoFaceThreshold() && AppSettings.isNoFaceEnabled()) {
                if (noFaceListener != null) {
                    noFaceListener.onEvent();
                }
                noFaceCount = 0;
            }
        } else if (LiveDetect.THIDMovementLiveState.NotSingleFace == liveState) {
            multiFaceCount ++;
            if(multiFaceCount > AppSettings.getMultiFaceThreshold() && AppSettings.isMultiFaceEnabled()) {
                if (multiFaceListener != null) {
                    multiFaceListener.onEvent();
                }
                multiFaceCount = 0;
            }
        } else if (1 == result.faceCount) {
            noFaceCount = 0;
            multiFaceCount = 0;
            // Strict mode treats action 0 as an immediate pass, whatever the state the wrapper
            // reports.
            if (LiveDetect.THIDMovementLiveState.IsLive == liveState || (method == 0 && strictMode)) {
                if (!successNotified) {
                    successNotified = true;
                    // Clearing the step, setting the action to 10 and resetting the capture
                    // status, all under the latch, ends the round; later frames cannot re-fire
                    // success until init or onMethodUpdate clears the latch.
                    liveStep = 0;
                    setCurrentMethod(10);//无效动作值
                    ImageUtils.setCaptureStatus(0);
                    if (successListener != null) {
                        successListener.onEvent();
                    }
                }
            } else if (LiveDetect.THIDMovementLiveState.Bad3DStructure == liveState) {
                if (bad3DListener != null) {
                    bad3DListener.onEvent();
                }
            } else if (LiveDetect.THIDMovementLiveState.BadColor == liveState) {
                if (badColorListener != null) {
                    badColorListener.onEvent();
                }
            } else if (LiveDetect.THIDMovementLiveState.BadContinuity == liveState) {
                if (badContinuityListener != null) {
                    badContinuityListener.onEvent();
                }
            } else if (LiveDetect.THIDMovementLiveState.FaceDetectError == liveState) {
                if (errorListener != null) {
                    errorListener.onEvent();
                }
            } else if (LiveDetect.THIDMovementLiveState.BadMovementType == liveState) {
                if (errorListener != null) {
                    errorListener.onEvent();
                }
            } else if (LiveDetect.THIDMovementLiveState.LiveDetectError == liveState) {
                if (errorListener != null) {
                    errorListener.onEvent();
                }
            }
        }
    }

    @Deprecated
    public static void release() {

    }

    public static int getCurrentMethod() {
        return currentMethod;
    }

    /*
     * RGBA bitmap -> Gray array
     * 将rgba buffer 转换为 灰度 buffer
     *
     */
    private static byte[] toGrayBytes(Bitmap bm, int width, int height) {
        // 原始是32位像素，第四位ALPHA透明度和3个颜色8位，RGB
        ByteBuffer rgb = ByteBuffer.allocate(width * height * 4);
        //将rgb保存到buffer
        bm.copyPixelsToBuffer(rgb);
        // The array backs the buffer that copyPixelsToBuffer filled; that call throws if the
        // buffer is smaller than the bitmap's pixel bytes, so the 4-bytes-per-pixel size assumes a
        // 32-bit bitmap.
        byte[] array = rgb.array();
        byte[] yuv = new byte[width * height];
        //将 RGB 数据转换为灰度
        detector.rgbToGray(array, yuv, width, height);
        System.gc();
        return yuv;
    }

    /**
     * Finds faces over the whole bitmap, then crops and saves the first one with index 6 under
     * outputDir. It recycles bm only when it returns true, so the caller must not use the bitmap
     * after a true result.
     */
    public static boolean detectAndSave(Bitmap bm, String outputDir) {
        ByteBuffer rgb = ByteBuffer.allocate(bm.getWidth() * bm.getHeight() * 4);
        bm.copyPixelsToBuffer(rgb);
        byte[] array = rgb.array();
        byte[] yuv = new byte[bm.getWidth() * bm.getHeight()];
        detector.rgbToGray(array, yuv, bm.getWidth(), bm.getHeight());
        Rect rect = new Rect();
        rect.left = 0;
        rect.top = 0;
        rect.right = bm.getWidth();
        rect.bottom = bm.getHeight();
        int nFaceNum = 20;
        int[] nBufLen = new int[1];
        nBufLen[0] = nFaceNum;
        FaceDetect.FaceRect[] rectFaces = new FaceDetect.FaceRect[nFaceNum];
        for (int i = 0; i < nFaceNum; i++) {
            rectFaces[i] = new FaceDetect.FaceRect();
        }
        // The arguments are the full-frame search region, a minimum face size of 40 pixels and a
        // capacity of 20 in nBufLen, which the native call rewrites with the count found.
        detector.detectFaces(1, yuv, bm.getWidth(), bm.getHeight(), rect, 40, bm.getWidth(), rectFaces,
                nBufLen);
        int left = rectFaces[0].left;
        int top = rectFaces[0].top;
        int right = rectFaces[0].right;
        int bottom = rectFaces[0].bottom;
        // An all-zero first rectangle is taken as no face; the count in nBufLen is not consulted.
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return false;
        } else {
            ImageUtils.saveImage(cropFaceRegion(bm, rectFaces[0]), 6, outputDir);
            bm.recycle();
            bm.recycle();
            System.gc();
            return true;
        }
    }

    /**
     * Returns null when either argument is null; otherwise the crop is centred on the face,
     * widened to 1.2 times the face width, heightened to 1.5 times the face height and shifted up
     * 10 pixels.
     */
    private static Bitmap cropFaceRegion(Bitmap bm, final FaceDetect.FaceRect rectFace) {
        Bitmap bitmap = null;
        if (bm != null && rectFace != null) {
            final int l = rectFace.left;
            final int t = rectFace.top;
            final int r = rectFace.right;
            final int b = rectFace.bottom;
            LogUtils2.log("info", "人脸特征框t=" + t + "b=" + b + "l=" + l + "r=" + r);
            //宽度
            int w = r - l;
            //高度
            int h = b - t;
            // Example: l=100, t=200, r=200, b=300 gives w=h=100, bmWidth=120 and bmHeight=150. The
            // margins are then 25 vertically and 10 horizontally, producing the crop top=165,
            // bottom=315, left=90 and right=210.
            int bmWidth = (int) (w * 1.2);
            int bmHeight = (int) (h * 1.5);
            Rect cropRect = new Rect();
            //y轴
            int verticalMargin = (bmHeight - h) / 2;
            cropRect.top = t - verticalMargin - 10;
            cropRect.bottom = b + verticalMargin - 10;
            //x轴
            int horizontalMargin = (bmWidth - w) / 2;
            cropRect.left = l - horizontalMargin;
            cropRect.right = r + horizontalMargin;
            // Each clamp pins one edge and moves the opposite edge so the crop keeps its full size
            // where it can. The limits are fixed at 480 wide and 640 high and are not taken from
            // bm.
            if (cropRect.top < 0) {
                cropRect.top = 0;
                cropRect.bottom = bmHeight;
            }
            if (cropRect.bottom > 640) {
                //下边已经超过640
                cropRect.bottom = 640;
                // If the crop is taller than 640, top is clamped to 0, so the height shrinks to
                // 640.
                int clampedTop = 640 - bmHeight;
                cropRect.top = clampedTop < 0 ? 0 : clampedTop;
            }
            if (cropRect.left < 0) {
                cropRect.left = 0;
                cropRect.right = bmWidth;
            }
            if (cropRect.right > 480) {
                //右边已经超过480
                cropRect.right = 480;
                // Same rule horizontally: a crop wider than 480 keeps left at 0 and shrinks to 480
                // wide.
                int clampedLeft = 480 - bmWidth;
                cropRect.left = clampedLeft < 0 ? 0 : clampedLeft;
            }
            bitmap = Bitmap.createBitmap(bm, cropRect.left, cropRect.top,
                    cropRect.right - cropRect.left, cropRect.bottom - cropRect.top);
        }
        return bitmap;
    }

    public static int getLastFaceNum() {
        return lastFaceNum;
    }

    public static int getLiveStep() {
        return liveStep;
    }

    public static FaceDetect.FaceRect[] getFaceRects() {
        return faceRects;
    }

    public static FaceLiveDetectWrapper getWrapper() {
        return wrapper;
    }

    //进行活体检测初始化
    public static int init(Context context, int[] positions) {
        // The caller's array is stored by reference, so later changes to it by the caller show up
        // here.
        LiveDetectHelper.positions = positions;

        for(int i = 0; i < LiveDetectHelper.positions.length; i++){
            LogUtils2.log(TAG, "48 positions[" + i + "] = " + LiveDetectHelper.positions[i]);
        }

        /** warm up */
        for (int i = 0; i < points.length; i++) {
            points[i] = new PointF();
        }
        for (int i = 0; i < 10; i++) {
            faceRects[i] = new FaceDetect.FaceRect();
        }
        /** 第一步：创建人脸检测工具类，负责人脸检测 */
        if (detector == null) {
            detector = new FaceDetect();
            detector.init();
        }
        if (illumineDetector == null) {
            illumineDetector = new IllumineDetect();
        }
        /** 初始化 warm up，负责活体检测 */
        if (wrapper == null) {
            wrapper = new FaceLiveDetectWrapper();
        }
        //活体检测配置
        FaceLiveDetectWrapper.DetectConfig configs = new FaceLiveDetectWrapper.DetectConfig();
        // This 480x640 size matches the constants hard-coded in checkFace and cropFaceRegion, so
        // frames must use this geometry.
        configs.width = 480;
        configs.height = 640;
        configs.maxFaceSize = AppSettings.getMaxFaceSize();//max face size
        configs.minFaceSize = AppSettings.getMinFaceSize();//min face size
        //取第一个动作
        int[] ret = new int[] {LiveDetectHelper.positions[0] };
        LogUtils2.log(TAG, "LiveDetectHelperNew---第一个动作--" + ret[0]);

        // Re-arms the success latch before the wrapper starts a new round.
        successNotified = false;
        //第二步：初始化 活体检测wapper
        int code = wrapper.init(context, configs, ret);
        // Parameter layout: slot 0 holds the first action, slots 1 to 4 come from AppSettings,
        // slot 5 is 10, and the remaining slots stay 0.
        int[] def = new int[10];
        def[0] = ret[0];
        def[1] = AppSettings.getLiveParam1();
        def[2] = AppSettings.getLiveParam2();
        def[3] = AppSettings.getLiveParam3();
        def[4] = AppSettings.getLiveParam4();
        def[5] = 10;
        /** 第三步：设置活体检测参数 */
        wrapper.setParams(def);
        return code;
    }

    public static void setWrapper(FaceLiveDetectWrapper wrapper) {
        LiveDetectHelper.wrapper = wrapper;
    }

    public static boolean isStrictMode() {
        return strictMode;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * 对图片进行活体检测，返回检测结果，图片为空时返回0
     */
    public static int liveDetectBitmap(Bitmap bm) {
        // Returns 0 for a null bitmap; otherwise it returns whatever the native call leaves in
        // slot 2 of the 34-int result array, which starts at 0.
        if (bm == null) return 0;
        int width = bm.getWidth();
        int height = bm.getHeight();
        byte[] yuv = toGrayBytes(bm, width, height);
        Rect rect = new Rect();
        rect.left = 0;
        rect.top = 0;
        rect.right = width;
        rect.bottom = height;
        int nFaceNum = 20;
        FaceDetect.FaceRect[] rectFaces = new FaceDetect.FaceRect[nFaceNum];
        for (int i = 0; i < nFaceNum; i++) {
            rectFaces[i] = new FaceDetect.FaceRect();
        }
        int[] result = new int[2 + 32];
        result[0] = 1;
        result[1] = 0;
        result[2] = 0;
        FaceLiveDetect.jniLiveDetectProcess(yuv, result);
        return result[2];
    }

    /**
     * ret must hold at least one element; ret[0] is the new action.
     */
    public static void onMethodUpdate(int[] ret) {
        LogUtils2.log(TAG, "328  methodIdx[0] = " + ret[0]);

        int method = ret[0];
        // Action 6 sets the latch so processFrame will not fire success, while any other action
        // re-arms it.
        if (6 == method) {
            successNotified = true;
        } else {
            successNotified = false;
        }

        LiveDetectHelper.setCurrentMethod(method);

        // The action is stored locally even when no wrapper exists yet; only the forward to the
        // wrapper is skipped.
        if (null != wrapper) {
            wrapper.onMethodChanged(ret);
        } else {
            LogUtils2.log(TAG, "mFaceLiveDetectWrapper is null");
        }
    }

    @Deprecated
    public static int detectFaceFromCapture(DetectCallback after) {
        // Returns 0 if the capture file cannot be loaded; otherwise it returns the detected face
        // count after logging illumination figures.
        Bitmap bm = ImageUtils.loadBitmapScaled(ImageUtils.getCapturePath(), 1);
        if (bm == null) return 0;
        int width = bm.getWidth();
        int height = bm.getHeight();
        byte[] yuv = toGrayBytes(bm, width, height);
        System.gc();
        Rect rect = new Rect();
        rect.left = 0;
        rect.top = 0;
        rect.right = width;
        rect.bottom = height;
        int nFaceNum = 20;
        int[] nBufLen = new int[1];
        nBufLen[0] = nFaceNum;
        FaceDetect.FaceRect[] rects = new FaceDetect.FaceRect[nFaceNum];
        for (int i = 0; i < nFaceNum; i++) {
            rects[i] = new FaceDetect.FaceRect();
        }
        int detectRet = detector.detectFaces(1, yuv, width, height, rect, 40, width,
                rects, nBufLen);
        // After detectFaces, nBufLen[0] holds the number of faces found instead of the capacity of
        // 20.
        int faceNum = nBufLen[0];
        LogUtils2.log(TAG, "197 faceDetectSDK nRet=" + detectRet + "FaceNum=" + faceNum
                + " rect[0].left = " + rects[0].left + " rect[0].top = " + rects[0].top
                + " rect[0].right = " + rects[0].right + " rect[0].bottom = " + rects[0].bottom);
        if (nBufLen[0] > 0) {
            float[] nBaverage = new float[1];
            nBaverage[0] = 0.0f;
            float[] nBrmsContrast = new float[1];
            nBrmsContrast[0] = 0.0f;
            float[] nBoverExp = new float[1];
            nBoverExp[0] = 0.0f;
            float[] nBunderExp = new float[1];
            nBunderExp[0] = 0.0f;
            Bitmap bmTmp;
            // Illumination is measured either on the first face cropped from the capture file or
            // on the whole reloaded image, depending on the crop setting.
            if(AppSettings.isCropFace()) {
                bmTmp = ImageUtils.cropFace(ImageUtils.getCapturePath(), rects[0]);
            } else {
                bmTmp = ImageUtils.loadBitmapScaled(ImageUtils.getCapturePath(), 1);
            }
            int nwidth = bmTmp.getWidth();
            int nheight = bmTmp.getHeight();
            byte[] grayDetect = toGrayBytes(bmTmp, nwidth, nheight);
            illumineDetector.detectIllumination(grayDetect, nwidth, nheight, nBaverage,
                    nBrmsContrast, nBoverExp, nBunderExp);
            LogUtils2.log(TAG, "平均=" + nBaverage[0]
                    + "方差=" + nBrmsContrast[0] + "\n过曝=" + nBoverExp[0] + " 欠曝="
                    + nBunderExp[0]);
            int size = width * height;
            ByteBuffer rgb = ByteBuffer.allocate(size * 4);//大小为4字节*size
            bm.copyPixelsToBuffer(rgb);
            byte[] array = rgb.array();
            byte[] temp = new byte[size * 3];
            for (int i = 0; i < size; i++) {
                //拷贝 rgb 数据到另一个buffer中，仅取前3个字节
                System.arraycopy(array, 4 * i, temp, 3 * i, 3);
            }
            // Both bitmaps are recycled before returning, so the count is the only output.
            bmTmp.recycle();
        }
        bm.recycle();
        System.gc();
        return nBufLen[0];
    }

    //检查人脸位置与质量，update为false时只返回质量参数
    public static FaceDetect.FaceQuality checkFace(FaceDetect.FaceRect guideTHIDFaceRect,
                                           byte[] data, boolean update) {
        // Under a UVC camera, data is converted to RGB in the shared buffer from ImageUtils and
        // then to gray.
        byte[] rgb = null;
        //获取 uvc 摄像头状态
        boolean bIsUVC = UvcInputAPI.isUvcCamera;
        if (bIsUVC) {
            rgb = ImageUtils.getRgbBuffer();
            UvcInputAPI.UVCYuvtoRgb(480, 640, data, rgb);
        }
        final int yuvLen = 480 * 640;
        byte[] yuv = new byte[yuvLen];
        if (bIsUVC) {
            //将 RGB 数据转换为灰度
            detector.rgbToGray(rgb, yuv, 480, 640);
        } else {
            // Otherwise the first 480*640 bytes of data are used directly as the gray image, so
            // data must hold at least that many bytes.
            System.arraycopy(data, 0, yuv, 0, yuvLen);
        }
        FaceLiveDetectWrapper.DetectResult result = new FaceLiveDetectWrapper.DetectResult();
        // Used here only for result.liveState; it also writes into the old faceRects array before
        // that array is replaced below.
        wrapper.detect(data, result, faceRects, points);
        int left, right;
        Rect rect = new Rect();
        rect.left = 0;
        rect.top = 0;
        rect.right = 480;
        rect.bottom = 640;
        int nFaceNum = 20;
        int[] nBufLen = new int[1];
        nBufLen[0] = nFaceNum;//size
        // Replaces the shared array with 20 fresh slots for this detection, so getFaceRects
        // afterwards returns this call's faces.
        faceRects = new FaceDetect.FaceRect[nFaceNum];
        for (int i = 0; i < nFaceNum; i++) {
            faceRects[i] = new FaceDetect.FaceRect();
        }

        //人脸检测：第六个参数为最小人脸像素
        detector.detectFaces(1, yuv, 480, 640, rect, 40, 480,
                faceRects, nBufLen);

        FaceDetect.FaceQuality brightnessParams = new FaceDetect.FaceQuality();
        //人脸框坐标
        int[] ints = new int[4];
        ints[0] = faceRects[0].left;
        ints[1] = faceRects[0].top;
        ints[2] = faceRects[0].right;
        ints[3] = faceRects[0].bottom;
        //获取人脸质量参数
        detector.detectQuality(yuv, ints, brightnessParams, 480, 640);
        //返回结构体
        if (!update) {
            return brightnessParams;
        }

        // A face is accepted only when one was found and the wrapper did not report BadContinuity;
        // otherwise the face-out path runs.
        if (nBufLen[0] > 0 && LiveDetect.THIDMovementLiveState.BadContinuity != result.liveState) {
            // The x coordinates are mirrored across the 480-pixel width before the guide test. For
            // example, a face at left=100 and right=260 becomes left=220 and right=380.
            left = 480 - faceRects[0].right;
            right = 480 - faceRects[0].left;
            //人脸是否在引导框内
            if (guideTHIDFaceRect.left <= left && guideTHIDFaceRect.top <= faceRects[0].top
                    && guideTHIDFaceRect.right >= right && guideTHIDFaceRect.bottom >= faceRects[0].bottom) {
                /**check success ,start detect*/
                if (brightnessParams.brightness > 80.0F) {
                    if (goodFrameListener != null) {
                        goodFrameListener.onEvent();
                    }
                    goodCount++;
                } else {
                    if (poseListener != null) {
                        poseListener.onEvent();
                    }
                    goodCount = 0;
                }
                //连续好帧达到阈值，则进行下一流程
                if (goodCount >= AppSettings.getGoodFrameThreshold()) {
                    if (timeoutListener != null) {
                        timeoutListener.onEvent();
                    }
                    goodCount = 0;
                }
                // Quality is returned only when the face lies inside the guide; the face-out cases
                // fall through to null.
                return brightnessParams;
            } else {
                if (faceOutListener != null) {
                    faceOutListener.onEvent();
                }
                goodCount = 0;
            }
        } else {
            if (faceOutListener != null) {
                faceOutListener.onEvent();
            }
            goodCount = 0;
        }
        return null;
    }

    //检查抓拍帧中的人脸位置与光照
    @Deprecated
    public static void checkCapturedFrame(byte[] yuvData, FaceDetect.FaceRect guideTHIDFaceRect, DetectCallback after) {
        // Resets the frame status, decodes yuvData through the no-op callback, then reads the
        // result back from 0.jpg in the save directory. If that file cannot be decoded, the method
        // returns without touching any counter.
        ImageUtils.setFrameStatus(0);
        ImageUtils.decodeFrame(yuvData, imageCallback);
        Bitmap bitmap, bitmapDetect;
        bitmap = BitmapFactory.decodeFile(ImageUtils.getSaveDir() + File.separator + "0.jpg");
        if (bitmap == null) {
            return;
        }
        int nwidth = bitmap.getWidth();
        int nheight = bitmap.getHeight();
        byte[] grayData = toGrayBytes(bitmap, nwidth, nheight);
        System.gc();
        int left, right;
        Rect rect = new Rect();
        rect.left = 0;
        rect.top = 0;
        rect.right = nwidth;
        rect.bottom = nheight;
        int nFaceNum = 20;
        int[] nBufLen = new int[1];
        nBufLen[0] = nFaceNum;
        FaceDetect.FaceRect[] rects = new FaceDetect.FaceRect[nFaceNum];
        for (int i = 0; i < nFaceNum; i++) {
            rects[i] = new FaceDetect.FaceRect();
        }
        int detectRet = detector.detectFaces(1, grayData, nwidth, nheight, rect, 40, nwidth,
                rects, nBufLen);
        int faceNum = nBufLen[0];
        lastFaceNum = faceNum;
        LogUtils2.log(TAG, "233 faceNum[0] = " + faceNum);
        if (nBufLen[0] > 0) {
            // The coordinates are mirrored across the decoded image width, the same way checkFace
            // mirrors them across 480.
            left = nwidth - rects[0].right;
            right = nwidth - rects[0].left;
            LogUtils2.log(TAG, "198 left= " + left + " right =  " + right);
            if (guideTHIDFaceRect.left <= left && guideTHIDFaceRect.top <= rects[0].top
                    && guideTHIDFaceRect.right >= right && guideTHIDFaceRect.bottom >= rects[0].bottom) {
                //获取到人脸坐标
                bitmapDetect = cropFaceFromFile(ImageUtils.getSaveDir() + File.separator + "0.jpg");
                if (bitmapDetect == null) {
                    return;
                }
                int detectWidth = bitmapDetect.getWidth();
                int detectHeight = bitmapDetect.getHeight();
                byte[] grayDetect = toGrayBytes(bitmapDetect, detectWidth, detectHeight);
                System.gc();
                float[] nBaverage = new float[1];
                nBaverage[0] = 0.0f;
                float[] nBrmsContrast = new float[1];
                nBrmsContrast[0] = 0.0f;
                float[] nBoverExp = new float[1];
                nBoverExp[0] = 0.0f;
                float[] nBunderExp = new float[1];
                nBunderExp[0] = 0.0f;

                illumineDetector.detectIllumination(grayDetect, detectWidth, detectHeight, nBaverage,
                        nBrmsContrast, nBoverExp, nBunderExp);
                LogUtils2.log(TAG, "平均=" + nBaverage[0] + " 方差=" + nBrmsContrast[0] + " 过曝="
                        + nBoverExp[0] + " 欠曝=" + nBunderExp[0]);
                // On one specific device model, the dark limits are relaxed: the minimum
                // brightness drops by 10 and the underexposure limit rises by 0.1. For example, a
                // minimum of 60 flags darkness only below 50; the bright limits are unchanged.
                if (Build.MODEL.equals("MX4")) {
                    if (nBaverage[0] < (AppSettings.getMinBrightness() - 10.0F)
                            || nBunderExp[0] > (AppSettings.getUnderExpThreshold() + 0.1)) {
                        if (poseListener != null) {
                            poseListener.onEvent();
                        }
                        goodCount = 0;
                    } else if (nBaverage[0] > AppSettings.getMaxBrightness()
                            || nBoverExp[0] > AppSettings.getOverExpThreshold()) {
                        if (lightingListener != null) {
                            lightingListener.onEvent();
                        }
                        goodCount = 0;
                    } else {
                        if (goodFrameListener != null) {
                            goodFrameListener.onEvent();
                        }
                        goodCount++;
                    }
                } else {
                    // The dark test runs first, so a crop that is both underexposed and
                    // overexposed fires poseListener, not lightingListener.
                    if (nBaverage[0] < AppSettings.getMinBrightness()
                            || nBunderExp[0] > AppSettings.getUnderExpThreshold()) {
                        //过暗
                        if (poseListener != null) {
                            poseListener.onEvent();
                        }
                        goodCount = 0;
                    } else if (nBaverage[0] > AppSettings.getMaxBrightness()
                            || nBoverExp[0] > AppSettings.getOverExpThreshold()) {
                        if (lightingListener != null) {
                            lightingListener.onEvent();
                        }
                        goodCount = 0;
                    } else {
                        if (goodFrameListener != null) {
                            goodFrameListener.onEvent();
                        }
                        goodCount++;
                    }
                }
                // Same run rule as in checkFace: reaching the good-frame threshold fires
                // timeoutListener and resets the count.
                if (goodCount >= AppSettings.getGoodFrameThreshold()) {
                    if (timeoutListener != null) {
                        timeoutListener.onEvent();
                    }
                    goodCount = 0;
                }
            } else {
                if (faceOutListener != null) {
                    faceOutListener.onEvent();
                }
                goodCount = 0;
            }
        } else {
            if (faceOutListener != null) {
                faceOutListener.onEvent();
            }
            goodCount = 0;
        }
        LogUtils2.log(TAG, "198 rect[0].left = " + rects[0].left + " rect[0].top = " + rects[0].top
                + " rect[0].right = " + rects[0].right + " rect[0].bottom = " + rects[0].bottom
                + "faceDetectSDK nRet=" + detectRet + " FaceNum=" + faceNum);
        bitmap.recycle();
        System.gc();

        // Deleting 0.jpg and resetting the status means a later call decodes a fresh frame instead
        // of this one.
        ImageUtils.setFrameStatus(0);
        ImageUtils.deleteFile(ImageUtils.getSaveDir(), "0.jpg");
        LogUtils2.log(TAG, "198 guideTHIDFaceRect.left = " + guideTHIDFaceRect.left
                + " guideTHIDFaceRect.top = " + guideTHIDFaceRect.top + " guideTHIDFaceRect.right = " +
                guideTHIDFaceRect.right + " guideTHIDFaceRect.bottom = " + guideTHIDFaceRect.bottom);
    }

    public interface FaceCallback {
        void onResult(final int result);
        void onEvent(final int type, final Object output);
    }

    public interface DetectCallback {
        void onResult(final int result);
        void onEvent();
    }

    /**
     * Clears the run of consecutive good frames shared by checkFace and checkCapturedFrame.
     */
    public static void resetGoodCount() {
        LiveDetectHelper.goodCount = 0;
    }

    /**
     * The value 10 is used in this class to mean that no action is active.
     */
    public static void setCurrentMethod(int currentMethod) {
        LiveDetectHelper.currentMethod = currentMethod;
    }

    public static void setLiveStep(int liveStep) {
        LiveDetectHelper.liveStep = liveStep;
    }

    public static void setStrictMode(boolean strictMode) {
        LiveDetectHelper.strictMode = strictMode;
    }

    public static void setEnabled(boolean enabled) {
        LiveDetectHelper.enabled = enabled;
    }

    /**
     * Returns null if the file cannot be loaded or contains no face; otherwise it returns the
     * first face cropped by ImageUtils.cropFace from the same path. The temporary bitmap is
     * recycled before returning.
     */
    public static Bitmap cropFaceFromFile(final String bmPath) {
        Bitmap bmTmp = ImageUtils.loadBitmap(bmPath);
        Bitmap ret = null;
        if (null == bmTmp) {
            return null;
        }
        int width = bmTmp.getWidth();
        int height = bmTmp.getHeight();
        byte[] inputData = toGrayBytes(bmTmp, width, height);
        // In debug-save mode, the gray bytes and later the cropped face are written to fixed
        // storage paths.
        if(AppSettings.isDebugSave()){
            ImageUtils.saveRawData(inputData, "/sdcard/raw_pic");
        }
        Rect rect = new Rect();
        rect.left = 0;
        rect.top = 0;
        rect.right = width;
        rect.bottom = height;
        int nFaceNum = 20;
        int[] nBufLen = new int[1];
        nBufLen[0] = nFaceNum;
        // This local array shadows the static faceRects, so this method leaves the shared face
        // buffer untouched.
        FaceDetect.FaceRect[] faceRects = new FaceDetect.FaceRect[nFaceNum];
        for (int i = 0; i < nFaceNum; i++) {
            faceRects[i] = new FaceDetect.FaceRect();
        }
        detector.detectFaces(1, inputData, width, height, rect, 40, width,
                faceRects, nBufLen);
        if (nBufLen[0] > 0) {
            LogUtils2.log(TAG, " +++ 341 ++++ faceNum[0] = " + nBufLen[0]);
            ret = ImageUtils.cropFace(bmPath, faceRects[0]);
            if(AppSettings.isDebugSave()) {
                final String jpgPath = "/sdcard/Pictures/1.jpg";
                ImageUtils.saveBitmap(ret, jpgPath);
            }
        }
        bmTmp.recycle();
        return ret;
    }
}
