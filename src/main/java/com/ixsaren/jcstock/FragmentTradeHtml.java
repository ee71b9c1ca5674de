/*
 * Hosts a WebView page for opening or continuing a trading account and routes the user onward once
 * an account is found. onActivityCreated sets up the title bar and the WebView, whose first load
 * goes through loadTradeUrl; onStart and setUserVisibleHint call resumeWebView, which fetches the
 * user, then the fund account, and onAccountLoaded either leaves for trading or reloads the page
 * by account status. The fields hasAccount, tradeStatus, refreshOnResume and userVisible2 are
 * shared by these steps and decide which URL is loaded. The page calls back through the JSObject
 * and JSSkinObject bridges, whose calls are posted to the UI thread before touching views.
 */
package com.ixsaren.jcstock;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.binding.TradeHtmlBinding;

import com.ixsaren.jcstock.AppResources.ViewResIds;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.User;
import com.ixsaren.jcstock.busi.POJO.exchange.FundAccout;
import com.ixsaren.jcstock.busi.POJO.openaccount.Substep;
import com.ixsaren.jcstock.busi.service.UserService3;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.AppState;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.common.MarkerType;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.ServerUrls2;
import com.ixsaren.jcstock.common.StringUtils;
import com.ixsaren.jcstock.common.UrlBuilder;
import com.ixsaren.jcstock.common.web.JcWebViewClient;
import com.ixsaren.jcstock.event.OpenAccountExitEvent;
import com.ixsaren.jcstock.module.account.LoginActivity2;
import com.ixsaren.jcstock.opt.RequestParams;
import com.ixsaren.jcstock.opt.WebFileChooser;
import com.ixsaren.jcstock.view.loading.BaseLoadingView;
import com.ixsaren.jcstock.view.loading.LoadingViewManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentTradeHtml extends BaseStockFragment implements View.OnClickListener {

    private WebFileChooser fileChooser;
    private Activity hostActivity;
    /**
     * Read only in showLoadingOrFinish, so setRootVisible must be called before onActivityCreated
     * to take effect.
     */
    private boolean rootVisible = false;
    private WebView webView;
    /**
     * Last account status the page was loaded for; onAccountLoaded compares it with a new status
     * to decide whether to tell the page via changeStatus.
     */
    private String tradeStatus = "0";
    /**
     * Created with the fragment, so posted runnables run on the main thread, which WebView calls
     * need.
     */
    private Handler handler = new Handler();
    /**
     * When false, loadTradeUrl fetches the account instead of loading a page.
     */
    private boolean hasAccount = false;
    /**
     * Mirrors setUserVisibleHint; account results that arrive while this is false are dropped.
     */
    private boolean userVisible2 = true;
    /**
     * One-shot flag set in onActivityResult and cleared by the next loadTradeUrl.
     */
    private boolean refreshOnResume = false;
    private RelativeLayout webContainer;
    private TradeHtmlBinding binding = null;

    private void prepareWebState() {
    }

    private void fetchUser() {
        UserService3.getInstance(hostActivity).fetchUserById(0, this);
    }

    private void openOpenAccount() {
        openHKUSAccount(null);
    }

    /**
     * Bridge exposed to page script as "JSObject". Its methods are called on a WebView background
     * thread, so anything touching views is posted to the UI thread first.
     */
    private class GuessMarketJS implements MarkerType {

        private void openHomeTab() {
            AppState.mainActivity.selectBottomTab(ViewResIds.rd_bottom_home);
        }

        @JavascriptInterface
        public void goAccountBackOrExit(final String status) {
            goAccountBackOrExit(status, null, null);
        }

        @JavascriptInterface
        public void goAccountBackOrExit(final String status, final String desc) {
            goAccountBackOrExit(status, desc, null);
        }

        /**
         * Only status "3" does anything, opening the account activity; desc and step are not used.
         */
        @JavascriptInterface
        public void goAccountBackOrExit(final String status, final String desc, String step) {
            if (TextUtils.equals(status, "3")) {
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(hostActivity, OpenHKUSAccountActivity.class);
                        hostActivity.startActivity(intent);
                    }
                });
            }
        }

        @JavascriptInterface
        public void showOpenAccount() {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // The user params are wrapped in single quotes to form a JS string argument
                    // for the page's sendToJs function.
                    webView.loadUrl("javascript:sendToJs('" + RequestParams.buildUserParams() + "')");
                }
            });
        }

        @JavascriptInterface
        public void goOptionalPage() {
            handler.post(() -> openHomeTab());
        }

        @JavascriptInterface
        public void showAndroidMask(final String isShowMask) {
            // Only the exact string "1" turns the mask on; null or any other value turns it off.
            fileChooser.setShowMask(TextUtils.equals(isShowMask, "1"));
        }
    }

    /**
     * Needs getView() to be non-null, which holds because onActivityCreated calls this after
     * onCreateView.
     */
    private void initWebView() {
        prepareWebState();

        webView = getView().findViewById(ViewResIds.wv_trade);
        fileChooser = new WebFileChooser();
        webView.getSettings().setTextZoom(100);
        // 处理页面loading
        webContainer = ((RelativeLayout) getView().findViewById(ViewResIds.webView_container));
        // The loading overlay is added and hidden at once; its retry button reloads with the fund
        // account held in the session.
        LoadingViewManager.getInstance().addSkinnedLoadingView(webContainer, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)).setRetryListener(new BaseLoadingView.OnRetryListener() {
            @Override
            public void onRetry() {
                loadTradeUrl(AppSession.getInstance().getFundAccount());
            }
        });
        LoadingViewManager.getInstance().hideLoadingView(webContainer);

        if (ServerUrls2.useEnvOverride) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        // The background colour is chosen by comparing the skin id with 95533.
        if (AppSession.DEFAULT_SKIN_ID == 95533) {
            webView.setBackgroundColor(getResources().getColor(AppResources.ColorRes.white));
        } else {
            webView.setBackgroundColor(getResources().getColor(AppResources.ColorRes.white_luna));
        }
        if (AppSession.DEFAULT_SKIN_ID == 95534) {
            // The skin bridge is registered only for skin id 95534.
            webView.addJavascriptInterface(new JSSkinObject(hostActivity), "JSSkinObject");
        }
        webView.addJavascriptInterface(new GuessMarketJS(), "JSObject");
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new JcWebViewClient(hostActivity) {

            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void onPageFinished(WebView view, String url) {
                view.getSettings().setJavaScriptEnabled(true);
                // Keeps an error view on screen when a page that failed still reports finished;
                // any other state is hidden.
                if (LoadingViewManager.getInstance().getLoadingType(webContainer) == null || LoadingViewManager.getInstance().getLoadingType(webContainer) != BaseLoadingView.LoadingType.ErrorView) {
                    LoadingViewManager.getInstance().hideLoadingView(webContainer);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LoadingViewManager.getInstance().setLoadingType(webContainer, BaseLoadingView.LoadingType.Loading);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The base client gets the first chance to consume the URL; only if it declines
                // are maction commands checked.
                if (super.shouldOverrideUrlLoading(view, url)) {
                    return true;
                }
                return handleUrlCommand(hostActivity, url);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failure of the main page shows the error view, so a failed image or
                // script leaves the page visible.
                if (request.isForMainFrame()) {
                    LoadingViewManager.getInstance().setLoadingType(webContainer, BaseLoadingView.LoadingType.ErrorView);
                }
            }
        });

        fileChooser.attach(webView, null, hostActivity, new WebFileChooser.FileChooserListener() {
            @Override
            public void onTakePhoto(ValueCallback<Uri[]> callback, Activity activity) {
            }

            @Override
            public void onPickFile(ValueCallback<Uri[]> callback, Activity activity) {
            }
        });

        // First load uses the fund account already held in the session, which may be null.
        loadTradeUrl(AppSession.getInstance().getFundAccount());
        // EventBus throws when an object is registered twice, so the check keeps a repeat call
        // harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    private void showLoadingOrFinish() {
        if (rootVisible) {
            binding.layoutTitle.getRoot().setVisibility(View.VISIBLE);
            binding.layoutTitle.backButton.setOnClickListener(this);
            binding.layoutTitle.title.setText("");
        } else {
            // Without the title bar, the status bar height is adjusted instead.
            adjustStatusBarHeight();
        }
    }


    private void resumeWebView() {
        prepareWebState();
        if (webView != null) {
            // pauseTimers and resumeTimers act on every WebView in the process, so they are paired
            // in onPause and here.
            webView.resumeTimers();
        }
        // Starts the chain fetchUser, onUserLoaded, fetchAccount, onAccountLoaded.
        fetchUser();
    }

    /**
     * Any URL containing "maction=" is consumed and returns true, so the WebView never navigates
     * to it; false is returned for other URLs or when handling throws.
     */
    private boolean handleUrlCommand(Context context, String url) {
        if (url.contains("maction=")) {
            try {
                // The action is everything after the first "maction=" up to the URL's end, so
                // "…?a=1&maction=openAccount" gives "openAccount", while "…maction=foo&b=2" gives
                // "foo&b=2", matches nothing, yet is still consumed.
                String action = url.substring(url.indexOf("maction=")
                        + "maction=".length(), url.length());
                switch (action) {
                    case "openAccount":
                        openOpenAccount();
                        break;
                    default:
                        // The whole URL, not just the action, is handed to the external browser.
                        if (action.equals("openBrowser")) {
                            PageNavigator.openBrowserUrl(context, url);
                        } else if (action.equals("loginApp")) {
                            Intent intent = new Intent(context, LoginActivity2.class);
                            startActivityForResult(intent, 16);
                        } else if (action.indexOf("openAccount") >= 0) {
                            openOpenAccount();
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Appends account version, skin and font, phone and a random parameter in that order, then
     * logs the result.
     */
    private String encodeUrl(String fullUrl) {
        fullUrl = UrlBuilder.appendAccountVersion(fullUrl);
        fullUrl = UrlBuilder.appendSkinAndFont(fullUrl);
        fullUrl = UrlBuilder.appendPhoneParam(fullUrl);
        fullUrl = UrlBuilder.appendRandomParam(fullUrl);
        LogUtil.error("tradehtml,url=", fullUrl);
        return fullUrl;
    }

    private void showErrorToast(TMessage message) {
        String errorMessage = (String) message.errMsg;
        Toast.makeText(hostActivity, errorMessage, Toast.LENGTH_LONG).show();
    }

    private void showLoadError() {
        LoadingViewManager.getInstance().setLoadingType(webContainer, BaseLoadingView.LoadingType.ErrorView);
    }

    /**
     * A null account is ignored, and so is any result that arrives while the fragment is not
     * visible to the user.
     */
    private void onAccountLoaded(FundAccout fundAccount) {
        if (fundAccount != null) {
            if (!userVisible2) {
                return;
            }
            LoadingViewManager.getInstance().hideLoadingView(webContainer);
            // A non-empty funds account means trading can start: inside MainActivity the trade tab
            // is selected, otherwise the stock search opens and the host activity finishes.
            if (fundAccount.getFundsAccount() != null && fundAccount.getFundsAccount().length() > 0) {
                hasAccount = true;
                if (getActivity() instanceof MainActivity) {
                    AppSession.getInstance().setFundAccount(fundAccount);
                    AppState.mainActivity.selectBottomTab(ViewResIds.rd_bottom_trade);
                } else {
                    AppSession.getInstance().setFundAccount(fundAccount);
                    PageNavigator.openTradeStockSearch(getActivity(), false, false);
                    getActivity().finish();
                }
            } else {
                if (fundAccount.getStatus() != null) {
                    hasAccount = true;
                    // Computed before loadTradeUrl, which may overwrite tradeStatus. Example:
                    // tradeStatus "0" and status "2" give true, so the status page loads and the
                    // page receives changeStatus(2).
                    boolean statusChanged = !tradeStatus.equals(fundAccount.getStatus());
                    loadTradeUrl(fundAccount);
                    if (statusChanged) {
                        notifyStatusChanged(fundAccount.getStatus());
                        tradeStatus = fundAccount.getStatus();
                    }
                }
            }
        }
    }

    private void loadTradeUrl(FundAccout fundAccount) {
        if (refreshOnResume) {
            refreshOnResume = false;
            // On the one-shot refresh a missing account or status opens the account activity
            // instead of loading any page.
            String status = fundAccount == null ? null : fundAccount.getStatus();
            if (status == null) {
                openOpenAccount();
                return;
            } else if (TextUtils.equals("2", status) || TextUtils.equals("6", status)) {
            } else if (TextUtils.equals("7", status)) {
            }
        }

        // Nothing is loaded unless AppState.pageSize is 1.
        if (AppState.pageSize == 1) {
            if (hasAccount) {
                String url = ServerUrls2.getContinueOpenAccountUrl() + AppSession.getSkinParams(true);
                // User type 6 gets neither the phone parameter nor a status page, only the
                // continue URL with skin params.
                if (AppSession.getInstance().getUser().getUserType().intValue() != 6) {
                    url += "&phone=" + AppSession.getInstance().getUser().getMobilePhoneNumber();
                    if (fundAccount != null && fundAccount.getStatus() != null) {
                        tradeStatus = fundAccount.getStatus();
                        if (loadStatusPage(tradeStatus)) {
                            return;
                        }
                    }
                }
                webView.loadUrl(encodeUrl(PageNavigator.appendAuthParam(url)));
            } else {
                // Without a known account the overlay shows loading while fetchAccount runs; the
                // bind reply later clears or replaces it.
                LoadingViewManager.getInstance().setLoadingType(webContainer, BaseLoadingView.LoadingType.Loading);
                fetchAccount();
            }
        }
    }

    /**
     * Statuses "2", "6" and "7" load the bare continue URL, without skin params or phone, and
     * return true; any other status returns false so the caller loads its own URL.
     */
    private boolean loadStatusPage(String status) {

        if (TextUtils.equals("2", status) || TextUtils.equals("6", status) || TextUtils.equals("7", status)) {
            String url = ServerUrls2.getContinueOpenAccountUrl();
            webView.loadUrl(encodeUrl(PageNavigator.appendAuthParam(url)));
        } else {
            return false;
        }
        return true;
    }

    private void onUserLoaded(User user) {
        // fetchAccount runs even when no user came back, using the user already saved in the
        // session.
        if (user != null) {
            AppSession.getInstance().saveUser(user);
        }
        fetchAccount();
    }

    private void openAccountStep(Substep step) {
        if (step == null) {
            return;
        }
        openHKUSAccount(step);
    }

    /**
     * The step, possibly null from openOpenAccount, travels to the new activity under the "step"
     * extra.
     */
    private void openHKUSAccount(Substep substep) {
        Intent intent = new Intent(getActivity(), OpenHKUSAccountActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("step", substep);
        intent.putExtras(bundle);
        hostActivity.startActivity(intent);
    }

    @Override
    public void onSuccessMessage(TMessage message) {
        // Only replies with arg1 equal to 0 are handled; what 400 carries a FundAccout, 204 a
        // Substep and 8 a User.
        if (message.arg1 == 0) {
            switch (message.what) {
                case 400:
                    onAccountLoaded((FundAccout) message.obj);
                    break;
                case 204:
                    openAccountStep((Substep) message.obj);
                    break;
                case 8:
                    onUserLoaded((User) message.obj);
                    break;
            }
        }
    }

    @Override
    public void onFailMessage(TMessage msg) {
        switch (msg.what) {
            case 400:
                // A failed account fetch shows the error view, whose retry reloads the page.
                showLoadError();
                break;
            case 204:
                showErrorToast(msg);
                break;
        }
    }

    @Override
    public void onShowTab() {
        super.onShowTab();
    }

    /**
     * With a phone number the account is bound through UserService3 with this fragment as
     * callback, and hasAccount is reset so the next loadTradeUrl fetches again rather than loading
     * a page.
     */
    void fetchAccount() {
        if (!StringUtils.isBlank(AppSession.getInstance().getUser().getMobilePhoneNumber())) {
            FundAccout ac = new FundAccout();
            ac.setPhone(AppSession.getInstance().getUser().getMobilePhoneNumber());
            UserService3.getInstance(hostActivity).bindFundAccountForced(this, ac);
            hasAccount = false;
        } else {
            // Without a phone number the continue page loads directly, using the session account's
            // status for the same status-page rule as loadTradeUrl.
            String url = ServerUrls2.getContinueOpenAccountUrl() + AppSession.getSkinParams(true);
            if (AppSession.getInstance().getUser().getUserType().intValue() != 6) {
                url += "&phone=" + AppSession.getInstance().getUser().getMobilePhoneNumber();
                FundAccout fundAccount = AppSession.getInstance().getFundAccount();
                if (fundAccount != null && fundAccount.getStatus() != null) {
                    tradeStatus = fundAccount.getStatus();
                    if (loadStatusPage(tradeStatus)) {
                        return;
                    }
                }
            }
            webView.loadUrl(encodeUrl(PageNavigator.appendAuthParam(url)));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title bar is set up before the WebView so the layout is settled before the first
        // load.
        showLoadingOrFinish();
        initWebView();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 33:
                    FundAccout ac = AppSession.getInstance().getFundAccount();
                    // An account counts as already open when the session user's phone equals the
                    // account's phone and its funds account is not blank.
                    if (!StringUtils.isBlank(AppSession.getInstance().getUser().getMobilePhoneNumber())
                            && ac != null && AppSession.getInstance().getUser().getMobilePhoneNumber().equals(ac.getPhone())
                            && !StringUtils.isBlank(ac.getFundsAccount())) {
                        //开过户了
                    } else {
                        // Outside MainActivity's trade tab the account activity opens; on that tab
                        // the account is refetched with the one-shot refresh armed.
                        if (!(hostActivity instanceof MainActivity && AppState.mainActivity.selectedTabId == ViewResIds.rd_bottom_trade)) {
                            openOpenAccount();
                        } else {
                            refreshOnResume = true;
                            fetchAccount();
                        }
                    }
                default:
                    break;
            }
        }
        // Runs for every result, not only RESULT_OK, and needs AppState.mainActivity to be set.
        MainActivity mainActivity = AppState.mainActivity;
        mainActivity.resumed2 = true;
        mainActivity.selectBottomTab(ViewResIds.rd_bottom_trade);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        hostActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewResIds.ib_back) {
            hostActivity.finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding keeps the title bar views used later by showLoadingOrFinish.
        binding = TradeHtmlBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; only a host other than MainActivity is closed when account
     * opening exits.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OpenAccountExitEvent event) {
        if (hostActivity instanceof MainActivity) {
            return;
        } else {
            hostActivity.finish();
        }
    }

    @Override
    public void onPause() {
        if (webView != null) {
            webView.pauseTimers();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        resumeWebView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // May arrive before the view exists; resumeWebView checks webView for null.
        userVisible2 = isVisibleToUser;
        if (isVisibleToUser) {
            resumeWebView();
        }
    }

    public void notifyStatusChanged(final String status) {
        handler.post(new Runnable() {

            @Override
            public void run() {
                // The status is inserted unquoted, so "2" becomes the number argument in
                // changeStatus(2).
                webView.loadUrl("javascript:changeStatus(" + status + ")");
            }
        });
    }

    public void setRootVisible(boolean b) {
        rootVisible = b;
    }

    /**
     * Bridge exposed to page script as "JSSkinObject", registered only when the skin id is 95534.
     */
    public class JSSkinObject implements MarkerType {

        private Context context;

        public JSSkinObject(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public int getSkin() {
            // Returns 1 when the skin id is 95534, otherwise 0.
            return AppSession.DEFAULT_SKIN_ID == 95534 ? 1 : 0;
        }


        @JavascriptInterface
        public void showOpenAccount() {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("javascript:sendToJs('" + RequestParams.buildUserParams() + "')");
                }
            });
        }

    }
}
