/*
 * Lets a user pick an identity document type and attach one photo of it, then submits both to the
 * account service. On creation, initViews requests the document type list, and onSuccessMessage
 * routes replies by request URL: a type list fills idTypes for the picker, and a submit reply
 * closes the screen with RESULT_OK. Photos come from the camera, the system photo picker or an
 * older pick-image path. Each of these ends in compressAndUpload, which compresses the file and
 * records the result in frontPath, imagePath and hasImage. The submit button reads those fields
 * together with selectedIdTypeIndex, so a type and a photo must both be chosen first.
 */
package com.ixsaren.jcstock.ui.trade

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import app.binding.PhotoIdUploadBinding
import util.ClickUtils
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.FullScreenImageActivity
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.busi.POJO.DocumentTypeBean.DocumentTypeBeanList
import com.ixsaren.jcstock.busi.POJO.PhotoIdBean
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.exchange.FundAccout
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.Base64Files
import com.ixsaren.jcstock.common.FileProviderHelper
import com.ixsaren.jcstock.common.FileUtils
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.PermissionUtil
import com.ixsaren.jcstock.common.ResourceUtils
import com.ixsaren.jcstock.common.StatUtils
import com.ixsaren.jcstock.common.SystemUtil
import com.zhy.changeskin.SkinManager
import java.io.File
import java.util.Locale
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class PhotoIDUploadActivity : JCFragmentActivity() {

    val mContext: PhotoIDUploadActivity by lazy { this }
    private lateinit var binding: PhotoIdUploadBinding
    /**
     * Stays -1 until the picker returns a choice; the submit handler treats any negative value as
     * no type chosen.
     */
    private var selectedIdTypeIndex: Int = -1
    private var documentTypes: DocumentTypeBeanList? = null
    /**
     * Display strings in the same order as documentTypes, so a picker position is also an index
     * into this list.
     */
    private val idTypes: ArrayList<String> = ArrayList()
    /**
     * Path of the uncompressed source image, which is shown full screen when the upload area is
     * tapped after a photo is set.
     */
    var imagePath: String? = null
    /**
     * Path of the compressed copy; its bytes are what get Base64-encoded and sent on submit.
     */
    var frontPath: String? = null
    lateinit var fileDir: File
    /**
     * Base name of the pending camera shot, a millisecond timestamp. It is saved and restored
     * across recreation so the camera result can find the same file.
     */
    lateinit var fileName: String
    /**
     * Becomes true only after a successful compression; it switches the upload area from opening
     * the chooser popup to opening the full-screen preview.
     */
    var hasImage: Boolean = false
    var popupWindow: PopupWindow? = null
    private lateinit var pickMedia: ActivityResultLauncher<PickVisualMediaRequest>


    /**
     * Replies are told apart only by their request URL; a document type reply with a null payload
     * is ignored.
     */
    override fun onSuccessMessage(message: TMessage?) {
        if (message?.url == "/accountH5USA/getdocumentType") {
            val obj = message.obj
            if (obj != null) {
                showDocumentTypes(obj as DocumentTypeBeanList)
            }
        } else if (message?.url == "/accountH5USA/submitphotoID") {
            onSubmitSuccess()
        }
    }
    /**
     * Copies each entry's value into idTypes in list order. The list itself is kept so
     * showIdTypePicker can tell whether any types have loaded.
     */
    fun showDocumentTypes(list: DocumentTypeBeanList) {
        documentTypes = list
        val length = documentTypes!!.size
        for (i in 0 until length) {
            idTypes.add(documentTypes!![i].value)
        }
    }
    /**
     * Runs after a submit reply: it clears the loading state, the caller receives RESULT_OK and
     * this screen closes.
     */
    fun onSubmitSuccess() {
        releaseLoading()
        Toast.makeText(mContext, getString(AppResources.StringRes.str_stock_warn_submit), Toast.LENGTH_SHORT).show()
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * A failed type-list request leaves the picker with nothing to show. A failed submit clears
     * the loading state and shows the server's error message.
     */
    override fun onKickOff(message: TMessage?) {
        if (message?.url == "/accountH5USA/getdocumentType") {
        } else if (message?.url == "/accountH5USA/submitphotoID") {
            releaseLoading()
            Toast.makeText(mContext, message.errorMessage, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Does nothing when external storage is not mounted. The camera writes its full image to a
     * content URI for Pic/<fileName>.jpg in the app's external files area, and onActivityResult
     * rebuilds the same path from fileName.
     */
    protected fun takePhoto() {
        if (FormatUtils.isExternalStorageMounted()) {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            fileName = System.currentTimeMillis().toString() + ""
            val out: Uri = FileProviderHelper.getUri(mContext,
                    File(getExternalFilesDir("Pic")!!.absolutePath, "$fileName.jpg"))
            intent.putExtra(MediaStore.EXTRA_OUTPUT, out)
            startActivityForResult(intent, REQUEST_TAKE_PHOTO)
        }
    }

    protected fun showIdTypePicker() {
        // Returns when the list has not loaded yet or is empty.
        if (documentTypes == null || documentTypes!!.size == 0) return
        hideKeyboard()
        val pvOptions = OptionsPickerBuilder(mContext) { options1, options2, options3, v ->
                    //返回的分别是三个级别的选中位置
                    selectedIdTypeIndex = options1
                    // options1 is the row chosen in the single-level list; for example, 2 selects
                    // idTypes[2] and shows it in bankAccountText.
                    binding.bankAccountText.text = idTypes[selectedIdTypeIndex]
                }
                .setTitleText("")
                .setSubCalSize(20)
                .setTitleSize(20)
                .setContentTextSize(15)
                .setDividerColor(mContext.resources.getColor(ResourceUtils.getColorId(AppResources.ColorRes.cor_public_divider_lines)))
                .setOutSideColor(0)
                .setBgColor(mContext.resources.getColor(ResourceUtils.getColorId(AppResources.ColorRes.white)))
                .setTitleBgColor(mContext.resources.getColor(ResourceUtils.getColorId(AppResources.ColorRes.cor_public_title_bg)))
                .setTitleColor(mContext.resources.getColor(ResourceUtils.getColorId(AppResources.ColorRes.cor_public_text_title)))
                .setSubmitColor(mContext.resources.getColor(AppResources.ColorRes.theme_color))
                .setCancelColor(mContext.resources.getColor(AppResources.ColorRes.theme_color))
                .setTextColorCenter(mContext.resources.getColor(ResourceUtils.getColorId(AppResources.ColorRes.cor_public_topic_headings)))
                .isDialog(false)
                .setLabels("", "", "")
                .build<String>()
        pvOptions.setPicker(idTypes)
        pvOptions.show()
    }

    /**
     * Any popup already open is closed before a new one is built. The window is dimmed to 0.3
     * alpha while the popup shows, and the dismiss listener restores full opacity whichever way it
     * closes.
     */
    protected fun showPopupWindow(view: View) {
        // 防止软键盘占据界面
        hideKeyboard()
        if (popupWindow != null && popupWindow!!.isShowing)
            popupWindow!!.dismiss()
        val popupView = LayoutInflater.from(mContext).inflate(AppResources.Layout2.popwindow_openaccount_uploadpic, null)
        SkinManager.getInstance().injectSkin(popupView)
        val tv_titile: TextView = popupView.findViewById(AppResources.ViewResIds.tv_titile)
        tv_titile.text = mContext.resources.getString(AppResources.StringRes.str_upload_pic)
        popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow!!.isTouchable = true
        // A background drawable is set so that a touch outside the popup can close it.
        popupWindow!!.setBackgroundDrawable(BitmapDrawable())
        // 设置PopupWindow显示在底部
        popupWindow!!.showAtLocation(view, Gravity.BOTTOM, 0, 0)
        val lp = window.attributes
        lp.alpha = 0.3f
        window.attributes = lp
        val iv_choose_pic: ImageView = popupView.findViewById(AppResources.ViewResIds.iv_choose_pic)
        val iv_take_pic: ImageView = popupView.findViewById(AppResources.ViewResIds.iv_take_pic)
        iv_choose_pic.setOnClickListener {
            // The popup is dismissed right after the permission request is made, not from inside
            // the permission callback.
            handler.post {
                PermissionUtil.requestStoragePermission(this){
                    // 系统照片选择器可用时优先使用，否则走相册选择
                    if (SystemUtil.supportsPhotoPicker()) {
                        pickMedia.launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly))
                    } else {
                        pickImage(REQUEST_PICK_IMAGE)
                    }
                }
                popupWindow!!.dismiss()
            }
        }
        iv_take_pic.setOnClickListener {
            handler.post {
                PermissionUtil.requestCameraAndStoragePermission(this){
                    takePhoto()
                }
                popupWindow!!.dismiss()
            }
        }
        popupWindow!!.setOnDismissListener {
            val lp = window.attributes
            lp.alpha = 1.0f
            window.attributes = lp
        }
    }

    /**
     * Built when the activity is constructed, so posted click work runs on that thread's looper.
     */
    val handler = Handler()

    override fun getPageId(): String {
        return "个人信息"
    }

    /**
     * A null path does nothing. Luban compresses asynchronously and only onSuccess changes state,
     * so after a failure any earlier photo stays in place.
     */
    protected fun compressAndUpload(path: String?) {
        if (path != null) {
            try {
                if (!fileDir.exists()) {
                    fileDir.mkdir()
                }
                Luban.with(this)
                        .load(path)
                        .ignoreBy(800)
                        .filter { path -> !TextUtils.isEmpty(path) && !path.lowercase(Locale.getDefault()).endsWith(".gif") }
                        .setCompressListener(object : OnCompressListener {
                            override fun onStart() {
                                // 压缩开始前调用，可以在方法内启动 loading UI
                            }

                            override fun onError(e: Throwable) {
                                // 当压缩过程出现问题时调用
                            }

                            override fun onSuccess(file: File) {
                                // 压缩成功后调用，返回压缩后的图片文件

                                frontPath = file.absolutePath
                                // The original path is kept for the preview, while the compressed
                                // path is used for the upload; a later reupload overwrites both.
                                imagePath = path
                                // Decodes the compressed file at full size to show as the
                                // thumbnail.
                                val bitmap = BitmapFactory.decodeFile(file.absolutePath)

                                binding.uploadPicImage.setImageBitmap(bitmap)
                                hasImage = true
                                binding.reuploadText.visibility = View.VISIBLE
                            }
                        }).launch()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result except a cancel is handled, so a camera return with any other code still
        // compresses the expected file path.
        if (resultCode != Activity.RESULT_CANCELED) {
            if (requestCode == REQUEST_PICK_IMAGE) {
                // For a gallery pick, the file path is resolved from the returned content URI, and
                // the intent data is assumed to be present.
                val filePath = FileUtils.getFilePathFromUri(mContext, data!!.data)
                compressAndUpload(filePath)
            } else if (requestCode == REQUEST_TAKE_PHOTO) {
                compressAndUpload(File(getExternalFilesDir("Pic")!!.absolutePath, "$fileName.jpg").absolutePath)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the pending camera file name before views are built, so a camera result that
        // arrives after recreation resolves the same file.
        savedInstanceState?.getString("fileName")?.let { fileName = it }
        binding = PhotoIdUploadBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        initTitleBar()
        initViews()

        // A null uri means the user closed the picker without choosing, and nothing changes.
        pickMedia = registerForActivityResult(PickVisualMedia()) { uri ->
            // 处理选中的图片
            uri?.let {
                val path = FileUtils.getFilePathFromUri(mContext, it)
                compressAndUpload(path)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Skips saving when no photo has been taken yet, since reading an unset lateinit property
        // would throw.
        if (::fileName.isInitialized) outState.putString("fileName", fileName)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initTitleBar() {
        binding.titleBar.titleText.text = getString(AppResources.StringRes.str_photoid_upload_title)
        binding.titleBar.backButton.setOnClickListener { finish() }
    }

    private fun initViews() {
        // Work directory under the external cache; compressAndUpload creates it when it is
        // missing.
        fileDir = File(mContext.externalCacheDir!!.absolutePath + "/JCStockPhoto")
        binding.uploadLayout.setOnClickListener {
            StatUtils.reportBatch(pageId, pageTitle2, "上传图片")

            // Once a photo is set, tapping this area previews the original file instead of opening
            // the chooser, so changing the photo goes through reuploadText.
            if (hasImage) {
                val i = Intent(mContext, FullScreenImageActivity::class.java)
                val tempPath = File(imagePath)
                // The File is passed as a Serializable extra under this key.
                i.putExtra("DepositInfoPhoto",tempPath)
                startActivity(i)
            } else
                showPopupWindow(binding.uploadLayout)
        }
        binding.reuploadText.setOnClickListener {
            StatUtils.reportBatch(pageId, pageTitle2, "重新上传")
            showPopupWindow(binding.reuploadText)
        }
        binding.okText.setOnClickListener {
            // ClickUtils drops rapid repeated taps, so one tap sends only one submit.
            if (ClickUtils.canClick()) {
                StatUtils.reportBatch(pageId, pageTitle2, "提交")

                // The type check runs before the photo check, so with neither chosen only the type
                // prompt is shown.
                if (selectedIdTypeIndex < 0) {
                    Toast.makeText(mContext, getString(AppResources.StringRes.str_please_select_id_type), Toast.LENGTH_LONG).show()
                    return@setOnClickListener
                }
                if (hasImage) {
                    // Shows the loading state, which onSubmitSuccess or onKickOff later clears.
                    onRequestStart()
                    val bean = PhotoIdBean()
                    bean.setFundsAccount(AppSession.getInstance().getFundsAccountNo())
                    // The server receives the display string of the chosen type, not an id.
                    bean.setIdType(idTypes[selectedIdTypeIndex])
                    bean.setFront(Base64Files.fileToBase64(frontPath))
                    RequestService.from(mContext).submit(bean, this, "/accountH5USA/submitphotoID")
                } else {
                    Toast.makeText(mContext, getString(AppResources.StringRes.str_please_upload_pic), Toast.LENGTH_LONG).show()
                }
            }
        }
        // Both the chooser row and its text open the same picker.
        binding.bankNameChooser.setOnClickListener {
            StatUtils.reportBatch(pageId, pageTitle2, "提交")
            showIdTypePicker()
        }
        binding.bankAccountText.setOnClickListener {
            StatUtils.reportBatch(pageId, pageTitle2, "提交")
            showIdTypePicker()
        }
        val cmd = FundAccout()
        cmd.setFundsAccount(AppSession.getInstance().getFundsAccountNo())
        // The type list is requested at the end of view setup; its reply arrives in
        // onSuccessMessage or onKickOff.
        RequestService.from(mContext).request(cmd, DocumentTypeBeanList::class.java, this, "/accountH5USA/getdocumentType")
    }

    companion object {
        /**
         * The two request codes must differ, because onActivityResult routes results by code
         * alone.
         */
        protected val REQUEST_PICK_IMAGE = 7
        protected val REQUEST_TAKE_PHOTO = 8
    }
}
