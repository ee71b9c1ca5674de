/*
 * Shows one of two server web pages inside a WebView, chosen by a type passed through newInstance,
 * and connects that page back to the app. The host calls newInstance. Android then runs onAttach,
 * which keeps the activity, onCreateView, which inflates the layout, and onActivityCreated. That
 * last step runs initWebView, which reads the arguments, configures the WebView, registers the
 * JSObject bridge and loads the URL built by buildPageUrl. Page script calls the bridge either to
 * open a profit share screen or to push a profit value to the host activity; that value is also
 * kept in profitValue for getProfitValue.
 */
package com.ixsaren.jcstock.hktrade.trade.pms;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources.Layout;
import com.ixsaren.jcstock.AppResources.ViewRes;
import com.ixsaren.jcstock.busi.POJO.PmsShareParam;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.AppState;
import com.ixsaren.jcstock.common.JsonUtil;
import com.ixsaren.jcstock.common.MarkerType;
import com.ixsaren.jcstock.common.MiningHelper;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.ServerUrls2;
import com.ixsaren.jcstock.common.StringUtils;
import com.ixsaren.jcstock.common.UrlBuilder;
import com.ixsaren.jcstock.common.web.JcWebViewClient;
import com.ixsaren.jcstock.share.SocialShareBean;
import com.ixsaren.jcstock.trade.ShareUtilHK;
import com.ixsaren.jcstock.view.BaseScreenView;

public class FragmentTradeAccountPms extends BaseScreenView {

    private WebView webView;
    private ProgressBar progressBar;
    private Activity activity = null;
    /**
     * Selects the page: 0 loads AppState.assetsUrl and 1 loads AppState.profitLossUrl. Any other
     * value leaves currentUrl null, so buildPageUrl returns an empty string and that is what gets
     * loaded.
     */
    private int pmsType = 0;
    private String currentUrl = null;
    /**
     * Created together with the fragment, so it posts onto the looper of the thread that
     * constructed it; goShareAsset uses it to move work off the JavaScript bridge thread.
     */
    private Handler handler = new Handler();

    private static final String ARG_PMS_TYPE = "PMS_TYPE";
    private static final String ARG_PMS_CURRENCY = "PMS_CURRENCY";

    /**
     * Stays 0 until initWebView reads the arguments. It is then sent as the currency query
     * parameter, unless the page URL already carries one.
     */
    private int currency = 0;
    /**
     * Null until the page reports a numeric profit through setProfitBgColor.
     */
    private Double profitValue;

    @SuppressLint("JavascriptInterface")
    private void initWebView(){
        // The currency default of 1 applies only when the bundle lacks the key; newInstance always
        // stores both keys.
        if(getArguments() != null){
            pmsType = getArguments().getInt(ARG_PMS_TYPE);
            currency = getArguments().getInt(ARG_PMS_CURRENCY, 1);
        }

        // getView() is non-null only after onCreateView, which is why this setup runs from
        // onActivityCreated.
        webView = getView().findViewById(ViewRes.webview);
        progressBar = getView().findViewById(ViewRes.web_progress_bar_trade);

        // Remote debugging of web content is turned on only when the server environment override
        // is set, and the setting applies to every WebView in the process.
        if(ServerUrls2.useEnvOverride) {
            webView.setWebContentsDebuggingEnabled(true);
        }
        WebSettings webSettings =  webView.getSettings();
        // Needed both for the page script and for the JSObject bridge registered below.
        webSettings.setJavaScriptEnabled(true);
        WebViewClient webViewClient = new JcWebViewClient(activity){

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the progress bar once a page finishes loading; nothing in this class makes
                // it visible again.
                if(progressBar != null) {
                    progressBar.setVisibility(View.GONE);

                }
            }
        };
        webView.setWebViewClient(webViewClient);

        // Page script reaches the PmsJS methods as JSObject.goShareAsset and
        // JSObject.setProfitBgColor.
        webView.addJavascriptInterface(new PmsJS(),"JSObject");


