/*
 * Records a short front-camera clip for identity verification, lets the user replay or re-record
 * it, then uploads it as Base64 and swaps in a result screen. onActivityCreated runs initViews,
 * which builds the CameraHelper; onResume and onPause start and stop it. A record tap starts
 * recording and a 3-second countdown that only drives the label and progress ring. When the helper
 * calls onPreviewStarted, the fragment grabs a cover frame from the recorded file and shows the
 * replay controls. A tap after that uploads the clip, and the reply comes back through
 * onSuccessMessage or onFailMessage.
 */
package com.ixsaren.jcstock.ui.trade

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Point
import android.hardware.camera2.CameraDevice
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.android.base.develop.ui.ToastUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.bumptech.glide.Glide
import com.ixsaren.jcstock.BaseFragment
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.CaCheck
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.Base64Files
import com.ixsaren.jcstock.common.BitmapUtils
import com.ixsaren.jcstock.common.camera.CameraCallback
import com.ixsaren.jcstock.common.camera.CameraHelper
import com.ixsaren.jcstock.view.camera.RoundTextureView
import app.binding.CaVideoCheckBinding
import com.ixsaren.jcstock.common.LogUtil
import java.io.File

class VideoCheckFragment : BaseFragment(), CameraCallback {


    /**
     * Stored in onAttach and non-null only after it. Used for the display rotation, runOnUiThread,
     * and the cast to IdentityAuthenticationActivity.
     */
    private var activity: Activity? = null
    lateinit var binding: CaVideoCheckBinding
    /**
     * Stays null until initViews runs, so lifecycle callbacks reach it through safe calls.
     */
    private var cameraHelper: CameraHelper? = null
    /**
     * True once onPreviewStarted has produced a cover frame; this switches the main button from
     * recording to uploading. onStopClick clears it.
     */
    private var recording = false
    /**
     * Set when a recording begins and cleared in onPreviewStarted, so taps during a pending
     * recording start nothing.
     */
    private var recordStarted = false
    /**
     * Holds the mirror flag the helper reported in onCameraOpened.
     */
    private var frontFacing = false


    /**
     * Kept so that onDestroy can cancel a running countdown.
     */
    private var recordTimer: CountDownTimer? = null


    private lateinit var textureView: RoundTextureView


