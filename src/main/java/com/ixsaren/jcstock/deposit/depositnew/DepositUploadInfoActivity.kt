/*
 * Lets the user attach proof-of-deposit photos in up to three slots, preview them full screen, and
 * submit them for the deposit whose id came in the launching intent. Photos come from the camera,
 * the system photo picker or a legacy gallery route. All three routes end in compressAndAddPhoto,
 * which shrinks the file, decodes it, stores the bitmap in bitmaps at selectedSlot and redraws the
 * slot views. On submit, each bitmap is Base64-encoded into a dom field of a SubmitDepositCert and
 * sent. The success callback either shows a server message or opens the deposit order list, then
 * posts DepositExitEvent and finishes.
 */
package com.ixsaren.jcstock.deposit.depositnew

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia

import app.binding.DepositUploadInfoBinding
import app.skin.LunaResourceMapper

import com.android.base.develop.utils.other.ClickThrottle
import com.ixsaren.jcstock.FullScreenImageActivity
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.exchange.SubmitDepositCert
import com.ixsaren.jcstock.busi.service.BusinessRequestService
import com.ixsaren.jcstock.common.FileProviderHelper
import com.ixsaren.jcstock.common.FileUtils
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.common.PermissionUtil
import com.ixsaren.jcstock.common.SystemUtil
import com.ixsaren.jcstock.deposit.bean.NeedProofBean
import com.ixsaren.jcstock.event.DepositExitEvent
import com.ixsaren.jcstock.module.dialog.ConfirmDialog
import com.ixsaren.jcstock.view.DialogHelper2

import com.zhy.changeskin.SkinManager

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

import org.greenrobot.eventbus.EventBus

import top.zibin.luban.CompressionPredicate
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * 入金凭证上传页面
 *
 */
class DepositUploadInfoActivity : JCFragmentActivity() {
    /**
     * Inflated in onCreate before initViews and initSlotListeners run, because both touch views
     * through it.
     */
    lateinit var binding: DepositUploadInfoBinding
    /**
     * Assigned only when the "NeedProofBean" extra is present. submitDepositCert reads its id, so
     * it must be set before the user can submit.
     */
    private lateinit var needProofBean: NeedProofBean
    /**
     * Passed on to the order list when the page finishes. Its region decides which navigator call
     * is used.
     */
    private var depositCert: SubmitDepositCert? = null

    /**
     * Set in initSlotListeners to a JCStockPhoto folder under the external cache dir. It holds the
     * temp preview file and is created on demand by saveTempBitmap and compressAndAddPhoto.
     */
    protected var photoDir //图片保存目录
            : File? = null
    protected var filePrefix: String = "user_deposit_proof_" // 上传图片的文件名前缀

    /**
     * Index order follows slot order: index 0 is ivProof1, index 1 is ivProof2, and so on. Its
     * size drives the layout in removePhoto and how many dom fields attachPhotosToCert fills.
     */
    protected var bitmaps //图片
            : ArrayList<Bitmap> = ArrayList<Bitmap>(3)
    /**
     * Set by a slot click before the popup opens, and read again when the photo comes back. It
     * both rebuilds the camera file name and picks the list index for the new bitmap, so it must
     * not change between launch and result.
     */
    protected var selectedSlot: Int = 0 //要替换的图片 index 最多3张图
    /**
     * Slot listeners compare the tapped view with this one by identity, so a tap on it opens the
     * sample preview instead of the picker.
     */
    var addButton // 当前显示示例图的位置
            : ImageView? = null
    protected var popupWindow: PopupWindow? = null// Pop选择图片
    /**
     * Posts the popup button actions to the main thread queue, so the permission request and
     * dismiss run after the current click has been dispatched.
     */
    var handler: Handler = Handler()


    /**
     * Registered in onCreate because Activity Result launchers must be registered before the
     * activity reaches STARTED. A click handler would be too late.
     */
    private lateinit var pickMedia: ActivityResultLauncher<PickVisualMediaRequest>

