package com.ixsaren.jcstock.common.camera;

import android.hardware.camera2.CameraDevice;
import android.util.Size;

import androidx.annotation.NonNull;

/**
 * 相机回调接口
 */
public interface CameraCallback {
    /**
     * 开启相机
     *
     * @param previewSize            预览尺寸
     * @param sensorOrientation      相机角度
     * @param isSupportFlashlight 是否支持闪光灯
     */
    void onCameraOpened(@NonNull CameraDevice cameraDevice, @NonNull String cameraId, @NonNull Size previewSize, int sensorOrientation, boolean isSupportFlashlight);

    /**
     * 预览开始
     */
    void onPreviewStarted();

    /**
     * 错误
     *
     * @param error 错误
     */
    void onError(@NonNull Exception error);
    
    /**
     * 关闭相机
     */
    void onCameraClosed();


    /**
     * 拍照数据
     *
     * @param jpegData 拍照
     */
    void onPictureTaken(@NonNull byte[] jpegData);
}
