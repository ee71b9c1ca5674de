/*
 * Caches the server's list of trade type descriptions in shared preferences, along with the time
 * it was saved, and treats that cache as fresh for one day. Callers can suspend on
 * getOrFetchTradeTypeDesc, which returns the entry for a market from the cache or fetches the list
 * and returns the match. They can also start requestTypeDescs or requestIfStale with a listener.
 * Every successful response from the description endpoint rewrites both the data key and the
 * timestamp key. clearCache removes both keys, so the next freshness check counts as stale.
 */
package com.ixsaren.jcstock.repository

import android.content.Context
import com.android.jcvolley.toolbox.StringRequest
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.trade.TradeTypeDesc
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.SharedPrefUtil
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import listener.MessageListener

object TradeDataRepository {

    private const val DATA_KEY = "TRADE_TYPE_DESC_DATA"
    private const val TS_KEY = "TRADE_TYPE_DESC_TS"
    /**
     * One day in milliseconds, which is 86,400,000.
     */
    private const val ONE_DAY_MS = 24L * 60L * 60L * 1000L

    /**
     * 检查缓存是否在1天以内
     */
    private fun isCacheFresh(context: Context, tsKey: String): Boolean {
        val now = currentMillis()
        val ts = readTimestamp(context, tsKey)
        val diff = now - ts
        // A missing timestamp reads as 0, so diff equals now and is far more than a day. A
        // timestamp in the future gives a negative diff, which also counts as stale.
        return diff in 0 until ONE_DAY_MS
    }

    private fun currentMillis(): Long = System.currentTimeMillis()

    /**
     * 按代码判断所属市场，无法识别时返回 HK
     */
    private fun marketOf(market: String): String {
        // Checks run HK, US, A-share, then crypto, so a code that matches several markets takes
        // the first match. Unrecognized codes fall back to HK.
        return when {
            AppSession.isHkCode(market) -> "HK"
            AppSession.isUsCode(market) -> "US"
            AppSession.isChinaMarketCode(market) -> "A"
            AppSession.isCryptoCode(market) -> "CC"
            else -> "HK"
        }
    }

    private fun readTimestamp(context: Context, tsKey: String): Long {
        // Returns 0 when nothing is stored under the key.
        return SharedPrefUtil.getObject(context, tsKey, Long::class.java) ?: 0L
    }

    /**
     * 转换一些上市公司的market code
     */
    private fun normalizeMarket(input: String?): String {
        if (input == null) return "HK"
        // Unlike marketOf, this checks crypto first and returns unrecognized input unchanged, so
        // the input can still match an entry whose market is that raw string.
        return when {
            AppSession.isCryptoCode(input) -> "CC"
            AppSession.isHkCode(input) -> "HK"
            AppSession.isUsCode(input) -> "US"
            AppSession.isChinaMarketCode(input) -> "A"
            else -> input
        }
    }

