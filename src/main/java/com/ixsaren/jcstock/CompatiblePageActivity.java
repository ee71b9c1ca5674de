/*
 * Shows the remind page from ServerUrls2 in a WebView and intercepts two kinds of links from it.
 * The page URL carries the platform tag and a skin parameter chosen by ResourceUtils.skinMode.
 * JcWebViewClient gets each tapped link first, then handleUrl. For links containing updateURL=,
 * handleUrl installs or downloads an app package; it also hands one download page to an external
 * viewer. Any other link loads in place behind a progress bar that onPageFinished hides.
 */
package com.ixsaren.jcstock;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixsaren.jcstock.common.ApkDownloadTask;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.FileUtils;
import com.ixsaren.jcstock.common.Md5Util;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.ServerUrls2;
import com.ixsaren.jcstock.common.web.JcWebViewClient;

public class CompatiblePageActivity extends JCFragmentActivity{
    /**
     * Request code passed to ApkDownloadTask along with handler.
     */
    private static final int DOWNLOAD_REQUEST_CODE = 1;
    private WebView webView;

    /**
     * Handler given to the download task; its switch has no cases, so every message it receives is
     * ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            final int msgWhat = msg.what;
            switch (msgWhat) { }
        }
    };


    private void initWebView() {
        initTitleBar();

        webView = findViewById(R.id.wv_compatible_page);
        webView.getSettings().setJavaScriptEnabled(true);
        if (ResourceUtils.skinMode == 95533) {
            webView.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            webView.setBackgroundColor(getResources().getColor(R.color.white_luna));
        }
        String url = null;

        // Mode 95534 adds skin=black to the URL that mode 95533 uses; for any other mode url stays
        // null.
        if(ResourceUtils.skinMode == 95533) {
            url = ServerUrls2.getRemindPageUrl() + "trader=" + AppSession.getInstance().getPlatformTag() + "&platform=1";
        } else if (ResourceUtils.skinMode == 95534) {
            url = ServerUrls2.getRemindPageUrl() + "trader=" + AppSession.getInstance().getPlatformTag() + "&platform=1&skin=black";
        }

        webView.setWebViewClient(new JcWebViewClient(this) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void onPageFinished(WebView view, String url) {
                WebSettings webSettings = view.getSettings();
                webSettings.setJavaScriptEnabled(true);
                findViewById(R.id.progress_bar_compatible_page).setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The base client gets the first chance at the link; true from it or from
                // handleUrl stops the WebView from loading the link.
                if (super.shouldOverrideUrlLoading(view, url)) {
                    return true;
                }
                if (handleUrl(CompatiblePageActivity.this, url)) {
                    return true;
                }
                // load specified webpage by url
                findViewById(R.id.progress_bar_compatible_page).setVisibility(View.VISIBLE);
                // Returning false lets the WebView load the link itself; the bar shown above stays
                // visible until onPageFinished hides it.
                return false;
            }
        });

        webView.loadUrl(url);
    }

    private void initTitleBar() {
        // Set title.
        TextView txtTitle = findViewById(R.id.activity_title);
        if (txtTitle != null) {
            txtTitle.setText(R.string.str_compatible_tips_page);
        }

        // Hide quick button.
        ImageButton btn = findViewById(R.id.quick_button);
        if (btn != null) {
            btn.setVisibility(View.GONE);
        }

        // Set close button.
        btn = findViewById(R.id.ib_back);
        if (btn != null) {
            btn.setVisibility(View.VISIBLE);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    private boolean handleUrl(Context context, String url) {
        int start, i;

        // updateURL= is ten characters long, so i points just past it. For a link ending in
        // ?updateURL=app.apk, the file part is app.apk, which runs to the end of the URL.
        if (url.contains("updateURL=")) {
            String fileUrl;

            try {
                start = url.indexOf("updateURL=");
                i = start + 10;

                fileUrl = url.substring(i, url.length());
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

            try {
                // A non-null MD5 means a package file is already present, so installApkIfNewer is
                // tried instead of downloading again. Otherwise the file part is fetched from the
                // mining stock server under /file/ on the thread pool executor.
                if (Md5Util.getFileMd5(FileUtils.resolveFileOrInternal(context, ApkDownloadTask.apkFileName)) != null) {
                    FileUtils.installApkIfNewer(context, ApkDownloadTask.apkFileName, null);
                } else {
                    String fullUrl = ServerUrls2.getMiningStockUrl() + "/file/" + fileUrl;
                    ApkDownloadTask task = new ApkDownloadTask(context, handler, null, DOWNLOAD_REQUEST_CODE);
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, fullUrl);
                }
            } catch(Exception e) {
                return false;
            }
        } else if (url.contains("apph5.brokerhub.example/mining_fe/zjDownLoad")) {
            // This download page is opened with ACTION_VIEW, so another app handles it instead of
            // this WebView.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } else {
            return false;
        }

        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compatible_page);
        initWebView();
    }

    @Override
    protected void onPause() {
        if(webView != null){
            // pauseTimers affects every WebView in the process, not just this one, so it stays
            // paired with resumeTimers in onResume.
            webView.pauseTimers();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(webView != null){
            webView.resumeTimers();
        }
    }
}
