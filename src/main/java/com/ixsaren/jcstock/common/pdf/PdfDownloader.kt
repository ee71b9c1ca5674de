/*
 * Downloads a PDF from a URL into a pdf_cache folder under the external cache directory and, when
 * the download succeeds, opens PdfPreviewActivity on the saved file. The companion decides whether
 * a URL looks like a PDF and starts a download through openPdf. When asked to, it records weak
 * references to a WebView and an Activity under a random id. Calling resumeTarget with that id
 * later either steps the WebView back or finishes the Activity. The download finishes on OkHttp's
 * callback thread, so every toast and the preview start are sent back with runOnUiThread, which
 * needs the context to be an Activity.
 */
package com.ixsaren.jcstock.common.pdf

import android.app.Activity
import android.content.Context
import android.webkit.WebView
import com.android.base.develop.ui.ToastUtils
import com.ixsaren.jcstock.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.UUID
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * PDF 缓存下载器。
 */
class PdfDownloader(val context: Context) {
    /**
     * Each downloader builds its own client, and openPdf creates a new downloader on every call.
     */
    private val httpClient = OkHttpClient()

    // 定义本地缓存文件夹路径
    private val cacheDir = File("${context.externalCacheDir}/pdf_cache/")
    private var currentName: String? = null

    init {
        // Creating the folder up front lets FileOutputStream open a file inside it later; the
        // result of mkdirs is not checked.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
    }

    private fun showToast(message: String) {
        ToastUtils.show(message)
    }