    /**
     * Reads both extras and wires the title bar. Back only finishes. The close icon asks for
     * confirmation and then also posts DepositExitEvent. Submit goes through ClickThrottle and
     * runs only when the throttle grants it.
     */
    private fun initViews() {
        val proofExtra = getIntent().getSerializableExtra("NeedProofBean")
        if (proofExtra != null) {
            needProofBean = proofExtra as NeedProofBean
        }
        // A missing extra yields null here. finishWithDepositResult dereferences this value with
        // !!.
        depositCert = getIntent().getSerializableExtra("DepositCert") as SubmitDepositCert?
        binding.titleBar.ibBack.setOnClickListener(View.OnClickListener {
            finish()
        })
        binding.titleBar.activityTitle.setText(getString(AppResources.StringRes.str_upload_certificate))
        binding.titleBar.refresh.visibility = View.VISIBLE
        binding.titleBar.refresh.setImageResource(LunaResourceMapper.mapShape(AppResources.DrawableRes.jc_icon_close_black))
        // Unlike back, confirming this dialog goes through ConfirmExitListener, which posts
        // DepositExitEvent before finishing.
        binding.titleBar.refresh.setOnClickListener(View.OnClickListener {
            DialogHelper2.showCloseConfirm(
                this@DepositUploadInfoActivity,
                "",
                ConfirmExitListener(this@DepositUploadInfoActivity)
            )
        })
        binding.bottomBar.tvConfirm.setText(getString(AppResources.StringRes.str_submit))
        binding.bottomBar.tvConfirm.setOnClickListener(View.OnClickListener {
            if (ClickThrottle.getInstance().tryAcquireOneSecond()) submitDepositCert()
        })
    }

    /**
     * Handles the reply to request 364. If the reply carries a NeedProofBean with a non-null
     * status, its message is shown and finishing waits for the OK button. Otherwise arg1 == 0
     * finishes at once. Any other arg1 only hides the loading indicator and leaves the page open.
     */
    override fun onSuccessMessage(msg: TMessage) {
        hideLoading()
        when (msg.what) {
            364 -> {
                if (msg.obj is NeedProofBean) {
                    val bean = msg.obj as NeedProofBean
                    if (bean.status != null) {
                        showMessageDialog(1, bean.message)
                    } else if (msg.arg1 == 0) {
                        finishWithDepositResult()
                    }
                } else if (msg.arg1 == 0) {
                    finishWithDepositResult()
                }
            }
        }
    }

    /**
     * Shows the error in a plain alert without finishing, so the user stays on the page and can
     * submit again.
     */
    override fun onKickOff(msg: TMessage) {
        hideLoading()
        when (msg.what) {
            364 -> DialogHelper2.showSimpleAlert(this, msg.errorMessage)
        }
    }

    /**
     * A null message skips the dialog and finishes immediately. Type 1 finishes after the user
     * confirms. Any other type does nothing.
     */
    private fun showMessageDialog(type: Int, message: String?) {
        if (message == null) {
            finishWithDepositResult()
            return
        }
        when (type) {
            1 -> {
                DialogHelper2.showAlertWithCallback(
                    this,
                    message,
                    object : ConfirmDialog.OnButtonClickListener {
                        override fun onClick(dialog: ConfirmDialog) {
                            finishWithDepositResult()
                            dialog.dismiss()
                        }
                    })
            }

            else -> {}
        }
    }

    /**
     * Stops with a toast when no photo is chosen. Otherwise it builds the request and fills the
     * same proof id into both id and depositId. onRequestStart is called before sending. The reply
     * arrives in onSuccessMessage or onKickOff.
     */
    private fun submitDepositCert() {
        if (!hasSelectedPhotos()) {
            return
        }
        val request = SubmitDepositCert()
        val submitCert = attachPhotosToCert(request)!!
        submitCert.id = needProofBean.id.toString()
        submitCert.depositId = needProofBean.id.toString()
        onRequestStart()
        BusinessRequestService.getInstance(this).submitDepositCert(this, submitCert)
    }

    /**
     * Used as the Luban filter: true means the file gets compressed. The extension is lowercased
     * first, so "PHOTO.GIF" becomes "photo.gif" and returns false. Null or empty paths also return
     * false.
     */
    private fun isNotGif(path: String?): Boolean {
        return !TextUtils.isEmpty(path) && !path!!.lowercase(Locale.getDefault()).endsWith(".gif")
    }