    /**
     * 获取指定市场的 TradeTypeDesc
     */
    suspend fun getOrFetchTradeTypeDesc(context: Context, market: String): TradeTypeDesc? {
        // On a fresh cache no request is sent, even if the cached list has no entry for this
        // market. In that case the result is null.
        if (isCacheFresh(context, TS_KEY)) return findCachedDesc(context, market)

        return suspendCoroutine { cont ->
            val finished = Ref.BooleanRef()

            // Resuming a continuation twice throws, so this flag lets only the first outcome reach
            // the caller if the listener reports more than once.
            fun resumeOnce(desc: TradeTypeDesc?) {
                if (!finished.element) {
                    finished.element = true
                    cont.resume(desc)
                }
            }

            // Normalized the same way as in findCachedDesc, so a fetched result and a cached
            // result match on the same market key.
            val normalized = normalizeMarket(market)
            val svc = RequestService.getService(context)
            svc.send(
                TradeTypeDesc(),
                Array<TradeTypeDesc>::class.java,
                object : MessageListener {
                    override fun onMessage(msg: TMessage) {
                        if (msg.arg1 == 0) {
                            onSuccess(msg)
                        } else {
                            onFailure(msg)
                        }
                    }

                    override fun onSuccess(msg: TMessage) {
                        // Only responses for the description endpoint are cached. Any other url,
                        // or an obj that is not an array of TradeTypeDesc, resumes with null.
                        if (msg.url == "/exchange/getTradeTypeDescription") {
                            (msg.obj as? Array<TradeTypeDesc>)?.also {
                                SharedPrefUtil.putObject(context, DATA_KEY, it)
                                SharedPrefUtil.putObject(context, TS_KEY, currentMillis())
                                // For example, a code recognized as US becomes "US", and the first
                                // entry whose market is "US" is returned, or null if there is
                                // none.
                                val result = it.firstOrNull { d -> d.market == normalized }
                                resumeOnce(result)
                                return
                            }
                        }
                        resumeOnce(null)
                    }

                    override fun onFailure(msg: TMessage) {
                        resumeOnce(null)
                    }
                },
                "/exchange/getTradeTypeDescription"
            )
        }
    }

    /**
     * 获取交易品种描述
     */
    fun requestTypeDescs(
        context: Context,
        listener: MessageListener? = null
    ): StringRequest {
        // Caches a successful list and then forwards every message, success or failure, to the
        // caller's listener.
        val cachingListener = object : MessageListener {
            override fun onMessage(msg: TMessage) {
                if (msg.arg1 == 0) {
                    onSuccess(msg)
                } else {
                    onFailure(msg)
                }
            }

            override fun onSuccess(msg: TMessage) {
                if (msg.url == "/exchange/getTradeTypeDescription") {
                    (msg.obj as? Array<TradeTypeDesc>)?.also {
                        SharedPrefUtil.putObject(context, DATA_KEY, it)
                        SharedPrefUtil.putObject(context, TS_KEY, currentMillis())
                    }
                }
                // Forwarded through onMessage, even when the url did not match, so the caller must
                // check arg1 itself.
                listener?.onMessage(msg)
            }

            override fun onFailure(msg: TMessage) {
                listener?.onMessage(msg)
            }
        }

        return RequestService.getService(context).send(
            TradeTypeDesc(),
            Array<TradeTypeDesc>::class.java,
            cachingListener,
            "/exchange/getTradeTypeDescription"
        )
    }

    /**
     * 缓存不存在或超过1天时发起请求，否则返回 null。
     */
    fun requestIfStale(context: Context, listener: MessageListener?): StringRequest? {
        // When the cache is fresh, no request is made and the listener is never called, so callers
        // must handle the null return.
        return if (!isCacheFresh(context, TS_KEY)) {
            requestTypeDescs(context, listener)
        } else null
    }

    /**
     * 读取缓存的交易品种描述
     */
    private fun loadTypeDescs(context: Context): Array<TradeTypeDesc>? {
        return SharedPrefUtil.getObject(context, DATA_KEY, Array<TradeTypeDesc>::class.java)
    }

    private fun findCachedDesc(context: Context, market: String): TradeTypeDesc? {
        // Null when nothing has been cached yet.
        val cached = loadTypeDescs(context) ?: return null
        val normalized = normalizeMarket(market)
        return cached.firstOrNull { it.market == normalized }
    }

    /**
     * 清除交易品种描述的本地缓存（数据与时间戳）。
     */
    fun clearCache(context: Context) {
        // With both keys gone, isCacheFresh reads a timestamp of 0, and the next lookup goes to
        // the server.
        SharedPrefUtil.removeValue(context, SharedPrefUtil.DEFAULT_PREF_NAME, DATA_KEY)
        SharedPrefUtil.removeValue(context, SharedPrefUtil.DEFAULT_PREF_NAME, TS_KEY)
    }
}
