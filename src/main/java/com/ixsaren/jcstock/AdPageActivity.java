/*
 * Shows the cached opening-screen ad for a countdown, then opens MainActivity. initViews reads the
 * ad from AdManager, takes its display time as the countdown and loads the image only from the
 * local cache; the skip button appears 500 ms later, and only when that cached file exists.
 * countdownRunnable ticks once a second, and skipping, timing out or following the ad each finish
 * this activity. A tap on the ad routes by its type: 01 opens a web link over a new MainActivity,
 * and 02 maps a page code to an in-app screen.
 */
package com.ixsaren.jcstock;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.ixsaren.jcstock.busi.POJO.NewsThumbnail;
import com.ixsaren.jcstock.busi.POJO.ads.BaseAdsInfo;
import com.ixsaren.jcstock.common.ActivityNavigator;
import com.ixsaren.jcstock.common.AdManager;
import com.ixsaren.jcstock.common.FileUtils;
import com.ixsaren.jcstock.opt.GuessMarketActivity;

import java.io.File;

public class AdPageActivity extends JCFragmentActivity implements View.OnClickListener {

    private ImageView adImage;
    private LinearLayout skipLayout;
    private TextView skipTimeText;

    /**
     * Seconds left, replaced by the ad's display time. With 3, the label shows 3s, 2s and 1s one
     * second apart, and the fourth run opens the main screen.
     */
    private int countdown = 3;
    private Handler handler = new Handler();
    private BaseAdsInfo adInfo;
    private String TAG = "AdPageActivity";

    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (countdown > 0) {
                skipTimeText.setText(String.valueOf(countdown) + "s");
                countdown--;
                handler.postDelayed(countdownRunnable, 1000);
            } else {
                // 进入主界面
                Intent intent = new Intent(AdPageActivity.this,MainActivity.class);
                startActivity(intent);
                finish();
            }
        }
    };

    private void initViews() {

        skipLayout = findViewById(R.id.ll_skip_ad);
        skipLayout.setVisibility(View.GONE);
        skipLayout.setOnClickListener(this);
        skipTimeText = findViewById(R.id.tv_skip_time);

        adImage = findViewById(R.id.iv_ad_pic);
        adImage.setOnClickListener(this);

        adInfo = AdManager.getInstance().getAdInfo("openingScreen");
        // With no ad, the countdown stays at 3 and the skip button stays hidden, so the page
        // simply times out.
        if (adInfo == null) return;
        countdown = adInfo.getDisplayTime();

        // Only a file already downloaded to the cache is shown; nothing is fetched here.
        File file = FileUtils.resolveCachedFile(AdPageActivity.this, FileUtils.getFileName(adInfo.getPicUrl()));
        if(file.exists()) {
            BaseRequestOptions<RequestOptions> requestOptions_gif = new RequestOptions();
            requestOptions_gif = requestOptions_gif.diskCacheStrategy(DiskCacheStrategy.DATA);//缓存
            // Uri.fromFile(file) 加载本地文件
            Glide.with(AdPageActivity.this).load(Uri.fromFile(file)).apply(requestOptions_gif).into(adImage);
            new Handler().postDelayed(() -> showSkipLayout(), 500);
        }


    }

    private void showSkipLayout() {
        skipLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Codes 1000 and 1001 open the same screen. 1009 and any code not listed do nothing.
     */
    private void routeByCode(String code,String link) {
        if (code.equals("1000")) {
            ActivityNavigator.openStockViewFromSplit(this, link);
        } else if (code.equals("1001")) {
            ActivityNavigator.openStockViewFromSplit(this, link);
        } else if (code.equals("1002")) {
            ActivityNavigator.openAccountInfo(this, link);
        } else if (code.equals("1003")) {
            ActivityNavigator.openHotSector(this, link);
        } else if (code.equals("1004")) {
            ActivityNavigator.noOpReserved(this);
        } else if (code.equals("1005")) {
            ActivityNavigator.openIndexPrediction(this);
        } else if (code.equals("1007")) {
            ActivityNavigator.openStockViewFromSplitAlt(this, link);
        } else if (code.equals("1009")) {

        } else if (code.equals("1010")) {
            ActivityNavigator.openIpoListMode2(this, link);
        } else if (code.equals("1011")) {
            ActivityNavigator.noOpDeprecatedLegacy(this, link);
        } else if (code.equals("1012")) {
            ActivityNavigator.openTradeAccountPms(this, link);
        }
    }

    private Intent createMainIntent(Context mContext){
        Intent i = new Intent(mContext, MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return i;
    }

    private void onAdClicked(){
        if (adInfo == null) return;
        // A missing or empty href or page code leaves the ad page running until the countdown
        // ends. Type 03 and other types do nothing.
        if(adInfo.getType().equals("01")) { // 外部url

            if (adInfo.getHref() == null || adInfo.getHref().equals("")) {

            } else {
                openAdLink();

                finish();
            }
        }else if(adInfo.getType().equals("02")) { // 内部code
            String code = adInfo.getPage();
            String link = adInfo.getAid();
            if(code == null || code.equals("")) {

            }else {
                routeByCode(code,link);
                finish();
            }
        }else if(adInfo.getType().equals("03")) {
        }
    }

    private void openAdLink(){
        // Links containing miningopt open GuessMarketActivity, and other links open NewsActivity
        // with a NewsThumbnail. MainActivity is passed first to startActivities, so going back
        // from the opened page lands on the main screen.
        if(adInfo.getHref().contains("miningopt")) {
            Intent intent = new Intent(AdPageActivity.this, GuessMarketActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("type","url");
            intent.putExtra("url",adInfo.getHref());
            Intent[] intents = {createMainIntent(AdPageActivity.this), intent};
            startActivities(intents);
        }else {
            Intent newsIntent = new Intent(AdPageActivity.this, NewsActivity.class);
            newsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            NewsThumbnail nt = new NewsThumbnail();
            nt.setDetails_url(adInfo.getHref());
            nt.setIsLoopHref(false);
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("newsthumbnail", nt);
            newsIntent.putExtras(mBundle);
            Intent[] intents = {createMainIntent(AdPageActivity.this), newsIntent};
            startActivities(intents);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_skip_ad) {
            // 进入主界面
            Intent intent = new Intent(AdPageActivity.this,MainActivity.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.iv_ad_pic) {
            onAdClicked();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_page);

        initViews();

        // The first tick runs after 500 ms, matching when the skip button appears.
        handler.postDelayed(countdownRunnable, 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending ticks, so the runnable cannot open MainActivity after this page is gone.
        handler.removeCallbacks(countdownRunnable);
    }
}
