/*
 * Sets up the process at launch and tracks whether any activity is visible, reacting when the user
 * leaves the app and returns. onCreate stores the singleton and applies the saved language. It
 * then registers lifecycle callbacks that count started activities in the shared session, report
 * foreground and background events, record when the app went to the background and schedule
 * background work. On a return to the foreground, the opening ad is shown only if its cached
 * picture matches the expected MD5 and the app stayed away for at least AD_MAX_AGE_SECONDS. Push
 * registration retries every three minutes until a token arrives, which is then reported to the
 * server.
 */
package com.ixsaren.jcstock;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;


import com.android.base.develop.ui.ToastUtils;
import com.ixsaren.jcstock.busi.POJO.User;
import com.ixsaren.jcstock.busi.POJO.ads.BaseAdsInfo;
import com.ixsaren.jcstock.busi.service.RequestService;
import com.ixsaren.jcstock.busi.service.UserService3;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.AppState;
import com.ixsaren.jcstock.common.AdManager;
import com.ixsaren.jcstock.common.AssetResourceHandler;
import com.ixsaren.jcstock.common.FileUtils;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.common.Md5Util;
import com.ixsaren.jcstock.common.MultiLanguageUtil;
import com.ixsaren.jcstock.common.RootDetector;
import com.ixsaren.jcstock.common.ServerUrls2;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.common.SystemUtil;
import com.ixsaren.jcstock.common.share.ShareManager;
import com.ixsaren.jcstock.common.third.ThirdPartUtils;
import com.ixsaren.jcstock.common.ui.ThemedToastStyle;
import com.ixsaren.jcstock.event.ActivityStopEvent;
import com.ixsaren.jcstock.module.stock.StockViewNewActivity;
import com.ixsaren.jcstock.network.HttpDnsManager;
import com.ixsaren.jcstock.push.PushManager;
import com.ixsaren.jcstock.service.WorkScheduler;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.mmkv.MMKV;
import com.solrenia.library.save.imp.CrashWriter;
import com.solrenia.library.save.imp.LogWriter;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import me.jessyan.autosize.AutoSizeConfig;

import org.greenrobot.eventbus.EventBus;

public class JCStockApp extends Application {

    /**
     * Minimum time in seconds the app must stay in the background before the opening ad may show
     * again; it is compared with the seconds elapsed since the time AdManager stored when the last
     * activity stopped.
     */
    public static final int AD_MAX_AGE_SECONDS = 3600; // 【广告过期时间】
    /**
     * The "what" of the message sent 5 s after a resume that passes the ad check.
     */
    public static final int MSG_SHOW_AD = 1001;
    private Handler mainHandler;

