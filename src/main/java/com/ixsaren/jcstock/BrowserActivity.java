/*
 * Hosts a single in-app web page in a WebView: intent extras choose the URL, title text, title-bar
 * visibility and right-button visibility, and normalizeUrl appends parameters to the URL before it
 * is loaded. Pages call back through three JavaScript objects: local_obj records document.title,
 * JSObject drives native UI, navigation, sharing, date picking and the account-step state, and
 * JSSkinObject reports a skin flag. The accountStep, accountParam1 and accountParam2 fields set by
 * goAccountBackOrExit are later read by onBackPressed to decide whether back finishes, calls a
 * page function, or falls through to dialog or history handling. Native results go back to the
 * page by loading javascript: URLs such as setDate, rightClick and handleUnlockResult. Bridge
 * methods run on the WebView's JavaScript thread, so most of them post their work to the
 * main-thread handler or to webView.post.
 */
package com.ixsaren.jcstock;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.android.base.develop.utils.other.LogUtils;
import com.ixsaren.jcstock.busi.POJO.JumpParam;
import com.ixsaren.jcstock.busi.POJO.ShareParam;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.auth.HostDomain;
import com.ixsaren.jcstock.busi.POJO.exchange.FundAccout;
import com.ixsaren.jcstock.busi.service.UserService3;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.AppState;
import com.ixsaren.jcstock.common.JsonUtil;
import com.ixsaren.jcstock.common.MarkerType;
import com.ixsaren.jcstock.common.NetworkUtil;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.ServerUrls2;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.common.UrlBuilder;
import com.ixsaren.jcstock.common.middleware.SystemBarHelper;
import com.ixsaren.jcstock.common.pdf.PdfDownloader;
import com.ixsaren.jcstock.common.share.ShareUtils;
import com.ixsaren.jcstock.common.timer.TimePickerView;
import com.ixsaren.jcstock.common.web.JcWebViewClient;
import com.ixsaren.jcstock.event.OpenAccountExitEvent;
import com.ixsaren.jcstock.event.UpdateSuccessEvent;
import com.ixsaren.jcstock.module.dialog.ConfirmDialog;
import com.ixsaren.jcstock.module.dialog.PhoneServiceDialog;
import com.ixsaren.jcstock.opt.RequestParams;
import com.ixsaren.jcstock.opt.WebFileChooser;
import com.ixsaren.jcstock.ui.verification.TradePwdCallback;
import com.ixsaren.jcstock.ui.verification.TradePwdDialogHelper;
import com.ixsaren.jcstock.view.DialogHelper2;
import com.umeng.socialize.media.UMImage;
import org.greenrobot.eventbus.EventBus;

import app.skin.LunaResourceMapper;
import theme.ColorResources;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Also acts as the click listener for the retry view and the second left label, both handled in
 * onClick.
 */
public class BrowserActivity extends JCBaseShareActivity implements View.OnClickListener {

    /**
     * Intent extra flag: when true, the share button is hidden at start and updateShareButton
     * never makes it visible again.
     */
    public static final String EXIT_ACTION_HIDE_RIGHT_KEY = "EXIT_ACTION_HIDE_RIGHT";

    // region ─────────────────── 字段 ────────────────────────────────────

    private WebView webView;
    /**
     * Read from the "url" extra, then extended by normalizeUrl; the retry click reuses this final
     * value.
     */
    String url;
    /**
     * Written by showSource on the JavaScript bridge thread after each page finishes loading.
     */
    String pageTitle ;
    private TextView titleView3 = null;
    /**
     * True only when the USE_WEB_TITLE extra equals its own key and no top_title extra is given;
     * it decides whether titleView3 is handed to the file chooser.
     */
    private boolean useWebTitle = false;
    /**
     * Created while the activity is constructed on the main thread, so it binds to the main Looper
     * and every post from a bridge method runs on the UI thread.
     */
    private final Handler handler = new Handler();
    /**
     * One pattern serves both directions: it parses the date string the page sends to
     * showDatePicker and formats the picked date sent back to setDate, so both sides use two-digit
     * month, two-digit day and four-digit year joined by hyphens.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
    private WebFileChooser webHelper;

    /** 连击 3 次迅速强制退出 */
    private static final int BACK_PRESS_LIMIT = 3;
    /**
     * Taps on the back button closer together than this many milliseconds count as consecutive in
     * handleBackPress.
     */
    private static final long DOUBLE_BACK_INTERVAL_MS = 300;

    /**
     * Time of the previous back-button tap, from System.currentTimeMillis.
     */
    private long lastBackTime = 0;
    /**
     * Number of consecutive quick back-button taps; forceBackPress resets it to 0.
     */
    private int backPressCount = 0;
    private TextView rightLabel;
    private ImageView shareButton;

