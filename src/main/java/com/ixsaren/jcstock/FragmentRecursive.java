/*
 * Shows a server page in a WebView inside a screen fragment. onCreateView inflates the layout.
 * onActivityCreated, by which point getView() returns that layout, configures the WebView and
 * loads ServerUrls2.getHkIpoRecursiveUrl with account version, skin and font parameters appended
 * by UrlBuilder. In skin mode 95534 the page also gets a JSSkinObject bridge whose getSkin reports
 * the skin. The lifecycle methods pause, resume and finally destroy the WebView.
 */
package com.ixsaren.jcstock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.ixsaren.jcstock.common.MarkerType;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.ServerUrls2;
import com.ixsaren.jcstock.common.UrlBuilder;
import com.ixsaren.jcstock.common.web.JcWebViewClient;
import com.ixsaren.jcstock.view.BaseScreenView;

public class FragmentRecursive extends BaseScreenView {
    private WebView webView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recursive_html, container, false);
    }

    @Override
    public String getPageId() {
        return "新股日历-已递表";
    }

    private void initWebView() {
        // Relies on onCreateView having run, since getView() returns null before that.
        webView = getView().findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes every load fetch from the network instead of the WebView cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //支持缩放
        webView.getSettings().setSupportZoom(true);

        //调整图片至适合webview的大小
        webView.getSettings().setUseWideViewPort(true);
        if (ResourceUtils.skinMode == 95534) {
            // The bridge is exposed to page scripts only in mode 95534; in other modes the page
            // sees no JSSkinObject.
            webView.addJavascriptInterface(new JSSkinObject(), "JSSkinObject");
        }
        webView.setWebViewClient(new JcWebViewClient(getContext()) {

        });

        String reverseIpoUrl = buildPageUrl(ServerUrls2.getHkIpoRecursiveUrl());
        webView.loadUrl(reverseIpoUrl);
    }

    private String buildPageUrl(String url) {
        // Account version is appended before skin and font, so each UrlBuilder call receives the
        // URL as already extended by the one before.
        url = UrlBuilder.appendAccountVersion(url);
        url = UrlBuilder.appendSkinAndFont(url);
        return url;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initWebView();
    }

    @Override
    public void onPause() {
        if(webView != null){
            // pauseTimers and resumeTimers act on all WebViews in the process, so these calls pair
            // up across onPause and onResume.
            webView.pauseTimers();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(webView != null){
            webView.resumeTimers();
        }
    }

    @Override
    public void onDestroy() {
        if(webView != null){
            // Child views are removed before destroy, and destroy runs before super.onDestroy.
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    public static class JSSkinObject implements MarkerType {
        @JavascriptInterface
        public int getSkin() {
            int skinType = 0; // default skin: white

            // skinMode is read on every call, so the page sees the current mode: 1 for 95534,
            // otherwise 0.
            if (ResourceUtils.skinMode == 95534) {
                skinType = 1; // black skin type
            }

            return skinType;
        }
    }
}