    /**
     * Dismisses the dialog first, then posts the exit event, then finishes the activity it holds.
     */
    private class ConfirmExitListener(private val activity: DepositUploadInfoActivity) :
        ConfirmDialog.OnButtonClickListener {
        override fun onClick(dialog: ConfirmDialog) {
            dialog.dismiss()
            EventBus.getDefault().post(DepositExitEvent())
            activity.finish()
        }
    }

    /**
     * Any region starting with "cn" passes the whole cert to openDepositOrderListWithCert. A null
     * region or any other prefix also passes amount and currency separately. Either way the exit
     * event is posted before finish.
     */
    private fun finishWithDepositResult() {
        val cert: SubmitDepositCert? = depositCert
        val region: String? = cert!!.region
        if (region != null && region.startsWith("cn")) {
            PageNavigator.openDepositOrderListWithCert(this, cert)
        } else {
            PageNavigator.openDepositOrderList(
                this,
                cert.deposit_amount,
                cert.currency,
                cert
            )
        }
        EventBus.getDefault().post(DepositExitEvent())
        finish()
    }

    /**
     * Re-encodes as JPEG, stepping quality down by 10 until the output is 100 whole KB or less.
     * Example: a 300 KB first pass is recompressed at 100, 90, 80 and so on, stopping once
     * size/1024 is at most 100 (under 103,424 bytes). If it never gets that small, it stops after
     * the pass at quality 10, when quality drops to 0. The result is returned even if it is still
     * above the limit.
     */
    private fun encodeBitmapToBase64(bitmap: Bitmap?): String? {
        if (bitmap == null) {
            Toast.makeText(
                this@DepositUploadInfoActivity,
                getString(AppResources.StringRes.str_deposit_proof_error),
                Toast.LENGTH_SHORT
            ).show()
        }
        val baos: ByteArrayOutputStream = ByteArrayOutputStream()
        bitmap!!.compress(
            Bitmap.CompressFormat.JPEG,
            100,
            baos
        ) // 参数100表示不压缩
        var quality = 100
        // Integer division means 103,423 bytes counts as 100 KB and ends the loop.
        while (baos.toByteArray().size / 1024 > 100 && quality >= 10) {  // 循环判断如果压缩后图片超过阈值，则一直减小质量压缩
            baos.reset() // 重置baos即清空baos
            bitmap.compress(
                Bitmap.CompressFormat.JPEG,
                quality,
                baos
            ) // 这里压缩quality%，把压缩后的数据存放到baos中
            quality -= 10 // 每次都减少10
        }
        // Base64.DEFAULT wraps the output with line breaks, so the dom fields contain newlines.
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
    }

    /**
     * The same resource serves as the placeholder on the add slot and as the image behind the
     * full-screen sample preview.
     */
    private fun getSampleImageResId(): Int {
        return AppResources.DrawableRes.upload_photo_sample
    }

    /**
     * The route used outside the Google channel. Its result comes back to onActivityResult with
     * REQUEST_PICK_IMAGE.
     */
    private fun requestGalleryPermission() {
        pickImage(REQUEST_PICK_IMAGE)
    }

