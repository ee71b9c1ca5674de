/*
 * Shows a web page listing trading accounts to open and lets the page's JavaScript launch a
 * matching app on the device. onCreate builds the ApkManager first and then the WebView. The
 * WebView loads the account-list URL with the skin parameters appended and exposes JsBridge as
 * "JSObject". A call to openAccount maps a trade id to a package-name constant and hands it to
 * findAndLaunchApp, which searches the cached list of installed apps and rescans once before
 * giving up. The WebView follows the activity's pause, resume and destroy.
 */
package com.ixsaren.jcstock;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixsaren.jcstock.busi.POJO.ApkItem;
import com.ixsaren.jcstock.common.ApkManager;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.ServerUrls2;
import com.ixsaren.jcstock.common.web.JcWebViewClient;

import java.util.ArrayList;

public class OpenTradeAccountActivity extends JCFragmentActivity {
    private WebView webView;
    private ArrayList<ApkItem> installedApks;
    private ApkManager apkInstallHelper;
    /**
     * When connected, prepares the installer and fills installedApks, the list that
     * findAndLaunchApp searches.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {

        public void onServiceConnected(ComponentName className, IBinder service) {
            apkInstallHelper.startPreparing();
            installedApks = ApkManager.newApkList(OpenTradeAccountActivity.this);
        }

        public void onServiceDisconnected(ComponentName className) {

        }
    };
    private static final String GDZQ_APP_PACKAGE = "com.gdzqkh";
    private static final String DONGBEI_APP_PACKAGE = "com.dongbei.dongbeiopenaccount";
    private static final String DONGXING_APP_PACKAGE = "com.dongxing.dongxingopen";
    private class JsBridge {

        private Context context;

        public JsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void openAccount(String tradeid) {
            // Ids other than db001 and dx001 launch nothing.
            if (tradeid.equals("db001")) {
                findAndLaunchApp(DONGBEI_APP_PACKAGE);
            } else if (tradeid.equals("dx001")) {
                findAndLaunchApp(DONGXING_APP_PACKAGE);
            } else if (tradeid.equals("gd001")) {

            }
        }
    }

    private void initWebView() {

        initTitleBar();


        String cookie = AppSession.getSkinParams(true);
        // The skin parameters are appended directly to the end of the account-list URL.
        String url = ServerUrls2.getAccountListUrl() + cookie;

        webView = findViewById(AppResources.ViewResIds.wv_open_trade_account);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Registers the bridge under the name that page script uses.
        webView.addJavascriptInterface(new JsBridge(this), "JSObject");
        webSettings.setDomStorageEnabled(true);
        // Every load goes to the network instead of the cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); // 设置 缓存模式

        webView.setWebViewClient(new JcWebViewClient(this) {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.getSettings().setJavaScriptEnabled(true);
                // Hides the progress bar once a page finishes; shouldOverrideUrlLoading shows it
                // again for each navigation kept in this WebView.
                findViewById(AppResources.ViewResIds.web_progress_bar_trade).setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs the base client claims are not loaded here; all others stay in this WebView
                // with the progress bar showing.
                if (super.shouldOverrideUrlLoading(view, url)) {
                    return true;
                } else {
                    findViewById(AppResources.ViewResIds.web_progress_bar_trade).setVisibility(View.VISIBLE);
                    return false;
                }

            }
        });


        webView.loadUrl(url);
    }

    /**
     * Matches by substring of the package name, launches the first hit and then closes this
     * screen.
     */
    private void findAndLaunchApp(String appPackage) {
        if (installedApks != null && installedApks.size() != 0) {
            for (ApkItem apk : installedApks) {
                if (apk.packageInfo.packageName.toString().contains(appPackage)) {
                    apkInstallHelper.launchApp(apk);
                    finish();
                    return;
                }
            }
        }
        // On a second miss after a rescan, resets the flag so a later call may rescan again, and
        // gives up; on a first miss, sets the flag, rebuilds the list and searches once more, so
        // each call rescans at most once.
        if (hasRescanned) {
            hasRescanned = false;
            return;
        }
        hasRescanned = true;
        installedApks = ApkManager.newApkList(this);
        findAndLaunchApp(appPackage);
    }

    private boolean hasRescanned = false;

    private void initInstaller() {
        // Runs before initWebView in onCreate, so the helper exists before the page can reach
        // findAndLaunchApp.
        apkInstallHelper = new ApkManager(this);
    }

    private void initTitleBar() {
        TextView tv = findViewById(AppResources.ViewResIds.activity_title);
        if (tv != null) {
            // Each title-bar view is optional in the layout, so each one is null-checked.
            tv.setText(AppResources.StringRes.str_immediately_open_account);
        }

        ImageButton ib = findViewById(AppResources.ViewResIds.quick_button);
        if (ib != null)
            ib.setVisibility(View.GONE);

        ib = findViewById(AppResources.ViewResIds.ib_back);
        if (ib != null) {
            ib.setVisibility(View.VISIBLE);
            ib.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(AppResources.Layout2.activity_open_trade_account);
        initInstaller();
        initWebView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detaches the decor's children, blanks and stops the page, clears the clients and
        // destroys the WebView; webView is then null, so the pause and resume handlers skip it.
        ViewGroup view = (ViewGroup)getWindow().getDecorView();
        view.removeAllViews();
        webView.loadUrl("about:blank");
        webView.stopLoading();
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.destroy();
        webView = null;
    }


    @Override
    public void onPause() {
        // Pauses the WebView before the activity itself pauses.
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
            // Resumes the WebView's JavaScript timers as well as the view.
            webView.resumeTimers();
        }
    }
}
