/*
 * Runs the launch screen. onCreate sets a full-screen portrait layout, reads an optional deep-link
 * action and calls initViews, which starts background preloading and then checkLoginAndNavigate.
 * Logged-out users go straight to LoginBootPageActivity2, and users who still need phone binding
 * go there after one second. All other users reach decideSplashFlow, which shows a cached opening
 * ad with a skip countdown, plays a muted launch video, or waits out the rest of the splash delay
 * before opening MainActivity. A single Handler drives the ad display, the countdown and the
 * delayed navigations, and onDestroy clears it.
 */
package com.ixsaren.jcstock;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.ixsaren.jcstock.busi.POJO.NewsThumbnail;
import com.ixsaren.jcstock.busi.POJO.User;
import com.ixsaren.jcstock.busi.POJO.ads.BaseAdsInfo;
import com.ixsaren.jcstock.common.ActivityNavigator;
import com.ixsaren.jcstock.common.AdManager;
import com.ixsaren.jcstock.common.AppContextHolder;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.AppState;
import com.ixsaren.jcstock.common.FileUtils;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.common.MultiLanguageUtil;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.SharedPrefUtil;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.common.language.LanguageLocal;
import com.ixsaren.jcstock.module.account.LoginBootPageActivity2;
import com.ixsaren.jcstock.opt.GuessMarketActivity;
import com.ixsaren.jcstock.service.WorkScheduler;
import com.ixsaren.jcstock.view.FullScreenVideoView;

public class SplashActivity extends JCFragmentActivity implements OnClickListener {

    /**
     * Skip control, hidden until an ad is shown; its visibility also decides whether taps on the
     * ad image count.
     */
    private LinearLayout skipAdLayout;
    private TextView skipTimeView;
    private ImageView adImageView;

    /**
     * Opening-screen ad, loaded in decideSplashFlow; ad taps reach onAdClicked only while
     * skipAdLayout is visible, which showOpeningAd sets after this is loaded.
     */
    private BaseAdsInfo adInfo;
    /**
     * Seconds left on the skip counter; replaced by the ad's display time and reduced by one on
     * each countdownRunnable tick.
     */
    private int countdownSeconds = 3;
    /**
     * Milliseconds from AppState.appStartTime until window focus, or until the delay is first
     * requested; 0 means not yet measured.
     */
    private long startTimeMillis = 0;
    /**
     * Created during construction on the main thread, so every posted runnable runs on the UI
     * thread.
     */
    private Handler handler = new Handler();

    private FullScreenVideoView videoView;


    /**
     * Guards the delayed showOpeningAd, because Glide.with rejects an activity that has already
     * been destroyed.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private boolean isActivityDestroyed() {
        // 获取Activity是否已被销毁
        if (isDestroyed()) {
            return true;
        }
        return false;
    }

    // 点击启动图广告时行为不同
    private void onAdClicked() {
        // For a logged-in user, type "01" opens the href and "02" opens an in-app page with the ad
        // id; the activity finishes only when a target was actually opened.
        if (!AppSession.getInstance().isLoggedIn()) {
            return;
        }

        if (adInfo.getType().equals("01")) {
            if(adInfo.getHref() != null && !adInfo.getHref().equals("")){
                openAdHref();
                finish();
            }
        } else if (adInfo.getType().equals("02")) {
            String page = adInfo.getPage();
            String aid = adInfo.getAid();

            if(page != null && !page.equals("")){
                PageNavigator.openPage(this, page, aid);
                finish();
            }
        } else if (adInfo.getType().equals("03")) {
        }

    }

    private void showOpeningAd() {
        if (isActivityDestroyed()) return;

        // DATA keeps the fetched source bytes in the disk cache; the image is loaded from the
        // local file FileUtils resolves from the picture URL's file name.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.DATA);
        if (MultiLanguageUtil.getLanguage() == LanguageLocal.LANGUAGE_EN_US) {
            requestOptions.placeholder(AppResources.DrawableResIds.splash_new_us);
        } else {
            requestOptions.placeholder(AppResources.DrawableResIds.splash_new_us);
        }

        Glide.with(this).load(FileUtils.resolveCachedFile(this, FileUtils.getFileName(adInfo.getPicUrl())))
                .transition(DrawableTransitionOptions.withCrossFade(500)).apply(requestOptions).into(adImageView);
        skipAdLayout.setVisibility(View.VISIBLE);
        // The countdown starts at once: a display time of 3 shows "3s", "2s" and "1s" one second
        // apart, then opens MainActivity on the next tick.
        handler.post(countdownRunnable);
        AdManager.getInstance().markAdShown("openingScreen");
    }

    /**
     * Keeps the splash up until about two seconds after app start: focus at 1500 ms returns 500
     * ms, and anything past 2000 ms returns a fixed 100 ms. The measurement is taken here only if
     * onWindowFocusChanged has not set it.
     */
    long getRemainingSplashDelay() {
        if (startTimeMillis == 0) {
            startTimeMillis = System.currentTimeMillis() - AppState.appStartTime;
        }
        if (startTimeMillis > 2000) {
            return 100;
        } else {
            return 2000 - startTimeMillis;
        }
    }