    /**
     * 初始化预览控件、相机以及各按钮的点击事件
     */
    private fun initViews() {
        // Must be assigned before initCamera, because the builder reads its inner texture view and
        // its layout params.
        textureView = requireView().findViewById(R.id.round_texture_view)
        // Refreshes the rounded outline once, after the first layout gives the view a real size.
        // The listener removes itself so later layout passes skip it.
        textureView.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                textureView.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                textureView.refreshOutline()
            }
        })

        binding.videoView.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.videoView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                binding.videoView.refreshOutline()

            }
        })
        initCamera()
        binding.loginText.setOnClickListener { onRecordClick(it) }
        binding.rerecordText.setOnClickListener { onStopClick(it) }
        binding.videoButton.setOnClickListener { onPlayClick(it) }

        (activity as IdentityAuthenticationActivity).setCloseVisible(true)
    }

    /**
     * 已录制完成时上传认证视频，否则开始录制并启动倒计时
     * **/
    private fun onRecordClick(view: View) {
        // There are three states. If a clip is finished, the tap uploads it. If nothing is
        // started, the tap begins recording. If a recording is started but not finished, the tap
        // is ignored.
        if (recording) {
            showLoading(getString(R.string.str_certification_in_progress_waiting))
            uploadCertification()

        } else if (!recordStarted) {
            startRecording()
            startCountdown()
            recordStarted = true

        }

    }

    /**
     * 重新录制：隐藏回放相关控件，重置按钮文字和进度，并释放视频播放器
     * **/
    private fun onStopClick(view: View) {
        // Hides the replay controls and sets the main button back to its start text, so the next
        // tap records again.
        binding.videoView.setVisibility(View.GONE)
        binding.screenshotImage.setVisibility(View.GONE)
        binding.videoButton.setVisibility(View.GONE)
        binding.rerecordText.setVisibility(View.GONE)
        recording = false
        binding.loginText.text = getString(R.string.str_start_video_record)
        cameraHelper?.reset()
        // Empties the progress ring so the next countdown fills it from zero.
        textureView.progress = 0f
        // Detaches the old clip and its listeners, so a stale completion cannot re-show the replay
        // button.
        releaseVideoView()
    }

    /**
     * 播放刚录制好的视频
     * **/
    private fun onPlayClick(view: View) {

        // Plays the same file path that uploadCertification later encodes.
        val videoUri: Uri = Uri.parse(cameraHelper!!.getVideoPath())
        // No media controller is attached; the videoButton and the completion listener act as the
        // replay control.
        binding.videoView.setMediaController(null)
        binding.videoView.setOnPreparedListener { mp -> onVideoPrepared(mp) }
        binding.videoView.setOnCompletionListener { mp -> onVideoCompleted(mp) }
        binding.videoView.setVideoURI(videoUri)
        binding.videoView.start()


    }

    private fun onVideoCompleted(mp: MediaPlayer) {
        binding.videoButton.visibility = View.VISIBLE
        binding.screenshotImage.visibility = View.VISIBLE
    }

    private fun onVideoPrepared(mp: MediaPlayer) {
        // 前置摄像头录制的视频需要镜像显示
        if (cameraHelper?.getCameraId() == FRONT_CAMERA_ID) {
            binding.videoView.scaleX = -1f
        }
        binding.videoButton.visibility = View.GONE
        binding.screenshotImage.visibility = View.GONE
    }

    /**
     * 初始化相机，使用前置摄像头，预览区域大小取自预览控件
     * */
    private fun initCamera() {
        // Takes the view size from the texture view's layout params at build time. These are the
        // same params adjustPreviewLayout later rewrites.
        cameraHelper = CameraHelper.Config.Builder()
            .callback(this)
            .cameraId(FRONT_CAMERA_ID)
            .context(requireContext())
            .textureView(textureView.textureView)
            .viewSize(Point(textureView.layoutParams.width, textureView.layoutParams.height))
            .rotation(activity!!.windowManager?.defaultDisplay?.rotation ?: 0)
            .mirror(false)
            .build()

    }

    private fun adjustPreviewLayout(displayOrientation: Int, previewSize: Size) {
        // Keeps each width and derives the height from the preview aspect ratio. For example, with
        // orientation 90, a 1280x720 preview and width 600, the height is 1280*600/720 = 1066,
        // because integer division truncates 1066.67.
        var surfaceLayoutParams = textureView.layoutParams
        var videoViewLayout = binding.videoView.layoutParams
        var imageViewLayout = binding.screenshotImage.layoutParams
        // At 0 or 180 degrees the preview's own ratio applies: a 1280x720 preview and width 600
        // give 720*600/1280 = 337. At 90 or 270 the sides are swapped.
        if (displayOrientation % 180 == 0) {
            surfaceLayoutParams.height = previewSize.height * surfaceLayoutParams.width / previewSize.width
            videoViewLayout.height = previewSize.height * videoViewLayout.width / previewSize.width
            imageViewLayout.height = previewSize.height * imageViewLayout.width / previewSize.width
        } else {
            surfaceLayoutParams.height = previewSize.width * surfaceLayoutParams.width / previewSize.height
            videoViewLayout.height = previewSize.width * videoViewLayout.width / previewSize.height
            imageViewLayout.height = previewSize.width * imageViewLayout.width / previewSize.height
        }
        // 宽度保持不变，高度按预览规格的宽高比调整
        textureView.setLayoutParams(surfaceLayoutParams)
        binding.videoView.setLayoutParams(videoViewLayout)
        binding.screenshotImage.setLayoutParams(imageViewLayout)
    }

    private fun releaseVideoView() {
        val videoView = binding.videoView
        // Suspends playback before the listeners and the URI are cleared.
        videoView.suspend()
        videoView.setOnErrorListener(null)
        videoView.setOnPreparedListener(null)
        videoView.setOnCompletionListener(null)
        videoView.setVideoURI(null)

    }

    /**
     * 启动3秒倒计时，更新按钮文字和录制进度
     * */
    private fun startCountdown() {
        // The total is 3000 ms, with a tick every 100 ms.
        val maxRecordTime = (3 * 1000).toLong()
        recordTimer = object : CountDownTimer(maxRecordTime, 100) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up so the label counts 3, 2, 1. For example, 2950 ms left becomes 3 and
                // 1001 ms left becomes 2.
                val second = Math.ceil(millisUntilFinished.toDouble() / 1000).toInt()
                binding.loginText.text = ResourceUtils.getFormattedString(R.string.str_video_recording_, second.toString())
                // Gives percent elapsed. For example, 1500 ms left gives (3000-1500)/3000*100 =
                // 50.
                textureView.progress = (maxRecordTime.toFloat() - millisUntilFinished) / maxRecordTime.toFloat() * 100

            }

            override fun onFinish() {
                // The last tick can arrive with time still left, so the ring is forced to full
                // here.
                textureView.progress = 100f
            }
        }.apply { start() }
    }

    /**上传录制好的视频进行认证
     * **/
    private fun uploadCertification() {
        Log.e("uploadCA", "in=" + SystemClock.elapsedRealtime())
        var reqInfo = CaCheck()
        // These argument keys must match the ones newInstance writes. requireArguments throws if
        // no bundle was set.
        reqInfo.setCard_number(requireArguments().getString("cardno"))
        reqInfo.setPhone_number(requireArguments().getString("phone"))
        reqInfo.setFunds_account(AppSession.getInstance().getFundsAccountNo())
        // Reads and encodes the whole video file in memory before the request is built.
        reqInfo.setVideo_base64(Base64Files.fileToBase64(cameraHelper!!.getVideoPath()))

        // The reply is routed back by this path string, so both handlers below must compare
        // against exactly the same text.
        RequestService.getInstance(activity).request(reqInfo, this, "/accountCA/applyAccount");
        Log.e("uploadCA", "out=" + SystemClock.elapsedRealtime())


    }

    override fun onSuccessMessage(tMessage: TMessage?) {
        // Other requests sharing this listener are ignored by the url check.
        if (tMessage?.url == "/accountCA/applyAccount"){
            dismissProgressDialog()
            // Code 0 with no message stands for success on the result screen.
            showResultFragment(0, null)
        }
    }

    override fun onFailMessage(tMessage: TMessage?) {
        if (tMessage?.url == "/accountCA/applyAccount") {
            dismissProgressDialog()
            // Passes the server's numeric code and its error text on to the result screen.
            showResultFragment(tMessage!!.arg1, tMessage!!.errorMessage)

        }
    }

    override fun onCameraOpened(
        cameraDevice: CameraDevice,
        cameraId: String,
        previewSize: Size,
        displayOrientation: Int,
        isMirror: Boolean
    ) {
        LogUtil.debug("onCameraOpened", "onCameraOpened:  previewSize = ${previewSize.width}  x  ${previewSize.height}")
        frontFacing = isMirror
        // Layout changes must run on the UI thread. runOnUiThread runs them at once if the
        // callback is already on that thread.
        activity!!.runOnUiThread {
            adjustPreviewLayout(displayOrientation, previewSize)

        }

    }

    override fun onError(e: Exception) {

    }

    override fun onPreviewStarted() {
        // This is treated as the point where the clip is ready: the button becomes submit, and
        // recordStarted is cleared.
        binding.loginText.text = getString(R.string.str_submit)
        recordStarted = false
        // A missing path becomes an empty string. That fails the existence check in
        // extractVideoFrame, so the method returns null.
        val videoPath = cameraHelper!!.getVideoPath() ?: ""
        // If no frame can be taken, the method returns early: recording stays false and the
        // controls stay hidden, so the next tap records again.
        val videoContent: Bitmap = extractVideoFrame(videoPath) ?: run {
            showToast("error record")
            return
        }
        // Glide loads the bitmap as bytes into the cover image.
        Glide.with(this)

            .load(BitmapUtils.toByteArray(videoContent))
            .into(binding.screenshotImage)
        binding.videoView.visibility = View.VISIBLE
        binding.screenshotImage.visibility = View.VISIBLE
        binding.videoButton.visibility = View.VISIBLE
        binding.rerecordText.visibility = View.VISIBLE
        recording = true

    }
    fun showToast(message: String) {
        ToastUtils.show(message)
    }
    /**将录制好的视频获取封面，用于显示在预览区域**/
    private fun extractVideoFrame(videoPath: String): Bitmap? {

        // First tries MediaMetadataRetriever through a file descriptor. If that yields nothing, it
        // tries ThumbnailUtils. Returns null if the file is absent or both attempts fail.
        var thumb: Bitmap? = null
        // 检查文件是否存在
        val videoFile = File(videoPath)
        if (!videoFile.exists()) {
            Log.e("FragmentIAVideoCheck", "video file not exist: $videoPath")
            return null
        }
        
        // 方法1: 使用MediaMetadataRetriever，多时间点尝试
        var retriever: MediaMetadataRetriever? = null
        var inputStream: java.io.FileInputStream? = null
        try {
            retriever = MediaMetadataRetriever()
            inputStream = java.io.FileInputStream(videoFile)
            retriever.setDataSource(inputStream.fd)

            // 尝试不同的时间点获取帧（优先选择后面的时间点，避免黑屏）
            val durationStr = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION)
            val durationMs = durationStr?.toLongOrNull() ?: 0L
            // The duration comes in milliseconds, but getFrameAtTime needs microseconds. For
            // example, 3000 ms becomes 3,000,000 µs.
            val durationUs = durationMs * 1000L

            // 尝试多个时间点（从后面开始，避免选择可能黑屏的第一帧）
            val timePoints = mutableListOf<Long>()
            timePoints.add(0)  // 0.0秒（最后备选）
            timePoints.add(200000L)  // 0.2秒
            timePoints.add(500000L)  // 0.5秒
            // With no readable duration, the middle point is skipped and only the fixed points
            // remain.
            if (durationUs > 0) {
                timePoints.add(durationUs / 2)  // 中间位置
            }
            
            var frameFound = false
            // The order is reversed, so for a 3 s clip the tries run 1.5 s, 0.5 s, 0.2 s, then 0.
            // At each point the nearest sync frame is tried first, then the closest frame.
            for (timeUs in timePoints.reversed()) {
                // 尝试不同的选项获取帧
                val frame = retriever.getFrameAtTime(timeUs, android.media.MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                    ?: retriever.getFrameAtTime(timeUs, android.media.MediaMetadataRetriever.OPTION_CLOSEST)
                if (frame != null) {
                    thumb = frame
                    frameFound = true
                    break
                }
            }
            
            // Returns straight away on success; the finally block still closes the resources.
            // Otherwise control falls through to the thumbnail fallback.
            if (frameFound && thumb != null) {
                return thumb
            }
        } catch (e: Exception) {
            Log.e("FragmentIAVideoCheck", "extractVideoFrame with FD failed: " + e.message, e)
        } finally {
            // The stream and the retriever are released in separate try blocks, so a failure
            // closing one does not skip the other.
            try {
                inputStream?.close()
            } catch (e: Exception) {
                // 忽略
            }
            try {
                retriever?.release()
            } catch (e: Exception) {
                // 忽略
            }
        }
        
        // 方法2: 作为最后的fallback，使用普通路径
        try {
            // API 29 and up use the File and Size overload, here 480x480 with no cancellation
            // signal; older versions use the path with MINI_KIND.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                thumb = android.media.ThumbnailUtils.createVideoThumbnail(
                    videoFile,
                    android.util.Size(480, 480),
                    null
                )
            } else {
                @Suppress("DEPRECATION")
                thumb = android.media.ThumbnailUtils.createVideoThumbnail(videoPath, android.provider.MediaStore.Video.Thumbnails.MINI_KIND)
            }
        } catch (e: Exception) {
            Log.e("FragmentIAVideoCheck", "ThumbnailUtils fallback failed: " + e.message, e)
        }
        
        return thumb
    }

    override fun onPictureTaken(byteArray: ByteArray) {

    }

    override fun onCameraClosed() {

    }

    /**
     * Builds the bundle that uploadCertification reads under the keys "phone" and "cardno". Though
     * typed nullable, it always returns a fragment.
     */
    fun newInstance(cardNo: String?, phone: String?): VideoCheckFragment? {
        val fragment = VideoCheckFragment()
        val args = Bundle()
        args.putString("phone", phone)
        args.putString("cardno", cardNo)
        fragment.arguments = args
        return fragment
    }

    fun showResultFragment(code: Int, message: String?) {
        val fragment = AuthResultFragment().newInstance(code, message)
        // Replaces whatever is in contentFrame, so this fragment is removed once the result is
        // shown.
        requireFragmentManager().beginTransaction()
            .replace(R.id.contentFrame, fragment!!)
            .commit()
    }


    override fun getPageId(): String {
        return "身份认证"
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initViews calls requireView, so it needs the view that onCreateView has already created.
        initViews()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        this.activity = activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CaVideoCheckBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the camera, stops the countdown and detaches the player, so none of them calls
        // back into a destroyed fragment.
        cameraHelper?.release()
        recordTimer?.cancel()
        releaseVideoView()
    }

    override fun onPause() {
        super.onPause()
        // Stops the camera while paused. onResume starts it again, and the helper already exists
        // by then because initViews ran earlier.
        cameraHelper?.stop()
    }

    override fun onResume() {
        super.onResume()
        cameraHelper?.start()
    }

    fun startRecording() {
        cameraHelper?.startRecord()
    }

    companion object {
        /**
         * The same id configures the helper in initCamera and triggers mirroring in
         * onVideoPrepared, so changing it affects both.
         */
        private const val FRONT_CAMERA_ID = "1"
    }
}