    /**
     * Starts true so a cold start never shows the opening ad; set false when the last started
     * activity stops and back to true in dispatchResumeBroadcasts, after the ad check has run.
     */
    private boolean inForeground = true;
    /**
     * Set once a token arrives; onFail reads it to decide whether to queue another attempt.
     */
    private boolean pushRegistered = false;
    /**
     * Runs on the main handler and is re-posted by onFail. User type 6 gets the "tmp" tag and
     * loses "reg", any other type the reverse, so only one of the two tags is set. With no user in
     * the session it returns without scheduling a retry.
     */
    private final Runnable pushRegisterTask = new Runnable() {
        @Override
        public void run() {
            try {
                final User user = AppSession.getInstance().getUser();
                if (user == null)
                    return;

                if (user.getUserType() != null && user.getUserType() == 6) {
                    XGPushManager.deleteTag(JCStockApp.this, "reg");
                    XGPushManager.setTag(JCStockApp.this, "tmp");
                } else {
                    XGPushManager.deleteTag(JCStockApp.this, "tmp");
                    XGPushManager.setTag(JCStockApp.this, "reg");
                }

                if (ServerUrls2.useEnvOverride) {
                    XGPushConfig.enableDebug(JCStockApp.this, true);
                }

                Integer miuiv = SystemUtil.getMiuiVersion();
                if (miuiv != null && miuiv > 9) { // MIUI 版本大于 9 时才开启小米混合推送
                    XGPushConfig.setMiPushAppId(getApplicationContext(), "YOUR_MIPUSH_APP_ID");
                    XGPushConfig.setMiPushAppKey(getApplicationContext(), "YOUR_MIPUSH_APP_KEY");
                }
                XGPushConfig.enableOtherPush(getApplicationContext(), true);
                // Registration is asynchronous; the outcome arrives in one of the two callbacks
                // below.
                XGPushManager.registerPush(getApplicationContext(), new XGIOperateCallback() {
                    @Override
                    public void onSuccess(Object data, int flag) {
                        // A fresh User serves only to carry the token: the same string fills the
                        // test, production and plain token fields, together with the device id,
                        // and is posted to /user/reporttoken.
                        User user = new User();
                        user.setTestToken(data.toString());
                        user.setProductionToken(data.toString());
                        user.setImei(AppSession.getInstance().getDeviceId());
                        user.setToken(data.toString());
                        LogUtil.error("-XGPushManager-", "token registered");
                        RequestService.getInstance(JCStockApp.this).request(user, String.class, null, 80, "/user/reporttoken");
                        pushRegistered = true;
                        // Drops any retry queued by an earlier failure, so a pending attempt does
                        // not register again after this success.
                        mainHandler.removeCallbacks(pushRegisterTask);
                    }

                    @Override
                    public void onFail(Object data, int errCode, String msg) {
                        LogWriter.writeLog("", "", "TPNS===" + errCode + "==" + (msg == null ? "" : msg), "");
                        if (!pushRegistered) {
                            // For example, a failure at t = 0 queues the next attempt at t = 180
                            // s; attempts continue until a success sets pushRegistered.
                            mainHandler.postDelayed(pushRegisterTask, 180000); // 180s
                        } else {
                            mainHandler.removeCallbacks(pushRegisterTask);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    void createScreenFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
    }

    public static int status = 0;
    public static final int STATUS_ENABLED = 1;
    public static final int STATUS_DISABLED = 0;

    /**
     * Nothing is queued until the privacy policy is accepted, so this method must be called again
     * after acceptance for push to register.
     */
    public void schedulePushRegistration() {
        if (AppSession.getInstance().isPrivacyPolicyAccepted()) {
            mainHandler.post(pushRegisterTask);
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        // Wraps the base context with the saved language before any resources are read, and
        // records the start time as early as possible.
        super.attachBaseContext(MultiLanguageUtil.wrapContext(base));
        AppState.appStartTime = System.currentTimeMillis();
        disableFinalizerWatchdogOnOppo();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the rest of setup so code run during it can reach the app through
        // getInstance.
        instance = this;

        AppSession.getInstance().initApp();

        //多语言设置
        MultiLanguageUtil.initAndApply(this);

        mainHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                int what = msg.what;

            }
        };


        // accountActive counts activities that have started but not yet stopped. Moving between
        // two activities starts the new one before the old one stops, so the count stays above
        // zero.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                AppSession.getInstance().accountActive++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // foregroundReported makes event "3" fire once per foreground session. It is
                // cleared when no activity is started any more.
                if (!AppSession.foregroundReported && AppSession.getInstance().accountActive != 0) {
                    AppSession.foregroundReported = true;
                    StatUtils.reportTwo(null, "3");
                    // This check runs before dispatchResumeBroadcasts sets inForeground back to
                    // true, so both checks see the same background state.
                    if (isOpeningAdValid()) {
                        mainHandler.sendEmptyMessageDelayed(MSG_SHOW_AD, 5000);
                    }
                    if (activity instanceof StockViewNewActivity) {
                        if (!PushManager.getInstance().isConnected())
                            PushManager.getInstance().connect();
                    }
                }

                // Called on every resume, not only the first one of a foreground session.
                dispatchResumeBroadcasts();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Posted on every pause, including moves between activities inside the app.
                EventBus.getDefault().post(new ActivityStopEvent());
            }

            @Override
            public void onActivityStopped(Activity activity) {
                AppSession.getInstance().accountActive--;
                // True only when the last started activity stops, that is, when the app goes to
                // the background.
                if (!AppSession.getInstance().isAccountActive()) {
                    // 记录进入后台的时间，用于开屏广告的间隔判断
                    AdManager.getInstance().clearInitialTime();
                    // isOpeningAdValid measures the background time from this stored moment.
                    AdManager.getInstance().saveInitialTime(System.currentTimeMillis());

                    inForeground = false;
                    AppSession.foregroundReported = false;

                    WorkScheduler.getInstance(JCStockApp.this).schedule();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // A zero count at destroy means no activity is started any more, so event "4" is
                // reported and the next resume may report "3" again.
                if (AppSession.getInstance().accountActive == 0) {
                    StatUtils.reportTwo(null, "4");
                    AppSession.foregroundReported = false;
                }
            }

        });

        createScreenFilter();
        startLogUploaderInBackground();
        // Asset setup, log setup in startLogUploaderInBackground and the root check each run on
        // their own thread, so they do not delay onCreate.
        new Thread(() -> initAnalytics()).start();
        schedulePushRegistration();
        ShareManager.getInstance().initialize();
        initAutoSize();
        initUiFramework();
        initMmkv();
        initThirdParty();
        startRootCheck();
    }

    private static JCStockApp instance;


    private void startLogUploaderInBackground() {
        new Thread(() -> initImageLoader()).start();
    }

    private void configureEmailUploader() {
        com.solrenia.library.upload.email.EmailReporter uploader = new com.solrenia.library.upload.email.EmailReporter(this);
        uploader.setReceiver("logs@mailbox.example");
        uploader.setSender("logs@mailbox.example");
        uploader.setSendPassword("YOUR_SMTP_PASSWORD");
        uploader.setSMTPHost("smtp.163.com");
        uploader.setPort("465");
        com.solrenia.library.LogReport.getInstance().setUploadType(uploader);
    }

    private void initImageLoader() {
        // 20971520 bytes is a 20 MiB log cache and uploads are limited to Wi-Fi; the debug flag
        // follows ServerUrls2.useEnvOverride, the same flag that turns on push debug output.
        com.solrenia.library.LogReport.getInstance().setCacheSize(20971520L).setContext(this.getApplicationContext())
                .setWifiOnly(true).setLogSaver(new CrashWriter(this.getApplicationContext()))
                .setLogDir(FormatUtils.getLogDir(this.getApplicationContext()))
                .init(this.getApplicationContext(), ServerUrls2.useEnvOverride);
        // The email uploader is attached only after LogReport.init has run on the same thread.
        configureEmailUploader();//邮箱日志上传
    }

    public static JCStockApp getInstance() {
        return instance;
    }

    private void initAnalytics() {
        AssetResourceHandler.init(this);
    }

    private void initThirdParty() {
        ThirdPartUtils.INSTANCE.init(this, AppSession.getInstance().getDeviceId());
    }

    private void initAutoSize() {
        // Layouts scale against a 1080 x 1920 design size, for both dp and sp units.
        AutoSizeConfig.getInstance().getUnitsManager().setSupportDP(true)
                .setDesignWidth(1080.0f)
                .setDesignHeight(1920.0f)
                .setSupportSP(true);
        AutoSizeConfig.getInstance().setCustomFragment(false);
    }

    private void initUiFramework() {
        ToastUtils.init(this);
        ToastUtils.setStyle(new ThemedToastStyle());
    }

    // Android 7.0 以下的 OPPO 机型：停止 FinalizerWatchdogDaemon
    private void disableFinalizerWatchdogOnOppo() {
        // For example, an OPPO device on API 23 enters this branch, while the same brand on API
        // 24, or any other brand, skips it.
        if (Build.BRAND.equalsIgnoreCase("oppo") && Build.VERSION.SDK_INT < 24) {
            try {
                Class<?> clazz = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
                Method method = clazz.getSuperclass().getDeclaredMethod("stop");
                method.setAccessible(true);
                Field field = clazz.getDeclaredField("INSTANCE");
                field.setAccessible(true);
                // The stop method is found on the superclass and invoked on the static INSTANCE;
                // any reflection failure is printed and ignored so startup continues.
                method.invoke(field.get(null));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initMmkv() {
        MMKV.initialize(this);
    }

    private void initNetwork() {
        HttpDnsManager.getInstance().init(getApplicationContext());
    }

    private void startNetworkInitInBackground() {
        new Thread(() -> initNetwork()).start();
    }

    private void initBusinessService() {
        // UserService3 starts only while the quote connection is up; otherwise the call does
        // nothing.
        if (AppSession.getInstance().isQuoteConnected()) {
            UserService3.getInstance(getApplicationContext()).start();
        }
    }

    private void startRootCheck() {
        new Thread(() -> checkRootAndBroadcast()).start();
    }

    private void checkRootAndBroadcast() {
        // Detection runs off the main thread. The broadcast is sent only for rooted devices, about
        // 3 s after the result; an interrupt just cuts the pause short.
        boolean rooted = RootDetector.isDeviceRooted(this);
        try {
            Thread.sleep(3000);
        } catch (InterruptedException e) {
        }
        if (rooted) {
            sendBroadcast(new Intent("root_enable"));
        }
    }

    // 【广告判断逻辑】
    private boolean isOpeningAdValid() {
        // A resume that only moves between activities during one foreground session never shows an
        // ad.
        if (inForeground) return false; //app在前台跳转不进行广告检查

        BaseAdsInfo openingAd = AdManager.getInstance().getAdInfo("openingScreen");
        // 开屏广告信息需完整有效
        if (openingAd == null || openingAd.getId() == null || openingAd.getId() == -1 ||
                TextUtils.isEmpty(openingAd.getPicUrl()) ||
                openingAd.getSdate() == null || openingAd.getSdate() == -1 ||
                openingAd.getEdate() == null || openingAd.getEdate() == -1 ||
                openingAd.getMd5() == null) {
            return false;
        }

        // The null and -1 checks above guarantee these unbox to real times.
        long startTime = openingAd.getSdate();
        long endTime = openingAd.getEdate();
        long curTime = System.currentTimeMillis();
        String fullPicName = FileUtils.getFileName(openingAd.getPicUrl());
        File file = FileUtils.resolveCachedFile(getApplicationContext(), fullPicName);

        /* 【广告过期时间】 */
        long initialTime = AdManager.getInstance().getInitialTime();
        long currentTime = System.currentTimeMillis();
        // For example, a last stop at 1,000,000 ms and a current time of 4,700,000 ms give close =
        // 3700, which passes the 3600 s limit; a return after 10 minutes gives 600, so no ad is
        // shown.
        int close = (int) ((currentTime - initialTime) / 1000);

        // A picture that has not been cached blocks the ad. Otherwise its MD5 is compared,
        // ignoring case, with the expected one.
        if (!file.exists()) {
            return false;
        }
        String md5 = Md5Util.getFileMd5(file);

        // All conditions must hold: the current time lies within [sdate, edate] inclusive, the MD5
        // matches, and the app was in the background long enough.
        return curTime >= startTime && curTime <= endTime && openingAd.getMd5().equalsIgnoreCase(md5) && close >= AD_MAX_AGE_SECONDS;
    }

    private void dispatchResumeBroadcasts() {
        if (isOpeningAdValid()) {
            mainHandler.sendEmptyMessageDelayed(MSG_SHOW_AD, 5000);
            Intent intent = new Intent("ad_fullscreen");
            sendBroadcast(intent);
        }

        // 从后台回到前台时，触发检查是否被挤掉
        if (!inForeground) {
            // The flag flips only after the ad check above, so that check still sees the
            // background state, and the kick-off broadcast goes out once per return.
            inForeground = true;
            Intent intent = new Intent("check_kick_off");
            getApplicationContext().sendBroadcast(intent);
        }
    }

}