    /**
     * Set only when the SHOW_TITLE_BAR extra is present and false; while true, the back key shows
     * the exit-confirmation dialog instead of walking web history.
     */
    private boolean titleBarHidden = false;
    private boolean hideRightButton = false;
    private View retryReloadView;
    private View leftLabelView2;

    /**
     * Rebuilt on each showDatePickerDialog call, so every picker starts from fresh settings.
     */
    private TimePickerView datePicker;
    /**
     * Null until the page calls goAccountBackOrExit, and cleared again when a URL containing
     * maction=resetStatus is loaded; the values "0", "1", "5" and "8" change what onBackPressed
     * does.
     */
    private String accountStep;
    private String accountParam1;
    private String accountParam2;
    /**
     * Created lazily on first use and then reused.
     */
    private PhoneServiceDialog menuDialog;

    // endregion

    @Override
    public String getPageId() {
        // Taken from the "pageTag" extra; this is null when the extra is absent.
        return getIntent().getStringExtra("pageTag");
    }

    // region ─────────────────── 生命周期 ──────────────────────────────────

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The layout must be set before initWebView, because it looks up every view by id.
        setContentView(R.layout.activity_browser);
        initWebView();
        SystemBarHelper.attach(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the file chooser can finish a request that needed a runtime permission.
        webHelper.onPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the file chooser can deliver the picked file or photo back to the page.
        webHelper.onResult(requestCode, resultCode, data);
    }

