/*
 * Starts the Adjust attribution SDK, then in the background fetches the Adjust device id and the
 * Google advertising id and posts them to the server along with the caller's Android id. init
 * drives the flow by starting the SDK and then launching a coroutine that awaits both ids
 * concurrently and hands them to reportIds. Each id lookup turns an Adjust callback into a
 * suspending call. trackEvent only forwards an event tag to Adjust.
 */
package com.ixsaren.jcstock.common.third

import android.app.Application
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.EmptyMessageListener
import com.ixsaren.jcstock.common.LogUtil
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

object ThirdPartUtils {
    private val appToken = "YOUR_ADJUST_APP_TOKEN"

    /**
     * Inside coroutineScope, an exception from either lookup cancels the other and rethrows to the
     * catch in init.
     */
    private suspend fun fetchIdsConcurrently(application: Application): Pair<String, String> = coroutineScope {
        val adjustIdDeferred = async { fetchAdjustId() }
        val googleAdIdDeferred = async { fetchGoogleAdId(application) }

        Pair(adjustIdDeferred.await(), googleAdIdDeferred.await())
    }

    /**
     * A null id resumes as an empty string, and the isActive check skips resuming after
     * cancellation.
     */
    private suspend fun fetchAdjustId(): String = suspendCancellableCoroutine { cont ->
        Adjust.getAdid { adId ->
            if (cont.isActive) {
                cont.resume(adId ?: "")
            }
        }
    }

    private suspend fun fetchGoogleAdId(application: Application): String = suspendCancellableCoroutine { cont ->
        Adjust.getGoogleAdId(application) { googleAdId ->
            if (cont.isActive) {
                cont.resume(googleAdId ?: "")
            }
        }
    }

    private fun reportIds(adjustId: String, googleAdId: String, androidId: String) {
        LogUtil.error("reportIds", "adjustId=${adjustId}==googleAdid=${googleAdId}==androidId=${androidId}")
        val params = ThirdPartyBean()
        params.adid = adjustId
        params.android_id = androidId
        params.gps_adid = googleAdId
        // The EmptyMessageListener means the server's reply is not acted on here.
        RequestService.getInstance(AppSession.getInstance().context).request(params, EmptyMessageListener(), "/user/saveOrUpdateAdjustInfo")
    }

    fun trackEvent(tag: String) {
        Adjust.trackEvent(AdjustEvent(tag))
    }

    fun init(mContext: Application, androidId: String) {
        val adjustConfig = AdjustConfig(mContext,appToken, AdjustConfig.ENVIRONMENT_PRODUCTION)
        adjustConfig.setLogLevel(LogLevel.WARN)
        Adjust.initSdk(adjustConfig)

        // Each call creates a fresh scope that nothing keeps, so the job is never cancelled from
        // outside.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val (adjustId, googleAdId) = fetchIdsConcurrently(mContext)
                reportIds(adjustId, googleAdId ,androidId)
            } catch (e: Exception) {
                LogUtil.error("Adjust", "Failed to get IDs: ${e.message}")
            }
        }
    }
}
