package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

/**
 * Plain stand-in for Umeng share (com.umeng.umsdk:share-core, not served here): a tap on a share-board
 * button; share_media is null for buttons the app added.
 */
public interface ShareBoardlistener {
    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media);
}
