/*
 * After trade-password verification succeeds, tells the page in the activity's web view that it is
 * unlocked by calling a JavaScript function. Cancelling does nothing.
 */
package com.ixsaren.jcstock.opt

import android.webkit.WebView
import com.ixsaren.jcstock.ui.verification.TradePwdCallback

class UnlockCallback(private val activity: GuessMarketActivity) : TradePwdCallback {
    override fun onSuccess() {
        // 解锁成功后，调用 JS 解锁可操作
        val view: WebView = activity.webView!!
        view.loadUrl("javascript:handleUnlockResult('${RequestParams.buildOkResult()}')")
    }

    override fun onCancel2() {

    }
}
