/*
 * Wraps two image libraries behind static calls. The Glide helpers start a request on either a
 * Context or the ImageView itself, optionally with a placeholder. The UIL helpers use the shared
 * ImageLoader held by AppSession. loadImage is an alias for the context-based Glide URL load.
 */
package com.ixsaren.jcstock.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageLoadHelper {

    //====================第一部分： for glide预览图====================
    public static void loadResourceWithPlaceholder(@NonNull Context context, int resId, int placeHolder, ImageView imageview) {
        // Glide.with(context) ties the request to that context's lifecycle; the view-based
        // variants below tie it to the view's host instead.
        Glide.with(context).load(resId).placeholder(placeHolder).into(imageview);
    }

    public static void loadUrlWithPlaceholderContext(@NonNull Context context, String url, int placeHolder, ImageView imageview) {
        Glide.with(context).load(url).placeholder(placeHolder).into(imageview);
    }

    public static void loadResource(@NonNull ImageView imageview, int resId) {
        Glide.with(imageview).load(resId).into(imageview);
    }

    public static void loadUrl(@NonNull ImageView imageview, String url) {
        Glide.with(imageview).load(url).into(imageview);
    }

    public static void loadUrlWithPlaceholder(@NonNull ImageView imageview, String url, int placeHolder) {
        Glide.with(imageview).load(url).placeholder(placeHolder).into(imageview);
    }

    public static void loadUrlWithDrawable(@NonNull ImageView imageview, String url, Drawable drawable) {
        Glide.with(imageview).load(url).placeholder(drawable).into(imageview);
    }

    //====================第二部分：for uil====================
    public static void loadUrlUil(ImageView imageView, String url) {
        // Unlike the Glide helpers, the UIL ones accept a null view and just return.
        if (imageView == null) {
            return;
        }
        ImageLoader imageLoader = AppSession.getInstance().getImageLoader();
        imageLoader.displayImage(url, imageView);
    }

    public static void loadUrlUilWithOptions(ImageView imageView, String url, int singularResId) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            // An empty or null URL skips the loader. The fallback image is shown only for a
            // positive resource id; otherwise the view keeps its current image.
            if (singularResId > 0) {
                imageView.setImageResource(singularResId);
            }
        } else {
            // One resource covers loading, empty URI and failure; considerExifParams makes UIL
            // apply the file's EXIF orientation.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(singularResId)      // resource or drawable
                    .showImageForEmptyUri(singularResId)  // resource or drawable
                    .showImageOnFail(singularResId)       // resource or drawable
                    .considerExifParams(true)
                    .build();

            ImageLoader imageLoader = AppSession.getInstance().getImageLoader();
            imageLoader.displayImage(url, imageView, options);
        }
    }

    public static void loadImage(@NonNull Context context, String url, int placeHolder, ImageView imageview) {
        loadUrlWithPlaceholderContext(context, url, placeHolder, imageview);
    }
}
