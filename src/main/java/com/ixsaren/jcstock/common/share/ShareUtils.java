/*
 * Static helpers for sharing. They map share tags to SHARE_MEDIA values and media to names, and
 * build share URLs either by encryption or by appending JcShareParams as query parameters. They
 * also name and save share images as PNG files in the app's external files directory, check the
 * app signature, and mark a rate with a rise or fall icon. No state is kept; an image path comes
 * from createTimestampName and getShareImagePath and is written by saveBitmapAsPng.
 */
package com.ixsaren.jcstock.common.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import com.android.base.develop.utils.AppSignatureUtils;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.JCStockApp;
import com.ixsaren.jcstock.common.AesCryptoUtil;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.StringUtils;
import com.ixsaren.jcstock.view.text.IconSpan;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Locale;

public class ShareUtils {
    public static final String WEIBO = "weibo"; //微博
    public static final String WECHAT = "wechat"; //微信朋友圈
    public static final String WECHAT_FRIEND = "wechat_friend"; //微信朋友
    public static final String QQ_SHARE = "QQ"; //QQ好友
    public static final String TWITTER = "twitter"; //TWITTER

    public static final String NEWS = "news"; //资讯站
    public static final String NEWS_7_24 = "7_24"; //7*24资讯
    public static final String STOCK_MD = "stockmd"; //股市日程
    public static final String PROFIT = "profit"; //区间涨幅
    public static final String STOCK_PS = "stockps"; //个股涨幅
    public static final String IPOOK = "ipook"; //新股认购
    public static final String TRADE_DT = "tradedt"; //交易日历


    /**
     * 分享 加密
     * @param url
     * @return
     */
    public static String buildShareUrl(final String url) {

        String DEFAULT_PREFIX = "";
        // The padded prefix is passed as both the second and third arguments of the encryption
        // call, and its Base64 result is returned.
        String share = AesCryptoUtil.padKey16(DEFAULT_PREFIX);
        return AesCryptoUtil.encryptAesCbcBase64(url, share, share);
    }

    /**
     * 去掉协议头后按"/"拆分，返回域名后的第一段，没有则返回域名
     * @param url
     * @return
     */
    public static String extractPathSegment(final String url) {
        if(url == null || url.trim().length() == 0) {
            return "";
        }
        String urlForStandby = url.replace("https://","")
                .replace("http://","")
                .replace("HTTPS://","")
                .replace("HTTP://","");
        String[] splits = urlForStandby.split("/");
        return splits.length > 1 ? splits[1] : splits[0];
    }

