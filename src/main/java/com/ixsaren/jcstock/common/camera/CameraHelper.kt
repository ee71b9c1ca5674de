package com.ixsaren.jcstock.common.camera

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.MediaRecorder
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Size
import android.view.Surface
import android.view.TextureView
import java.io.File

/**
 * Camera2 preview on a TextureView that records one short clip (the identity check video): start
 * opens the camera and shows the preview, startRecord records for recordMillis into getVideoPath,
 * then the preview comes back and the callback hears onPreviewStarted. stop closes the camera,
 * release also ends the worker thread.
 */
class CameraHelper private constructor(private val config: Config) {

    private val cameraManager = config.context!!.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    private val mainHandler = Handler(Looper.getMainLooper())
    private var thread: HandlerThread? = null
    private var handler: Handler? = null
    private var cameraDevice: CameraDevice? = null
    private var session: CameraCaptureSession? = null
    private var recorder: MediaRecorder? = null
    private var previewSize: Size? = null
    private var videoPath: String? = null

    class Config {
        var callback: CameraCallback? = null
        var cameraId: String = "0"
        var context: Context? = null
        var textureView: TextureView? = null
        var viewSize: Point? = null
        var rotation: Int = 0
        var mirror: Boolean = false

        class Builder {
            private val config = Config()
            fun callback(callback: CameraCallback) = apply { config.callback = callback }
            fun cameraId(cameraId: String) = apply { config.cameraId = cameraId }
            fun context(context: Context) = apply { config.context = context }
            fun textureView(textureView: TextureView) = apply { config.textureView = textureView }
            fun viewSize(viewSize: Point) = apply { config.viewSize = viewSize }
            fun rotation(rotation: Int) = apply { config.rotation = rotation }
            fun mirror(mirror: Boolean) = apply { config.mirror = mirror }
            fun build() = CameraHelper(config)
        }
    }

    fun getCameraId(): String = config.cameraId

    fun getVideoPath(): String? = videoPath

    fun start() {
        if (cameraDevice != null) return
        if (thread == null) {
            thread = HandlerThread("CameraHelper").also { it.start() }
            handler = Handler(thread!!.looper)
        }
        val textureView = config.textureView ?: return
        if (textureView.isAvailable) {
            openCamera()
        } else {
            textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) = openCamera()
                override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture) = true
                override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun openCamera() {
        try {
            val characteristics = cameraManager.getCameraCharacteristics(config.cameraId)
            val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
            val sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
            val flash = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) ?: false
            val view = config.viewSize ?: Point(720, 720)
            previewSize = CameraSizeUtils.chooseOptimalSize(
                map!!.getOutputSizes(SurfaceTexture::class.java), view.x, view.y, 320)
            val displayOrientation = (sensorOrientation - config.rotation * 90 + 360) % 360
            cameraManager.openCamera(config.cameraId, object : CameraDevice.StateCallback() {
                override fun onOpened(camera: CameraDevice) {
                    cameraDevice = camera
                    config.callback?.onCameraOpened(camera, config.cameraId, previewSize!!, displayOrientation, flash)
                    startPreview(false)
                }

                override fun onDisconnected(camera: CameraDevice) {
                    camera.close()
                    cameraDevice = null
                    config.callback?.onCameraClosed()
                }

                override fun onError(camera: CameraDevice, error: Int) {
                    camera.close()
                    cameraDevice = null
                    config.callback?.onError(IllegalStateException("camera error $error"))
                }
            }, handler)
        } catch (e: Exception) {
            config.callback?.onError(e)
        }
    }

    private fun previewSurface(): Surface? {
        val texture = config.textureView?.surfaceTexture ?: return null
        previewSize?.let { texture.setDefaultBufferSize(it.width, it.height) }
        return Surface(texture)
    }

    /** Shows the preview again; after a recording the callback hears onPreviewStarted. */
    private fun startPreview(afterRecord: Boolean) {
        val camera = cameraDevice ?: return
        val surface = previewSurface() ?: return
        try {
            val request = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            request.addTarget(surface)
            camera.createCaptureSession(listOf(surface), object : CameraCaptureSession.StateCallback() {
                override fun onConfigured(s: CameraCaptureSession) {
                    session = s
                    s.setRepeatingRequest(request.build(), null, handler)
                    if (afterRecord) {
                        mainHandler.post { config.callback?.onPreviewStarted() }
                    }
                }

                override fun onConfigureFailed(s: CameraCaptureSession) {
                    config.callback?.onError(IllegalStateException("preview not configured"))
                }
            }, handler)
        } catch (e: Exception) {
            config.callback?.onError(e)
        }
    }

    fun startRecord() {
        val camera = cameraDevice ?: return
        val context = config.context ?: return
        try {
            session?.close()
            val file = File(context.externalCacheDir ?: context.cacheDir, "ca_video_${System.currentTimeMillis()}.mp4")
            videoPath = file.absolutePath
            val size = previewSize ?: Size(640, 480)
            val mediaRecorder = MediaRecorder().apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setVideoSource(MediaRecorder.VideoSource.SURFACE)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setOutputFile(file.absolutePath)
                setVideoEncodingBitRate(1_000_000)
                setVideoFrameRate(25)
                setVideoSize(size.width, size.height)
                setVideoEncoder(MediaRecorder.VideoEncoder.H264)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOrientationHint(if (config.cameraId == "1") 270 else 90)
                prepare()
            }
            recorder = mediaRecorder
            val preview = previewSurface() ?: return
            val request = camera.createCaptureRequest(CameraDevice.TEMPLATE_RECORD)
            request.addTarget(preview)
            request.addTarget(mediaRecorder.surface)
            camera.createCaptureSession(listOf(preview, mediaRecorder.surface), object : CameraCaptureSession.StateCallback() {
                override fun onConfigured(s: CameraCaptureSession) {
                    session = s
                    request.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO)
                    s.setRepeatingRequest(request.build(), null, handler)
                    mediaRecorder.start()
                    handler?.postDelayed({ stopRecord() }, RECORD_MILLIS)
                }

                override fun onConfigureFailed(s: CameraCaptureSession) {
                    config.callback?.onError(IllegalStateException("record not configured"))
                }
            }, handler)
        } catch (e: Exception) {
            config.callback?.onError(e)
        }
    }

    private fun stopRecord() {
        try {
            recorder?.stop()
        } catch (e: RuntimeException) {
            config.callback?.onError(e)
        }
        recorder?.release()
        recorder = null
        session?.close()
        session = null
        startPreview(true)
    }

    /** Drops the recorded clip, so the next startRecord begins afresh. */
    fun reset() {
        videoPath?.let { File(it).delete() }
        videoPath = null
    }

    fun stop() {
        handler?.removeCallbacksAndMessages(null)
        recorder?.release()
        recorder = null
        session?.close()
        session = null
        cameraDevice?.close()
        cameraDevice = null
    }

    fun release() {
        stop()
        thread?.quitSafely()
        thread = null
        handler = null
    }

    companion object {
        private const val RECORD_MILLIS = 3000L
    }
}
