package com.ixsaren.jcstock.common;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

/**
 * The file path behind a picked file's Uri: "file" Uris give their path, "content" Uris the path
 * the media store keeps for them (null when it keeps none).
 */
public final class UriPathUtil {
    private UriPathUtil() {
    }

    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            return FormatUtils.getDataColumn(context, uri, null, null);
        }
        return null;
    }
}
