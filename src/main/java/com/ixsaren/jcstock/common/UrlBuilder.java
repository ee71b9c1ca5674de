package com.ixsaren.jcstock.common;

import com.ixsaren.jcstock.busi.POJO.User;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccount;
import com.ixsaren.jcstock.opt.RequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Adds the app's parameters to the addresses of its web pages: skin and font, account version,
 * phone number, user data.
 */
public class UrlBuilder {

    private static String join(String url) {
        return url.contains("?") ? "&" : "?";
    }

    /** The skin (blue/black) and font of the app's language; kept when the page already has one. */
    public static String appendSkinAndFont(String url) {
        if (url == null || url.contains("skin=")) {
            return url;
        }
        return url + AppSession.getSkinParams(!url.contains("?"));
    }

    public static String appendBlackSkin(String url) {
        return appendSkinAndFont(url);
    }

    public static String appendAccountVersion(String url) {
        if (url == null || url.contains("accountVersion=")) {
            return url;
        }
        BrokerAccount account = AppSession.getInstance().getBrokerAccount();
        String version = account == null || account.getAccountVersion() == null ? "" : account.getAccountVersion();
        return url + join(url) + "accountVersion=" + version;
    }

    public static String appendPhoneParam(String url) {
        if (url == null || url.contains("phone=")) {
            return url;
        }
        User user = AppSession.getInstance().getUser();
        String phone = user == null || user.getMobilePhoneNumber() == null ? "" : user.getMobilePhoneNumber();
        return url + join(url) + "phone=" + phone;
    }

    /** A fresh value, so the page is not taken from the web view's cache. */
    public static String appendRandomParam(String url) {
        if (url == null) {
            return null;
        }
        return url + join(url) + "random=" + System.currentTimeMillis();
    }

    /** The user and device data the option pages read, URL-encoded. */
    public static String buildOptParam() {
        try {
            return URLEncoder.encode(RequestParams.buildUserParams(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /** A trade page's address with every app parameter. */
    public static String buildTradeUrl(String url) {
        return appendPhoneParam(appendSkinAndFont(appendAccountVersion(url)));
    }
}
