package com.umeng.socialize.bean;

import com.umeng.socialize.shareboard.SnsPlatform;

/**
 * Plain stand-in for Umeng share (com.umeng.umsdk:share-core, not served here): the share targets.
 */
public enum SHARE_MEDIA {
    QQ, SINA, TWITTER, WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE;

    public SnsPlatform toSnsPlatform() {
        SnsPlatform platform = new SnsPlatform();
        platform.mKeyword = name().toLowerCase();
        platform.mShowWord = name();
        platform.mPlatform = this;
        return platform;
    }
}