    boolean isRecommendShown() {
        return true;
    }

    // 按跳转码打开对应页面，1009 不处理
    private void jumpByCode(String code, String param) {
        // code must be non-null, because equals is called on it. 1000 and 1001 open the same stock
        // view, and codes not listed here cause no navigation.
        if (code.equals("1000")) {
            ActivityNavigator.openStockViewFromSplit(this, param);
        } else if (code.equals("1001")) {
            ActivityNavigator.openStockViewFromSplit(this, param);
        } else if (code.equals("1002")) {
            ActivityNavigator.openAccountInfo(this, param);
        } else if (code.equals("1003")) {
            ActivityNavigator.openHotSector(this, param);
        } else if (code.equals("1004")) {
            ActivityNavigator.noOpReserved(this);
        } else if (code.equals("1005")) {
            ActivityNavigator.openIndexPrediction(this);
        } else if (code.equals("1007")) {
            ActivityNavigator.openStockViewFromSplitAlt(this, param);
        } else if (!code.equals("1009")) {
            if (code.equals("1010")) {
                ActivityNavigator.openIpoListMode2(this, param);
            } else if (code.equals("1011")) {
                ActivityNavigator.noOpDeprecatedLegacy(this, param);
            } else if (code.equals("1012")) {
                ActivityNavigator.openTradeAccountPms(this, param);
            } else if (code.equals("1026")) {
                ActivityNavigator.openIpoListMode1(this);
            } else if (code.equals("1027")) {
                ActivityNavigator.openIpoListMode0(this);
            }
        }
    }

    private void openAdHref() {
        // Hrefs containing "miningopt" open GuessMarketActivity in url mode; any other href opens
        // NewsActivity with a NewsThumbnail that carries the URL. Both start MainActivity first in
        // the same batch, so going back from the target lands on the main screen.
        if (adInfo.getHref().contains("miningopt")) {
            Intent in = new Intent(SplashActivity.this, GuessMarketActivity.class);
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            in.putExtra("type", "url");
            in.putExtra("url", adInfo.getHref());
            startActivities(new Intent[]{createMainIntent(this), in});
        } else {
            Intent newIntent = new Intent(this, NewsActivity.class);
            newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            NewsThumbnail thumbnail = new NewsThumbnail();
            thumbnail.setDetails_url(adInfo.getHref());
            thumbnail.setIsLoopHref(false);
            bundle.putSerializable("newsthumbnail", thumbnail);
            newIntent.putExtras(bundle);

            startActivities(new Intent[]{createMainIntent(this), newIntent});
        }
    }