    /**
     * A slot with its cancel button hidden is empty: tapping it records the slot and opens the
     * picker popup. A slot with its cancel button shown previews its photo. ivProof2 to ivProof4
     * first check whether they are the current addButton. ivProof1 is never assigned as addButton,
     * so it has no such check.
     */
    private fun initSlotListeners() {
        val file: File? = externalCacheDir
        val dirPath = file!!.absolutePath + "/JCStockPhoto"
        photoDir = File(dirPath)
        binding.imagesLayout.ivProof1.setOnClickListener(View.OnClickListener {
            if (binding.imagesLayout.ivProofCancel1.getVisibility() == View.GONE) {
                selectedSlot = 0
                showPhotoPopup(binding.imagesLayout.ivProof1)
            } else {
                previewPhoto(0)
            }
        })
        binding.imagesLayout.ivProof2.setOnClickListener(View.OnClickListener { v ->
            if (v === addButton) {
                previewPhoto(-1)
            } else {
                if (binding.imagesLayout.ivProofCancel2.getVisibility() == View.GONE) {
                    selectedSlot = 1
                    showPhotoPopup(binding.imagesLayout.ivProof2)
                } else {
                    previewPhoto(1)
                }
            }
        })
        binding.imagesLayout.ivProof3.setOnClickListener(View.OnClickListener { v ->
            if (v === addButton) {
                previewPhoto(-1)
            } else {
                if (binding.imagesLayout.ivProofCancel3.getVisibility() == View.GONE) {
                    selectedSlot = 2
                    showPhotoPopup(binding.imagesLayout.ivProof3)
                } else {
                    previewPhoto(2)
                }
            }
        })
        binding.imagesLayout.ivProof4.setOnClickListener(View.OnClickListener { v ->
            if (v === addButton) {
                previewPhoto(-1)
            }
        })

        //删除图片
        binding.imagesLayout.ivProofCancel1.setOnClickListener(View.OnClickListener { removePhoto(0) })
        binding.imagesLayout.ivProofCancel2.setOnClickListener(View.OnClickListener { removePhoto(1) })
        binding.imagesLayout.ivProofCancel3.setOnClickListener(View.OnClickListener { removePhoto(2) })
    }

