/*
 * Runs a Camera2 preview into the configured TextureView and records short mp4 clips from it, with
 * camera callbacks delivered on a HandlerThread that start creates. start opens the camera once
 * the texture has a surface; onOpened stores the device and calls startPreview, which builds a
 * repeating request to that one surface. startRecord replaces that session with one feeding both
 * the preview and a MediaRecorder surface. When the recorder reports its maximum duration,
 * finishRecord stops it, keeps the file path and returns to a preview-only session. stop bumps
 * openGeneration so that a camera which finishes opening afterwards is closed at once instead of
 * kept.
 */
package com.ixsaren.jcstock.common.camera

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.MediaRecorder
import android.os.Handler
import android.os.HandlerThread
import android.util.Size
import android.view.Surface
import android.view.TextureView
import java.io.File

/**
 * Camera2 preview on a TextureView and a short video recording for the identity check.
 *
 * [start] opens the configured camera once the texture is ready and shows the preview
 * ([CameraCallback.onCameraOpened] tells the preview size). [startRecord] records an mp4 of at
 * most [Config.maxDurationMs] into the app's cache; when it ends the preview is shown again and
 * [CameraCallback.onPreviewStarted] is called, after which [getVideoPath] names the file.
 * [stop] closes the camera (onPause), [reset] forgets the last video, [release] also ends the
 * camera thread.
 */
class CameraHelper private constructor(private val config: Config) {

    /**
     * Created lazily by start and kept across stop and start; only release quits it and clears it
     * together with handler.
     */
    private var thread: HandlerThread? = null
    private var handler: Handler? = null
    private var cameraDevice: CameraDevice? = null
    private var session: CameraCaptureSession? = null
    private var recorder: MediaRecorder? = null
    private var previewSize: Size? = null
    private var videoPath: String? = null
    private var openedCameraId: String? = null
    /**
     * Counter bumped by stop. openCamera captures it before the asynchronous open and onOpened
     * compares it, so an open that completes after stop is discarded. It is volatile because
     * onOpened reads it on the camera thread while stop may run on another thread.
     */
    @Volatile
    private var openGeneration = 0

    fun getVideoPath(): String? = videoPath

    /**
     * Once onOpened has run this is the id actually opened; before that it is the configured id,
     * which may be null when openCamera picks the first listed camera.
     */
    fun getCameraId(): String? = openedCameraId ?: config.cameraId

    /** Opens the camera and starts the preview (again, after [stop]). */
    fun start() {
        // The thread survives stop, so a start after stop reuses it; after release it is null
        // again and a new one is made.
        if (thread == null) {
            thread = HandlerThread("CameraHelper").also { it.start() }
            handler = Handler(thread!!.looper)
        }
        // Without a TextureView nothing opens. A texture that already has its surface opens the
        // camera at once; otherwise the listener opens it when the surface appears.
        val texture = config.textureView ?: return
        if (texture.isAvailable) {
            openCamera()
        } else {
            texture.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) = openCamera()
                override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
                // Returning true lets the TextureView release the SurfaceTexture itself.
                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true
                override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun openCamera() {
        val context = config.context ?: return
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            // With no configured id the first listed camera is used; an empty list ends the open
            // quietly, with no callback.
            val id = config.cameraId ?: manager.cameraIdList.firstOrNull() ?: return
            val characteristics = manager.getCameraCharacteristics(id)
            val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP) ?: return
            // Without a configured view size, the preview size is chosen against 640x480.
            val view = config.viewSize ?: Point(640, 480)
            val size = CameraSizeUtils.chooseOptimalSize(map.getOutputSizes(SurfaceTexture::class.java), view.x, view.y, 0)
            previewSize = size
            val sensor = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
            val flash = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) ?: false
            // Captured before the asynchronous open; see openGeneration.
            val generation = openGeneration
            manager.openCamera(id, object : CameraDevice.StateCallback() {
                override fun onOpened(camera: CameraDevice) {
                    if (generation != openGeneration) {
                        camera.close()
                        return
                    }
                    cameraDevice = camera
                    openedCameraId = id
                    // The callback gets the chosen preview size, the turn from displayOrientation
                    // and whether the camera has a flash, before any preview session exists.
                    config.callback?.onCameraOpened(camera, id, size, displayOrientation(sensor), flash)
                    startPreview()
                }

                // Only cameraDevice is cleared, so startPreview and startRecord return early until
                // a new open succeeds.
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
        } catch (e: CameraAccessException) {
            // Access and permission failures from listing, querying or opening the camera reach
            // the callback instead of being thrown.
            config.callback?.onError(e)
        } catch (e: SecurityException) {
            config.callback?.onError(e)
        }
    }

