/*
 * Keeps the current user's watchlist in memory and in a per-user MMKV store under the key "data".
 * load serves the memory copy first and reads the store only when no copy is held. saveAllAsync
 * allows one write per 10 s and skips writes whose JSON hash matches the last one loaded or
 * stored. fetchAll asks for the "ALL" list, and its callback stores the reply through
 * saveAllForce, which also restarts the 10 s window. The volatile fields and a main-looper Handler
 * holding at most one deferred save are shared by all these paths.
 */
package com.ixsaren.jcstock.common.userconfig

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import listener.MessageListener
import com.ixsaren.jcstock.busi.POJO.InfoGetParameter
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.quote.WatchlistBean
import com.ixsaren.jcstock.busi.service.StockRequestFactory
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.JsonUtil
import com.ixsaren.jcstock.module.Constant
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object WatchlistCacheManager {
    private const val MIN_SAVE_INTERVAL_MS = 10_000L
    private const val RETRY_INTERVAL_MS = 500L

    @Volatile private var lastSaveTime = 0L
    @Volatile private var cachedHash = 0
    @Volatile private var cachedBean: WatchlistBean? = null
    @Volatile private var lastLoadTime = 0L
    /**
     * Stops a second fetchAll from sending a request while one is outstanding; the callback resets
     * it on success or failure.
     */
    @Volatile private var loadPending = false
    private val deferredSave = Handler(Looper.getMainLooper())

    /** 按当前用户ID获取MMKV实例 */
    private fun openMmkv(): MMKV {
        // The store ID follows userId2, so after a user switch reads and writes go to that user's
        // store.
        val userId = AppSession.getInstance().userId2
        // ✅ 每次都重新获取实例，不缓存
        return MMKV.mmkvWithID("watchlist_all_${userId}")
    }

    // ✅ 强制保存（不节流、不比较）
    private fun saveAllForce(context: Context, bean: WatchlistBean) {
        val json = JsonUtil.toJson(bean) ?: return
        val hash = json.hashCode()
        cachedBean = bean
        cachedHash = hash
        // This stamp also defers any saveAllAsync in the next 10 s; a save still waiting is dropped.
        deferredSave.removeCallbacksAndMessages(null)
        lastSaveTime = SystemClock.elapsedRealtime()
        GlobalScope.launch(Dispatchers.IO) {
            openMmkv().encode("data", json)
        }
    }

    // ✅ 清除当前用户的缓存
    fun clear(context: Context) {
        deferredSave.removeCallbacksAndMessages(null)
        cachedBean = null
        openMmkv().clearAll()
        cachedHash = 0
        lastSaveTime = 0L
    }
    // ✅ 读（带内存缓存）
    fun load(context: Context): WatchlistBean? {
        // Once a copy is held, the store is read again only after clear drops it.
        cachedBean?.let { return it }

        val json = openMmkv().decodeString("data") ?: return null
        return JsonUtil.fromJson(json, WatchlistBean::class.java)?.also {
            cachedBean = it
            cachedHash = json.hashCode()
        }
    }


    // ✅ 存（10 秒节流 + hash 校验）
    fun saveAllAsync(context: Context, bean: WatchlistBean) {
        val now = SystemClock.elapsedRealtime()
        // A newer call replaces a save still waiting.
        deferredSave.removeCallbacksAndMessages(null)

        // A call within 10 s of the last save goes to the memory copy at once and is written at
        // the end of those 10 s: a save at 1 000 ms makes a call at 8 000 ms write at 11 000 ms.
        if (now - lastSaveTime < MIN_SAVE_INTERVAL_MS) {
            cachedBean = bean
            deferredSave.postDelayed({ saveAllAsync(context, bean) }, MIN_SAVE_INTERVAL_MS - (now - lastSaveTime))
            return
        }

        val json = JsonUtil.toJson(bean) ?: return
        val currentHash = json.hashCode()

        // An equal hash means the JSON matches what was last loaded or stored, so only the memory
        // copy and the time stamp change; saving an unchanged list right after load writes
        // nothing.
        if (currentHash == cachedHash) {
            cachedBean = bean
            lastSaveTime = now
            return
        }

        // The hash and time stamp are set only after the write, so a call made while it is running
        // still compares against the older values.
        GlobalScope.launch(Dispatchers.IO) {
            openMmkv().encode("data", json)
            lastSaveTime = SystemClock.elapsedRealtime()
            cachedHash = currentHash
            cachedBean = bean
        }
    }

    fun fetchAll() {
        val context = AppSession.getInstance().context ?: return
        // Only a positive userId2 leads to a request.
        if (AppSession.getInstance().userId2 <= 0) return

        if (loadPending) return
        loadPending = true


        val infoGetParameter = InfoGetParameter()
        infoGetParameter.label = "ALL"

        StockRequestFactory.getInstance(context)
            .buildWatchlistRequest(infoGetParameter, WatchlistLoadCallback(context))
    }

    class WatchlistLoadCallback(private val context:Context) : MessageListener {

        override fun onSuccess(message: TMessage?) {
            loadPending = false

            // A reply without a WatchlistBean clears the pending flag but stores nothing.
            val bean = message?.obj as? WatchlistBean ?: return

            // ✅ 用saveAllForce，不走节流和hash比较
            saveAllForce(context, bean)
        }

        override fun onFailure(message: TMessage?) {
            loadPending = false
        }

        override fun onMessage(message: TMessage?) {
            // Either branch resets loadPending, so a filtered-out message also allows the next
            // fetchAll.
            if (Constant.FILTER.isAllowed(message)) {
                onSuccess(message)
            } else {
                onFailure(message)
            }
        }
    }
}