    /**
     * Used only as the guard at the top of submitDepositCert.
     */
    protected fun hasSelectedPhotos(): Boolean {
        //未选择任何图片时弹出提示
        if (bitmaps.size == 0) {
            Toast.makeText(
                this@DepositUploadInfoActivity,
                getString(AppResources.StringRes.str_deposit_pic_tips),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
        return true
    }

    /**
     * Does nothing, with no message, when external storage is not mounted. The camera writes to a
     * file named after the slot, for example user_deposit_proof_2.bmp for slot 2, in the "Pic"
     * external files dir. onActivityResult rebuilds that same name from selectedSlot.
     */
    protected fun openCamera() {
        val isMounted: Boolean = FormatUtils.isExternalStorageMounted()
        if (isMounted) {
            val intent: android.content.Intent =
                android.content.Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val cacheDir: File? = getExternalFilesDir("Pic")
            val imageFile: File = File(cacheDir?.absoluteFile, filePrefix + selectedSlot + ".bmp")
            val uri: Uri? = FileProviderHelper.getUriForFile(this@DepositUploadInfoActivity, imageFile)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            startActivityForResult(intent, REQUEST_CAPTURE_IMAGE)
        }
    }

    /**
     * Later photos shift down one index, and the views are repainted from the remaining count.
     * Example: with photos A and B, removing slot 0 leaves B at index 0. The size-1 branch then
     * draws B in ivProof1, an empty background in ivProof2, and the sample in ivProof3.
     */
    protected fun removePhoto(slot: Int) {
        bitmaps.removeAt(slot)
        if (bitmaps.size == 0) {
            binding.imagesLayout.ivProof1.setImageDrawable(
                resources.getDrawable(AppResources.DrawableRes.upload_photo_bg2)
            )
            binding.imagesLayout.ivProof2.setImageDrawable(resources.getDrawable(getSampleImageResId()))
            addButton = binding.imagesLayout.ivProof2
            binding.imagesLayout.ivProofCancel1.visibility = View.GONE
            binding.imagesLayout.ivProofCancel2.visibility = View.GONE
            binding.imagesLayout.ivProofCancel3.visibility = View.GONE
            binding.imagesLayout.rlProof2.visibility = View.GONE
            binding.imagesLayout.rlProof3.visibility = View.GONE
        } else if (bitmaps.size == 1) {
            binding.imagesLayout.ivProof1.setImageBitmap(bitmaps.get(0))
            binding.imagesLayout.ivProof2.setImageDrawable(
                resources.getDrawable(AppResources.DrawableRes.upload_photo_bg2)
            )
            binding.imagesLayout.ivProof3.setImageDrawable(resources.getDrawable(getSampleImageResId()))
            addButton = binding.imagesLayout.ivProof3
            binding.imagesLayout.ivProofCancel2.visibility = View.GONE
            binding.imagesLayout.ivProofCancel3.visibility = View.GONE
            binding.imagesLayout.rlProof3.visibility = View.GONE
        } else if (bitmaps.size == 2) {
            binding.imagesLayout.ivProof1.setImageBitmap(bitmaps.get(0))
            binding.imagesLayout.ivProof2.setImageBitmap(bitmaps.get(1))
            binding.imagesLayout.ivProof3.setImageDrawable(
                resources.getDrawable(AppResources.DrawableRes.upload_photo_bg2)
            )
            binding.imagesLayout.ivProof4.setImageDrawable(resources.getDrawable(getSampleImageResId()))
            addButton = binding.imagesLayout.ivProof4
            binding.imagesLayout.ivProofCancel3.visibility = View.GONE
            binding.imagesLayout.rlProof3.visibility = View.VISIBLE
        }
    }

    /**
     * 将点击的图片保存在本地
     *
     * @param bmp
     */
    fun saveTempBitmap(bmp: Bitmap) {
        // Always writes the same file name, so each preview overwrites the last one. On a write
        // error the partial file is deleted. Without mounted storage the user only gets a toast.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val path: File? = photoDir

            if (!path!!.exists()) {
                path.mkdir()
            }
            //替换掉以前存在的图片
            val file: File = File(path, filePrefix + "_temp.jpg")
            try {
                val fos: FileOutputStream = FileOutputStream(file)
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
                fos.close()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                file.delete()
            } catch (e: IOException) {
                e.printStackTrace()
                file.delete()
            }
        } else {
            Toast.makeText(
                this@DepositUploadInfoActivity,
                getString(AppResources.StringRes.str_open_account_no_sdcard),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Fills dom1 through domN in list order, one field per bitmap. Each bitmap is encoded
     * separately. An empty list leaves every field unset, but submitDepositCert never gets that
     * far with an empty list.
     */
    protected fun attachPhotosToCert(request: SubmitDepositCert): SubmitDepositCert? {
        if (bitmaps.size == 1) {
            request.dom1 = encodeBitmapToBase64(bitmaps.get(0))
        } else if (bitmaps.size == 2) {
            request.dom1 = encodeBitmapToBase64(bitmaps.get(0))
            request.dom2 = encodeBitmapToBase64(bitmaps.get(1))
        } else if (bitmaps.size == 3) {
            request.dom1 = encodeBitmapToBase64(bitmaps.get(0))
            request.dom2 = encodeBitmapToBase64(bitmaps.get(1))
            request.dom3 = encodeBitmapToBase64(bitmaps.get(2))
        } else if (bitmaps.size == 4) {
            request.dom1 = encodeBitmapToBase64(bitmaps.get(0))
            request.dom2 = encodeBitmapToBase64(bitmaps.get(1))
            request.dom3 = encodeBitmapToBase64(bitmaps.get(2))
            request.dom4 = encodeBitmapToBase64(bitmaps.get(3))
        }
        return request
    }

    /**
     * Any open popup is dismissed first, so popupWindow always refers to the newest one. The sizes
     * -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, and the popup is focusable and
     * shown at the bottom. The window is dimmed to alpha 0.3. The dismiss listener restores it, so
     * every way of closing the popup brings the brightness back.
     */
    protected fun showPhotoPopup(parent: View?) {
        hideKeyboard()
        val popwindow = popupWindow
        if (popwindow != null && popwindow.isShowing()) {
            popwindow.dismiss()
        }
        val layoutId: Int = AppResources.LayoutRes.popwindow_openaccount_uploadpic
        val popView: View = LayoutInflater.from(this@DepositUploadInfoActivity).inflate(layoutId, null)

        //添加皮肤
        SkinManager.getInstance().injectSkin(popView)
        val tvTitle: TextView = popView.findViewById<View>(AppResources.IdRes.tv_titile) as TextView
        tvTitle.setText(resources.getString(AppResources.StringRes.str_upload_pic))

        val newPopWindow: PopupWindow = PopupWindow(popView, -1, -2, true)
        popupWindow = newPopWindow
        newPopWindow.setTouchable(true)
        newPopWindow.setBackgroundDrawable(BitmapDrawable())
        newPopWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0)
        val layoutParams1: WindowManager.LayoutParams = getWindow().getAttributes()
        layoutParams1.alpha = 0.3f // 设置背景颜色变暗
        getWindow().setAttributes(layoutParams1)
        val imageGallery: ImageView = popView.findViewById<View>(AppResources.IdRes.iv_choose_pic) as ImageView
        val imageCamera: ImageView = popView.findViewById<View>(AppResources.IdRes.iv_take_pic) as ImageView
        imageGallery.setOnClickListener(
            View.OnClickListener {
                // The permission callback runs the gallery choice. Google-channel builds launch
                // the system photo picker, whose result goes to the pickMedia callback. Other
                // builds use requestGalleryPermission. The popup is dismissed right after asking,
                // not after the permission result.
                handler.post(
                    Runnable
                    {
                        PermissionUtil.invokeCallback(
                            this@DepositUploadInfoActivity,
                            PermissionUtil.PermissionAction
                            {
                                if (SystemUtil.isGoogleChannel()) {
                                    pickMedia.launch(
                                        PickVisualMediaRequest(
                                            PickVisualMedia.ImageOnly
                                        )
                                    )
                                } else {
                                    requestGalleryPermission()
                                }
                            })
                        if (popupWindow != null) {
                            popupWindow?.dismiss()
                        }
                    })
            })
        imageCamera.setOnClickListener(View.OnClickListener {
            // The camera opens only through the camera-and-storage permission callback, and the
            // popup closes right after the request is made.
            handler.post(Runnable {
                PermissionUtil.requestCameraAndStoragePermission(
                    this@DepositUploadInfoActivity,
                    PermissionUtil.PermissionAction { openCamera() })
                popupWindow!!.dismiss()
            })
        })
        newPopWindow.setOnDismissListener(
            PopupWindow.OnDismissListener {
                val layoutParams: WindowManager.LayoutParams = getWindow().getAttributes()
                layoutParams.alpha = 1f // 恢复背景亮度
                getWindow().setAttributes(layoutParams)
            })
    }

    /**
     * A null path, for example when a URI cannot be turned into a file path, is ignored. Luban
     * runs in the background and calls back later. ignoreBy(800) leaves files of 800 KB or less
     * uncompressed, and GIFs are passed through by the filter. selectedSlot is read when the
     * callback fires, not when compression starts.
     */
    protected fun compressAndAddPhoto(path: String?) {
        if (path != null) {
            try {
                //创建缩略图文件目录
                var cachePath: File? = photoDir
                if (!cachePath!!.exists()) {
                    cachePath.mkdir()
                }
                Luban.with(this@DepositUploadInfoActivity)
                    .load(path)
                    .ignoreBy(800)
                    .filter(
                        object : CompressionPredicate {
                            override fun apply(path: String?): Boolean {
                                return isNotGif(path)
                            }
                        }).setCompressListener(object : OnCompressListener {
                        override fun onStart() {
                        }

                        override fun onSuccess(file: File) {
                            val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                            val mSlot = selectedSlot
                            if (bitmap == null) {
                                return
                            }
                            // Filling a slot shows the photo and its cancel button. The next slot
                            // gets the empty-slot background and the one after it gets the sample
                            // image, which becomes addButton. Slot 2 has no later empty slot, so
                            // ivProof4 carries the sample.
                            if (mSlot == 0) {
                                //替换成功 添加按钮前移
                                binding.imagesLayout.ivProof1.setImageBitmap(bitmap)
                                binding.imagesLayout.ivProofCancel1.visibility = View.VISIBLE
                                binding.imagesLayout.ivProof2.visibility = View.VISIBLE
                                binding.imagesLayout.ivProof2.setImageDrawable(
                                    resources.getDrawable(
                                        AppResources.DrawableRes.upload_photo_bg2
                                    )
                                )

                                binding.imagesLayout.ivProof3.setImageDrawable(resources.getDrawable(getSampleImageResId()))

                                addButton = binding.imagesLayout.ivProof3

                                binding.imagesLayout.rlProof2.visibility = View.VISIBLE
                            } else if (mSlot == 1) {
                                binding.imagesLayout.ivProof2.setImageBitmap(bitmap)
                                binding.imagesLayout.ivProofCancel2.visibility = View.VISIBLE

                                binding.imagesLayout.ivProof3.setImageDrawable(
                                    resources.getDrawable(AppResources.DrawableRes.upload_photo_bg2)
                                )

                                binding.imagesLayout.ivProof4.setImageDrawable(resources.getDrawable(getSampleImageResId()))

                                addButton = binding.imagesLayout.ivProof4

                                binding.imagesLayout.rlProof3.visibility = View.VISIBLE
                            } else if (mSlot == 2) {
                                binding.imagesLayout.ivProof3.setImageBitmap(bitmap)
                                binding.imagesLayout.ivProofCancel3.visibility = View.VISIBLE
                                binding.imagesLayout.ivProof4.setImageDrawable(resources.getDrawable(getSampleImageResId()))
                                addButton = binding.imagesLayout.ivProof4
                                binding.imagesLayout.rlProof3.visibility = View.VISIBLE
                            }
                            // Slots are filled only while their cancel button is hidden, and in
                            // left-to-right order. Inserting at mSlot therefore keeps list indexes
                            // matching slot positions.
                            bitmaps.add(mSlot, bitmap)
                        }

                        // Nothing is added to bitmaps and the views are left as they were.
                        override fun onError(e: Throwable) {
                            //图片压缩失败不添加图片
                            Toast.makeText(
                                this@DepositUploadInfoActivity,
                                getString(AppResources.StringRes.str_deposit_proof_error),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }).launch()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 预览上传的缩略图
     *
     * @param slot 如果为-1 表示预览 Sample Image
     */
    protected fun previewPhoto(slot: Int) {
        hideKeyboard()
        if (slot == -1) {
            val intent: android.content.Intent =
                android.content.Intent(this, FullScreenImageActivity::class.java)
            intent.putExtra(
                "Uri",
                Uri.parse("android.resource://" + getPackageName() + "/drawable/" + getSampleImageResId())
            )
            startActivity(intent)
        } else if (slot in 0..3) {
            val photo = bitmaps.get(slot)
            File(photoDir, filePrefix + "_temp.jpg").delete()
            saveTempBitmap(photo)

            val intent: android.content.Intent =
                android.content.Intent(this, FullScreenImageActivity::class.java)
            val file: File? = File(photoDir, filePrefix + "_temp.jpg")
            if (file?.exists() != true) {
                return
            }
            intent.putExtra("DepositInfoPhoto", file)
            startActivity(intent)
        }
    }

    /**
     * Every result except RESULT_CANCELED is handled. A camera result rebuilds the output path
     * from selectedSlot. A gallery result turns the returned URI into a path. Both then go to
     * compressAndAddPhoto.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_CANCELED) {
            if (requestCode == REQUEST_CAPTURE_IMAGE) {
                val cacheDir: File? = getExternalFilesDir("Pic")
                val imagePath: String? = File(
                    cacheDir?.absoluteFile,
                    filePrefix + selectedSlot + ".bmp"
                ).absolutePath
                compressAndAddPhoto(imagePath)
            } else if (requestCode == REQUEST_PICK_IMAGE) {
                val filePathUri: Uri? = data!!.data
                val filePath: String? = FileUtils.getFilePathFromUri(this, filePathUri)
                compressAndAddPhoto(filePath)
            }
        }
    }

    /**
     * photoDir is set in initSlotListeners, and no slot can be tapped before that runs, so it
     * exists before any photo is added.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DepositUploadInfoBinding.inflate(getLayoutInflater())
        setContentView(binding.getRoot())
        initViews()
        initSlotListeners()
        pickMedia =
            registerForActivityResult(
                PickVisualMedia()
            ) { uri: Uri? ->
                if (uri != null) {
                    compressAndAddPhoto(FileUtils.getFilePathFromUri(this, uri))
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The two request codes must differ so that onActivityResult can tell a camera result from a
     * gallery result.
     */
    companion object {
        const val REQUEST_PICK_IMAGE: Int = 7
        const val REQUEST_CAPTURE_IMAGE: Int = 8
        const val REQUEST_PERMISSION_CODE: Int = 20002
    }
}
