/*
 * An about screen: it shows the app name and version, opens links for email, an app store, Weibo
 * and two agreement pages, and shows upload results from EventBus events. In debug builds, tapping
 * the product icon opens a chooser of backend environments. Confirming a choice stores it in
 * shared preferences, clears the session, and closes the app 2.5 seconds later. onCreate must set
 * the context field before initViews runs, and initProductIcon must compute savedIndex before the
 * version label reads it. EventBus registration follows the lifecycle: it starts in onCreate or
 * onStart and ends in onStop.
 */
package com.ixsaren.jcstock;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.base.develop.ui.ToastUtils;
import com.ixsaren.jcstock.busi.POJO.NewsThumbnail;
import com.ixsaren.jcstock.busi.service.RequestService;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.AppState;
import com.ixsaren.jcstock.common.ServerUrls2;
import com.ixsaren.jcstock.common.SharedPrefUtil;
import com.ixsaren.jcstock.common.StringUtils;
import com.ixsaren.jcstock.event.AppExitEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class AboutActivity extends JCFragmentActivity {

    /**
     * Set to this activity in onCreate before initViews, because getBuildCode and the dialog's
     * preference write read it.
     */
    private Context context;
    /**
     * Holds the version name plus an optional build suffix, for example "V1.2.0(BUILD123)".
     */
    private String versionLabel;
    private final String weiboPackage = "com.sina.weibo";

    private int unusedCounter = 0;

    /**
     * Starts as the environment index and is read again in initProductIcon when the debug icon is
     * wired.
     */
    int productFlavor = ServerUrls2.envIndex;
    /**
     * The option picked in the open dialog, which only takes effect when OK is pressed.
     */
    int selectedIndex = 0;
    /**
     * The dialog position of the environment now in use; it also picks the debug suffix of the
     * product label.
     */
    int savedIndex = 0;
    /**
     * The positions here must match the index mapping in initProductIcon and the stored codes in
     * showTradeTypeDialog.
     */
    final String[] tradeTypeNames = {"内网", "线上", "上海行情", "灰度", "上海AT行情", "灰度2", "测试132", "UAT环境"};

    private void showTradeTypeDialog() {
        // Starting from savedIndex means that after a cancel, pressing OK later without a new tap
        // keeps the current environment.
        selectedIndex = savedIndex;
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this).setTitle("选择行情")
                .setSingleChoiceItems(tradeTypeNames, savedIndex,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int choice) {
                                selectedIndex = choice;
                            }
                        })
                .setPositiveButton(getString(AppResources.StringRes.str_OK), new DialogInterface.OnClickListener() {
                    private void exitApp() {
                        AboutActivity.this.finish();
                        EventBus.getDefault().post(new AppExitEvent());
                    }

                    @Override
                    public void onClick(DialogInterface dialogInterface, int choice) {
                        dialogInterface.dismiss();
                        // The chosen environment name is taken from tradeTypeNames by the same
                        // selectedIndex that decides the stored code below.
                        Toast.makeText(AboutActivity.this, getString(AppResources.StringRes.app_name) + tradeTypeNames[selectedIndex] + " 将在3s后自动关闭，请重新登录",
                                Toast.LENGTH_LONG).show();
                        // Stores the inverse of the initProductIcon mapping: position 0 stores -1
                        // and position 1 stores -2, and position n above 1 stores n-1, so "上海行情"
                        // at 2 stores 1. An index of 1 maps back to position 2.
                        if (selectedIndex > 1) {
                            SharedPrefUtil.putDefault(context, "BrokerConfig_userTradeTypeUrl", selectedIndex - 1);
                        } else if (selectedIndex == 0) {
                            SharedPrefUtil.putDefault(context, "BrokerConfig_userTradeTypeUrl", -1);
                        } else {
                            SharedPrefUtil.putDefault(context, "BrokerConfig_userTradeTypeUrl", -2);
                        }
                        savedIndex = selectedIndex;
                        // The session is reset before the exit, so the new environment starts with
                        // no login, no queued requests, no database state, no fund account and no
                        // cached URL config.
                        AppSession.getInstance().setLoginStatus(1);
                        RequestService.getInstance(AboutActivity.this).cancelRequests();
                        AppSession.getInstance().getDbHelper().reset();
                        AppState.marketOpenFlag = true;
                        AppSession.getInstance().setFundAccount(null);
                        AppSession.getInstance().clearUrlConfig();
                        // The activity is closed and AppExitEvent is posted only after 2500 ms,
                        // which leaves the toast on screen first.
                        new Handler().postDelayed(() -> exitApp(), 2500);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        dialogBuilder.show();
    }

    /**
     * 获取versionName
     */
    public static String getVersionName(Context context) {
        // If the package lookup fails, the empty string is returned without the "V" prefix.
        String versionName = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            versionName = pi.versionName;

            // Adds a "V" prefix, so version "1.2.0" becomes "V1.2.0".
            versionName = "V" + versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }

    private void initViews() {

        // Must run first because it sets savedIndex, which the debug label below uses.
        initProductIcon();
        TextView tvActivityTitle = findViewById(AppResources.ViewResIds.activity_title);
        if (tvActivityTitle != null) {
            tvActivityTitle.setText(AppResources.StringRes.str_about_setting);
        }
        View quickButton = (ImageButton) findViewById(AppResources.ViewResIds.quick_button);
        if(quickButton != null) {
            quickButton.setVisibility(View.GONE);
        }
        View backButton = (ImageButton) findViewById(AppResources.ViewResIds.ib_back);
        if(backButton != null) {
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();

                }
            });
        }

        versionLabel = getVersionName(this);
        String build = getBuildCode();
        // getBuildCode returns an empty string outside debug builds or on any lookup failure, so
        // release labels get no build suffix.
        if (!StringUtils.isBlank(build)) {
            versionLabel += "(BUILD" + build + ")";
        }
        String appName = getString(AppResources.StringRes.app_name);
        TextView tvProductName = findViewById(AppResources.ViewResIds.tv_product_name);
        if (tvProductName != null) {
            tvProductName.setText(appName + versionLabel);
        }
        // Debug builds add the current environment name, for example "AppV1.2.0_线上".
        if (ServerUrls2.isDebug) {
            tvProductName.setText(appName + versionLabel + "_" + tradeTypeNames[savedIndex]);
        }

        // 发送邮件
        TextView send_email_textview = findViewById(AppResources.ViewResIds.send_email_textview);
        send_email_textview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    String email = getString(AppResources.StringRes.str_email_new_us);
                    Uri uri = Uri.parse("mailto:" + email);
                    Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // 应用商店评分
        View rlStoreMark = findViewById(AppResources.ViewResIds.rl_store_mark);
        // The store row is hidden, yet it still gets a click listener.
        rlStoreMark.setVisibility(View.GONE);
        rlStoreMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The market: scheme goes to whichever app store handles it, narrowed by
                    // setMarketPackage when a known store is installed.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    setMarketPackage(intent);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // 打开微博
        View rlOpenWeibo = findViewById(AppResources.ViewResIds.rl_open_weibo);
        if(rlOpenWeibo != null) {
            rlOpenWeibo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // 判断是否安装微博
                        Uri uri = null;
                        // The Weibo app's own URI scheme is used only when its package exists;
                        // otherwise a web URL opens in any browser.
                        if (isPackageInstalled(weiboPackage)) {
                            uri = Uri.parse("sinaweibo://userinfo?uid=1234567890");
                        } else { // 没有安装微博应用 则用网址打开
                            uri = Uri.parse("http://weibo.cn/u/1234567890");
                        }

                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        // 服务协议
        RelativeLayout rlQa753Url = findViewById(AppResources.ViewResIds.rl_service_protocol);
        if(rlQa753Url != null) {
            rlQa753Url.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both agreement rows open NewsActivity with a serialized NewsThumbnail under
                    // the "newsthumbnail" key; only the details URL differs.
                    Intent intent = new Intent(AboutActivity.this, NewsActivity.class);
                    NewsThumbnail newsThumbnail = new NewsThumbnail();
                    newsThumbnail.setDetails_url(ServerUrls2.getQa753Url());
                    newsThumbnail.setIsLoopHref(true);
                    newsThumbnail.setForceBackgroundWhite(true);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("newsthumbnail", newsThumbnail);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        }

        //User Protocol
        RelativeLayout rlUserUrl = findViewById(AppResources.ViewResIds.rl_user_protocol);
        if(rlUserUrl != null) {
            rlUserUrl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AboutActivity.this, NewsActivity.class);
                    NewsThumbnail newsThumbnail = new NewsThumbnail();
                    newsThumbnail.setDetails_url(ServerUrls2.getUserUrl());
                    newsThumbnail.setIsLoopHref(true);
                    newsThumbnail.setForceBackgroundWhite(true);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("newsthumbnail", newsThumbnail);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        }

        View rl_upload = findViewById(AppResources.ViewResIds.rl_upload);
        rl_upload.setVisibility(View.GONE);
    }
    //判断设备是否安装上了这个应用
    private boolean isPackageInstalled(String packageName) {

        PackageInfo pi = null;
        try {
            // getPackageInfo throws NameNotFoundException for a missing package, which leaves pi
            // null and gives false.
            pi = getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return pi == null ? false : true;

    }

    // 设置来自哪个应用市场 目前只有QQ和360
    private void setMarketPackage(Intent intent) {
        // The first installed store wins. If neither is installed, the intent keeps no package, so
        // the system picks a handler.
        if (isPackageInstalled("com.tencent.android.qqdownloader")) {
            intent.setPackage("com.tencent.android.qqdownloader");
        } else if (isPackageInstalled("com.qihoo.appstore")) {
            intent.setPackage("com.qihoo.appstore");
        }
    }

    /**
     * Reads the APP_BUILD_CODES meta-data entry only in debug builds. Any exception gives an empty
     * string, including a missing metadata bundle.
     */
    public String getBuildCode() {
        try {
            if (ServerUrls2.isDebug) {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                return appInfo.metaData.getString("APP_BUILD_CODES");
            }
            return "";
        } catch (Exception ignored) {
            return "";
        }
    }


    void initProductIcon() {
        View ivProductIcon = findViewById(AppResources.ViewResIds.iv_product_icon);
        // Outside debug builds the icon gets no listener and savedIndex stays 0.
        if (ivProductIcon != null && ServerUrls2.isDebug) {
            ivProductIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTradeTypeDialog();
                }
            });
            productFlavor = ServerUrls2.envIndex;
            // Maps the environment index to a dialog position: -2 gives 1, -1 gives 0, 0 gives 0
            // in debug, and n above 0 gives n+1, so 3 gives 4 ("上海AT行情").
            if(productFlavor == -2) { // prod
                savedIndex = 1;
            } else if(productFlavor == -1) { // inner
                savedIndex = 0;
            } else if(productFlavor > 0) {
                savedIndex = productFlavor + 1;
            } else if(productFlavor == 0) {
                if(!ServerUrls2.isDebug) {
                    savedIndex = 1;
                } else {
                    savedIndex = 0;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout2.activity_about);
        context = this;
        initViews();
        // Registered here so events that arrive before the first onStart are received; onStart
        // skips registering again while this registration is still in place.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread because it touches the loading indicator and shows toasts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(com.solrenia.library.upload.UploadEvent event){
        // The loading indicator is released for every event, whether or not it carries text. When
        // the message is null, a fixed message is shown instead.
        releaseLoading();
        if (event != null && event.getMessage() != null){
            ToastUtils.show(event.getMessage());
        }else{
            ToastUtils.show(getString(AppResources.StringRes.str_stock_warn_submit));
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // After onStop has unregistered, this registers again when the activity comes back to the
        // foreground.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // This undoes the registration made in onCreate or onStart.
        EventBus.getDefault().unregister(this);
    }
}
