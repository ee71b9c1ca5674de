/*
 * Customizes how a WebView loads pages. It serves URLs that AssetResourceHandler reports as cached
 * from local responses, hands URLs that PdfDownloader.openPdf accepts to it, sends tel: links to
 * the phone dialer, and asks before continuing past an SSL error when SystemUtil allows a prompt.
 * The constructor's context is used for dialogs, intents and strings, and it is checked for an
 * Activity when a page title is needed.
 */
package com.ixsaren.jcstock.common.web;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.common.AssetResourceHandler;
import com.ixsaren.jcstock.common.SystemUtil;
import com.ixsaren.jcstock.common.pdf.PdfDownloader;

/**
 * 自定义 WebViewClient
 */
public class JcWebViewClient extends WebViewClient {
    private final Context context;
    /**
     * Set only by the request-based shouldOverrideUrlLoading on API 24 and up, and otherwise left
     * at its last value. It is passed to PdfDownloader.openPdf.
     */
    public boolean redirect = false;

    public JcWebViewClient(Context context) {
        this.context = context;
    }

    /**
     * 取得 Activity 标题栏的文字（如果有）
     */
    private String getActivityTitle(Context context) {
        // Gives null when the context is not an Activity or the title view is not a TextView; the
        // result goes to PdfDownloader as the title.
        if (context instanceof Activity) {
            View view = ((Activity) context).findViewById(AppResources.IdRes.activity_title);
            if (view instanceof TextView) {
                return ((TextView) view).getText().toString();
            }
        }
        return null;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // With no prompt allowed, the load is cancelled at once. The dialog needs a context that
        // can show windows, such as an Activity.
        if (SystemUtil.isSslPromptEnabled() && SystemUtil.shouldPromptSslError(error)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(context.getString(AppResources.StringRes.str_ssl_err));
            builder.setPositiveButton(context.getString(AppResources.StringRes.str_continue), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.proceed();
                }
            });
            builder.setNegativeButton(context.getString(AppResources.StringRes.str_st_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });
            // Back-press or tapping outside also cancels, so the handler gets an answer whichever
            // way the dialog closes.
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    handler.cancel();
                }
            });
            builder.create().show();
        } else {
            handler.cancel();
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // A cached URL whose interceptRequest returns null still goes to the network through
        // super.
        if (AssetResourceHandler.getInstance(context).isResourceCached(url)) {
            WebResourceResponse response = AssetResourceHandler.getInstance(context).interceptRequest(url);
            if (response != null) {
                return response;
            }
        }
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // isRedirect exists only from API 24, so older versions keep the previous redirect value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            redirect = request.isRedirect();
        }
        String url = request.getUrl().toString();
        // Returning true means PdfDownloader handled the URL and the WebView does not load it.
        if (PdfDownloader.openPdf(context, url, getActivityTitle(context), view, redirect)) {
            return true;
        }

        // WebViewClient's default forwards to the String overload below, so tel: links are handled
        // there on every version.
        return super.shouldOverrideUrlLoading(view, request);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (AssetResourceHandler.getInstance(context).isResourceCached(url)) {
            WebResourceResponse response = AssetResourceHandler.getInstance(context).interceptRequest(url);
            if (response != null) {
                // 使用本地缓存
                return response;
            }
        }
        // WebViewClient's default calls the String overload above, which checks the cache again
        // and then returns the platform default.
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // 处理拨打电话
        if (url.startsWith("tel:")) {
            // ACTION_DIAL only opens the dialer with the number filled in; returning true stops
            // the WebView from trying to load the tel: URL.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            context.startActivity(intent);
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