    /**
     * 确保外部文件目录存在，返回以当前时间戳命名的文件名
     */
    public static String createTimestampName() {
        // getExternalFilesDir returns null when shared storage is unavailable, and this line then
        // throws a NullPointerException.
        String path = JCStockApp.getInstance().getExternalFilesDir("").getAbsolutePath();
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }
        // The name is the current millisecond count, so two calls in the same millisecond give the
        // same name; getShareImagePath turns "12345" into "<dir>/12345.png".
        return String.valueOf(System.currentTimeMillis());
    }

    public static SHARE_MEDIA toShareMedia(final String shareTag) {

        // QQ is the fallback for null, empty and unmatched tags, QQ_SHARE included; the empty
        // check also keeps null out of the string switch, which would throw.
        SHARE_MEDIA shareMedia = SHARE_MEDIA.QQ;
        if (TextUtils.isEmpty(shareTag)) {
            return shareMedia;
        }

        switch (shareTag) {
            case ShareUtils.WECHAT_FRIEND:
                shareMedia = SHARE_MEDIA.WEIXIN;
                break;
            case ShareUtils.WECHAT:
                shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case ShareUtils.TWITTER:
                shareMedia = SHARE_MEDIA.TWITTER;
                break;
            case ShareUtils.WEIBO:
                shareMedia = SHARE_MEDIA.SINA;
                break;
            default:
                break;
        }
        return shareMedia;

    }

    public static String getHkipoTitle(final String url) {
        // Null gives null; otherwise the first listed path found in the url picks the title.
        if (null == url) {
            return null;
        }

        String title;

        if (url.contains("t.marketinfo.example/hkipo/information")) {
            title = "";
        } else if (url.contains("t.marketinfo.example/hkipo/financing")) {
            title = "";
        } else if (url.contains("t.marketinfo.example/hkipo/grade")) {
            title = "";
        } else if (url.contains("t.marketinfo.example/hkipo/distribution")) {
            title = "\u6e2f\u80a1-\u65b0\u80a1\u914d\u53d1\u7ed3\u679c";
        } else {
            title = "";
        }

        return title;
    }


    public static String getShareImagePath(final String fileName) {
        final String path = JCStockApp.getInstance().getExternalFilesDir("").getAbsolutePath();
        // Uses the same directory that createTimestampName ensures, with the same null risk from
        // getExternalFilesDir.
        return path + "/" + fileName + ".png";
    }

    public static String appendShareParams(String url, JcShareParams shareParams) {
        return appendNonEmptyParams(url,shareParams,false);
    }


    /**
     * 附加参数（参数值不能为空）
     */
    public static String appendNonEmptyParams(String url, JcShareParams shareParams, boolean isNotNull) {

        String params;
        if(url == null) {
            return null;
        }
        StringBuilder buffer = new StringBuilder(url);

        if(!url.contains("?")) {
            buffer.append("?");
        }

        if(shareParams != null) {

            // Reflects only on the runtime class's own fields, so a subclass's private fields
            // replace those of JcShareParams rather than add to them.
            Class  shareParamsClass = shareParams.getClass();

            for (Field field :shareParamsClass.getDeclaredFields()){

                // Every private field counts, static ones too; one without a public getter makes
                // getMethod throw, and the catch treats its value as null.
                if(Modifier.isPrivate(field.getModifiers())){

                    String fieldName  = field.getName();
                    String tempFieldName = fieldName.substring(0,1).toUpperCase() + fieldName.substring(1);

                    Method method;
                    try {
                        method = shareParamsClass.getMethod("get" + tempFieldName);
                        Object vObj  = method.invoke(shareParams);
                        // A getter result that is not a String throws ClassCastException, which
                        // the catch also turns into null.
                        params = vObj != null ? (String) vObj :null;

                    } catch (Exception e) {
                        params = null;
                        e.printStackTrace();
                    }

                    if(isNotNull) {
                        if(!StringUtils.isEmpty(params)) {
                            buffer.append("&");
                            buffer.append(field.getName());
                            buffer.append("=");
                            buffer.append(params != null ? params : "");
                        }
                    } else {
                        buffer.append("&");
                        buffer.append(field.getName());
                        buffer.append("=");
                        buffer.append(params != null ? params : "");
                    }
                }
            }

        }

        return buffer.toString();
    }

    public static String getMediaName(SHARE_MEDIA media) {
        if(media == null) {
            return "";
        }
        String mediaName;
        switch (media) {
            case QQ:
                mediaName = "";
                break;
            case SINA:
                mediaName = "";
                break;
            case WEIXIN:
                mediaName = "";
                break;
            case WEIXIN_CIRCLE:
                mediaName = "";
                break;
            case TWITTER:
                mediaName = "";
                break;
            default:
                mediaName = "";
        }
        return mediaName;
    }

    /**
     * 应用签名为空或与指定签名一致时返回true
     * @param context
     * @return
     */
    public static boolean isOverseasLocale(Context context) {
        final String signature = "";

        // A null app signature counts as a match. Otherwise the constant, with colons removed and
        // lowercased, must equal it exactly.
        String appSignature = AppSignatureUtils.getMd5Signature(context);
        if(appSignature == null) {
            return true;
        }

        String temp = signature.replace(":", "").toLowerCase(Locale.US);
        if(temp.equals(appSignature)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 保存图片为png
     * @param bmp
     * @param path
     */
    public static boolean saveBitmapAsPng(Bitmap bmp, String path) {
        // Returns false for a null bitmap or any IOException, including a missing parent directory
        // on open; the stream is closed in finally either way.
        if(bmp == null) {
            return false;
        }

        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(path);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            return true;

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }



    public static void setHandStatusText(final Context context, final TextView view, final String rate, final String time) {

        int drawableId; //图标

        // With a null rate the text starts with "null", and String.valueOf below gives a span
        // length of 4 to match it.
        SpannableString spannableString = new SpannableString(rate + " " + time);

        if(rate != null && rate.contains("")) {
            // The icon depends on whether rate contains the marker and on getRiseColor, which
            // swaps the red and green variants.
            if(AppSession.getInstance().getRiseColor()) { //涨跌颜色取反
                drawableId = AppResources.DrawableResIds.ic_jc_icon_hand_positive_red;
            } else {
                drawableId = AppResources.DrawableResIds.ic_jc_icon_hand_positive_green;

            }
        } else {
            if(AppSession.getInstance().getRiseColor()) { //涨跌颜色取反
                drawableId = AppResources.DrawableResIds.ic_jc_icon_hand_negative_green;
            } else {
                drawableId = AppResources.DrawableResIds.ic_jc_icon_hand_negative_red;

            }
        }

        // The icon span covers exactly the characters of rate, leaving the space and time outside
        // it.
        spannableString.setSpan(new IconSpan(context,drawableId), 0, String.valueOf(rate).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        view.setText(spannableString);
    }

}
