/*
 * Shows a bitmap in a dialog and lets the user save it to the gallery or share it as an image to a
 * social platform. Either secondary constructor sets the lateinit bitmap and activity properties.
 * initLayout must run before initData and loadData, because both dereference binding with !!.
 * loadData wires every button. Share results come back through the callback built in share2, and
 * Twitter authorization results come back through authListener, which re-clicks the Twitter button
 * so the share path runs again.
 */
package com.ixsaren.jcstock.view

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.widget.Toast
import app.binding.DialogSocialShareBinding
import com.android.base.develop.ui.BaseDialog
import com.android.base.develop.ui.ToastUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.bumptech.glide.Glide
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.common.FileUtils
import com.ixsaren.jcstock.common.share.JcBaseShareContent
import com.ixsaren.jcstock.common.share.ShareUtils
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.zhy.changeskin.SkinManager

class ShareDialog(activity: Activity?) : BaseDialog(activity!!) {
    private var binding: DialogSocialShareBinding? = null
    constructor(activity: Activity?, jcBaseShareContent: JcBaseShareContent) : this(activity) {
        shareContent = jcBaseShareContent
        // The preview and shared image is the icon_square drawable decoded here;
        // jcBaseShareContent is only stored in shareContent.
        bitmap = BitmapFactory.decodeResource(activity!!.resources, AppResources.DrawableRes.icon_square)
        this.activity = activity
    }
    constructor(activity: Activity?, bitmap: Bitmap) : this(activity) {
        this.bitmap = bitmap
        this.activity = activity!!
    }
    override fun initLayout() {
        binding = DialogSocialShareBinding.inflate(LayoutInflater.from(activity))
        setContentView(binding!!.getRoot())
    }



    /**
     * Tapping outside the dialog or pressing back dismisses it; injectSkin applies the current
     * skin to the inflated view tree.
     */
    override fun initData() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        SkinManager.getInstance().injectSkin(binding!!.getRoot())
    }

    override fun loadData() {
        // The locale decides what ivFriend does. Outside an overseas locale it shows a download
        // icon and saves the image locally. Otherwise it keeps its layout icon and shares to
        // SHARE_MEDIA.WEIXIN.
        if (!ShareUtils.isOverseasLocale(activity)) {
            binding?.ivFriend?.setImageResource(AppResources.DrawableRes.ic_108_download_35)
        }
        binding?.ivFriend?.setOnClickListener {
            if (!ShareUtils.isOverseasLocale(activity)) {
                saveImage()
            } else {
                share2(SHARE_MEDIA.WEIXIN)
            }
        }
        binding?.ivCircle?.setOnClickListener { share2(SHARE_MEDIA.WEIXIN_CIRCLE) }
        // Sharing to Twitter needs authorization first. After a successful authorization,
        // authListener clicks this button again; the second pass finds the session authorized and
        // reaches share2.
        binding?.ivTwitter?.setOnClickListener {
            // 先判断是否已经授权
            if (!UMShareAPI.get(activity).isAuthorize(activity, SHARE_MEDIA.TWITTER)) {
                //没有授权，调用授权的api
                UMShareAPI.get(activity).doOauthVerify(activity, SHARE_MEDIA.TWITTER, authListener)
            } else {
                share2(SHARE_MEDIA.TWITTER)
            }
        }
        binding?.tvCancel?.setOnClickListener{ dismiss()}
        // Glide loads the in-memory bitmap into the preview, so no file is written just to display
        // it.
        Glide.with(binding!!.ivImage).load(bitmap).into(binding!!.ivImage)
    }



    /**
     * The bitmap is wrapped in a UMImage and sent to the chosen platform. Each callback shows a
     * toast made of the platform enum name and a localized status, for example "TWITTER " followed
     * by the success text.
     */
    private fun share2(share_media: SHARE_MEDIA) {
        ShareAction(activity)
            .withMedia(UMImage(activity, bitmap))
            .setPlatform(share_media)
            .setCallback(object : UMShareListener {
                override fun onStart(share_media: SHARE_MEDIA?) {
                }

                override fun onResult(share_media: SHARE_MEDIA) {
                    val msg = activity.getString(AppResources.StringRes.str_share_success)
                    ToastUtils.show(share_media.toString() + " " + msg)
                    // Only success closes the dialog; after an error or a cancel it stays open so
                    // the user can try again.
                    dismiss()
                }

                override fun onError(share_media: SHARE_MEDIA, throwable: Throwable?) {
                    val msg = activity.getString(AppResources.StringRes.str_share_fail)
                    ToastUtils.show(share_media.toString() + " " + msg)
                }

                override fun onCancel(share_media: SHARE_MEDIA) {
                    val msg = activity.getString(AppResources.StringRes.str_share_cancel)
                    ToastUtils.show(share_media.toString() + " " + msg)
                }
            })
            .share()
    }

    private fun saveImage() {
        // The file name comes from a timestamp, so repeated saves do not reuse one path.
        val filePath: String = ShareUtils.getShareImagePath(ShareUtils.createTimestampName())
        val saved: Boolean = ShareUtils.saveBitmapAsPng(bitmap, filePath)
        if (saved) {
            // The PNG is handed to the gallery only after it was written successfully; a failed
            // write shows the failure toast instead.
            FileUtils.saveImageToGallery(activity, filePath)
            ToastUtils.show(ResourceUtils.getString(AppResources.StringRes.str_success_save_image))
        } else {
            ToastUtils.show(ResourceUtils.getString(AppResources.StringRes.str_save_failed))
        }
    }

    /**
     * This is a public var, and the Twitter click listener reads it at click time, so assigning a
     * new listener affects later authorizations.
     */
    var authListener: UMAuthListener = object : UMAuthListener {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        override fun onStart(platform: SHARE_MEDIA) {}

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
            // The re-click happens only when the binding still exists; other platforms are ignored
            // here.
            if (platform == SHARE_MEDIA.TWITTER) {
                //授权成功后，调用分享的api
                binding?.ivTwitter?.performClick()
            }
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
            val msg = ResourceUtils.getString(AppResources.StringRes.str_fail)
            Toast.makeText(
                activity,
                msg + ":" + t.message,
                Toast.LENGTH_LONG
            ).show()
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        override fun onCancel(platform: SHARE_MEDIA, action: Int) {
            Toast.makeText(
                activity, ResourceUtils.getString(AppResources.StringRes.str_share_cancel), Toast.LENGTH_LONG
            ).show()
        }
    }

    lateinit var bitmap: Bitmap
    private var shareContent: JcBaseShareContent? = null
    lateinit var activity: Activity
}