    private Intent createMainIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    void initViews() {
        skipAdLayout = findViewById(AppResources.ViewResIds.ll_skip_ad);
        skipAdLayout.setVisibility(View.GONE);
        skipAdLayout.setOnClickListener(this);
        skipTimeView = findViewById(AppResources.ViewResIds.tv_skip_time);

        adImageView = findViewById(AppResources.ViewResIds.iv_ad_pic);
        adImageView.setOnClickListener(this);

        videoView = findViewById(AppResources.ViewResIds.videoView);

        // Preloading runs on a plain background thread, and the navigation below does not wait for
        // it to finish.
        new Thread(new Runnable() {
            @Override
            public void run() {
                AppSession.getInstance().preloadData();
            }
        }).start();


        // The navigation decision runs before AppContextHolder.init below.
        checkLoginAndNavigate();

        /**应用上下文类初始化*/
        AppContextHolder.init(getApplicationContext());
    }

    /** 是否需要绑定手机 */
    private boolean needsPhoneBinding() {
        // User type 6 never needs binding. Otherwise a user without a mobile number needs it, and
        // a null user does not.
        boolean needsBinding = false;
        User user = AppSession.getInstance().getCurrentUser();
        if (user != null && user.getUserType() != null) {
            if (user.getUserType() == 6) {
                // 用户类型为6时不需要绑定手机
                return false;
            }
        }

        if (user != null && user.getMobilePhoneNumber() == null) {
            needsBinding = true;
        }
        return needsBinding;
    }

    /**
     * 决定是否要播放启动动画，或者显示广告图
     */
    private void decideSplashFlow() {
        // Order of priority: an available opening ad, then the launch video if the recommendation
        // has not been shown, and otherwise a timed jump to MainActivity.
        boolean recommendShowed = isRecommendShown();
        boolean canShowOpeningAd = AdManager.getInstance().canShowOpeningAd();

        LogUtil.log("AdHelper", "recommendShowed:" + recommendShowed + ";canShowOpeningAd:" + canShowOpeningAd);
        if (canShowOpeningAd) {
            adInfo = AdManager.getInstance().getAdInfo("openingScreen");
            // The ad's display time becomes the countdown start, and the ad is shown 100 ms later
            // through the handler.
            countdownSeconds = adInfo.getDisplayTime();
            handler.postDelayed(() -> showOpeningAd(), 100);
        } else if (!recommendShowed) {
            // 显示启动动画
            videoView.setOnCompletionListener(it -> onVideoCompleted(it));
            playLaunchVideo();
            AdManager.getInstance().markAdShown("Key_Opening_Video");
        } else {
            // Clears earlier posts before scheduling goToMain, so this delayed navigation is the
            // only one pending.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(() -> goToMain(), getRemainingSplashDelay());
        }
    }

