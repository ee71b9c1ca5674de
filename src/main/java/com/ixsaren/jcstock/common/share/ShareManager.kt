/*
 * Holds one lazily created ShareManager through a holder object and initializes the Umeng SDK
 * according to whether the user accepted the privacy policy. Before acceptance only preInit runs.
 * After acceptance, full init, the QQ permission flag and the platform configuration run, so full
 * setup happens only on a call made after consent.
 */
package com.ixsaren.jcstock.common.share

import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.ServerUrls2
import com.ixsaren.jcstock.common.SocialConfig
import com.tencent.tauth.Tencent
import com.umeng.commonsdk.UMConfigure

/**
 * 分享管理器单例类
 * 统一管理 SDK 的初始化
 */
class ShareManager {

    private object SingletonHolder {
        private val INSTANCE = ShareManager()
        fun getInstance() = INSTANCE
    }

    companion object {
        // 防止单例被重复构造
        private var isInitialized = false

        @JvmStatic
        fun getInstance(): ShareManager = SingletonHolder.getInstance()
    }

    init {
        // A second construction throws, so only the holder's instance can exist.
        if (isInitialized) {
            throw Throwable("SingleTon is being attacked.")
        }
        isInitialized = true
    }


    /**
     * 初始化 SDK
     */
    fun initialize() {
        if (!AppSession.getInstance().isPrivacyPolicyAccepted()) {
            // 隐私协议未同意：仅预初始化
            UMConfigure.preInit(AppSession.getInstance().getContext(), AppSession.getInstance().getUmengAppKey(), AppSession.getInstance().getUmengChannel())
        } else {
            // 已同意：正式初始化
            UMConfigure.init(AppSession.getInstance().getContext(), UMConfigure.DEVICE_TYPE_PHONE, null)
            // 设置 QQ 分享所需的权限授权状态
            Tencent.setIsPermissionGranted(true)
            // 初始化第三方平台配置
            SocialConfig.getInstance().initPlatformConfig(AppSession.getInstance().getContext())
        }
        // 按配置开关开启日志
        if (ServerUrls2.useEnvOverride) {
            UMConfigure.setLogEnabled(true)
        }
    }
}
