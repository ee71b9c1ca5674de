package com.ixsaren.jcstock.common;

import android.content.Context;

import com.android.base.develop.ContextProvider;
import com.ixsaren.jcstock.busi.POJO.ads.BaseAdsInfo;

import java.io.File;

/**
 * The ads the app has downloaded, by their place ("openingScreen", "myOptionPopup" ...): kept in
 * the preferences with when each was last shown, and the time the app last went to the background.
 */
public class AdManager extends ContextProvider {

    private static final String OPENING = "openingScreen";
    private static final String INFO_KEY = "ad_info_";
    private static final String SHOWN_KEY = "ad_shown_";
    private static final String INITIAL_TIME_KEY = "ad_initial_time";
    /** An ad is shown at most once a day. */
    private static final long SHOW_INTERVAL_MS = 24L * 60 * 60 * 1000;

    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    private Context context() {
        return requireContext();
    }

    public void saveAdInfo(String place, BaseAdsInfo info) {
        SharedPrefUtil.putObject(context(), INFO_KEY + place, info);
    }

    public BaseAdsInfo getAdInfo(String place) {
        return SharedPrefUtil.getObject(context(), INFO_KEY + place, BaseAdsInfo.class);
    }

    public void removeAdInfo(String place) {
        SharedPrefUtil.removeDefault(context(), INFO_KEY + place);
    }

    public void markAdShown(String place) {
        SharedPrefUtil.putDefault(context(), SHOWN_KEY + place, System.currentTimeMillis());
    }

    public void recordAdShowTime(String place) {
        markAdShown(place);
    }

    /** Whether a day has passed since the ad was last shown (or it never was). */
    public boolean shouldShowAd(String place) {
        Object last = SharedPrefUtil.getDefault(context(), SHOWN_KEY + place, 0L);
        long shown = last instanceof Number ? ((Number) last).longValue() : 0L;
        return System.currentTimeMillis() - shown >= SHOW_INTERVAL_MS;
    }

    /**
     * The opening ad shows when one is saved, today lies within its dates, its picture is
     * downloaded and it has not been shown in the last day.
     */
    public boolean canShowOpeningAd() {
        BaseAdsInfo ad = getAdInfo(OPENING);
        if (ad == null || ad.getPicUrl() == null || ad.getSdate() == null || ad.getEdate() == null) {
            return false;
        }
        long now = System.currentTimeMillis();
        if (now < ad.getSdate() || now > ad.getEdate()) {
            return false;
        }
        File picture = FileUtils.resolveCachedFile(context(), FileUtils.getFileName(ad.getPicUrl()));
        return picture.exists() && shouldShowAd(OPENING);
    }

    public void saveInitialTime(long time) {
        SharedPrefUtil.putDefault(context(), INITIAL_TIME_KEY, time);
    }

    public long getInitialTime() {
        Object value = SharedPrefUtil.getDefault(context(), INITIAL_TIME_KEY, 0L);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    public void clearInitialTime() {
        SharedPrefUtil.removeDefault(context(), INITIAL_TIME_KEY);
    }
}
