/*
 * Keeps the face-liveness picture files in a livedetect folder under the temporary directory,
 * which is created again each time its path is asked for. decodeFrame compresses one 480 x 640
 * NV21 frame to 0.jpg at quality 90 and sets a shared status to 1, or -1 on a write error. It then
 * calls back whenever a callback is given. Other helpers load, downsample, crop to a clamped face
 * rectangle and save JPEGs, logging write errors.
 */
package com.livedetect.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.dravelin.facedetectv1small.FaceDetect;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Plain stand-in for the face-liveness device SDK's picture helpers (a vendor library, not served
 * anywhere): camera frames (NV21, 480 x 640) are written as JPEG into the save folder (a "livedetect"
 * folder in the temporary directory), the captured picture is read back, scaled and cropped.
 */
public final class ImageUtils {

    public interface FrameCallback {
        void onDecoded();
    }

    private static final int FRAME_WIDTH = 480;
    private static final int FRAME_HEIGHT = 640;
    private static final File SAVE_DIR = new File(System.getProperty("java.io.tmpdir"), "livedetect");
    private static int captureStatus;
    private static int frameStatus;
    private static byte[] rgbBuffer;

    private ImageUtils() {
    }

    public static String getSaveDir() {
        SAVE_DIR.mkdirs();
        return SAVE_DIR.getAbsolutePath();
    }

    public static String getCapturePath() {
        return getSaveDir() + File.separator + "capture.jpg";
    }

    public static void setCaptureStatus(int status) {
        captureStatus = status;
    }

    public static void setFrameStatus(int status) {
        frameStatus = status;
    }

    public static synchronized byte[] getRgbBuffer() {
        if (rgbBuffer == null) {
            rgbBuffer = new byte[FRAME_WIDTH * FRAME_HEIGHT * 4];
        }
        return rgbBuffer;
    }

    /** Writes the frame as 0.jpg in the save folder, then calls back. */
    public static void decodeFrame(byte[] nv21, FrameCallback callback) {
        YuvImage image = new YuvImage(nv21, ImageFormat.NV21, FRAME_WIDTH, FRAME_HEIGHT, null);
        try (OutputStream out = new FileOutputStream(new File(getSaveDir(), "0.jpg"))) {
            image.compressToJpeg(new Rect(0, 0, FRAME_WIDTH, FRAME_HEIGHT), 90, out);
            frameStatus = 1;
        } catch (IOException e) {
            frameStatus = -1;
        }
        if (callback != null) {
            callback.onDecoded();
        }
    }

    public static Bitmap loadBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public static Bitmap loadBitmapScaled(String path, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = Math.max(1, sampleSize);
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap cropFace(String path, FaceDetect.FaceRect rect) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        int left = Math.max(0, rect.left), top = Math.max(0, rect.top);
        int right = Math.min(bitmap.getWidth(), rect.right), bottom = Math.min(bitmap.getHeight(), rect.bottom);
        if (right <= left || bottom <= top) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }

    /** Saves the picture as index.jpg in dir. */
    public static void saveImage(Bitmap bitmap, int index, String dir) {
        new File(dir).mkdirs();
        saveBitmap(bitmap, dir + File.separator + index + ".jpg");
    }

    public static void saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return;
        }
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            LogUtils2.log("ImageUtils", "cannot save " + path + ": " + e);
        }
    }

    public static void saveRawData(byte[] data, String path) {
        try (OutputStream out = new FileOutputStream(path)) {
            out.write(data);
        } catch (IOException e) {
            LogUtils2.log("ImageUtils", "cannot save " + path + ": " + e);
        }
    }

    public static boolean deleteFile(String dir, String name) {
        return new File(dir, name).delete();
    }
}