        if(pmsType == 0){
            currentUrl = AppState.assetsUrl;
        }else  if(pmsType == 1) {
            currentUrl = AppState.profitLossUrl;
        }
        webView.loadUrl(buildPageUrl(currentUrl));
    }//initWebView

    /**
     * 暴露给Js 获取盈亏比例背景颜色的类
     */
    private class PmsJS implements MarkerType{

        /**
         * The WebView calls this on its own background thread, so the toast and the navigation are
         * posted through handler instead of running here.
         */
        @JavascriptInterface
        public void goShareAsset(String shareParam){
            handler.post(() -> showShareDialog(shareParam));

        }
        private void showShareDialog(String param){
            // A null result, for example from JSON that cannot be parsed, ends with an error toast
            // and no share screen.
            PmsShareParam pmsShareParam = JsonUtil.fromJson(param, PmsShareParam.class);

            if(pmsShareParam == null) {
                Toast.makeText(activity,"Error data",Toast.LENGTH_SHORT).show();
                return;
            }

            if(pmsShareParam.getProfit() != null){
                // Thousands separators are stripped first, so "1,234.56" becomes "1234.56" before
                // the numeric check and Double.valueOf.
                pmsShareParam.setProfit(pmsShareParam.getProfit().replace(",",""));
            }
            // Only a profit that StringUtils.isNumeric accepts opens the share screen; anything
            // else, including a null profit, shows the same error toast.
            if(StringUtils.isNumeric(pmsShareParam.getProfit())){
                ShareUtilHK.ShareProfitBean bean = new ShareUtilHK.ShareProfitBean();
                bean.setProfitRate(pmsShareParam.getRate());
                bean.setRiseAndFallValue(Double.valueOf(pmsShareParam.getProfit()));
                bean.setStock(false);
                bean.setCurrencyId(pmsShareParam.getCurrency());

                SocialShareBean socialShareBean = new SocialShareBean();
                socialShareBean.setType(2);
                socialShareBean.setBean(bean);
                PageNavigator.openSocialShare(activity,socialShareBean);
            }else{
                Toast.makeText(activity,"Error data",Toast.LENGTH_SHORT).show();
            }

        }

        @JavascriptInterface
        public void setProfitBgColor(String profit){

            // Non-numeric input is ignored without notice, leaving the previous profitValue in
            // place.
            if(StringUtils.isNumeric(profit)){
                profitValue = Double.valueOf(profit);
                // The host must be a TradeAccountPmsActivity, or this cast throws. The value is
                // passed on together with pmsType. Unlike goShareAsset, this runs directly on the
                // bridge thread.
                TradeAccountPmsActivity tradeAccountPmsActivity = (TradeAccountPmsActivity) activity;
                tradeAccountPmsActivity.onValueUpdated(profitValue,pmsType);
            }

        }
    }

    /**
     * Stores both values in the arguments bundle, which initWebView reads later; Android restores
     * arguments when it recreates the fragment.
     */
    public static FragmentTradeAccountPms newInstance(int pmsType , int pmsCurrency) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_PMS_TYPE,pmsType);
        bundle.putInt(ARG_PMS_CURRENCY,pmsCurrency);

        FragmentTradeAccountPms fragment = new FragmentTradeAccountPms();
        fragment.setArguments(bundle);
        return fragment;
    }//newInstance
    private String buildPageUrl(String url){
        // A null or empty URL yields "", which is what an unknown pmsType ends up loading.
        if(TextUtils.isEmpty(url)){
            return "";
        }
        String pageUrl;

        // The first added parameter needs '?' when the URL has no query yet and '&' otherwise. So
        // "page" becomes "page?param=…" while "page?a=1" becomes "page?a=1&param=…".
        if(url.contains("?")){
            pageUrl = url+"&param="+UrlBuilder.buildOptParam()+"&trader="+MiningHelper.getMiningPrefix();
        }else{
            pageUrl = url+"?param="+UrlBuilder.buildOptParam()+"&trader="+MiningHelper.getMiningPrefix();
        }

        // 用户类型6为游客
        if(AppSession.getInstance().getUser().getUserType().intValue() != 6) {
            pageUrl = pageUrl + "&isguest=0";
        }else{
            pageUrl = pageUrl + "&isguest=1";
        }

        // Values already in the source URL take priority: currency and dimension are appended only
        // when the text does not already contain "currency=" or "dimension=".
        if(!pageUrl.contains("currency=")){
            pageUrl += "&currency="+currency;
        }

        if(!pageUrl.contains("dimension=")){
            pageUrl += "&dimension=7";
        }

        // UrlBuilder appends the account version and then the skin and font settings, after all
        // the parameters above.
        pageUrl = UrlBuilder.appendAccountVersion(pageUrl);

        pageUrl = UrlBuilder.appendSkinAndFont(pageUrl);

        return pageUrl;
    }

    public boolean canGoBack() {
        // Returns false before initWebView has created the WebView, so back handling can be
        // queried at any time.
        if(webView == null){
            return false;
        }
        return  webView.canGoBack();
    }

    /**
     * Has no null check; call it only after canGoBack returned true.
     */
    public void goBack(){
        webView.goBack();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(Layout.fragment_trade_account_pms,container,false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the inflated layout that initWebView searches already
        // exists.
        initWebView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for toasts, for the share navigation and for the cast in setProfitBgColor; it is
        // null before attachment.
        this.activity = activity;
    }

    @Override
    public String getPageId() {
        return null;
    }

    /**
     * Null until the page has reported a numeric profit.
     */
    public Double getProfitValue() {
        return profitValue;
    }
}
