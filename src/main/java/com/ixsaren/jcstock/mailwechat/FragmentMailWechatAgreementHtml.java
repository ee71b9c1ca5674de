/*
 * Shows a fixed agreement page in a WebView with a loading or error overlay, and its confirm
 * button leads on to SignatureFragment. onAttach keeps the activity, onCreateView inflates the
 * layout, and onActivityCreated runs initButtons and then initWebView, which configures and loads
 * the page. The WebViewClient callbacks drive the overlay: a page start shows loading, a finish
 * hides it unless an error was shown, and main-frame errors show the error view, whose retry
 * reloads. The page also reloads each time the fragment is shown again after being hidden.
 */
package com.ixsaren.jcstock.mailwechat;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.BaseFragment;
import com.ixsaren.jcstock.common.MarkerType;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.web.JcWebViewClient;
import com.ixsaren.jcstock.view.loading.BaseLoadingView;
import com.ixsaren.jcstock.view.loading.LoadingViewManager;

public class FragmentMailWechatAgreementHtml extends BaseFragment implements View.OnClickListener {

    private WebView webView;
    private ViewGroup container;
    private Activity activity;

    /**
     * Needs getView to be non-null, so it can only run after onCreateView; it is called from
     * onActivityCreated.
     */
    private void initWebView() {
        webView = (WebView) getView().findViewById(AppResources.ViewResIds.web_view);
        container = (RelativeLayout) getView().findViewById(AppResources.ViewResIds.webView_container);
        LoadingViewManager.getInstance().hideLoadingView(container);
        // skinMode 95533 gives a white background, and every other mode gets white_luna.
        if (ResourceUtils.skinMode == 95533)
        {
            webView.setBackgroundColor(getResources().getColor(AppResources.ColorRes.white));
        } else {
            webView.setBackgroundColor(getResources().getColor(AppResources.ColorRes.white_luna));
        }


        // The bridge is registered under the name "JSSkinObject" only in skin mode 95534, so page
        // scripts can call getSkin only in that mode.
        if (ResourceUtils.skinMode == 95534) {
            webView.addJavascriptInterface(new JSSkinObject(activity), "JSSkinObject");
        }

        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        // The overlay fills the container, and its retry runs the same load as the first display.
        LoadingViewManager.getInstance().addSkinnedLoadingView(container, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .setRetryListener(new BaseLoadingView.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        loadAgreementUrl();
                    }
                });

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);

        // Wide viewport plus overview mode lets the page open scaled to the screen width.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);


        webView.setWebViewClient(new JcWebViewClient(activity) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load every navigated link itself.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                view.getSettings().setJavaScriptEnabled(true);
                // Hides the overlay only when no error view is showing, so an error reported
                // during the load stays visible after the finish callback.
                if (LoadingViewManager.getInstance().getLoadingType(container) == null || LoadingViewManager.getInstance().getLoadingType(container) != BaseLoadingView.LoadingType.ErrorView) {
                    LoadingViewManager.getInstance().hideLoadingView(container);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Runs for every page start, including retries and reloads on re-show, so each one
                // shows the loading state.
                LoadingViewManager.getInstance().setLoadingType(container, BaseLoadingView.LoadingType.Loading);
                super.onPageStarted(view, url, favicon);
            }

            // Errors reported through this older callback switch the overlay to the error view.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LoadingViewManager.getInstance().setLoadingType(container, BaseLoadingView.LoadingType.ErrorView);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

                // Only main-frame failures show the error view; failed sub-resources do not.
                if (request.isForMainFrame()) {
                    LoadingViewManager.getInstance().setLoadingType(container, BaseLoadingView.LoadingType.ErrorView);
                }
            }
        });

        loadAgreementUrl();
    }

    private void initButtons() {
        ((TextView) getView().findViewById(AppResources.ViewResIds.tv_title)).setText(activity.getResources().getString(AppResources.StringRes.str_agreement_signing));
        getView().findViewById(AppResources.ViewResIds.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFragmentManager().popBackStack();
            }
        });
        getView().findViewById(AppResources.ViewResIds.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides this fragment and adds SignatureFragment on the back stack. Popping back
                // shows this fragment again and triggers onHiddenChanged, which reloads the page.
                getFragmentManager().beginTransaction().hide(FragmentMailWechatAgreementHtml.this).add(AppResources.ViewResIds.fl_fragment, new SignatureFragment()).addToBackStack(null).commit();
            }
        });
    }

    private void loadAgreementUrl() {
        // The single load entry point, used by the first setup, by retry and by re-show.
        webView.loadUrl("https://apph5.example/mining_fe/riskDisclosure");
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(AppResources.Layout.layout_mail_wechat_agreement_html, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initButtons();
        initWebView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the fragment becomes visible again.
        if (!hidden) {
            loadAgreementUrl();
        }
    }

    /**
     * Exposed to page scripts. getSkin returns 1 when skinMode is 95534 and 0 otherwise.
     */
    public class JSSkinObject implements MarkerType {
        private Context context;

        public JSSkinObject(Context context) {
            this.context = context;
        }

        /**
         * The annotation makes the method callable from JavaScript through the bridge.
         */
        @JavascriptInterface
        public int getSkin() {
            if (ResourceUtils.skinMode == 95534) {
                return 1;
            }
            return 0;
        }

    }
}
