package com.ixsaren.jcstock.common.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * A RequestManager subclass that hands out GlideRequest builders instead of plain RequestBuilders.
 * Its own chaining methods return GlideRequests.
 */
public class GlideRequests extends RequestManager {

    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode requestManagerTreeNode, @NonNull Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    /**
     * Whatever options arrive, super.W always receives a GlideOptions. A GlideOptions instance
     * passes through as is, and anything else is wrapped in a fresh GlideOptions via b. Without
     * the else branch, a plain RequestOptions would reach the superclass.
     */
    @Override
    protected void W(@NonNull RequestOptions requestOptions) {
        if (requestOptions instanceof GlideOptions) {
            super.W(requestOptions);
        } else {
            super.W(new GlideOptions().b(requestOptions));
        }
    }

    @Override
    @NonNull
    public GlideRequests s(RequestListener<Object> requestListener) {
        return (GlideRequests) super.s(requestListener);
    }

    /**
     * This is synchronized on this manager, so it cannot interleave with V or any other
     * synchronized member on the same instance.
     */
    @NonNull
    @Override
    public synchronized GlideRequests t(@NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.t(requestOptions);
    }

    /**
     * Builds the GlideRequest directly instead of calling super, passing this manager's a and b.
     * The casts in v, w, x, y and the load methods below hold only while their builders come from
     * here.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    @Override
    public <ResourceType> GlideRequest<ResourceType> u(@NonNull Class<ResourceType> resourceClass) {
        return new GlideRequest<>(this.a, this, resourceClass, this.b);
    }


    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Bitmap> v() {
        return (GlideRequest<Bitmap>) super.v();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> w() {
        return (GlideRequest<Drawable>) super.w();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> x() {
        return (GlideRequest<File>) super.x();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<GifDrawable> y() {
        return (GlideRequest<GifDrawable>) super.y();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> l(@Nullable Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.l(bitmap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> B(@Nullable Object model) {
        return (GlideRequest<File>) super.B(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> C() {
        return (GlideRequest<File>) super.C();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> i(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.i(drawable);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> e(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.e(uri);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> h(@Nullable File file) {
        return (GlideRequest<Drawable>) super.h(file);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> p(@Nullable @DrawableRes @RawRes Integer resourceId) {
        return (GlideRequest<Drawable>) super.p(resourceId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> o(@Nullable Object model) {
        return (GlideRequest<Drawable>) super.o(model);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> r(@Nullable String string) {
        return (GlideRequest<Drawable>) super.r(string);
    }

    @Override
    @Deprecated
    @CheckResult
    public GlideRequest<Drawable> d(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.d(url);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> f(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.f(model);
    }

    /**
     * Uses the same lock as t, so the two option calls on one manager never run at the same time.
     */
    @Override
    @NonNull
    public synchronized GlideRequests V(@NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.V(requestOptions);
    }
}
