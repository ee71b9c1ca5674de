/*
 * Hosts a WebView that loads a URL passed in through fragment arguments, with a background
 * matching the current skin. newInstance stores the url in a Bundle, onCreateView inflates the
 * layout, and onActivityCreated, once the view exists, runs initWebView to read the argument,
 * configure the WebView and load the URL after UrlBuilder.buildTradeUrl rewrites it. Web timers
 * are paused in onPause and resumed in onStart and whenever setUserVisibleHint reports the
 * fragment visible.
 */
package com.ixsaren.jcstock.module.watchlist

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.BaseStockFragment
import com.ixsaren.jcstock.common.ServerUrls2
import com.ixsaren.jcstock.common.MarkerType
import com.ixsaren.jcstock.common.ResourceUtils
import com.ixsaren.jcstock.common.UrlBuilder
import com.ixsaren.jcstock.common.middleware.SystemBarHelper
import com.ixsaren.jcstock.common.web.JcWebViewClient

/**
 * 通用的html容器，加载参数中的url
 */
class CommonHtmlFragment : BaseStockFragment(), View.OnClickListener {

    /**
     * Set in onAttach from the host activity and later passed to JcWebViewClient.
     */
    private var context: Context? = null
    private var url: String? = null
    private var webView: WebView? = null
    private var userVisible3: Boolean = true

    private fun initWebView() {
        url = arguments?.getString("url")

        // requireView throws until onCreateView has returned a view, which is why this runs from
        // onActivityCreated.
        webView = requireView().findViewById<View>(AppResources.ViewResIds.wv_f10) as WebView
        // A textZoom of 100 keeps page text at its authored size regardless of the system font
        // scale.
        webView?.settings?.textZoom = 100

        // This setting is static and applies to every WebView in the process, not only this one.
        if (ServerUrls2.isDebug) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        webView?.run {
            settings?.javaScriptEnabled = true
            // 按当前主题设置背景色
            if (ResourceUtils.skinMode == 95533) {
                this.setBackgroundColor(this@CommonHtmlFragment.resources.getColor(AppResources.ColorRes.white))
            } else {
                this.setBackgroundColor(this@CommonHtmlFragment.resources.getColor(AppResources.ColorRes.white_luna))
            }
            // The bridge is registered only in skin mode 95534, so pages shown in any other mode
            // see no JSSkinObject global.
            if (ResourceUtils.skinMode == 95534) {
                // 注册校验黑白主题的js 方法到js JSSkinObject下
                val context = requireContext()
                addJavascriptInterface(JSSkinObject(context), "JSSkinObject")
            }
            settings?.domStorageEnabled = true //支持DOM存储功能
            settings?.cacheMode = WebSettings.LOAD_DEFAULT
            settings?.cacheMode = WebSettings.LOAD_DEFAULT
            webViewClient = JcWebViewClient(this@CommonHtmlFragment.context)

            // A missing url argument means nothing is loaded; the !! throws if buildTradeUrl
            // returns null.
            this@CommonHtmlFragment.url?.let { urlStr ->
                loadUrl(UrlBuilder.buildTradeUrl(urlStr)!!)
            }
        }

    }

    private fun shouldOverrideUrl(mContext: Context, url: String): Boolean {
        url.contains("maction=")
        return false
    }

    private fun resumeWebTimers() {
        webView?.resumeTimers()
    }

    // 供js调用：JSSkinObject.getSkin()
    inner class JSSkinObject(private val context: Context) : MarkerType {

        @JavascriptInterface
        fun getSkin(): Int {
            // Called from page JavaScript off the main thread; it reads skinMode on every call, so
            // a later skin change shows up on the next query.
            val isLuan = ResourceUtils.skinMode == 95534
            return if (isLuan) 1 else 0
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initWebView()
        SystemBarHelper.attach(this.requireActivity())
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        this.context = activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            AppResources.Layout2.fragment_common_html,
            container,
            false
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        // pauseTimers acts on all WebViews in the process, so JavaScript timers elsewhere also
        // stop until resumeTimers runs.
        webView?.pauseTimers()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        resumeWebTimers()
    }

    /**
     * Only the visible transition acts; becoming hidden just records the flag and leaves pausing
     * to onPause.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        userVisible3 = isVisibleToUser
        if (userVisible3) {
            resumeWebTimers()
        }
    }


    companion object {
        @JvmStatic
        fun newInstance(url: String?): CommonHtmlFragment {
            val blankFragment = CommonHtmlFragment()
            val args = Bundle()
            args.putString("url", url)
            blankFragment.setArguments(args)
            return blankFragment
        }
    }
}
