/*
 * Builds a share through chained setters; share() sends web text, plain text or an image file
 * through the system chooser, and open() lists the board entries in a dialog whose pick goes to
 * the board listener or, without one, shares to the chosen platform.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for Umeng share (com.umeng.umsdk:share-core, not served here): share() hands the text, web
 * page or image file to the system share sheet (no platform SDK is present) and reports the result; open()
 * shows the share board as a list dialog of the display platforms and the buttons the app added.
 */
public class ShareAction {
    private final Activity activity;
    private String text;
    private UMWeb web;
    private UMImage image;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private ShareBoardlistener boardListener;
    private final List<SnsPlatform> board = new ArrayList<>();

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        board.clear();
        for (SHARE_MEDIA media : list) {
            board.add(media.toSnsPlatform());
        }
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        SnsPlatform button = new SnsPlatform();
        button.mShowWord = showWord;
        button.mKeyword = keyword;
        button.mIcon = icon;
        button.mGrayIcon = grayIcon;
        board.add(button);
        return this;
    }

    public void open() {
        CharSequence[] names = new CharSequence[board.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = board.get(i).mShowWord;
        }
        new AlertDialog.Builder(activity).setItems(names, (dialog, which) -> {
            SnsPlatform chosen = board.get(which);
            if (boardListener != null) {
                boardListener.onclick(chosen, chosen.mPlatform);
            } else if (chosen.mPlatform != null) {
                setPlatform(chosen.mPlatform).share();
            }
        }).show();
    }

    public void share() {
        if (callback != null) {
            callback.onStart(platform);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        File file = image == null ? null : image.asFileImage();
        if (file != null) {
            send.setType("image/*");
            send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        } else {
            send.setType("text/plain");
        }
        String body = web != null ? web.toText() : text != null ? text : image != null ? image.mText : null;
        if (body != null) {
            send.putExtra(Intent.EXTRA_TEXT, body);
        }
        try {
            activity.startActivity(Intent.createChooser(send, null));
            // onResult fires as soon as the chooser opens, not after a platform confirms the share
            // as in Umeng.
            if (callback != null) {
                callback.onResult(platform);
            }
        } catch (RuntimeException e) {
            if (callback != null) {
                callback.onError(platform, e);
            }
        }
    }
}