    /**
     * 返回键处理
     * <p>
     * • 若当前流程停留在某一步骤 (accountStep 非空)，按步骤结束页面或交给 JS 处理
     * • 标题栏隐藏时弹出退出确认
     * • 否则若还有 WebView 历史，执行 goBack()
     * • 都没有则 finish()
     */
    @Override
    public void onBackPressed() {
        // 1. 有步骤标识：回到上一步或 finish/网页
        if (accountStep != null) {
            // Step "0" closes the page at once, skipping web history.
            if (TextUtils.equals(accountStep, "0")) {
                finish();
                return;
            }
            if (TextUtils.equals(accountStep, "1")) {
                // Step "1" hands the back action to the page with both parameters quoted; a null
                // parameter is concatenated as the text null inside the quotes.
                webView.loadUrl("javascript:getLastAccountStep('"
                        + accountParam1 + "','" + accountParam2 + "')");
                return;
            }
            if (TextUtils.equals(accountStep, "5")) {
                webView.loadUrl("javascript:getLastAccountStepUS('"
                        + accountParam1 + "','" + accountParam2 + "')");
                return;
            }
            // Step "8" passes only the first parameter.
            if (TextUtils.equals(accountStep, "8")) {
                webView.loadUrl("javascript:goCryptoAccount('"
                        + accountParam1 + "')");
                return;
            }
        }

        // 2. 若标题栏隐藏 → 退出弹窗
        if (isTitleBarHidden()) {
            showExitAccountDialog();
        } else if (webView.canGoBack()) {            // 3. 普通网页返回
            // The back/forward list is only logged entry by entry before going back one page.
            WebBackForwardList history = webView.copyBackForwardList();
            for (int i = 0; i < history.getSize(); i++) {
                LogUtils.e("webBackHistory:", i + ":" + history
                        .getItemAtIndex(i).getUrl());
            }
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the reference after destroy means a permission or activity result arriving
        // later would hit a null webHelper.
        webHelper = null;
    }

    @Override
    public void onPause() {
        // pauseTimers pauses JavaScript timers, layout and parsing for every WebView in the
        // process, not only this one; onResume resumes them.
        if (webView != null)
            webView.pauseTimers();

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (webView != null)
            webView.resumeTimers();
    }

    // endregion

    // region ─────────────────── WebView 初始化 ────────────────────────────

    /** 初始化 WebView、JsBridge、返回/分享逻辑 */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Must run first, because the code below uses shareButton and titleView3, which initViews
        // assigns.
        initViews();
        Intent intent = getIntent();

        // A missing extra keeps the title bar; only an explicit false hides it.
        if (intent.hasExtra("SHOW_TITLE_BAR") && !intent.getBooleanExtra("SHOW_TITLE_BAR", false)) {
            resetTitleBar();
            titleBarHidden = true;
        }

        webHelper = new WebFileChooser();
        url = intent.getStringExtra("url");

        String param = intent.getStringExtra("USE_WEB_TITLE");
        if (param != null && param.equals("USE_WEB_TITLE") && TextUtils.isEmpty(intent.getStringExtra("top_title"))) {
            useWebTitle = true;
        }

        // Read before the WebView is set up so that the share icon starts hidden.
        hideRightButton = intent.getBooleanExtra(EXIT_ACTION_HIDE_RIGHT_KEY, false);
        if (hideRightButton) {
            shareButton.setVisibility(View.GONE);
        }

        webView = findViewById(R.id.web_view);
        // Fixing text zoom at 100 percent stops the system font-size setting from scaling page
        // text.
        webView.getSettings().setTextZoom(100);
        String originalUA = webView.getSettings().getUserAgentString();
        String appUA = "";
        // The user agent becomes the original string followed by " mining/", the session version
        // name and "/mining-android"; if the original is empty it is left unchanged.
        if (!originalUA.isEmpty()) {
            appUA = originalUA + " mining/" + AppSession.getInstance().getVersionName() + "/mining-android";
            webView.getSettings().setUserAgentString(appUA);
        }

        // Remote debugging of web contents is switched on only when the environment-override flag
        // is set.
        if (ServerUrls2.useEnvOverride) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        // Pages reach these objects as window.local_obj and window.JSObject.
        webView.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
        webView.addJavascriptInterface(new GuessMarketJS(), "JSObject");
        // LOAD_NO_CACHE makes every load go to the network and ignore the HTTP cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // The skin bridge is registered only for this one skin mode value, the same value
        // JSSkinObject checks.
        if (ResourceUtils.skinMode == 95534) {
            webView.addJavascriptInterface(new JSSkinObject(), "JSSkinObject");
        }

        // The title view is passed only when the web page title should be used, and both chooser
        // callbacks are left empty here.
        webHelper.attach(webView, useWebTitle ? titleView3 : null, this, new WebFileChooser.FileChooserListener() {
            @Override
            public void onTakePhoto(ValueCallback<Uri[]> valueCallback, Activity activity) {

            }

            @Override
            public void onPickFile(ValueCallback<Uri[]> valueCallback, Activity activity) {

            }
        });
        // Every download the page starts is routed to handleDownload.
        webView.setDownloadListener((String url, String userAgent, String contentDisposition, String mimetype, long contentLength) -> handleDownload(url, userAgent, contentDisposition, mimetype, contentLength));
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new JcWebViewClient(this) {


            // Called only through the handler, so it always touches the views on the UI thread.
            private void hideRightViews() {
                rightLabel.setVisibility(View.GONE);
                shareButton.setVisibility(View.GONE);
            }

            private void hideLeftLabel() {
                if (leftLabelView2 != null) {
                    leftLabelView2.setVisibility(View.GONE);
                }
            }

            @Override
            public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
                // Each history change hides the right label and share icon, so a new page must
                // call appRightBtn again to show them.
                handler.post(() -> hideRightViews());
                super.doUpdateVisitedHistory(webView, url, isReload);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After each page load finishes, the page's title is pushed to
                // InJavaScriptLocalObj.showSource.
                view.loadUrl("javascript:window.local_obj.showSource("
                        + "document.title);");
                // The progress bar is hidden once the first page finishes and is not shown again
                // here.
                if (findViewById(R.id.progress_bar_browser) != null)
                    findViewById(R.id.progress_bar_browser).setVisibility(View.GONE);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // The base client gets the first chance to consume the URL.
                if (super.shouldOverrideUrlLoading(webView, url)) {
                    return true;
                }
                // A resetStatus URL clears the account step, so back returns to normal history
                // handling, and the URL is still loaded in this view.
                if (url.contains("maction=resetStatus")) {
                    accountStep = null;
                    accountParam2 = null;
                    accountParam1 = null;
                    webView.loadUrl(url);
                    return true;
                }

                // URLs recognised as native actions open native pages instead of loading.
                if (PageNavigator.tryOpenMaction(BrowserActivity.this, url)) {
                    return true;
                }

                // 普通网页
                handler.post(() -> hideLeftLabel());
                webView.loadUrl(url);
                return true;
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError err) {
                super.onReceivedError(view, req, err);
                // Only main-frame failures show the retry view; errors from images or scripts are
                // ignored. This overload exists from API level 23.
                if (req.isForMainFrame() && retryReloadView != null) {
                    retryReloadView.setVisibility(View.VISIBLE);
                }
            }
        });
        normalizeUrl();
        // A null URL becomes about:blank, and an empty URL is loaded as it is.
        if (url == null)
            url = "about:blank";
        else if (!url.isEmpty()) {
            // The bottom buttons are set up only when the URL contains the help-page URL.
            initBottomButtons(url.contains(ServerUrls2.getHelpUrl()));
        }
        webView.loadUrl(url);

    }

    /**
     * Returns at once unless b is true, so for a page that is not the help page the bottom bar
     * keeps its layout default.
     */
    private void initBottomButtons(boolean b) {
        if (!b)
            return;
        findViewById(R.id.include_bottom_button).setVisibility(b ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_left).setOnClickListener(this::showMenuDialog);
        findViewById(R.id.tv_right).setOnClickListener(this::onOnlineServiceClick);
    }

    /**
     * Builds a picker that shows year, month and day only, limited to the range from 1 January
     * 1900 (month index 0) through today.
     */
    private void showDatePickerDialog() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar minDate = Calendar.getInstance();
        minDate.set(1900, 0, 1);
        Calendar maxDate = Calendar.getInstance();
        maxDate.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        // The confirm callback forwards the chosen date to onDatePicked, which sends it to the
        // page.
        datePicker = new TimePickerView.Builder(this, (date, v) -> onDatePicked(date, v))
                .setVisibleFields(new boolean[]{true, true, true, false, false, false})
                .setLabels(getString(R.string.str_month), getString(R.string.str_hotsector_day), getString(R.string.str_year), "", "", "")
                .setItemsVisibleCount(getResources().getColor(ResourceUtils.getSkinColor(ColorResources.ColorResIds.cor_public_divider_lines)))
                .setItemTextSize(17)
                .setTitleTextSize(17)
                .setButtonTextSize(17)
                .setSelectedDate(selectedDate)
                .setDateRange(minDate, maxDate)
                .setEndMonth(getResources().getColor(ResourceUtils.getSkinColor(ColorResources.ColorResIds.white)))
                .setStartDay(getResources().getColor(ResourceUtils.getSkinColor(ColorResources.ColorResIds.cor_public_title_bg)))
                .setStartMonth(getResources().getColor(ResourceUtils.getSkinColor(ColorResources.ColorResIds.cor_public_text_title)))
                .setEndYear(getResources().getColor(ColorResources.ColorResIds.theme_color))
                .setStartYear(getResources().getColor(ColorResources.ColorResIds.theme_color))
                .setTextColorCenter(getResources().getColor(ResourceUtils.getSkinColor(ColorResources.ColorResIds.cor_public_topic_headings)))
                .build();
    }

    // endregion

    // region ─────────────────── JS 接口辅助 ─────────────────────────────

    /**
     * HTML 里通过 window.local_obj.showSource(title) 把网页标题回传
     */
    final class InJavaScriptLocalObj implements MarkerType{
        /**
         * Invoked from the page's JavaScript on the bridge thread; it only stores the string, so
         * it needs no thread switch.
         */
        @JavascriptInterface
        public void showSource(String html) {
            pageTitle = html;
        }
    }

    /**
     * JsBridge："JSObject.xxx()"
     * 涉及 UI 的调用切换到主线程执行
     */
    class GuessMarketJS implements MarkerType{

        /**
         * Answers the page by calling its sendToJs function with the user parameters built by
         * RequestParams.
         */
        @JavascriptInterface
        public void showOpenAccount() {
            webView.post(() -> {
                webView.loadUrl("javascript:sendToJs('" + RequestParams.buildUserParams() + "')");
            });
        }

        /**
         * "1" shows the close label and any other non-null value hides it; a null value leaves it
         * unchanged.
         */
        @JavascriptInterface
        public void appOpenAccountCloseBtn(String visible) {
            handler.post(() -> {
                if (leftLabelView2 != null && visible != null) {
                    if (visible.equals("1")) {
                        leftLabelView2.setVisibility(View.VISIBLE);
                    } else {
                        leftLabelView2.setVisibility(View.GONE);
                    }
                }

            });
        }

        /**
         * Codes 1 and 2 both show the text label with the given text and hide the share icon, code
         * 3 shows the share icon and hides the label, and any other code changes nothing.
         */
        @JavascriptInterface
        public void appRightBtn(int i, String str) {
            handler.post(() -> {
                switch (i) {
                    case 1:
                        rightLabel.setText(str);
                        rightLabel.setVisibility(View.VISIBLE);
                        shareButton.setVisibility(View.GONE);
                        break;
                    case 2:
                        rightLabel.setText(str);
                        rightLabel.setVisibility(View.VISIBLE);
                        shareButton.setVisibility(View.GONE);
                        break;
                    case 3:
                        rightLabel.setVisibility(View.GONE);
                        shareButton.setVisibility(View.VISIBLE);
                        break;
                }
            });
        }

        /**
         * Parsing and showing the picker both happen on the UI thread through webView.post.
         */
        @JavascriptInterface
        public void showDatePicker(String str) {
            webView.post(() -> {
               applyDateFromJs(str);
            });
        }

        /**
         * Builds the picker first so datePicker is non-null, then presets it from the page's
         * string; a parse failure or a null result falls back to the current time.
         */
        private void applyDateFromJs(String str) {
            showDatePickerDialog();
            try {
                Date date = dateFormat.parse(str);
                if (date == null)
                    date = new Date();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                datePicker.setDate(calendar);
            } catch (Exception e) {
                datePicker.setDate(Calendar.getInstance());
            }
            datePicker.show();
        }

        /**
         * Each goNative overload ends in the three-argument form, which acts only on the account
         * value.
         */
        @JavascriptInterface
        public void goNative(String account, String tab) {
            goNative(account, tab, null);
        }

        @JavascriptInterface
        public void goNative(String account) {
            goNative(account, null, null);
        }

        @JavascriptInterface
        public void goNative(String account, String tab, String reason) {
            handler.post(() -> handleGoBackPage(account));
        }

        private void handleGoBackPage(String account) {
            // Only the exact value "goBackPage" closes this page; any other value does nothing.
            if (TextUtils.equals("goBackPage", account)) {
                finish();
            }
        }

        @JavascriptInterface
        public void goAppTransaction() {
            handler.post(() -> requestTransaction());
        }

        /**
         * Starts a forced fund-account binding using the current user's mobile number.
         */
        private void requestTransaction() {
            FundAccout fundAccout = new FundAccout();
            fundAccout.setPhone(AppSession.getInstance().getUser().getMobilePhoneNumber());
            UserService3.getInstance(BrowserActivity.this).bindFundAccountForced(BrowserActivity.this, fundAccout);
        }

        @JavascriptInterface
        public void goNativeShare(String s) {
            handler.post(() -> handleNativeShare(s));
        }

        /**
         * Parses the JSON into a ShareParam, reports a share event, then opens the share board
         * with the square app icon as its image; any failure, including bad JSON, is only printed.
         */
        private void handleNativeShare(String s) {
            try {
                ShareParam shareParam = JsonUtil.fromJson(s, ShareParam.class);
                StatUtils.reportBatch(ShareUtils.getHkipoTitle(shareParam.getUrl()), null, getStringById(R.string.log_share));
                openShareBoardWithImage(shareParam.getTitle(), shareParam.getDetail(), shareParam.getUrl(), new UMImage(BrowserActivity.this, BitmapFactory.decodeResource(BrowserActivity.this.getResources(), R.drawable.icon_square)), 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Not posted to the handler, so it runs on the bridge thread; only "1" turns the mask on,
         * and any other value turns it off.
         */
        @JavascriptInterface
        public void showAndroidMask(String s) {
            webHelper.setShowMask(TextUtils.equals(s, "1"));
        }

        @JavascriptInterface
        public void goNativeActivity(String s) {
            handler.post(() -> handleNativeActivity(s));
        }

        /**
         * The argument arrives URL-encoded and is decoded as UTF-8 before the JSON is parsed; any
         * failure is only logged.
         */
        private void handleNativeActivity(String s) {
            try {
                s = URLDecoder.decode(s, "utf-8");
                JumpParam jumpParam = JsonUtil.fromJson(s, JumpParam.class);
                PageNavigator.openJumpPageWithSource(BrowserActivity.this, jumpParam, "");
            } catch (Exception e) {
                LogUtils.error( "goNativeActivity==", e);
            }
        }

        @JavascriptInterface
        public void goOptionalPage() {
            handler.post(() -> handleOptionalPage());
        }

        /**
         * When the main screen exists, listeners are told the account flow ended, this page closes
         * and the home tab is selected; otherwise a new MainActivity is started.
         */
        private void handleOptionalPage() {
            if (AppState.mainActivity != null) {
                EventBus.getDefault().post(new OpenAccountExitEvent());
                finish();
                AppState.mainActivity.selectBottomTab(R.id.rd_bottom_home);
            } else {
                startActivity(new Intent(BrowserActivity.this, MainActivity.class));
                finish();
            }
        }

        @JavascriptInterface
        public void reloadBaseDomain(String data) {
            handler.post(() -> handleReloadBaseDomain(data));
        }

        /**
         * The new domains are applied only while the current page is an app page; history is then
         * cleared so back cannot return to pages built on the old domains, and the step page is
         * reloaded.
         */
        private void handleReloadBaseDomain(String data) {
            try {
                data = URLDecoder.decode(data, "utf-8");
                HostDomain domain = JsonUtil.fromJson(data, HostDomain.class);
                if (domain != null && isAppPage(webView.getUrl())) {
                    AppSession.getInstance().updateDomains(domain);
                    webView.clearHistory();
                    webView.loadUrl(UrlBuilder.appendAccountVersion(PageNavigator.appendAuthParam(ServerUrls2.getStepPageByPhoneNumUrl())));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void goUnlockTrading() {
            handler.post(() -> handleUnlockTrading());
        }

        /**
         * On success the page's handleUnlockResult receives the OK result; a cancel does nothing.
         */
        private void handleUnlockTrading() {
            TradePwdDialogHelper.getInstance().verifyForced(BrowserActivity.this, new TradePwdCallback() {
                @Override
                public void onCancel2() {
                }

                @Override
                public void onSuccess() {
                    webView.loadUrl("javascript:handleUnlockResult('" + RequestParams.buildOkResult() + "')");
                }
            });
        }

        @JavascriptInterface
        public void goAccountBackOrExit(String step, String param1) {
            goAccountBackOrExit(step, param1, null);
        }

        @JavascriptInterface
        public void goAccountBackOrExit(String step) {
            goAccountBackOrExit(step, null, null);
        }

        /**
         * The three fields are written directly on the bridge thread, and the follow-up UI work is
         * posted; the latest call replaces all three values, with missing arguments becoming null.
         */
        @JavascriptInterface
        public void goAccountBackOrExit(String step, String param1, String param2) {
            BrowserActivity.this.accountStep = step;
            BrowserActivity.this.accountParam1 = param1;
            BrowserActivity.this.accountParam2 = param2;
            handleOpenAccountResult(step);
            webView.post(() -> updateShareButton());
        }

        /**
         * While a step is set, the icon switches to online service and opens customer chat;
         * otherwise it shows the share icon and tapping it asks the page to handle rightClick.
         */
        private void updateShareButton() {
            if (accountStep != null) {
                shareButton.setImageResource(LunaResourceMapper.Companion.mapShape(R.drawable.ic_jc_icon_new_online_service));
                if(!hideRightButton) {
                    shareButton.setVisibility(View.VISIBLE);
                }
                shareButton.setOnClickListener(view1 -> onOnlineServiceButtonClick(view1));
            } else {
                shareButton.setImageResource(LunaResourceMapper.Companion.mapShape(R.drawable.ic_jc_icon_new_share));
                shareButton.setOnClickListener(view1 -> onNativeShareButtonClick(view1));
            }
        }

        private void onNativeShareButtonClick(View view) {
            postRightClick();
        }

        private void onOnlineServiceButtonClick(android.view.View v) {
            PageNavigator.openCustomerChat(BrowserActivity.this);
        }
    }

    /**
     * Static and stateless, so the page can read the skin flag without touching the activity: it
     * returns 1 for that one skin mode and 0 otherwise.
     */
    public static class JSSkinObject implements MarkerType {
        @JavascriptInterface
        public int getSkin() {
            if (ResourceUtils.skinMode == 95534) {
                return 1;
            }
            return 0;
        }
    }


    // endregion

    // region ─────────────────── 逻辑/帮助方法 ─────────────────────────────

    /**
     * 依次为 URL 补全参数
     */
    private void normalizeUrl() {
        // Adds the account version, then skin and font, then phone parameters, each step working
        // on the previous result.
        url = UrlBuilder.appendAccountVersion(url);
        url = UrlBuilder.appendSkinAndFont(url);
        url = UrlBuilder.appendPhoneParam(url);
    }

    /** 页面是否来自应用自己配置的服务地址（协议、主机和端口相同）；只有这样的页面可以改写服务器域名 */
    private boolean isAppPage(String pageUrl) {
        // A null URL never counts as an app page.
        if (pageUrl == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        for (String host : new String[]{NetworkUtil.getApiHost(), NetworkUtil.getWebHost(), NetworkUtil.getPushHost(),
                NetworkUtil.getAppHostname(), NetworkUtil.getH5Host(), NetworkUtil.getDataHost(), NetworkUtil.getStaticHost()}) {
            Uri app = Uri.parse(host);
            // Scheme and authority must both match; the authority includes the port, so a page
            // that names an explicit port does not match a configured host written without one.
            // The host comparison ignores case.
            if (TextUtils.equals(app.getScheme(), page.getScheme()) && app.getAuthority() != null
                    && app.getAuthority().equalsIgnoreCase(page.getAuthority())) {
                return true;
            }
        }
        return false;
    }

    /** 提示还需连按几次返回才会强制退出 */
    private void showForceExitHint() {
        // With one quick tap counted the remainder is 2, and with two it is 1; no toast appears
        // once the remainder reaches 0.
        int remain = BACK_PRESS_LIMIT - backPressCount;
        String msg = "再点击 " + remain + " 次强制退出";
        if (remain > 0) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    // endregion

    // region ─────────────────── 网页标题栏隐藏状态 ───────────────────────

    /** 是否隐藏了 Activity 自带标题栏 */
    private boolean isTitleBarHidden() {
        // Fixed once in initWebView from the SHOW_TITLE_BAR extra.
        return titleBarHidden;
    }

    // endregion
    // ===================== 文件下载处理 =====================
    /**
     * 处理文件下载
     */
    private void handleDownload(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // PDFs are offered to PdfDownloader first, with the current title text when a title
            // view exists; if it handles the URL, nothing else happens.
            if(PdfDownloader.openPdf(this, url, titleView3 == null? null : titleView3.getText().toString(), webView, true)){
                return;
            }
        try {
            // Other downloads go to any app that can view the URI; failures such as no matching
            // activity are caught and printed.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccessMessage(TMessage data) {
        // Result code 400 carries the fund account returned by the forced binding.
        switch (data.what) {
            case 400:
                onFundAccountFetched((FundAccout) data.obj);
        }
    }

    @Override
    public void onKickOff(TMessage data) {
        // A kick-off for the same request code is treated as binding with no account.
        switch (data.what) {
            case 400:
                onFundAccountFetched(null);
                break;
        }
    }

    /** 主动绑定交易帐号返回 */
    private void onFundAccountFetched(FundAccout bind) {
        // A non-empty fund account is stored; the US account version only posts an update event,
        // while every other case sets the trade-login flag and opens the main screen. Each path
        // ends by closing this page.
        if (bind != null && bind.getFundsAccount() != null && bind.getFundsAccount().length() > 0) {
            AppSession.getInstance().setFundAccount(bind);
            if (AppSession.getInstance().isUsAccountVersion()) {
                EventBus.getDefault().post(new UpdateSuccessEvent());
            } else {
                AppState.tradeLoginFlag = true;
                startActivity(new Intent(BrowserActivity.this, MainActivity.class));
            }
        } else {
            AppState.tradeLoginFlag = true;
            startActivity(new Intent(BrowserActivity.this, MainActivity.class));
        }
        finish();
    }

    public void initViews() {

        // The quick button starts hidden; the same view becomes shareButton below.
        findViewById(R.id.quick_button).setVisibility(View.GONE);

        titleView3 = findViewById(R.id.activity_title);
        View backView = findViewById(R.id.ib_back);
        if (backView != null) {
            backView.setVisibility(View.VISIBLE);
            backView.setOnClickListener(this::onBackButtonClick);
        }
        // A non-empty top_title wins over the web page title and turns useWebTitle off.
        String stringExtra = getIntent().getStringExtra("top_title");
        if (!TextUtils.isEmpty(stringExtra) && titleView3 != null) {
            titleView3.setText(stringExtra);
            useWebTitle = false;
        }

        // 右侧文本按钮
        rightLabel = findViewById(R.id.tv_right_label);
        rightLabel.setOnClickListener(this::onRightLabelClick);

        // 右侧“分享”图标
        shareButton = findViewById(R.id.quick_button);
        shareButton.setImageDrawable(com.android.base.develop.utils.other.ResourceUtils.getDrawable2(LunaResourceMapper.Companion.mapShape(R.drawable.ic_jc_icon_new_share)));
        shareButton.setOnClickListener(this::onShareButtonClick);

        // Hidden by default; the main-frame error handler shows it and onClick hides it again.
        retryReloadView = findViewById(R.id.retry_reload);
        ((ImageView) findViewById(R.id.errorview_image)).setImageDrawable(com.android.base.develop.utils.other.ResourceUtils.getDrawable2(ResourceUtils.getSkinDrawable(R.drawable.jc_icon_radar_error)));
        retryReloadView.setOnClickListener(this);


        leftLabelView2 = findViewById(R.id.tv_left_label2);
        // The left label starts hidden until the page asks for it through appOpenAccountCloseBtn.
        leftLabelView2.setOnClickListener(this);
        leftLabelView2.setVisibility(View.GONE);
    }

    /** 隐藏标题栏时，返回键 → 弹出退出确认 */
    private void showExitAccountDialog() {
        // The texts ask whether to leave the account-opening flow, and the dialog itself is shown
        // through webView.post.
        DialogHelper2.DialogParams dialogParams = new DialogHelper2.DialogParams();
        dialogParams.title = getString(R.string.str_us_exit_open_account);
        dialogParams.message = getString(R.string.str_us_exit_open_account_content);
        dialogParams.positiveText = getString(R.string.str_us_exit_open_account_ok);
        dialogParams.negativeText = getString(R.string.str_us_exit_open_account_cancel);
        webView.post(() -> displayExitAccountDialog(dialogParams));
    }

    private void onExitConfirmed(ConfirmDialog dialog) {
        // Confirming reports the interrupt choice, closes the dialog and finishes the page.
        StatUtils.reportBatch("开户", null, "确定中断");
        dialog.dismiss();
        finish();
    }

    private static void onExitCancelled(ConfirmDialog dialog) {
        // Cancelling reports the continue choice and only closes the dialog.
        StatUtils.reportBatch("开户", null, "继续开户");
        dialog.dismiss();
    }

    private void displayExitAccountDialog(DialogHelper2.DialogParams dialogParams) {
        DialogHelper2.showParamsDialogWithCancel(this, dialogParams, dialog -> onExitConfirmed(dialog), dialog -> onExitCancelled(dialog));
    }

    // region ─────────────────── 辅助方法 (H5 交互) ────────────────────────

    /** 把选中的日期回传给 H5 */
    private void injectDateIntoPage(String formatted) {
        // The formatted date is placed inside single quotes as the argument to the page's setDate.
        webView.loadUrl("javascript:setDate('" + formatted + "')");
    }

    /** 通知 H5 右侧按钮被点击 */
    private void injectRightClick() {
        webView.loadUrl("javascript:rightClick()");
    }
    // endregion

    // region ─────────────────── 交互回调 (UI 事件) ─────────────────────────

    private void onDatePicked(Date date, View view) {
        // Formats the pick with the shared pattern and sends it to the page on the UI thread.
        String start = dateFormat.format(date);
        webView.post(() -> injectDateIntoPage(start));

    }

    private void onBackButtonClick(View view) {
        // The toolbar back button goes through tap counting, not straight to onBackPressed.
        handleBackPress();
    }

    private void onRightLabelClick(android.view.View v) {
        postRightClick();
    }

    private void onShareButtonClick(android.view.View v) {
        postRightClick();
    }



    /**
     * "2" goes to the main screen and "3" opens the HK/US account page; every call, whatever the
     * value, also posts the keyboard hide, which runs after any navigation posted before it.
     */
    private void handleOpenAccountResult(String visibility) {
        if (TextUtils.equals("2", visibility)) {
            webView.post(() -> navigateToMainAfterOpenAccount());
        } else if (TextUtils.equals("3", visibility)) {
            webView.post(() -> navigateToHkUsAccount());
        }
        webView.post(() -> finishOpenAccountFlow());
    }

    private void navigateToHkUsAccount() {
        startActivity(new Intent(BrowserActivity.this, OpenHKUSAccountActivity.class));
        finish();
    }

    private void finishOpenAccountFlow() {
        hideKeyboard();
    }

    private void navigateToMainAfterOpenAccount() {
        AppState.tradeLoginFlag = true;
        startActivity(new Intent(BrowserActivity.this, MainActivity.class));
        EventBus.getDefault().post(new OpenAccountExitEvent());
        finish();
    }

    private void postRightClick() {
        handler.post(() -> injectRightClick());
    }

    /**
     * Taps at 0, 200 and 400 ms give counts 1, 2 and 3, so the third forces exit; a gap longer
     * than 300 ms starts the count again at 1. The first two taps take the normal onBackPressed
     * path.
     */
    private void handleBackPress() {
        long now = System.currentTimeMillis();
        if (now - lastBackTime > DOUBLE_BACK_INTERVAL_MS)
            backPressCount = 1;
        else
            backPressCount++;
        lastBackTime = now;

        if (backPressCount >= BACK_PRESS_LIMIT) {
            forceBackPress();
        } else if (backPressCount == 1 || backPressCount == 2) {
            onBackPressed();
        }
    }

    /**
     * Calling super skips this class's step, dialog and history handling and runs the base back
     * behaviour.
     */
    private void forceBackPress() {
        backPressCount = 0;
        super.onBackPressed();
    }

    private void showMenuDialog(android.view.View v) {
        if (menuDialog == null) {
            menuDialog = new PhoneServiceDialog(this);
        }
        menuDialog.show();
    }

    /**
     * Reports the tap before opening customer chat.
     */
    private void onOnlineServiceClick(android.view.View v) {
        StatUtils.reportBatch(getStringById(R.string.log_me),null,com.android.base.develop.utils.other.ResourceUtils.getString2(R.string.str_online_service));
        PageNavigator.openCustomerChat(BrowserActivity.this);
    }



    @Override
    public void onClick(View v) {
        // Retry hides the error view, gives PdfDownloader the first chance at the stored URL, and
        // otherwise reloads it in the WebView.
        if (v.getId() == R.id.retry_reload) {
            if (retryReloadView != null) {
                retryReloadView.setVisibility(View.GONE);
                if(!PdfDownloader.openPdf(this, url, titleView3 == null? null : titleView3.getText().toString(), webView, true))
                     webView.loadUrl(url);
            }
        }
    }

}