    void playLaunchVideo() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        adImageView.setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);
        videoView.setOnPreparedListener(mp -> onVideoPrepared(mp));
        // Addresses the raw jc_launch resource inside this package through an android.resource
        // URI.
        String uriStr = "android.resource://" + getPackageName() + "/" + AppResources.RawRes.jc_launch;
        if (Build.VERSION.SDK_INT >= 26) {
            // On API 26 and above, AUDIOFOCUS_NONE stops the splash video from taking audio focus
            // from other apps.
            videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
        }
        videoView.setVideoURI(Uri.parse(uriStr));
        videoView.start();
        videoView.setOnClickListener(this);
    }

    private void onVideoPrepared(MediaPlayer mp) {
        // Mutes the player before starting it; the info listener waits for the first rendered
        // frame.
        mp.setVolume(0, 0);
        mp.setOnInfoListener((mediaPlayer, what, extra) -> onVideoInfo(mediaPlayer, what, extra));
        mp.start();
    }

    private boolean onVideoInfo(MediaPlayer mp, int what, int extra) {
        // At the first rendered frame the background turns transparent, skip stays hidden and the
        // countdown starts; when the countdown runs out it opens MainActivity even if the video is
        // still playing.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            videoView.setBackgroundColor(getResources().getColor(AppResources.ColorRes.transparency));
            skipAdLayout.setVisibility(View.GONE);
            handler.post(countdownRunnable);
        }
        return true;
    }

    private void onVideoCompleted(MediaPlayer mp) {
        Intent in = new Intent(this, MainActivity.class);
        startActivity(in);
        finish();
    }

    private void goToMain() {
        Intent in = new Intent(this, MainActivity.class);
        startActivity(in);
        finish();
    }

    public void checkLoginAndNavigate() {
        // Logs the login state and login info before deciding where to go.
        Log.e("==", AppSession.getInstance().isLoggedIn() + "  " + AppSession.getInstance().getLoginInfo());

        if (!(AppSession.getInstance().isLoggedIn())) {
            // 未登录
            startActivity(new Intent(this, LoginBootPageActivity2.class));
            finish();
            return;
        }

        if (needsPhoneBinding()) {
            // Users who need binding are sent to the login boot page after a one-second delay
            // instead of immediately.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent view = new Intent(SplashActivity.this, LoginBootPageActivity2.class);
                    startActivity(view);
                    finish();

                }
            }, 1000);
        } else {
            decideSplashFlow();
        }
    }

    @Override
    public void onClick(View v) {
        // Skip and video taps navigate only for logged-in users. Ad image taps count only while
        // the skip control is visible, which is while an opening ad is showing.
        if (v.getId() == AppResources.ViewResIds.ll_skip_ad) { // 广告页：点击了跳过
            if (AppSession.getInstance().isLoggedIn()) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }

        } else if (v.getId() == AppResources.ViewResIds.iv_ad_pic) {
            if (skipAdLayout != null && skipAdLayout.getVisibility() == View.VISIBLE) {
                onAdClicked();
            }
        } else if (v.getId() == AppResources.ViewResIds.videoView) {
            if (AppSession.getInstance().isLoggedIn()) {
                videoView.stopPlayback();
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        }
    }

    /**
     * Ticks once per second through the handler, showing the remaining seconds and then
     * decrementing them; at 0 it opens MainActivity. If countdownSeconds starts at 0, it navigates
     * on the first run.
     */
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (countdownSeconds > 0) {
                skipTimeView.setText(countdownSeconds + "s");
                countdownSeconds--;
                handler.postDelayed(countdownRunnable, 1000);

            } else {
                // 到时间了，自动进入首页
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Full-screen and portrait are set before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(AppResources.Layout2.activity_splash);

        // 获取调起app的参数
        Uri uri = this.getIntent().getData();
        // A deep-link action of goTradeHK sets the trade-login flag and page size in the shared
        // AppState before any navigation happens.
        if (uri != null) {
            String action = uri.getQueryParameter("action");
            if (!TextUtils.isEmpty(action)) {
                if (TextUtils.equals(action, "goTradeHK")) {
                    // 跳转到港股交易
                    AppState.tradeLoginFlag = true;
                    AppState.pageSize = 1;
                }
            }
        }
        skipPageLog = false;
        JCStockApp.status = JCStockApp.STATUS_ENABLED;
        initViews();
        // The first-start flag defaults to true, so the first launch is reported once and the flag
        // is then stored as false.
        boolean isFirstStart = (Boolean) SharedPrefUtil.getDefault(this, "APP_FITST_START",
                true);
        if (isFirstStart) {
            // 首次启动上报
            StatUtils.reportTwo(getPageId(), "2");
            SharedPrefUtil.putDefault(this, "APP_FITST_START", false);
        }
        //通知WorkScheduler 该释放的可以释放了
        WorkScheduler.getInstance(JCStockApp.getInstance()).release();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown, ad display or delayed navigation, so none of them fires
        // after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Records the time elapsed since app start at each focus change; getRemainingSplashDelay
        // reads this value.
        startTimeMillis = System.currentTimeMillis() - AppState.appStartTime;
    }
}