    /** The angle the preview is turned by: the sensor's angle less the screen's rotation. */
    private fun displayOrientation(sensorOrientation: Int): Int {
        val degrees = when (config.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        // The front formula applies only when the configured id equals FRONT_CAMERA. Example: back
        // camera, sensor 90, ROTATION_90 gives (90 - 90 + 360) % 360 = 0; front camera, sensor
        // 270, ROTATION_0 gives (360 - 270) % 360 = 90.
        return if (config.cameraId == FRONT_CAMERA) {
            (360 - (sensorOrientation + degrees) % 360) % 360
        } else {
            (sensorOrientation - degrees + 360) % 360
        }
    }

    private fun previewSurface(): Surface? {
        val texture = config.textureView?.surfaceTexture ?: return null
        // The buffer is sized to the chosen preview size so the camera output matches it; each
        // call wraps the same texture in a new Surface.
        previewSize?.let { texture.setDefaultBufferSize(it.width, it.height) }
        return Surface(texture)
    }

    private fun startPreview() {
        val camera = cameraDevice ?: return
        val surface = previewSurface() ?: return
        try {
            // The previous session, preview or record, is closed before the new one replaces it.
            session?.close()
            camera.createCaptureSession(listOf(surface), object : CameraCaptureSession.StateCallback() {
                override fun onConfigured(s: CameraCaptureSession) {
                    session = s
                    val request = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
                    request.addTarget(surface)
                    request.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO)
                    // The repeating request keeps frames flowing to the texture until the session
                    // is closed or replaced; no capture results are listened to.
                    s.setRepeatingRequest(request.build(), null, handler)
                }

                override fun onConfigureFailed(s: CameraCaptureSession) {
                    config.callback?.onError(IllegalStateException("preview session failed"))
                }
            }, handler)
        } catch (e: CameraAccessException) {
            config.callback?.onError(e)
        }
    }

