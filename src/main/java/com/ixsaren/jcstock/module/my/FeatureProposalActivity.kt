/*
 * Lets the user write a feature proposal or, when started with COMPLAINT_TYPE, a complaint, attach
 * pictures and post them to "/user/functionSuggest". Pictures come from the system photo picker, a
 * gallery request or the camera. Each source yields a file path that compressAndAddPic shrinks
 * with Luban and decodes into selectedBitmaps, while the matching Uri is appended to selectedUris.
 * The two lists are kept index-aligned by removeSelectedPic and by the compress error path, and
 * the grid adapter reads selectedBitmaps directly. Submitting Base64-encodes the bitmaps, and the
 * server reply returns through onSuccessMessage or onKickOff, matched on the same URL.
 */
package com.ixsaren.jcstock.module.my

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FeatureProposalBinding
import app.skin.ViewUtils
import app.ui.span.ActionSpan
import com.android.base.develop.ui.ToastUtils
import com.android.base.develop.utils.other.ClickThrottle
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.FullScreenImageActivity
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.mymessage.MySuggestion
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.Base64Files
import com.ixsaren.jcstock.common.FileProviderHelper
import com.ixsaren.jcstock.common.FileUtils
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.common.PermissionUtil
import com.ixsaren.jcstock.common.SystemUtil
import com.ixsaren.jcstock.module.my.adapter.UploadPicAdapter
import com.ixsaren.jcstock.view.CountEditText
import com.ixsaren.jcstock.view.DialogHelper2
import com.zhy.changeskin.SkinManager
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class FeatureProposalActivity : JCFragmentActivity() {

    companion object {
        /**
         * REQUEST_CHOOSE_PIC is passed to pickImage and REQUEST_TAKE_PIC to
         * startActivityForResult, and onActivityResult dispatches on both values.
         */
        const val REQUEST_CHOOSE_PIC = 0x07
        const val REQUEST_TAKE_PIC = 0x08
        const val PERMISSION_REQUEST_CODE = 20002
        /**
         * The intent extra read in onCreate holds FEATURE_PROPOSAL_TYPE (0) or COMPLAINT_TYPE (1).
         * It selects the title and tips and is sent as the suggestion's type. Any value other than
         * 0 gets the complaint texts, because isFeatureProposal only checks for 0.
         */
        const val ACTIVITY_TYPE_KEY = "ACTIVITY_TYPE_KEY"
        const val FEATURE_PROPOSAL_TYPE = 0
        const val COMPLAINT_TYPE = 1
    }

    /**
     * Stays at FEATURE_PROPOSAL_TYPE when the intent carries no ACTIVITY_TYPE_KEY extra.
     */
    var activityType = FEATURE_PROPOSAL_TYPE

    lateinit var binding: FeatureProposalBinding
    protected var picDir: File? = null
    protected var popupWindow: PopupWindow? = null
    /**
     * The camera file and the preview temp file are both named from this prefix. With picIndex 0
     * the camera writes "user_deposit_proof_0.bmp" and the preview writes
     * "user_deposit_proof__temp.jpg".
     */
    protected var picNamePrefix = "user_deposit_proof_"
    protected var picIndex = 0
    /**
     * Parallel lists: the Uri at index i in selectedUris belongs to the bitmap at index i. The
     * adapter holds this same list instance, so changes appear after notifyDataSetChanged.
     */
    protected var selectedBitmaps: MutableList<Bitmap> = ArrayList()
    protected var selectedUris: MutableList<Uri> = ArrayList()
    /**
     * Created together with the activity on the main thread, so posted picker and camera work runs
     * on the main looper after the current click has returned.
     */
    var handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FeatureProposalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must be read before initView, which chooses its texts from activityType.
        activityType = intent.getIntExtra(ACTIVITY_TYPE_KEY, activityType)
        initView()
        initPicDir()

        // Registered in onCreate because registerForActivityResult must be called before the
        // activity is started. It is only launched later, from runChoosePic.
        pickMedia = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                val path = FileUtils.getFilePathFromUri(this, uri)
                // A Uri is recorded only when it resolves to a path. A null path makes
                // compressAndAddPic do nothing, so neither list grows and they stay aligned.
                if (path != null) {
                    selectedUris.add(uri)
                }
                compressAndAddPic(path)
            }
        }
    }

    private lateinit var pickMedia: ActivityResultLauncher<PickVisualMediaRequest>

    private fun initPicDir() {
        // Requires externalCacheDir to be non-null. The directory itself is only created later, by
        // saveBitmapToTemp or compressAndAddPic.
        picDir = File(externalCacheDir!!.absolutePath + "/" + "JCStockPhoto")
    }

    private fun initView() {
        binding.titleBar.ibBack.setOnClickListener(this::onBackClick)
        binding.titleBar.activityTitle.text = getString(
            if (isFeatureProposal()) {
                AppResources.StringRes.str_feature_proposal
            } else {
                AppResources.StringRes.str_complaints_and_suggestions_complaints
            }
        )
        binding.titleBar.tvRightLabel.visibility = View.GONE

        binding.tvHead.text = getString(
            if (isFeatureProposal()) {
                AppResources.StringRes.str_suggestion_tips1
            } else {
                AppResources.StringRes.str_complaints_tips1
            }
        )

        binding.tvConfirm.text = getString(AppResources.StringRes.str_submit)
        binding.tvConfirm.setOnClickListener(this::onSubmitClick)
        // Submit is enabled only while CountEditText reports valid content. The call further below
        // disables it at start.
        binding.etCount.setOnValidChangeListener(object : CountEditText.OnValidChangeListener {
            override fun onValidChange(isGoodToNext: Boolean) {
                if (isGoodToNext) {
                    ViewUtils.setButtonEnabled(binding.tvConfirm, true)
                } else {
                    ViewUtils.setButtonEnabled(binding.tvConfirm, false)
                }
            }
        })

        // 4列网格 + 自动测量
        val picLayoutManager = GridLayoutManager(this, 4, RecyclerView.VERTICAL, false)
        picLayoutManager.isAutoMeasureEnabled = true
        binding.recyclerView.layoutManager = picLayoutManager
        // The adapter's delete, add and preview actions map to removeSelectedPic, the picture
        // popup anchored on the grid, and openPreview.
        binding.recyclerView.adapter = UploadPicAdapter(
            this,
            selectedBitmaps,
            object : UploadPicAdapter.OnPicActionListener {
                override fun onDelete(position: Int) = removeSelectedPic(position)
                override fun onAdd() = showPicPopup(binding.recyclerView)
                override fun onPreview(position: Int) = openPreview(position)
            }
        )

        ViewUtils.setButtonEnabled(binding.tvConfirm, false)

        binding.tvConfirm.setOnClickListener(this::onSubmitClick)

        val tip3Full = getString(AppResources.StringRes.str_suggestion_tips3)
        val keyword = getString(AppResources.StringRes.str_suggestion_tips4)

        // Only the keyword inside the tip becomes a red clickable span that opens customer chat.
        // LinkMovementMethod is needed for the span to receive taps. If the keyword is not found,
        // the view keeps its existing text.
        val spannable = SpannableString(tip3Full)
        val start = tip3Full.indexOf(keyword)
        if (start >= 0) {
            val end = start + keyword.length
            spannable.setSpan(
                ActionSpan(this, AppResources.ColorRes.cor_EE2F21) {
                    PageNavigator.openCustomerChat(this)
                },
                start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.tvContactService.text = spannable
            binding.tvContactService.movementMethod = LinkMovementMethod.getInstance()
        }

        binding.bottomButtonLayout.visibility = View.GONE
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    private fun isFeatureProposal(): Boolean = activityType == FEATURE_PROPOSAL_TYPE

    /**
     * Removes the same index from both lists to keep them aligned. The position must be valid in
     * both lists.
     */
    protected fun removeSelectedPic(position: Int) {
        selectedBitmaps.removeAt(position)
        selectedUris.removeAt(position)
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    private fun openGallery() {
        // onActivityResult handles the REQUEST_CHOOSE_PIC result.
        pickImage(REQUEST_CHOOSE_PIC)
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to one fixed temp file in picDir, overwriting the
     * previous preview. openPreview rebuilds the same file name. Write errors are only printed.
     * Without mounted storage a toast is shown and nothing is written.
     */
    private fun saveBitmapToTemp(bitmap: Bitmap) {
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            if (!picDir!!.exists()) {
                picDir!!.mkdir()
            }
            val name = "${picNamePrefix}_temp.jpg"
            val file = File(picDir, name)
            try {
                val fileOutputStream = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                fileOutputStream.flush()
                fileOutputStream.close()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            ToastUtils.show(getString(AppResources.StringRes.str_open_account_no_sdcard))
        }
    }

    /**
     * Loading is hidden for every response. Only the suggestion URL leads to success handling.
     */
    override fun onSuccessMessage(tMessage: TMessage) {
        hideLoading()
        when (tMessage.url) {
            "/user/functionSuggest" -> onSubmitSuccess(tMessage)
        }
    }

    override fun onKickOff(tMessage: TMessage) {
        hideLoading()
        // For the suggestion post, the server's error message is shown in a simple alert.
        when (tMessage.url) {
            "/user/functionSuggest" -> {
                DialogHelper2.showSimpleAlert(this, tMessage.getErrorMessage())
            }
        }
    }

    private fun onSubmitSuccess(tMessage: TMessage) {
        ToastUtils.show(
            getText(
                AppResources.StringRes.str_suggestion_success_tips
            )
        )
        finish()
    }

    /**
     * Posts the text, the encoded pictures and activityType, with this activity as the callback.
     * The URL string must equal the one matched in onSuccessMessage and onKickOff.
     */
    private fun submitSuggestion() {
        onRequestStart()
        val mySuggestion = MySuggestion()
        mySuggestion.setSuggest_text(binding.etCount.getContentText())
        mySuggestion.setSuggest_pictures(encodeBitmaps(selectedBitmaps).toTypedArray())
        mySuggestion.setType(activityType)
        RequestService.getInstance(application).post(mySuggestion, this, "/user/functionSuggest")
    }

    // 将 Bitmap 列表编码为字符串列表，用于提交
    private fun encodeBitmaps(bitmaps: List<Bitmap>): List<String> {
        // Bitmaps whose encoding returns null are dropped. For example, three pictures with one
        // failed encoding send two strings.
        if (bitmaps.isEmpty()) return ArrayList()
        val result = ArrayList<String>()
        for (bitmap in bitmaps) {
            val base64 = Base64Files.bitmapToBase64(bitmap)
            if (base64 != null) {
                result.add(base64)
            }
        }
        return result
    }

    private fun onSubmitClick(view: View?) {
        // Submits only when ClickThrottle.tryAcquireOneSecond returns true, so quick repeated taps
        // do not each post.
        if (ClickThrottle.getInstance().tryAcquireOneSecond()) {
            submitSuggestion()
        }
    }

    private fun onSubmitButtonClick(view: View?) {
        submitSuggestion()
    }

    /**
     * Shows a full-width popup at the bottom with choose and take buttons, replacing any popup
     * already showing. The window is dimmed to alpha 0.3 until the dismiss listener restores it to
     * 1.
     */
    protected fun showPicPopup(target: View?) {
        hideKeyboard()
        if (popupWindow != null && popupWindow!!.isShowing) {
            popupWindow!!.dismiss()
        }
        val view = LayoutInflater.from(this)
            .inflate(AppResources.LayoutRes.popwindow_openaccount_uploadpic, null)
        SkinManager.getInstance().injectSkin(view)
        val textView = view.findViewById<View>(AppResources.IdRes.tv_titile) as TextView
        textView.text = this.resources.getString(AppResources.StringRes.str_upload_pic)
        popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow!!.isTouchable = true
        // 设置背景
        popupWindow!!.setBackgroundDrawable(BitmapDrawable())
        popupWindow!!.showAtLocation(target, Gravity.BOTTOM, 0, 0)

        val lp = window.attributes
        lp.alpha = 0.3f
        window.attributes = lp
        val iv_choose_pic = view.findViewById<View>(AppResources.IdRes.iv_choose_pic) as ImageView
        val iv_take_pic = view.findViewById<View>(AppResources.IdRes.iv_take_pic) as ImageView
        iv_choose_pic.setOnClickListener(this::onChoosePicClick)
        iv_take_pic.setOnClickListener(this::onTakePhotoClick)
        // 设置popupWindow消失监听器
        popupWindow!!.setOnDismissListener { restoreWindowAlpha() }
    }

    private fun onChoosePicClick(view: View?) {
        // Posted to the handler instead of run inline, so the work happens after this click
        // returns.
        handler.post(this::runChoosePic)
    }

    private fun runChoosePic() {
        PermissionUtil.invokeCallback(this) {
            // 支持系统图片选择器时使用它，否则走相册选择
            if (SystemUtil.supportsPhotoPicker()) {
                pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            } else {
                openGallery()
            }
        }
        // The popup is dismissed right after the permission call, and its dismiss listener
        // restores the window alpha.
        if (popupWindow != null) {
            popupWindow!!.dismiss()
        }
    }

    private fun onTakePhotoClick(view: View) {
        handler.post(this::runTakePhoto)
    }

    private fun runTakePhoto() {
        PermissionUtil.requestCameraAndStoragePermission(this) {
            startCamera()
        }
        // popupWindow is non-null here because this path starts from a click inside the popup.
        popupWindow!!.dismiss()
    }

    private fun restoreWindowAlpha() {
        val lp = window.attributes
        lp.alpha = 1f
        window.attributes = lp
    }

    /**
     * Does nothing when storage is not mounted. The output file, getExternalFilesDir("Pic") plus
     * prefix plus picIndex plus ".bmp", must match the path onActivityResult rebuilds for
     * REQUEST_TAKE_PIC.
     */
    protected fun startCamera() {
        if (FormatUtils.isExternalStorageMounted()) {
            // step1:启动相机
            val intentImg = Intent("android.media.action.IMAGE_CAPTURE")
            // step2:指定拍摄图片保存的文件路径
            val path = getExternalFilesDir("Pic")
            val file = File(path?.absoluteFile, "$picNamePrefix$picIndex.bmp")
            val uri = FileProviderHelper.getUriForFile(this, file)
            intentImg.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            // step3:startActivityForResult,调用系统的拍摄功能
            startActivityForResult(intentImg, REQUEST_TAKE_PIC)
        }
    }

    /**
     * A null path does nothing. picDir is created with mkdir, which makes only one directory
     * level. Luban runs the compression, and the result or failure arrives in the listener.
     */
    protected fun compressAndAddPic(pic: String?) {
        try {
            if (pic != null) {
                if (!picDir!!.exists()) {
                    picDir!!.mkdir()
                }
                Luban.with(this@FeatureProposalActivity)
                    .load(pic)
                    .ignoreBy(800) // 忽略压缩的阈值
                    .filter { path ->
                        isValidPicPath(
                            path
                        )
                    }
                    .setCompressListener(object : OnCompressListener {
                        override fun onStart() {}
                        override fun onSuccess(file: File) {
                            // Appends the decoded bitmap, which pairs with the Uri added before
                            // compression started.
                            val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                            selectedBitmaps.add(bitmap)
                            binding.recyclerView.adapter?.notifyDataSetChanged()
                        }

                        override fun onError(e: Throwable) {
                            // If this picture's Uri was added but no bitmap followed, the last Uri
                            // is dropped to keep the lists aligned. For example, 3 Uris against 2
                            // bitmaps removes index 2.
                            if (selectedUris.size == selectedBitmaps.size + 1) {
                                selectedUris.removeAt(selectedUris.size - 1)
                            }
                            ToastUtils.show(e.message)
                        }
                    }).launch()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Empty or null paths are rejected. GIFs are excluded case-insensitively, so "PHOTO.GIF"
     * lowercases to "photo.gif" and returns false.
     */
    private fun isValidPicPath(path: String?): Boolean {
        if (TextUtils.isEmpty(path)) return false
        return !path!!.lowercase(Locale.getDefault()).endsWith(".gif")
    }

    protected fun openPreview(position: Int) {
        // For an empty list the range 0..-1 contains nothing, so no preview opens.
        if (position in 0..(selectedBitmaps.size - 1)) {
            saveBitmapToTemp(selectedBitmaps[position])
            val intent = Intent(this, FullScreenImageActivity::class.java)
            val file = File(picDir, "${picNamePrefix}_temp" + ".jpg")
            // Passes the temp file that saveBitmapToTemp has just written, under the
            // "DepositInfoPhoto" extra.
            intent.putExtra("DepositInfoPhoto", file)
            startActivity(intent)
        }
    }

    // 处理相册选择和拍照的返回结果
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_CANCELED is processed.
        if (resultCode != RESULT_CANCELED) {
            when (requestCode) {
                REQUEST_CHOOSE_PIC -> {
                    // As in the photo-picker callback, the Uri is recorded only when a path is
                    // found.
                    val path = FileUtils.getFilePathFromUri(this, data?.data)
                    if (path != null) {
                        selectedUris.add(data!!.data!!)
                    }
                    compressAndAddPic(path)
                }

                REQUEST_TAKE_PIC -> {
                    // Exactly one Uri is added: the returned data Uri, or else the camera file's
                    // Uri. Compression always reads the camera file path, not the returned Uri.
                    if (data != null && data.data != null) {
                        selectedUris.add(data.data!!)
                    }
                    val externalFilesDir = getExternalFilesDir("Pic")
                    val file = File(externalFilesDir?.absoluteFile, "$picNamePrefix$picIndex.bmp")
                    if (data?.data == null) {
                        selectedUris.add(Uri.fromFile(file))
                    }
                    compressAndAddPic(file.absolutePath)
                }
            }
        }
    }
}
