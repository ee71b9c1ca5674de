/*
 * Hosts a web page in a WebView and connects it to native screens for login, IPO subscription,
 * favorites, sharing and Level-2 purchases. onCreate picks a start url from the "type" or "url"
 * extra, and setupWebView adds encrypted session parameters to it and loads it. The WebViewClient
 * reloads some urls so that their isguest flag follows the current user type. The page calls
 * native code through the "JSObject" interface, and native code answers by loading javascript:
 * urls such as loginComplete(), rightClick() and purchaseCompletion(). Network replies arrive in
 * onSuccessMessage and onKickOff, keyed by message.what or url, and results of launched screens
 * come back through onActivityResult.
 */
package com.ixsaren.jcstock.opt

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Base64
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.alipay.sdk.app.PayTask
import com.android.base.develop.ui.DrawableUtils
import com.android.base.develop.utils.other.LogUtils
import com.fasterxml.jackson.databind.ObjectMapper
import com.ixsaren.jcstock.FullScreenImageNewActivity
import com.ixsaren.jcstock.HKBrokerLoginActivity
import com.ixsaren.jcstock.JCBaseShareActivity
import com.ixsaren.jcstock.Level2AdvancedQuotesActivity
import com.ixsaren.jcstock.Level2RecordActivity
import com.ixsaren.jcstock.MainActivity
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.account.ShowCurMobileNumberActivity
import com.ixsaren.jcstock.busi.POJO.AfterLv2Buy
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockBuyInfo
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockToBuy
import com.ixsaren.jcstock.busi.POJO.JumpParam
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.busi.POJO.SaveBuyLv2
import com.ixsaren.jcstock.busi.POJO.ShareParam
import com.ixsaren.jcstock.busi.POJO.StockParameter
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerLoginInfo
import com.ixsaren.jcstock.busi.POJO.exchange.FundAccout
import com.ixsaren.jcstock.busi.POJO.openaccount.IDInfoDetail
import com.ixsaren.jcstock.busi.POJO.openaccount.VerifyCode
import com.ixsaren.jcstock.busi.POJO.opt.OptUrlParam
import com.ixsaren.jcstock.busi.service.Level2Service
import com.ixsaren.jcstock.busi.service.MarketDataService
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.busi.service.StockRequestFactory
import com.ixsaren.jcstock.busi.service.UserService3
import com.ixsaren.jcstock.common.ActivityNavigator
import com.ixsaren.jcstock.common.AesCryptoUtil
import com.ixsaren.jcstock.common.AppConstants
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.AppState
import com.ixsaren.jcstock.common.JsonUtil
import com.ixsaren.jcstock.common.MarkerType
import com.ixsaren.jcstock.common.Md5Util
import com.ixsaren.jcstock.common.MiningHelper
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.common.ResourceUtils
import com.ixsaren.jcstock.common.ServerUrls2
import com.ixsaren.jcstock.common.StatUtils
import com.ixsaren.jcstock.common.StatusBarUtils
import com.ixsaren.jcstock.common.StringUtils
import com.ixsaren.jcstock.common.TradeFormatUtils
import com.ixsaren.jcstock.common.UrlBuilder
import com.ixsaren.jcstock.common.middleware.SystemBarHelper
import com.ixsaren.jcstock.common.pdf.PdfDownloader
import com.ixsaren.jcstock.common.share.ShareUtils
import com.ixsaren.jcstock.common.web.JcWebViewClient
import com.ixsaren.jcstock.event.ActivityFinishEvent
import com.ixsaren.jcstock.hkusipo.NewStockRecallActivity
import com.ixsaren.jcstock.hktrade.dialog.TradePasswordDialog
import com.ixsaren.jcstock.module.account.LoginBootPageActivity2
import com.ixsaren.jcstock.module.dialog.ConfirmDialog
import com.ixsaren.jcstock.pay.PayResult
import com.ixsaren.jcstock.ui.verification.TradePwdDialogHelper
import com.ixsaren.jcstock.view.DialogHelper2
import com.ixsaren.jcstock.view.ShareDialog
import com.umeng.socialize.media.UMImage
import app.binding.WebViewBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Locale
import java.util.TreeMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import app.skin.LunaResourceMapper

/**
 * Also serves as the click listener for the retry view, the left close label and the star button;
 * onClick tells them apart by view id.
 */
class GuessMarketActivity : JCBaseShareActivity(), View.OnClickListener {

