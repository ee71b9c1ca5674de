package com.ixsaren.jcstock.common;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Serves the web pages' scripts, styles and pictures that the app carries in its assets
 * (assets/web/), so the web views need not download them.
 */
public class AssetResourceHandler {

    private static final String ROOT = "web";
    private static AssetResourceHandler instance;

    private final Context context;
    /** The bundled files' names. */
    private final Set<String> names = new HashSet<>();

    private AssetResourceHandler(Context context) {
        // Holding the application context keeps the static instance from retaining the caller's
        // activity.
        this.context = context.getApplicationContext();
        try {
            String[] files = this.context.getAssets().list(ROOT);
            if (files != null) {
                for (String f : files) {
                    names.add(f);
                }
            }
        } catch (IOException e) {
            // On failure the set stays empty, so every lookup misses and interceptRequest returns
            // null.
            LogUtil.error("AssetResourceHandler", e.getMessage());
        }
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new AssetResourceHandler(context);
        }
    }

    public static synchronized AssetResourceHandler getInstance(Context context) {
        init(context);
        return instance;
    }

    private static String fileName(String url) {
        String path = url == null ? null : Uri.parse(url).getLastPathSegment();
        return path == null ? "" : path;
    }

    public boolean isResourceCached(String url) {
        return names.contains(fileName(url));
    }

    /** The bundled copy of the file the address asks for, or null. */
    public WebResourceResponse interceptRequest(String url) {
        String name = fileName(url);
        if (!names.contains(name)) {
            return null;
        }
        try {
            // The open stream is handed to the response unclosed, for its reader to consume.
            InputStream in = context.getAssets().open(ROOT + "/" + name);
            String ext = MimeTypeMap.getFileExtensionFromUrl(name);
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            // Unknown extensions fall back to a generic binary type.
            return new WebResourceResponse(mime != null ? mime : "application/octet-stream", "UTF-8", in);
        } catch (IOException e) {
            return null;
        }
    }
}
