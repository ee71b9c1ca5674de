package com.ixsaren.jcstock;

import android.text.TextUtils;

import com.ixsaren.jcstock.busi.POJO.exchange.FundAccout;
import com.ixsaren.jcstock.common.AppSession;

/**
 * Query parameters added to the H5 pages the app opens.
 */
public class ParamUtils {

    /** Adds the skin and font of the app ("skin=...&fontName=..."). */
    public static String appendSkinAndFont(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        return url + AppSession.getSkinParams(!url.contains("?"));
    }

    /** Adds the account version of the bound fund account; without one the url stays as it is. */
    public static String appendAccountVersion(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        FundAccout fundAccount = AppSession.getInstance().getFundAccount();
        if (fundAccount == null || TextUtils.isEmpty(fundAccount.getAccountVersion())) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "accountVersion=" + fundAccount.getAccountVersion();
    }
}
