package com.umeng.socialize.bean;

import com.umeng.socialize.shareboard.SnsPlatform;

import java.util.Locale;

/**
 * Plain stand-in for Umeng share (com.umeng.umsdk:share-core, not served here): the share targets, each shown
 * on the share board by the platform's name (in Chinese where the app's language is Chinese).
 */
public enum SHARE_MEDIA {
    QQ("QQ", "QQ"), SINA("Weibo", "微博"), TWITTER("Twitter", "Twitter"), WEIXIN("WeChat", "微信"),
    WEIXIN_CIRCLE("WeChat Moments", "微信朋友圈"), WEIXIN_FAVORITE("WeChat Favorites", "微信收藏");

    private final String english;
    private final String chinese;

    SHARE_MEDIA(String english, String chinese) {
        this.english = english;
        this.chinese = chinese;
    }

    public SnsPlatform toSnsPlatform() {
        SnsPlatform platform = new SnsPlatform();
        platform.mKeyword = name().toLowerCase();
        platform.mShowWord = Locale.getDefault().getLanguage().equals("zh") ? chinese : english;
        platform.mPlatform = this;
        return platform;
    }
}