    /**
     * 触发下载。
     * @param pdfUrl 源头地址
     * @param title 文件名展示
     * @param webView 宿主 WebView，预览退出后用于返回
     * @param trackBack 是否需要监听预览退出并返回页面
     */
    fun download(
        pdfUrl: String,
        title: String? = null,
        webView: WebView? = null,
        trackBack: Boolean = false,
    ) {
        // 1. 检查资源合法性
        if (pdfUrl.isEmpty()) {
            showToast(context.getString(R.string.str_download_failed))
            return
        }

        // 2. 从地址取文件名：带查询参数时去掉参数并补 .pdf 后缀
        var fileName = pdfUrl.substring(pdfUrl.lastIndexOf("/") + 1)
        // Example: ".../files/report?id=3" becomes "report" + ".pdf" = "report.pdf", while
        // "report.pdf" with no query is kept as is, so a name with neither extension nor query is
        // saved without one.
        if (fileName.contains("?")) {
            fileName = fileName.substring(0, fileName.indexOf("?")) + ".pdf"
        }
        
        val localPdfFile = File(cacheDir, fileName)
        // An earlier copy with the same name is removed, so two URLs ending in the same name share
        // one cache path.
        if (localPdfFile.exists()) localPdfFile.delete()

        showToast(context.getString(R.string.str_wait))

        // 3. 异步下载
        val request = Request.Builder()
            .url(pdfUrl)
            .build()

        // enqueue returns at once; the callbacks below run on an OkHttp worker thread, not the
        // main thread.
        httpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // This cast throws ClassCastException if the downloader was created with a context
                // that is not an Activity.
                val hostContext = context as Activity
                hostContext.runOnUiThread {
                    showToast(context.getString(R.string.str_download_failed))
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // Non-2xx responses go to the else branch, which closes the response and shows the
                // failure toast.
                if (response.isSuccessful && response.body != null) {
                    try {
                        val resBody = response.body!!
                        val inStream: InputStream = resBody.byteStream()
                        // Copies the body into the cache file in 8 KiB chunks; use closes the
                        // output stream even if a read or write throws.
                        FileOutputStream(localPdfFile).use { outStream ->
                            val buffer = ByteArray(1024 * 8)
                            var chunkRead: Int
                            while (inStream.read(buffer).also { chunkRead = it } != -1) {
                                outStream.write(buffer, 0, chunkRead)
                            }
                            outStream.flush()
                        }
                        inStream.close()

                        // 通知 UI 开启预览器
                        val hostInstance = context as Activity
                        // The target is registered only here, after the file is fully written, so
                        // a failed download leaves nothing in pendingTargets.
                        hostInstance.runOnUiThread {
                            // 需要返回时登记待返回的 WebView 与页面
                            var webId: String? = null
                            if (trackBack) {
                                webId = storeTarget(webView, hostInstance)
                            }
                            // webId stays null when trackBack is false, so no back navigation is
                            // tied to this preview.
                            PdfPreviewActivity.start(context, localPdfFile.absolutePath, title, webId)
                        }
                    } catch (ex: Exception) {
                        // Any exception during the copy or the cast ends in the failure toast, and
                        // a partly written file stays in the cache.
                        val hostCtx = context as Activity
                        hostCtx.runOnUiThread {
                            showToast(context.getString(R.string.str_download_failed))
                        }
                    } finally {
                        // Runs whether the copy succeeds or fails, so the response body is always
                        // released on this branch.
                        response.close()
                    }
                } else {
                    response.close()
                    val hostCtx = context as Activity
                    hostCtx.runOnUiThread {
                        showToast(context.getString(R.string.str_download_failed))
                    }
                }
            }
        })
    }

    /**
     * 全局 PDF 预览辅助工具类。
     * 支持通过 tempId 在预览关闭后返回 Web 页面。
     */
    companion object PdfHelper {
        /**
         * 待处理的 Web 返回请求。
         */
        private data class PendingBackTarget(
            val webViewRef: WeakReference<WebView>?,
            val activityRef: WeakReference<Activity>?
        )

        /**
         * Entries are added by storeTarget and removed only by resumeTarget, so an id that is
         * never resumed stays here; the weak references keep the map from holding the WebView or
         * Activity alive.
         */
        private val pendingTargets: MutableMap<String, PendingBackTarget> = LinkedHashMap()

        /**
         * 注册一个待返回的 Web 状态。
         */
        @Synchronized
        private fun storeTarget(webView: WebView?, activity: Activity?): String {
            val id = UUID.randomUUID().toString()
            val weakWebView = if (webView != null) WeakReference<WebView>(webView) else null
            val weakActivity = if (activity != null) WeakReference<Activity>(activity) else null
            pendingTargets.put(id, PendingBackTarget(weakWebView, weakActivity))
            return id
        }

        fun isPdfUrl(url: String): Boolean {
            val lowerUrl = url.trim().lowercase(Locale.getDefault())
            return lowerUrl.endsWith(".pdf") || lowerUrl.contains(".pdf?")
        }

        /**
         * 对外触发预览逻辑。
         * @param context 发起下载的页面
         * @param url pdf在线地址
         * @param title 文件名（可选）
         * @param webView 触发预览的 Web 视图（可选）
         * @param trackBack 是否监听预览关闭事件并返回 Web 页面。
         * @return 是否属于可处理的 PDF 链接
         */
        @JvmStatic
        fun openPdf(
            context: Context,
            url: String?,
            title: String? = null,
            webView: WebView? = null,
            trackBack: Boolean = false
        ): Boolean {
            // Null, blank or non-PDF URLs return false without any download, leaving the link to
            // the caller; true means only that a download was started.
            if (url.isNullOrBlank() || !PdfHelper.isPdfUrl(url)) {
                return false
            }
            PdfDownloader(context).download(url, title, webView, trackBack)
            return true
        }

        private fun goBackOrFinish(webView: WebView, activity: Activity?) {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                activity?.finish()
            }
        }

        @JvmStatic
        @Synchronized
        fun resumeTarget(tempId: String?) {
            if (tempId.isNullOrEmpty()) return
            // remove makes each id usable once, and a repeated or unknown id does nothing.
            val pendingTarget = pendingTargets.remove(tempId) ?: return

            val webView = pendingTarget.webViewRef?.get()
            val activity = pendingTarget.activityRef?.get()

            if (webView != null) {
                // Posting runs the navigation on the view's thread; activity may already be null
                // here, in which case only goBack can happen.
                webView.post {
                    goBackOrFinish(webView, activity)
                }
            } else if (activity != null) {
                // When the WebView has been collected but the Activity remains, the page is closed
                // directly.
                activity.finish()
            }
        }
    }
}