    companion object {

        const val EMPTY_TYPE: String = ""
        /**
         * The "type" extra that resolvePageUrl maps to the coupon index page.
         */
        const val MY_CARD_COUPON_TYPE: String = "my_card_coupon"
        /***高级行情  */
        const val LEVEL_2_ADVANCE_TYPE: String = "level_2_advance"

        /**
         * Request codes for startActivityForResult. On RESULT_OK, onActivityResult reloads the
         * current page with fresh parameters for REQUEST_LOGIN, REQUEST_REGISTER and
         * REQUEST_REFRESH_PAGE.
         */
        const val REQUEST_LOGIN = 1

        const val REQUEST_REGISTER = 2

        const val REQUEST_REFRESH_PAGE = 3

        /**
         * For this code onActivityResult reloads the WebView whatever the result code is.
         */
        const val REQUEST_RELOAD_PAGE = 4

        /**
         * Passed when the page opens the Level-2 record screen through goLv2History.
         */
        const val REQUEST_LV2_HISTORY = 5

        /**
         * Query part of the url (after '?'), or null when there is none
         */
        private fun getQueryString(url: String): String? {
            val trimmed = url.trim { it <= ' ' }
            val parts = Regex("[?]").split(trimmed, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (trimmed.length > 1 && parts.size > 1) {
                return parts[1]
            }
            return null
        }

        /**
         * Turns the query into a map sorted by key: "?code=700&exchange=HK&flag" gives {code=700,
         * exchange=HK, flag=""}. A repeated key keeps its last value. Each pair is split on every
         * '=', so "k=a=b" keeps only "a". Nothing is percent-decoded.
         */
        private fun parseQueryParams(url: String): TreeMap<String, String> {
            val treeMap = TreeMap<String, String>()
            val query: String? = getQueryString(url)
            // A url without a query gives an empty map, so the callers' containsKey checks simply
            // fail.
            if (query == null) {
                return treeMap
            }
            val pairs = Regex("[&]").split(query, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (pair in pairs) {
                val keyValue = Regex("[=]").split(pair, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (keyValue.size > 1) {
                    treeMap[keyValue[0]] = keyValue[1]
                } else if (keyValue.isNotEmpty() && !TextUtils.isEmpty(keyValue[0])) {
                    treeMap[keyValue[0]] = ""
                }
            }
            return treeMap
        }

        /**
         * Url without its query part
         */
        private fun getUrlPath(url: String): String {
            val trimmed = url.trim { it <= ' ' }
            val parts = Regex("[?]").split(trimmed, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
            val path: String? = if (trimmed.isNotEmpty()) {
                if (parts.size > 1) {
                    parts[0]
                } else {
                    trimmed
                }
            } else {
                null
            }
            return path!!
        }
    }

    /**
     * Set to this activity in onCreate and used as the Context for navigation calls, toasts and
     * dialogs.
     */
    private var mContext: Activity? = null

    /**
     * Assigned from the binding in setupWebView; the many !! uses below assume setupWebView has
     * already run.
     */
    var webView: WebView? = null

    /**
     * Start url chosen by resolvePageUrl and extended by appendTradeParams. The retry button and
     * toggleFavorite reuse it rather than the WebView's current url.
     */
    private var addrUrl: String? = null

    /**
     * Value of the "type" extra. It selects the start url and, for "resetTradePwd", makes
     * appendTradeParams add phone and area instead of the encrypted param.
     */
    private var pageType: String? = null

    private var titleText: TextView? = null

    private var leftLabel: View? = null

    private var rightLabel: TextView? = null

    private var quickButton: ImageView? = null

    private var starButton: ImageView? = null

    /**
     * Set when a login or register result returns. The next onPageFinished calls loginComplete()
     * in the page and clears the flag.
     */
    private var notifyLogin = false

    /**
     * From the "canBack" extra. When true, both the title back button and the back key finish the
     * activity instead of walking the web history.
     */
    private var hasTitle = false

    /**
     * Last action passed to goNative. onActivityResult reads it for request code 16 to resume that
     * action after a login.
     */
    private var pendingAction: String? = null

    private var retryView: View? = null

    /**
     * productCode, productExchange and placeType are filled from the goTradeNewStock JSON and
     * choose the entry taken from the new-stock list.
     */
    private var productCode: String? = null

    private var productExchange: String? = null

    //是否开户
    private var isOpenAcout = false

    /**
     * The "isplacing" value. Null or "0" accepts list entries whose isPlacing is null or 0; any
     * other value must parse as an Int equal to isPlacing.
     */
    private var placeType: String? = null

    //Lv2 Type
    private var authLevel: Int? = null

    /**
     * Handles file chooser requests and the page progress bar; permission results and activity
     * results are forwarded to it.
     */
    private var overlayHelper: WebFileChooser? = null

    /**
     * The share image dialog. While it is showing, further goShareImage calls are ignored.
     */
    private var loadingDialog2: ShareDialog? = null

    private lateinit var binding: WebViewBinding

    /**
     * Set when a login started for goTradeNewStock returns. refreshAccountStatus then requests the
     * new-stock list once and clears the flag.
     */
    private var needRefresh = false

    /**
     * Main-looper handler. JavaScript interface methods run off the main thread, so view and
     * WebView work is posted here, and onDestroy removes anything still queued.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Gives lambdas and the payment thread a plain Activity reference to this screen.
     */
    fun getActivity(): Activity {
        return this
    }

    /**
     * Shared mapper from JsonUtil, fetched on each access and used to serialize OptUrlParam.
     */
    protected val jacksonMapper: ObjectMapper
        get() {
            return JsonUtil.getMapper()
        }

    /**
     * Binds the title bar views and their listeners. It must run before the file chooser is
     * attached, because setupWebView passes titleText to it.
     */
    private fun initViews() {
        hasTitle = intent.getBooleanExtra("canBack", false)
        val backButton: View = findViewById(R.id.ib_back)
        backButton.visibility = View.VISIBLE
        // hasTitle decides whether back closes the screen at once or goes through onBackPressed,
        // which walks the web history.
        backButton.setOnClickListener {
            if (hasTitle) {
                finish()
            } else {
                onBackPressed()
            }
        }
        findViewById<View>(R.id.quick_button).visibility = View.GONE
        titleText = findViewById(R.id.activity_title)
        leftLabel = findViewById(R.id.tv_left_label2)
        leftLabel!!.setOnClickListener(this)
        rightLabel = findViewById(R.id.tv_right_label)
        // The text label and the share icon both forward the tap to the page's rightClick().
        // appRightBtn decides which of the two is visible.
        rightLabel!!.setOnClickListener {
            notifyRightClick()
        }
        quickButton = findViewById(R.id.quick_button)
        quickButton!!.setImageDrawable(
            DrawableUtils.getDrawable2(
                LunaResourceMapper.mapShape(R.drawable.ic_jc_icon_new_share)
            )
        )
        quickButton!!.setOnClickListener {
            notifyRightClick()
        }
        quickButton!!.setVisibility(View.GONE)
        starButton = findViewById(R.id.iv_star)
        starButton!!.setVisibility(View.GONE)
        starButton!!.setOnClickListener(this)
        // Hidden until a main-frame load fails; tapping it reloads addrUrl.
        retryView = findViewById(R.id.retry_reload)
        retryView!!.setOnClickListener(this)
        // The error image follows the current skin through ResourceUtils.
        val errorImage = findViewById<ImageView>(R.id.errorview_image)
        errorImage.setImageDrawable(
            DrawableUtils.getDrawable2(
                ResourceUtils.getSkinDrawable(R.drawable.jc_icon_radar_error)
            )
        )

    }

    /**
     * Order matters here: views and the file chooser are set up first, the JavaScript interfaces
     * and the client are attached before anything loads, and appendTradeParams runs before addrUrl
     * is loaded. addrUrl must be non-null by then, since appendTradeParams and the length check
     * both dereference it with !!.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        initViews()
        overlayHelper = WebFileChooser()
        val progressBar = binding.progressBar
        val webViewLocal = binding.webView
        webView = webViewLocal

        // The page reaches GuessMarketJS as window.JSObject.
        webViewLocal.addJavascriptInterface(GuessMarketJS(), "JSObject")
        val webSettings = webViewLocal.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = false
        // 2 is WebSettings.LOAD_NO_CACHE, so every page load goes to the network.
        webSettings.cacheMode = 2
        webSettings.cacheMode = 2
        // Remote debugging of WebView contents is enabled only when ServerUrls2.useEnvOverride is
        // set.
        if (ServerUrls2.useEnvOverride) {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        // The skin interface is exposed only when skinMode equals 95534 at setup time.
        if (ResourceUtils.skinMode == 95534) {
            webViewLocal.addJavascriptInterface(JSSkinObject(), "JSSkinObject")
        }

        overlayHelper!!.attachWithProgress(
            webViewLocal,
            titleText,
            this,
            FileChooserCallback(),
            progressBar
        )


        // PdfDownloader gets each download first. If it does not handle the url, an ACTION_VIEW
        // intent passes the url to another app, and a failure there, such as no app for the url,
        // is only printed.
        webViewLocal.setDownloadListener { url, _, _, _, _ ->
            if (PdfDownloader.openPdf(this@GuessMarketActivity, url, titleText?.text?.toString(), webView, true)) {
                return@setDownloadListener
            }
            try {
                if (url != null) {
                    val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                    startActivity(intent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        webViewLocal.webViewClient = object : JcWebViewClient(this@GuessMarketActivity) {
            @TargetApi(19)
            override fun onPageFinished(webView: WebView, url: String) {
                // Runs a script that passes document.title to window.local_obj.showSource in the
                // page.
                webView.loadUrl("javascript:window.local_obj.showSource(document.title);")
                var url20 = url
                if (findViewById<View>(R.id.progress_bar_browser) != null) {
                    findViewById<View>(R.id.progress_bar_browser).visibility = View.GONE
                }
                if (notifyLogin) {
                    notifyLoginComplete()
                    notifyLogin = false
                }
                if ((url20.contains("miningopt") or url20.contains("opttest")) and url20.contains("isguest=1")) {
                    val userType = AppSession.getInstance().user.userType
                    if (userType == null || userType != 6) {
                        val url45 = appendCommonParams(url20, false)
                        webView.loadUrl(url45)
                        checkStockInfoPage(url45)
                        super.onPageFinished(webView, url45)
                        return
                    }
                }
                if ((url20.contains("miningopt") or url20.contains("opttest")) and !url20.contains("isguest")) {
                    val userType21 = AppSession.getInstance().user.userType
                    if (userType21 != null && userType21 == 6) {
                        url20 = if (url20.contains("?")) {
                            "$url20&isguest=1"
                        } else {
                            "$url20?isguest=1"
                        }
                        webView.loadUrl(url20)
                    }
                }
                // The star and favorite lookup uses the url actually kept, which may be the
                // rewritten one.
                checkStockInfoPage(url20)
                super.onPageFinished(webView, url20)
            }

            override fun onPageStarted(webView: WebView?, url: String, favicon: Bitmap?) {
                super.onPageStarted(webView, url, favicon)
                // Restyles the title bar on every page start, because navigation can move between
                // the gold-account page and ordinary pages.
                handleOpenAccountPage(url)
            }

            override fun onReceivedError(
                webView: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(webView, errorCode, description, failingUrl)
            }

            override fun shouldOverrideUrlLoading(webView2: WebView?, url: String): Boolean {
                LogUtils.debugTagged("TAG", url)
                // Urls that PageNavigator or the base client handle natively are consumed and
                // never loaded in the WebView.
                if (PageNavigator.tryOpenMaction(this@GuessMarketActivity, url)) {
                    return true
                }
                if (super.shouldOverrideUrlLoading(webView2, url)) {
                    return true
                }
                // For a url the WebView will load itself, the header buttons are hidden. The new
                // page can show them again through appRightBtn and appCloseBtn. Returning false
                // lets the WebView load the url.
                handler.post(Runnable {
                    rightLabel!!.setVisibility(View.GONE)
                    quickButton!!.setVisibility(View.GONE)
                    if (leftLabel != null) {
                        leftLabel!!.setVisibility(View.GONE)
                    }
                })
                return false
            }


            @TargetApi(23)
            override fun onReceivedError(
                webView: WebView?,
                webResourceRequest: WebResourceRequest,
                webResourceError: WebResourceError?
            ) {
                super.onReceivedError(webView, webResourceRequest, webResourceError)
                // Only a failed main frame shows the retry view; failing sub-resources leave the
                // page as it is.
                if (webResourceRequest.isForMainFrame && retryView != null) {
                    retryView?.setVisibility(View.VISIBLE)
                }
            }
        }
        appendTradeParams()
        // An empty url loads nothing, and a url that PdfDownloader opens is not loaded as a page.
        if (addrUrl!!.length != 0) {
            LogUtils.infoTagged("", addrUrl)
            if (!PdfDownloader.openPdf(this, addrUrl, titleText?.text?.toString(), webView, true)) {
                webView!!.loadUrl(addrUrl!!)
            }
        }
        // The background colour depends on skinMode: 95533 uses R.color.white, and any other mode
        // uses R.color.white_luna.
        if (ResourceUtils.skinMode == 95533) {
            webView!!.setBackgroundColor(this@GuessMarketActivity.resources.getColor(R.color.white))
        } else {
            webView!!.setBackgroundColor(this@GuessMarketActivity.resources.getColor(R.color.white_luna))
        }
    }

    /**
     * Reached from onSuccessMessage for what 400. The account counts as opened only when the
     * session's fund account exists with status "5", and requestNewStockList reads this flag. The
     * list is requested only if a returning login set needRefresh, so at other times a what 400
     * updates just the flag.
     */
    private fun refreshAccountStatus() {
        val fundAccount = AppSession.getInstance().fundAccount
        isOpenAcout = fundAccount != null
                && fundAccount.status != null
                && TextUtils.equals(fundAccount.status, "5")

        if (needRefresh) {
            requestNewStockList()
            needRefresh = false
        }
    }

    /**
     * Entry to the IPO subscription flow. With an opened account the trade password dialog comes
     * first; its callback clears isOpenAcout and calls this method again, so the request goes out
     * on the second pass. Replies reach onSuccessMessage and are matched there by endpoint url.
     */
    private fun requestNewStockList() {
        if (isOpenAcout) {
            showTradePasswordDialog()
            return
        }
        val brokerLoginInfo = BrokerLoginInfo()
        // The session's broker id is sent with both list endpoints.
        brokerLoginInfo.setLogin(AppSession.getInstance().brokerId)
        // Hong Kong codes use the HK list. Otherwise checkIsUsOpen decides: true posts the US list
        // request, false shows the open-US tip, and null skips both US branches and ends in the
        // retry toast.
        if (AppSession.isHkCode(productExchange)) {
            //港股新股列表
            onRequestStart()
            RequestService.getInstance(this)
                .postRequest(brokerLoginInfo, NewStockToBuy::class.java, this, "/exchange/getHKNewStockNewList")
            return
        } else if (TradeFormatUtils.checkIsUsOpen(this) != null) {
            val isUsOpen: Boolean = TradeFormatUtils.checkIsUsOpen(this)
            if (isUsOpen) {
                onRequestStart()
                RequestService.getInstance(this)
                    .postRequest(brokerLoginInfo, NewStockToBuy::class.java, this, "/exchange/getUSNewStockList")
                return
            }
            DialogHelper2.showOpenUsTips(this)
            return
        }
        Toast.makeText(
            this,
            getString(R.string.str_service_err_wait_retry),
            Toast.LENGTH_LONG
        )
            .show()
    }

    /**
     * Chooses what to open from the list for productCode and productExchange. Any path that opens
     * nothing and returns early ends in the "not open for subscription" warning.
     */
    private fun handleNewStockList(newStockToBuy: NewStockToBuy) {
        var newStockBuyInfo: NewStockBuyInfo? = null
        if (AppSession.isUsCode(productExchange)) {
            // For US codes the first entry with the same code and exchange decides: isBuying 1
            // opens the recall page, and any other value opens the purchase page.
            for (next in newStockToBuy.getUsableBuyList().iterator()) {
                if (TextUtils.equals(
                        next.getCode(),
                        productCode
                    ) && TextUtils.equals(next.getExchange(), productExchange)
                ) {
                    if (next.getIsBuying() != null && next.getIsBuying()!! == 1) {
                        val intent = Intent(this, NewStockRecallActivity::class.java)
                        intent.putExtra("newStockInfo", next)
                        startActivity(intent)
                        return
                    }
                    PageNavigator.openNewStockPurchase(this, next, null, false)
                    return
                }
            }
        } else {
            // For other markets every matching entry is counted in matchCount. buyingCount becomes
            // 1 once an entry with isBuying 1 fails the placing test; a later second match then
            // makes subscription impossible, and this is shown as a tip.
            var buyingCount = 0
            var matchCount = 0
            val str = placeType
            for (buyInfo in newStockToBuy.getUsableBuyList().iterator()) {
                if (TextUtils.equals(
                        buyInfo.getCode(),
                        productCode
                    ) && TextUtils.equals(buyInfo.getExchange(), productExchange)
                ) {
                    matchCount++
                    if (buyInfo.getIsBuying() != null && buyInfo.getIsBuying()!! == 1) {
                        var placingMatches = false
                        // Placing test: a null or "0" placeType accepts isPlacing null or 0;
                        // otherwise placeType.toInt() must equal isPlacing, so "1" accepts
                        // isPlacing 1. A non-numeric placeType makes toInt throw. The same test is
                        // repeated below for entries without isBuying 1.
                        if (str == null || StringUtils.isEqual("0", str)) {
                            if (buyInfo.getIsPlacing() == null || buyInfo.getIsPlacing() == 0) {
                                placingMatches = true
                            }
                        }
                        if (!placingMatches && str != null && buyInfo.getIsPlacing() != null) {
                            if (buyInfo.getIsPlacing() == str.toInt()) {
                                placingMatches = true
                            }
                        }
                        // A bought entry that passes the placing test opens the recall page at
                        // once, and the rest of the list is not examined.
                        if (placingMatches) {
                            val intent = Intent(this, NewStockRecallActivity::class.java)
                            intent.putExtra("newStockInfo", buyInfo)
                            startActivity(intent)
                            return
                        }
                        buyingCount = 1
                    } else {
                        var placingMatches = false
                        if (str == null || StringUtils.isEqual("0", str)) {
                            if (buyInfo.getIsPlacing() == null || buyInfo.getIsPlacing() == 0) {
                                placingMatches = true
                            }
                        }
                        if (!placingMatches && str != null && buyInfo.getIsPlacing() != null) {
                            if (buyInfo.getIsPlacing() == str.toInt()) {
                                placingMatches = true
                            }
                        }
                        if (placingMatches) {
                            newStockBuyInfo = buyInfo
                        }
                    }
                    // Example with placeType "0": entry A (isBuying 1, isPlacing 1) fails the
                    // test, giving buyingCount 1 and matchCount 1. Entry B (isBuying 0, isPlacing
                    // 0) passes, becomes newStockBuyInfo and brings matchCount to 2, so this check
                    // shows str_ration_err2 and returns. The check runs only right after a match
                    // is counted.
                    if (buyingCount != 0 && matchCount == 2) {
                        if (str != null && !StringUtils.isEqual(
                                "0",
                                str
                            )
                        ) {
                            val tip = mContext!!.getString(R.string.str_ration_err1)
                            showTipDialog(tip)
                        } else {
                            val tip = mContext!!.getString(R.string.str_ration_err2)
                            showTipDialog(tip)
                        }
                        return
                    }
                }
            }
            // Reached only when no bought entry failed the test. newStockBuyInfo may still be null
            // if no other entry passed the placing test, and it is passed on as it is, together
            // with the list's confirmation information. A single bought entry that failed the
            // test, with no second match, falls through to the warning below.
            if (buyingCount == 0 && matchCount > 0) {
                PageNavigator.openNewStockPurchase(
                    this,
                    newStockBuyInfo,
                    newStockToBuy.getConfirmationInformation(),
                    false
                )
                return
            }

        }
        PageNavigator.openNetWorkWarnTopWithTips(this, getString(R.string.str_not_open_for_subscription))
    }

    /**
     * Lets WebFileChooser ask for permission and start its picker through this activity, so the
     * results come back to onRequestPermissionsResult and onActivityResult.
     */
    private inner class FileChooserCallback : WebFileChooser.Callback {
        override fun onPermissionRequired() {
            requestPermission(WebFileChooser.REQUEST_STORAGE_PERMISSION)
        }

        override fun onLaunchIntent(intent: Intent, requestCode: Int) {
            // Above API 22 the picker also gets read and write grants for the content URIs it
            // returns.
            if (Build.VERSION.SDK_INT > 22) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
            this@GuessMarketActivity.startActivityForResult(Intent.createChooser(intent, null), requestCode)
        }
    }

    /**
     * Asks only for READ_EXTERNAL_STORAGE. The answer reaches onRequestPermissionsResult, which
     * hands it to overlayHelper.
     */
    private fun requestPermission(requestCode: Int) {
        requestPermissions(arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE), requestCode)
    }

    /**
     * Maps the "type" extra to a start url. Most types give a fixed path under getAppBaseUrl or
     * getBaseHostUrl or a url from ServerUrls2, and "url" takes the "url" extra. "indexprediction"
     * and "freelevel2" open the same prediction page. A type that matches no branch falls back to
     * the "url" extra; if that is absent too, addrUrl stays null.
     */
    private fun resolvePageUrl() {
        if ("indexprediction" == pageType) {
            addrUrl = """${ServerUrls2.getAppBaseUrl()}/prediction/getindexpredictioninfo"""
        } else if ("gold" == pageType) {
            addrUrl = """${ServerUrls2.getAppBaseUrl()}/goldcoin/myinfo"""
        } else if ("freelevel2" == pageType) {
            addrUrl = """${ServerUrls2.getAppBaseUrl()}/prediction/getindexpredictioninfo"""
        } else if ("url" == pageType) {
            addrUrl = intent.getStringExtra("url")
            return
        } else if ("product" == pageType) {
            addrUrl = """${ServerUrls2.getAppBaseUrl()}/product/productlist"""
            return
        } else if ("shareinvite" == pageType) {
            addrUrl = """${ServerUrls2.getAppBaseUrl()}/pages/accountinvite.html"""
            return
        } else if ("myReward" == pageType) {
            addrUrl = """${ServerUrls2.getAppBaseUrl()}/weixin/appReward"""
            return
        } else if ("bills" == pageType) {
            addrUrl = """${ServerUrls2.getBaseHostUrl()}/bills"""
            return
        } else if (TextUtils.equals("level_2_store", pageType)) {
            addrUrl = ServerUrls2.getQuotationLimitUrl()
            return
        } else if (TextUtils.equals("level_2_advance", pageType)) {
            addrUrl = ServerUrls2.getDispatchLevelUrl()
            return
        } else if (TextUtils.equals("open_gold_account", pageType)) {
            addrUrl = ServerUrls2.getOpenGoldAccountUrl()
            return
        } else if (TextUtils.equals("my_card_coupon", pageType)) {
            addrUrl = """${ServerUrls2.getAppBaseUrl()}/coupon/myCouponIndex"""
            return
        } else if (TextUtils.equals(
                EMPTY_TYPE,
                pageType
            )
        ) {
            addrUrl = """${ServerUrls2.getBaseHostUrl()}/accountcharge"""
            return
        } else if (intent.getStringExtra("url") != null) {
            addrUrl = intent.getStringExtra("url")
        }
    }

    /**
     * Runs the page's loginComplete(). onPageFinished calls it for the first load after a login or
     * register result has set notifyLogin.
     */
    fun notifyLoginComplete() {
        handler.post {
            webView!!.loadUrl("javascript:loginComplete()")
        }
    }

    /**
     * Tells the page that its header button was tapped; the page's rightClick() decides what
     * follows.
     */
    fun notifyRightClick() {
        handler.post { webView!!.loadUrl("javascript:rightClick()") }
    }

    /**
     * The page identifier comes from the "pageTag" extra and may be null.
     */
    override fun getPageId(): String? {
        return intent.getStringExtra("pageTag")
    }

    /**
     * When logged in with a phone number, sends that number to bindFundAccountForced with this
     * activity as the listener. Called from onCreate and after the login started for
     * goTradeNewStock.
     */
    private fun bindPhoneIfNeeded() {
        if (AppSession.getInstance().isLoggedIn && !StringUtils.isEmpty(
                AppSession.getInstance().user.mobilePhoneNumber
            )
        ) {
            val fundAccout = FundAccout()
            fundAccout.setPhone(AppSession.getInstance().user.mobilePhoneNumber)
            UserService3.getInstance(this).bindFundAccountForced(this, fundAccout)
        }
    }

    private fun appendTradeParams() {
        if ("resetTradePwd" == pageType) {
            addrUrl = if (addrUrl!!.contains("?")) {
                addrUrl + "&"
            } else {
                addrUrl + "?"
            }
            addrUrl = addrUrl + "phone=" + AppSession.getInstance().user.mobilePhoneNumber +
                    "&area=" + AppSession.getInstance().user.areaCountryCode
            return
        }
        addrUrl = if (addrUrl!!.contains("?")) {
            addrUrl + "&param=" + buildEncodedParam(false) + "&trader=" + MiningHelper.getMiningPrefix()
        } else {
            addrUrl + "?param=" + buildEncodedParam(false) + "&trader=" + MiningHelper.getMiningPrefix()
        }
        val userType = AppSession.getInstance().user.userType
        if (userType == null || userType != 6) {
            addrUrl = "$addrUrl&isguest=0"
        } else {
            addrUrl = "$addrUrl&isguest=1"
        }
        addrUrl =
            UrlBuilder.appendRandomParam(UrlBuilder.appendSkinAndFont(UrlBuilder.appendAccountVersion(addrUrl)))
    }

    /**
     * Serializes user id, device id, fund account number and app version to JSON, adding
     * market="market" when isLogin is true. The JSON is encrypted with AesCryptoUtil and the
     * Base64 result is URL-encoded so it fits in a query value. If a step throws, the exception is
     * printed and jsonValue is returned as last assigned.
     */
    private fun buildEncodedParam(isLogin: Boolean): String {
        var jsonValue = ""
        try {
            val optUrlParam = OptUrlParam()
            optUrlParam.setUserId(AppSession.getInstance().user.userId)
            optUrlParam.setImei(AppSession.getInstance().getDeviceId())
            if (isLogin) {
                optUrlParam.setMarket("market")
            }
            optUrlParam.setAccount(AppSession.getInstance().getFundsAccountNo())
            optUrlParam.setAppVersion(AppSession.getInstance().versionName)
            jsonValue = jacksonMapper.writeValueAsString(optUrlParam)
            var str = Md5Util.getMD5String("miningopt")
            val locale = Locale.getDefault()
            str = str.uppercase(locale)
            // An MD5 hex string has 32 characters, so the last 16 are kept and passed twice to the
            // AES helper.
            if (str.length > 16) {
                str = str.substring(str.length - 16)
            }
            jsonValue = AesCryptoUtil.encryptAesCbcBase64(jsonValue, str, str)
            jsonValue = URLEncoder.encode(jsonValue, "UTF-8")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return jsonValue
    }

    /**
     * Methods the page reaches as window.JSObject. WebView calls them on a background thread, so
     * most of those that touch views or the WebView post to handler. A few, such as showBigImage,
     * showAndroidMask and the purchase calls, run directly on the calling thread.
     */
    inner class GuessMarketJS : MarkerType {

        /**
         * clickType 1 or 2 shows the text label with name and hides the share icon; 3 shows the
         * share icon instead; any other value changes nothing.
         */
        @JavascriptInterface
        fun appRightBtn(clickType: Int, name: String?) {


            handler.post {

                when (clickType) {
                    1, 2 -> {
                        rightLabel!!.text = name
                        rightLabel!!.setVisibility(View.VISIBLE)
                        quickButton!!.setVisibility(View.GONE)
                    }
                    3 -> {
                        rightLabel!!.setVisibility(View.GONE)
                        quickButton!!.setVisibility(View.VISIBLE)
                    }
                }
            }
        }

        @JavascriptInterface
        fun appCloseBtn(param: Int) {
            LogUtils.debugTagged("===", param.toString() + "")
            handler.post(Runnable {
                if (leftLabel != null) {
                    if (param == 1) {
                        this@GuessMarketActivity.leftLabel?.setVisibility(View.VISIBLE)
                    } else {
                        this@GuessMarketActivity.leftLabel?.setVisibility(View.GONE)
                    }
                }
            })
        }

        @JavascriptInterface
        fun goNativeActivity(encodedParam: String?) {
            this@GuessMarketActivity.handler.post(Runnable {
                try {
                    PageNavigator.openJumpPageWithSource(
                        this@GuessMarketActivity,
                        JsonUtil.fromJson(
                            URLDecoder.decode(encodedParam, "utf-8"),
                            JumpParam::class.java
                        ) as JumpParam, ""
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })
        }

        /**
         * Overloads for pages that pass fewer arguments; every goNative form ends in
         * goNative(action, param, photoPath).
         */
        @JavascriptInterface
        fun goNative(action: String?) {
            goNative(action, null, null)
        }

        /**
         * Unlike setDirectShare, this JSON is not URL-decoded. A share statistic is reported, then
         * the share board opens with the title, detail, url and the app's square icon.
         */
        @JavascriptInterface
        fun goNativeShare(json: String?) {
            this@GuessMarketActivity.handler.post(Runnable {
                try {
                    val param = JsonUtil.fromJson(json, ShareParam::class.java) as ShareParam
                    StatUtils.reportBatch(
                        ShareUtils.getHkipoTitle(param.getUrl()),
                        null,
                        getStringById(R.string.log_share)
                    )
                    this@GuessMarketActivity.openShareBoardWithImage(
                        param.getTitle(),
                        param.getDetail(),
                        param.getUrl(),
                        UMImage(
                            this@GuessMarketActivity,
                            BitmapFactory.decodeResource(
                                this@GuessMarketActivity.resources,
                                R.drawable.icon_square
                            )
                        ),
                        modeSave
                    )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            })
        }

        /**
         * pendingAction and the cached avatar and photo paths are written on the calling thread
         * before the action is posted, so they are already set when handleNativeAction runs. A
         * null or empty param or photoPath leaves its cached value untouched.
         */
        @JavascriptInterface
        fun goNative(action: String?, param: String?, photoPath: String?) {
            pendingAction = action
            if (param != null && param.isNotEmpty()) {
                AppConstants.cachedAvatarPath = param
            }
            if (photoPath != null && photoPath.isNotEmpty()) {
                AppConstants.cachedPhotoPath = photoPath
            }
            this@GuessMarketActivity.handler.post(Runnable {
                handleNativeAction(action, param)
            })

        }

        /**
         * Opens the native page that matches the action sent by the web page
         */
        private fun handleNativeAction(action: String?, param: String?) {
            if ("goBack" == action) {
                onBackPressed()
            } else if ("goTypeLogin" == action) {
                // Login and register come back as REQUEST_LOGIN or REQUEST_REGISTER. On RESULT_OK
                // the page reloads with new parameters and then receives loginComplete().
                val loginIntent = Intent(this@GuessMarketActivity, LoginBootPageActivity2::class.java)
                loginIntent.putExtra("JumptoMain", false)
                startActivityForResult(loginIntent, REQUEST_LOGIN)
            } else if ("goTypeRegister" == action) {
                val registerIntent = Intent(this@GuessMarketActivity, LoginBootPageActivity2::class.java)
                registerIntent.putExtra("UserPassword", "registerUser")
                registerIntent.putExtra("JumptoMain", false)
                startActivityForResult(registerIntent, REQUEST_REGISTER)
            } else if ("goLevel2" == action) {
                startActivity(Intent(this@GuessMarketActivity, Level2AdvancedQuotesActivity::class.java))
            } else if ("goTypeBindPhoneNum" == action) {
                // no native page for this action
            } else if ("goLv2History" == action) {
                // The Level-2 record screen is started for a result under REQUEST_LV2_HISTORY.
                startActivityForResult(
                    Intent(this@GuessMarketActivity, Level2RecordActivity::class.java),
                    REQUEST_LV2_HISTORY
                )
            } else if ("goOpenAccount" == action) {
                // Sets AppState.tradeLoginFlag and pageSize, then moves to the trade tab: an
                // existing MainActivity selects it, otherwise MainActivity is started. This screen
                // then finishes.
                AppState.tradeLoginFlag = true
                AppState.pageSize = 1
                val mainActivity: MainActivity? = AppState.mainActivity
                if (mainActivity == null) {
                    startActivity(Intent(this@GuessMarketActivity, MainActivity::class.java))
                } else {
                    mainActivity.selectBottomTab(R.id.rd_bottom_trade)
                }
                finish()
            } else if (TextUtils.equals("goDeposit", action)) {
                // A deposit needs a cached broker account; without one the broker login opens
                // instead. goCash2Deposit and goChangeMarket follow the same rule.
                if (!AppSession.getInstance().hasCachedBrokerAccount()) {
                    startActivity(Intent(mContext, HKBrokerLoginActivity::class.java))
                } else {
                    PageNavigator.openDeposit(mContext)
                }
            } else if (TextUtils.equals("goStockA", action)) {
                PageNavigator.openStockPage(mContext, "", param)
            } else if (TextUtils.equals("", action)) {
                PageNavigator.openStockPage(mContext, "", param)
            } else if (TextUtils.equals("", action)) {
                PageNavigator.openStockPage(mContext, "", param)
            } else if (TextUtils.equals("", action)) {
                val mainIntent = Intent(this@GuessMarketActivity, MainActivity::class.java)
                val storeIntent = Intent(this@GuessMarketActivity, GuessMarketActivity::class.java)
                storeIntent.putExtra("type", "level_2_store")
                startActivities(arrayOf(mainIntent, storeIntent))
            } else if (TextUtils.equals("goMyReward", action)) {
                val rewardIntent = Intent(mContext, GuessMarketActivity::class.java)
                rewardIntent.putExtra("type", "myReward")
                startActivity(rewardIntent)
            } else if (TextUtils.equals("goSwitchedStock", action)) {
                // no native page for this action
            } else if (TextUtils.equals("", action)) {
                AppState.tradeLoginFlag = true
                AppState.pageSize = 1
                val mainActivity: MainActivity? = AppState.mainActivity
                if (mainActivity == null) {
                    startActivity(Intent(this@GuessMarketActivity, MainActivity::class.java))
                } else {
                    mainActivity.selectBottomTab(R.id.rd_bottom_trade)
                }
                finish()
            } else if (TextUtils.equals("goTradeNewStock", action)) {
                try {
                    // goNative stored this JSON param as cachedAvatarPath before posting, so it is
                    // cleared here. A JSONException keeps the product fields read before the
                    // failure, along with earlier values for the rest.
                    AppConstants.cachedAvatarPath = null
                    val jSONObject = JSONObject(param)
                    productCode = jSONObject.getString("code")
                    productExchange = jSONObject.getString("exchange")
                    placeType = jSONObject.getString("isplacing")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                val userType = AppSession.getInstance().user.userType
                // For userType 6 a login comes first under request code 16. onActivityResult then
                // resumes through pendingAction by setting needRefresh and calling
                // bindPhoneIfNeeded.
                if (userType != null && userType == 6) {
                    startActivityForResult(Intent(this@GuessMarketActivity, LoginBootPageActivity2::class.java), 16)
                    return
                }
                if (!AppSession.getInstance().hasCachedBrokerAccount()) {
                    startActivity(Intent(mContext, HKBrokerLoginActivity::class.java))
                } else {
                    requestNewStockList()
                }
            } else if (TextUtils.equals("goCash2Deposit", action)) {
                if (!AppSession.getInstance().hasCachedBrokerAccount()) {
                    startActivity(Intent(mContext, HKBrokerLoginActivity::class.java))
                } else {
                    PageNavigator.openBrowserOrUpgradeAccount(mContext, false)
                }
            } else if (TextUtils.equals("goChangeMarket", action)) {
                if (!AppSession.getInstance().hasCachedBrokerAccount()) {
                    startActivity(Intent(mContext, HKBrokerLoginActivity::class.java))
                } else {
                    PageNavigator.openBrowserOrUpgradeAccount(mContext, false)
                }
            } else if (TextUtils.equals("goGetAppCoin", action)) {
                // Opens another instance of this activity with type "gold", which resolvePageUrl
                // maps to the gold coin page.
                val coinIntent = Intent(mContext, GuessMarketActivity::class.java)
                coinIntent.putExtra("type", "gold")
                mContext!!.startActivity(coinIntent)
            } else if (TextUtils.equals("goBuySaleStock", action)) {
                val userType = AppSession.getInstance().user.userType
                // The same login gate as goTradeNewStock. The stock comes from this activity's
                // "stockCode" and "stockExchange" extras, not from param.
                if (userType != null && userType == 6) {
                    startActivityForResult(Intent(this@GuessMarketActivity, LoginBootPageActivity2::class.java), 16)
                    return
                }
                if (!AppSession.getInstance().hasCachedBrokerAccount()) {
                    startActivity(Intent(mContext, HKBrokerLoginActivity::class.java))
                } else {
                    val productDetail = MarketBean()
                    productDetail.setCode(this@GuessMarketActivity.intent.getStringExtra("stockCode"))
                    productDetail.setExchange(this@GuessMarketActivity.intent.getStringExtra("stockExchange"))
                    PageNavigator.openBuySell(mContext, productDetail)
                }
            } else if (TextUtils.equals("goBackTask", action)) {
                // goBackTask ends with RESULT_CANCELED and goTypeLoginNew with RESULT_OK, so the
                // caller can tell the two apart.
                setResult(Activity.RESULT_CANCELED)
                finish()
            } else if (TextUtils.equals("goBindBankListUS", action)) {
                PageNavigator.openUsBindList(mContext)
            } else if (TextUtils.equals("goBackPage", action)) {
                finish()
            } else if (TextUtils.equals("goTypeChangePhoneNum", action)) {
                startActivity(Intent(this@GuessMarketActivity, ShowCurMobileNumberActivity::class.java))
            } else if (TextUtils.equals("goTypeLoginNew", action)) {
                setResult(Activity.RESULT_OK)
                finish()
            } else if (TextUtils.equals("goMarketHK", action) || TextUtils.equals("goMarketUS", action)
                || TextUtils.equals("goMarketCN", action) || TextUtils.equals("goMarket", action)
            ) {
                // All four market actions select the stock tab, or start MainActivity when none
                // exists, and then close this screen.
                val mainActivity: MainActivity? = AppState.mainActivity
                if (mainActivity == null) {
                    startActivity(Intent(this@GuessMarketActivity, MainActivity::class.java))
                } else {
                    mainActivity.selectBottomTab(R.id.rd_bottom_stock)
                }
                finish()
            } else if (TextUtils.equals("goNewStockListHK", action)) {
                ActivityNavigator.openIpoListMode1(mContext)
            } else if (TextUtils.equals("goNewStockListUS", action)) {
                ActivityNavigator.openUsIpoList(mContext)
            } else if (TextUtils.equals("goOptionListUS", action)) {
                PageNavigator.openUsOptionList(mContext)
            }
        }

        /**
         * Takes URL-encoded ShareParam JSON and passes it to shareParam; decode or parse errors
         * are only printed.
         */
        @JavascriptInterface
        fun setDirectShare(encodedParam: String?) {
            this@GuessMarketActivity.handler.post(Runnable {
                try {
                    shareParam(
                        JsonUtil.fromJson(
                            URLDecoder.decode(encodedParam, "utf-8"),
                            ShareParam::class.java
                        ) as ShareParam
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })

        }

        @JavascriptInterface
        fun goNative(action: String?, param: String?) {
            goNative(action, param, null)
        }

        /**
         * Reads "url" from the JSON and opens it in the full-screen image viewer. Null input does
         * nothing and bad JSON is logged.
         */
        @JavascriptInterface
        fun showBigImage(json: String?) {
            LogUtils.debugTagged("TAG", json)
            if (json != null) {
                try {
                    val imgUrl = JSONObject(json).getString("url")
                    val intent = Intent(this@GuessMarketActivity, FullScreenImageNewActivity::class.java)
                    intent.putExtra("imgUrl", imgUrl)
                    this@GuessMarketActivity.startActivity(intent)
                } catch (e: JSONException) {
                    LogUtils.errorThrowable(e)
                }
            }
        }

        /**
         * Only the exact string "1" turns the mask on; anything else, null included, turns it off.
         */
        @JavascriptInterface
        fun showAndroidMask(show: String?) {
            overlayHelper!!.setShowMask(TextUtils.equals(show, "1"))
        }

        /**
         * Opens the dialog that sets a trade password; the encrypted result goes back to the page
         * through gobuy_app().
         */
        @JavascriptInterface
        fun goSetTradePwd() {
            handler.post {
                showSetPasswordDialog()
            }
        }

        /**
         * Forces trade password verification with an UnlockCallback bound to this activity.
         */
        @JavascriptInterface
        fun goUnlockTrading() {
            handler.post {
                TradePwdDialogHelper.getInstance().verifyForced(mContext, com.ixsaren.jcstock.opt.UnlockCallback(this@GuessMarketActivity))
            }
        }

        /**
         * Shows the "msg" field of the JSON. An empty message shows nothing, and a missing field
         * throws a JSONException, which is printed.
         */
        @JavascriptInterface
        fun showToast(json: String?) {
            LogUtils.debugTagged("TAG", json)
            if (json != null) {
                try {
                    val message = JSONObject(json).getString("msg")
                    if (message.isNotEmpty()) {
                        Toast.makeText(
                            this@GuessMarketActivity,
                            message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Answers the page by calling its sendToJs() with RequestParams.buildUserParams() wrapped
         * in single quotes.
         */
        @JavascriptInterface
        fun showOpenAccount() {
            this@GuessMarketActivity.handler.post(Runnable {
                webView!!.loadUrl(
                    "javascript:sendToJs('" + RequestParams.buildUserParams() + "')"
                )
            })
        }

        /**
         * Shows arbitrary page text as a long toast, posted to the main thread.
         */
        @JavascriptInterface
        fun showToastString(text: String?) {
            handler.post {
                Toast.makeText(this@GuessMarketActivity, text, Toast.LENGTH_LONG).show()
            }
        }


        /**
         * Records feeType in authLevel before sending the Level-2 order. handleAfterBuy and
         * notifyPurchaseCompletion read authLevel when the reply arrives, so a second call before
         * that reply replaces it.
         */
        @JavascriptInterface
        fun goPurchase(lv2Market: String?, feeType: Int, buyCycle: String?) {
            authLevel = feeType
            val saveBuyLv2 = SaveBuyLv2()
            saveBuyLv2.setBuyCycle(buyCycle)
            saveBuyLv2.setFeeType(authLevel)
            saveBuyLv2.setMarket(lv2Market)
            Level2Service.getInstance(this@GuessMarketActivity)
                .requestSaveBuyLv2(this@GuessMarketActivity, saveBuyLv2)
        }

        /**
         * Same as goPurchase, but the order also carries a quantity and a product type.
         */
        @JavascriptInterface
        fun goPurchaseOfQuantity(lv2Market: String?, feeType: Int, buyCycle: String?, quantity: Int, proType: String?) {
            authLevel = feeType
            val saveBuyLv2 = SaveBuyLv2()
            saveBuyLv2.setBuyCycle(buyCycle)
            saveBuyLv2.setFeeType(authLevel)
            saveBuyLv2.setMarket(lv2Market)
            saveBuyLv2.setQuantity(quantity)
            saveBuyLv2.setProType(proType)
            Level2Service.getInstance(this@GuessMarketActivity)
                .requestSaveBuyLv2(this@GuessMarketActivity, saveBuyLv2)
        }

        /**
         * Decodes a Base64 image and shows it in a ShareDialog. A call made while the dialog is
         * showing is dropped. Bytes that do not decode to a bitmap show an error toast, and
         * invalid Base64 throws and is printed.
         */
        @JavascriptInterface
        fun goShareImage(base64Image: String?) {
            handler.post(Runnable {
                try {
                    if (loadingDialog2 != null && loadingDialog2!!.isShowing) {
                        return@Runnable
                    }
                    val bytedata = Base64.decode(base64Image, Base64.DEFAULT)
                    val bitmap = BitmapFactory.decodeByteArray(bytedata, 0, bytedata.size)
                    if (bitmap == null) {
                        Toast.makeText(mContext, "error data", Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        loadingDialog2 = ShareDialog(this@GuessMarketActivity, bitmap)
                        loadingDialog2!!.show()
                        return@Runnable
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })

        }

        /**
         * onSuccess does nothing, and onCancel only logs the string it receives.
         */
        inner class UnlockCallback : TradePwdDialogHelper.Callback {
            override fun onSuccess() {
            }

            override fun onCancel(str: String?) {
                LogUtils.debugTagged("===", "str: $str")
            }
        }
    }

    /**
     * Registered as window.JSSkinObject only when skinMode is 95534 at setup. getSkin checks
     * skinMode again on each call and returns 1 for 95534, otherwise 0.
     */
    class JSSkinObject : MarkerType {
        @JavascriptInterface
        fun getSkin(): Int {
            if (ResourceUtils.skinMode == 95534) {
                return 1
            }
            return 0
        }
    }


    /**
     * Dispatches replies by message.what: 29 after a favorite change, 30 with the MarketBean for
     * the star, 120 with the Level-2 order reply, 205 with ID info, and 400 to refresh the account
     * flag. Any other message counts only if its url is one of the two new-stock list endpoints. A
     * null message does nothing.
     */
    override fun onSuccessMessage(message: TMessage?) {
        if (message == null) {
            return
        }
        when (message.what) {
            29 -> {
                releaseLoading()
                toggleStarState()
            }
            30 -> {
                updateFavoriteState(message.obj as MarketBean?)
            }
            120 -> {
                handleAfterBuy(message.obj as AfterLv2Buy?)
            }
            205 -> {
                saveIdInfo(message.obj as IDInfoDetail?)
            }
            400 -> {
                refreshAccountStatus()
            }
            else -> {
                val url = message.url
                if (url == "/exchange/getUSNewStockList" || url == "/exchange/getHKNewStockNewList") {
                    releaseLoading()
                    // The list object is assumed non-null; the !! throws otherwise.
                    handleNewStockList((message.obj as NewStockToBuy?)!!)
                }
            }
        }

    }

    /**
     * Failure path: the loading indicator is always released. Then what 120 reports arg1 to the
     * page as the failure code, 129 and 333 show the network warning, 400 shows a fund-account
     * toast and 29 a favorite failure toast.
     */
    override fun onKickOff(message: TMessage?) {
        super.onKickOff(message)
        if (message == null) {
            return
        }
        releaseLoading()
        when (message.what) {
            120 -> {
                notifyPurchaseCompletion("" + message.arg1)
            }
            129, 333 -> {
                PageNavigator.openNetWorkWarnTop(this)

            }
            400 -> Toast.makeText(
                this,
                getResources().getString(R.string.str_get_fundaccount_fail),
                Toast.LENGTH_SHORT
            ).show()
            29 -> {
                releaseLoading()
                // The star tag still holds the state from before the request: false means an add
                // failed, true means a removal failed.
                if (!(starButton!!.tag as Boolean)) {
                    Toast.makeText(
                        this,
                        getResources().getString(R.string.str_add_stock_favorite_fail),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        this,
                        getResources().getString(R.string.str_remove_stock_favorite_fail),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * 更新收藏状态
     * @param market
     */
    fun updateFavoriteState(market: MarketBean?) {
        // Only ipo/information pages use the star. Flag 1 draws the filled star and sets the tag
        // to true; anything else draws the empty star and sets false. toggleFavorite,
        // toggleStarState and onKickOff cast this tag to Boolean, so it must be set here before
        // the star is used. A VerifyCode with the user's phone number is then submitted.
        if (market == null) return
        if (addrUrl!!.contains("ipo/information")) {
            if (market.getFlag() != null && market.getFlag() == 1) {
                starButton!!.setImageResource(R.drawable.jc_img_star_like)
                starButton!!.setTag(true)
            } else {
                starButton!!.setImageResource(R.drawable.jc_img_star_unlike)
                starButton!!.setTag(false)
            }

            val verifyCode = VerifyCode()
            verifyCode.setPhoneNumber(AppSession.getInstance().user.mobilePhoneNumber)
            UserService3.getInstance(this).submitVerifyCode(verifyCode, this)
        }
    }

    /**
     * 修改星星状态
     */
    fun toggleStarState() {
        // Called after a successful favorite request. Flips the star image and tag from their
        // current state and shows the matching success toast.
        if (!(starButton!!.tag as Boolean)) {
            starButton!!.setImageResource(R.drawable.jc_img_star_like)
            starButton!!.setTag(true)
            Toast.makeText(
                this,
                resources.getString(R.string.str_add_stock_favorite_success),
                Toast.LENGTH_SHORT
            )
                .show()
        } else {
            starButton!!.setImageResource(R.drawable.jc_img_star_unlike)
            starButton!!.setTag(false)
            Toast.makeText(
                this,
                resources.getString(R.string.str_remove_stock_favorite_success),
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    /**
     * 保存证件信息状态
     * @param idInfoDetail
     */
    private fun saveIdInfo(idInfoDetail: IDInfoDetail?) {
        // Stores the detail in AppState only when its idInfo is non-null; otherwise the previous
        // value stays.
        if (idInfoDetail != null) {
            idInfoDetail.getIdInfo()?.let {
                AppState.idInfoDetail = idInfoDetail
            }
        }
    }

    /**
     * Finishes a Level-2 purchase. A null reply reports -999. authLevel 1 reports 0 at once.
     * authLevel 2 pays with signParam through the payment SDK, or reports -999 when signParam is
     * empty. Any other authLevel, null included, sends nothing to the page.
     */
    private fun handleAfterBuy(payInfo: AfterLv2Buy?) {
        if (payInfo == null) {
            notifyPurchaseCompletion("-999")
            return
        }
        if (authLevel != null && authLevel == 1) {
            notifyPurchaseCompletion("0")
        } else if (authLevel != null && authLevel == 2) {
            if (TextUtils.isEmpty(payInfo.signParam)) {
                notifyPurchaseCompletion("-999")
                return
            }
            payAsync(payInfo.signParam)
        }
    }

    /**
     * 起线程调用支付宝支付
     * @param orderInfo 支付宝签名串
     */
    private fun payAsync(orderInfo: String) {
        // PayTask.pay blocks until the payment flow returns, so it runs on a new thread. The
        // result string is wrapped in a Message and handed back through a Flowable subscribed on
        // the main thread, where handleAlipayResult can touch the WebView.
        val payRunnable = Runnable {
            val alipay = PayTask(getActivity())
            val message = Message()
            message.what = 1
            message.obj = alipay.pay(orderInfo, true)
            io.reactivex.Flowable.just(message).subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext { msg -> handleAlipayResult(msg) }.subscribe()
        }
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    /**
     * 支付宝支付
     * @param msg
     */
    private fun handleAlipayResult(msg: Message) {
        // The resultStatus parsed from the result string goes to the page unchanged as the error
        // code, and the raw result is written to the log.
        val payResult = PayResult(msg.obj as String)
        payResult.parseResult()
        val resultInfo = payResult.resultStatus
        notifyPurchaseCompletion(resultInfo)
        com.solrenia.library.save.imp.LogWriter.writeLog("", "", "alipay===${msg.obj}", "")
    }

    /**
     * 回调给JS
     * @param errCode
     */
    private fun notifyPurchaseCompletion(errCode: String) {
        // errCode is inserted without quotes, so it must read as a number in the script: "-999"
        // with authLevel 2 runs purchaseCompletion(-999,2). A null authLevel appears as null.
        handler.post {
            webView!!.loadUrl("javascript:purchaseCompletion($errCode," + authLevel + ")")
        }
    }

    /**
     * 收藏/取消收藏
     */
    private fun toggleFavorite() {
        // Reads code and exchange from addrUrl, not from the page currently shown. A true tag
        // sends optionType "0" with the cancel loading text, and false sends "1" with the add
        // text. The reply comes back as what 29. Any exception, a null tag included, is printed
        // and nothing is sent.
        try {
            val map: TreeMap<String, String> =
                parseQueryParams(addrUrl!!)
            if (map.containsKey("exchange") && map.containsKey("code")) {
                val stockParameter = StockParameter()
                stockParameter.setCode(map["code"])
                stockParameter.setExchange(map["exchange"])
                if (starButton!!.tag as Boolean) {
                    stockParameter.setOptionType("0")
                    showLoading(getString(R.string.str_on_cancel))
                } else {
                    stockParameter.setOptionType("1")
                    showLoading(getString(R.string.str_on_add))
                }
                StockRequestFactory.getInstance(this)
                    .buildStockParameterRequest(this, stockParameter)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 检测URL进行相应业务处理
     */
    private fun checkStockInfoPage(url: String) {
        //检测网页地址是否符合条件
        if (!url.contains("ipo/information")) {
            // Any page other than ipo/information hides the star.
            starButton!!.setVisibility(View.GONE)
            return
        }
        // The stock is looked up only when the query has both code and exchange; if either is
        // missing, the star is left as it is.
        val params: TreeMap<String, String> =
            parseQueryParams(url)
        if (params.containsKey("exchange") && params.containsKey("code")) {
            val stockParameter = StockParameter()
            stockParameter.setCode(params["code"])
            stockParameter.setExchange(params["exchange"])
            StockRequestFactory.getInstance(this)
                .buildStockParamAltRequest(this, stockParameter)
        }
    }

    /**
     * A dark status bar is used for the gold-account page or when skinMode is 95534, a light one
     * otherwise.
     */
    private fun updateStatusBar(isDark: Boolean) {
        if (isDark) {
            StatusBarUtils.applyDarkStyle(getActivity())
        } else if (ResourceUtils.skinMode == 95534) {
            StatusBarUtils.applyDarkStyle(getActivity())
        } else {
            StatusBarUtils.applyLightStyle(getActivity())
        }
    }

    /**
     * The open-gold-account page uses the VIP title bar style
     */
    private fun handleOpenAccountPage(url: String) {
        // Pages whose url contains mining_fe/openGoldAccount get a black title bar, a yellow right
        // label and no title; other pages get skin colours and a visible title. The restyle is
        // posted 20 ms later. On the gold-account page the history is cleared after 1000 ms, so
        // back does not return to earlier pages.
        val isGoldAccountPage = url.contains("mining_fe/openGoldAccount")
        handler.postDelayed({
            if (isGoldAccountPage) {
                titleView.setBackgroundColor(resources.getColor(R.color.cor_browser_vip_bg_black))
                rightLabel!!.setTextColor(resources.getColor(R.color.cor_browser_vip_text_yellow))
                titleText!!.setVisibility(View.GONE)
            } else {
                titleView.setBackgroundColor(resources.getColor(ResourceUtils.getSkinColor(R.color.cor_public_title_bar_bg)))
                rightLabel!!.setTextColor(resources.getColor(ResourceUtils.getSkinColor(R.color.cor_public_topic_headings)))
                titleText!!.setVisibility(View.VISIBLE)
            }
            updateStatusBar(isGoldAccountPage)
        }, 20L)
        if (isGoldAccountPage) {
            handler.postDelayed({ webView!!.clearHistory() }, 1000L)
        }
    }

    /**
     * The order of checks matters. File chooser codes 1010 and 2020 go to overlayHelper first.
     * Then any RESULT_OK, whatever the request code, may reload the page, and it requests the
     * stock ranking for users who are not US users. REQUEST_RELOAD_PAGE reloads for any result,
     * and request code 16 resumes pendingAction after a login.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == 1010 || requestCode == 2020) {
            overlayHelper!!.onResult(requestCode, resultCode, intent)
        }

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {

                REQUEST_REFRESH_PAGE -> {
                    // Reuses the current url but rebuilds param with isLogin true and recomputes
                    // isguest; webView.url must be non-null here.
                    val currentUrl: String = webView!!.url!!
                    webView!!.loadUrl(
                        appendCommonParams(
                            currentUrl,
                            true
                        )
                    )
                }
                REQUEST_LOGIN, REQUEST_REGISTER -> {
                    // notifyLogin makes the next onPageFinished call loginComplete() in the page.
                    notifyLogin = true
                    val currentUrl2: String = webView!!.url!!
                    webView!!.loadUrl(
                        appendCommonParams(
                            currentUrl2,
                            true
                        )
                    )
                }
            }
            if (!AppSession.getInstance().isUsUser) {
                MarketDataService.getInstance(this@GuessMarketActivity)
                    .requestStockRanking(this@GuessMarketActivity)
            }
        }
        if (requestCode == REQUEST_RELOAD_PAGE) {
            webView!!.reload()
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 16) {
            // After a login for code 16: without a cached broker account the broker login opens.
            // goTradeNewStock sets needRefresh and binds the phone, so refreshAccountStatus
            // requests the new-stock list later. goBuySaleStock opens the trade stock search.
            if (!AppSession.getInstance().hasCachedBrokerAccount()) {
                startActivity(Intent(mContext, HKBrokerLoginActivity::class.java))
            } else if (pendingAction != null && TextUtils.equals(pendingAction, "goTradeNewStock")) {
                needRefresh = true
                bindPhoneIfNeeded()
            } else {
                if (pendingAction != null && TextUtils.equals(pendingAction, "goBuySaleStock")) {
                    PageNavigator.openTradeStockSearch(mContext, false, false)
                }
            }
        }
    }

    /**
     * Rebuilds url from its path and parsed query. param is renewed from
     * buildEncodedParam(isLogin) and isguest is set from the user type, but only when they are
     * already present; other values are kept. The TreeMap emits keys in order: for userType 6,
     * "h/p?trader=t&param=old&isguest=0" becomes "h/p?isguest=1&param=<new>&trader=t". A value
     * that parseQueryParams cut at a second '=' stays cut.
     */
    private fun appendCommonParams(url: String, isLogin: Boolean): String {
        val path = getUrlPath(url)
        var hasQuery = path.contains("?")
        val stringBuilder = StringBuilder(path)
        for (entry in parseQueryParams(url).entries) {
            val param = entry.key
            var value = entry.value
            if ("param" == param) {
                value = "" + buildEncodedParam(isLogin)
            }
            if ("isguest" == param) {
                val userType = AppSession.getInstance().user.userType
                value = if (userType == null || userType != 6) {
                    "0"
                } else {
                    "1"
                }
            }
            // The first entry is joined with '?' and every later one with '&'.
            if (hasQuery) {
                stringBuilder.append("&")
            } else {
                stringBuilder.append("?")
                hasQuery = true
            }
            stringBuilder.append(param).append("=").append(value)
        }
        return stringBuilder.toString()
    }

    /**
     * After the user sets a trade password, it is encrypted with AesCryptoUtil and passed to the
     * page's gobuy_app() inside single quotes, then a success toast is shown.
     */
    private fun showSetPasswordDialog() {
        val tradePasswordDialog1 = TradePasswordDialog(this, true)
        tradePasswordDialog1.show()
        tradePasswordDialog1.setCallback {
            handler.post {
                hideKeyboard()
                val encryptedPwd =
                    AesCryptoUtil.encryptAesCbcBase64(tradePasswordDialog1.password, "", "")
                webView!!.loadUrl("javascript:gobuy_app('$encryptedPwd')")
                Toast.makeText(
                    mContext,
                    getString(R.string.str_set_password_successfully),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * The callback clears isOpenAcout, so the repeated requestNewStockList call skips this dialog
     * and sends the list request.
     */
    private fun showTradePasswordDialog() {
        val tradePasswordDialog = TradePasswordDialog(this, true)
        tradePasswordDialog.show()
        tradePasswordDialog.setCallback {
            hideKeyboard()
            isOpenAcout = false
            requestNewStockList()
        }
    }

    /**
     * A left-aligned tip dialog that back or an outside touch can cancel; the confirm button
     * dismisses it.
     */
    private fun showTipDialog(str: String) {
        val dialog =
            ConfirmDialog.Builder(this).withTitle(getString(R.string.str_tips)).withContent(
                str
            ).withConfirmText(getString(R.string.str_i_know)).withCancelable(true).withGravity(Gravity.LEFT).withCanceledOnTouchOutside(
                true
            ).withConfirmListener(com.ixsaren.jcstock.opt.DismissListener()).create()
        dialog.show()
    }

    private inner class DismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface, i: Int) {
            dialogInterface.dismiss()
        }
    }

    /**
     * Skips history entries that differ only in their query, such as the reloads of the same path
     * that onPageFinished and onActivityResult make. With history [A, B?x, B?y] at index 2 the
     * current and previous paths match, so it goes back two entries to A. With [B?x, B?y] at index
     * 1 the activity finishes. When the paths differ it goes back one entry.
     */
    override fun onBackPressed() {
        if (!webView!!.canGoBack()) {
            finish()
        } else {
            val list = webView!!.copyBackForwardList()
            val currentIndex = list.currentIndex
            if (currentIndex <= 0 || getUrlPath(list.currentItem!!.url) != getUrlPath(
                    list.getItemAtIndex(currentIndex - 1)!!.url
                )
            ) {
                webView!!.goBack()
            } else if (currentIndex == 1) {
                finish()
            } else {
                webView!!.goBackOrForward(-2)
            }
        }
    }

    /**
     * Retry hides the error view and reloads addrUrl the same way as the first load, including the
     * PDF check.
     */
    override fun onClick(v: View?) {
        if (v == null) return
        when (v.id) {
            R.id.retry_reload -> {
                if (retryView != null) {
                    retryView!!.setVisibility(View.GONE)
                    if (!PdfDownloader.openPdf(this, addrUrl, titleText?.text?.toString(), webView, true)) {
                        webView!!.loadUrl(addrUrl!!)
                    }
                }
            }
            R.id.tv_left_label2 -> {
                finish()
            }
            R.id.iv_star -> {
                toggleFavorite()
            }
        }
    }

    /**
     * resolvePageUrl must run before setupWebView, which appends parameters to addrUrl and loads
     * it. The binding must be inflated before setupWebView reads its WebView and progress bar. The
     * EventBus registration here is undone in onDestroy.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        EventBus.getDefault().register(this)

        mContext = this

        pageType = intent.getStringExtra("type")
        resolvePageUrl()

        binding = WebViewBinding.inflate(getLayoutInflater())

        setContentView(binding.getRoot())
        SystemBarHelper.attach(this)
        skipPageLog = false
        setupWebView()
        bindPhoneIfNeeded()
    }

    /**
     * Removing every handler callback drops queued title restyles, history clears and JavaScript
     * calls aimed at this WebView.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Any ActivityFinishEvent closes this screen; it is delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(paramActivityFinishEvent: ActivityFinishEvent?) {
        finish()
    }

    /**
     * With hasTitle the back key finishes at once, and the history walk in onBackPressed is
     * skipped.
     */
    public override fun onKeyDown(i: Int, keyEvent: KeyEvent?): Boolean {
        if (i == KeyEvent.KEYCODE_BACK && this.hasTitle) {
            finish()
            return true
        }
        return super.onKeyDown(i, keyEvent)
    }

    /**
     * pauseTimers pauses JavaScript timers for every WebView in the process, not only this one;
     * onResume resumes them.
     */
    public override fun onPause() {
        if (this.webView != null) {
            this.webView!!.pauseTimers()
        }
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Passes every permission result to overlayHelper, which is non-null once setupWebView has
        // run.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        overlayHelper!!.onPermissionResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        if (this.webView != null) {
            this.webView!!.resumeTimers()
        }
    }

    override fun onStart() {
        super.onStart()
    }

}