    /** Records a video of at most [Config.maxDurationMs]; see the class comment. */
    fun startRecord() {
        // Returns with no callback when there is no camera, context or texture surface, so it
        // needs onCameraOpened to have happened first.
        val camera = cameraDevice ?: return
        val context = config.context ?: return
        val preview = previewSurface() ?: return
        // The millisecond timestamp gives each recording its own file in the cache directory;
        // reset deletes the previous one.
        val file = File(context.cacheDir, "video_check_${System.currentTimeMillis()}.mp4")
        val mediaRecorder = MediaRecorder()
        try {
            // MediaRecorder needs this order: sources, then output format, then file and encoding
            // settings, then encoders, then prepare. A call out of order throws, and the catch
            // below reports it.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE)
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            mediaRecorder.setOutputFile(file.absolutePath)
            mediaRecorder.setVideoEncodingBitRate(2_000_000)
            mediaRecorder.setVideoFrameRate(30)
            // The video is recorded at the preview size, falling back to 640x480.
            val size = previewSize ?: Size(640, 480)
            mediaRecorder.setVideoSize(size.width, size.height)
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mediaRecorder.setMaxDuration(config.maxDurationMs)
            // Rotation written into the file: 270 when the configured id is FRONT_CAMERA, else 90,
            // whatever config.rotation is.
            mediaRecorder.setOrientationHint(if (config.cameraId == FRONT_CAMERA) 270 else 90)
            // Only this path sets videoPath. With the default 3000 ms the clip ends after 3 s; a
            // recording cut short by stop leaves videoPath unset.
            mediaRecorder.setOnInfoListener { _, what, _ ->
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                    finishRecord(file)
                }
            }
            mediaRecorder.prepare()
        } catch (e: Exception) {
            // The recorder is released before the error is reported, so recorder never keeps an
            // instance that failed to prepare.
            mediaRecorder.release()
            config.callback?.onError(e)
            return
        }
        recorder = mediaRecorder
        // The recorder's input surface exists only after prepare.
        val recordSurface = mediaRecorder.surface
        try {
            session?.close()
            // The session feeds both the preview and the recorder, so the preview stays live while
            // recording.
            camera.createCaptureSession(listOf(preview, recordSurface), object : CameraCaptureSession.StateCallback() {
                override fun onConfigured(s: CameraCaptureSession) {
                    session = s
                    val request = camera.createCaptureRequest(CameraDevice.TEMPLATE_RECORD)
                    request.addTarget(preview)
                    request.addTarget(recordSurface)
                    s.setRepeatingRequest(request.build(), null, handler)
                    // Recording starts once the session is configured and frames are requested. If
                    // configuration fails, the prepared recorder stays in recorder until
                    // stopRecorder releases it.
                    mediaRecorder.start()
                }

                override fun onConfigureFailed(s: CameraCaptureSession) {
                    config.callback?.onError(IllegalStateException("record session failed"))
                }
            }, handler)
        } catch (e: CameraAccessException) {
            config.callback?.onError(e)
        }
    }

    private fun finishRecord(file: File) {
        // The recorder is stopped and released before switching back to a preview-only session;
        // the callback then learns that the preview is back and getVideoPath is set.
        stopRecorder()
        videoPath = file.absolutePath
        startPreview()
        config.callback?.onPreviewStarted()
    }

    private fun stopRecorder() {
        recorder?.let {
            try {
                it.stop()
            } catch (ignored: RuntimeException) {
                // stop() throws when nothing was recorded; the file is then unusable anyway.
            }
            // release runs whether stop succeeded or threw.
            it.release()
        }
        recorder = null
    }

    /** Forgets the last video (deleting its file) so a new one can be recorded. */
    fun reset() {
        // Deletes the file and clears the path; with no video nothing happens.
        videoPath?.let { File(it).delete() }
        videoPath = null
    }

    /** Closes the camera; [start] opens it again. */
    fun stop() {
        // Bumping first makes an open still in flight close its device in onOpened instead of
        // keeping it.
        openGeneration++
        stopRecorder()
        session?.close()
        session = null
        cameraDevice?.close()
        cameraDevice = null
        // onCameraClosed is called even when no camera was open.
        config.callback?.onCameraClosed()
    }

    fun release() {
        stop()
        // quitSafely lets callbacks already queued run before the looper ends; a later start makes
        // a new thread.
        thread?.quitSafely()
        thread = null
        handler = null
    }

    class Config {
        var callback: CameraCallback? = null
        var cameraId: String? = null
        var context: Context? = null
        var textureView: TextureView? = null
        var viewSize: Point? = null
        var rotation: Int = Surface.ROTATION_0
        var mirror: Boolean = false
        var maxDurationMs: Int = 3000

        class Builder {
            private val config = Config()
            fun callback(callback: CameraCallback) = apply { config.callback = callback }
            fun cameraId(cameraId: String) = apply { config.cameraId = cameraId }
            fun context(context: Context) = apply { config.context = context }
            fun textureView(textureView: TextureView) = apply { config.textureView = textureView }
            fun viewSize(size: Point) = apply { config.viewSize = size }
            fun rotation(rotation: Int) = apply { config.rotation = rotation }
            fun mirror(mirror: Boolean) = apply { config.mirror = mirror }
            fun maxDuration(ms: Int) = apply { config.maxDurationMs = ms }
            fun build(): CameraHelper = CameraHelper(config)
        }
    }

    companion object {
        /**
         * Compared only with the configured id, to choose the front formulas for display turn and
         * recording orientation.
         */
        const val FRONT_CAMERA = "1"
    }
}
