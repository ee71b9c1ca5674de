package com.ixsaren.jcstock.common.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

/**
 * A RequestBuilder whose chaining methods are overridden only to narrow the return type to
 * GlideRequest. This lets a chain started from GlideRequests keep this type through every call.
 * Each override passes its arguments unchanged to the superclass and casts the result, and none
 * adds behaviour of its own.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Builds a request for transcodeClass from an existing builder. It is package-private, so only
     * this package can create instances this way, and g1 uses it.
     */
    GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Starts a fresh builder and is called from GlideRequests.u. Like the other constructor, it
     * only forwards to the superclass.
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }


    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public GlideRequest<TranscodeType> f1(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        return (GlideRequest<TranscodeType>) super.f1(thumbnailRequest);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> A0(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.A0(drawable);
    }


    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> C0(@NonNull Priority priority) {
        return (GlideRequest<TranscodeType>) super.C0(priority);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequest<TranscodeType> H0(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideRequest<TranscodeType>) super.H0(option, value);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> I0(@NonNull Key key) {
        return (GlideRequest<TranscodeType>) super.I0(key);
    }

    /**
     * The 0.0 to 1.0 range is an Android lint annotation only. Nothing is checked here, so an
     * out-of-range value reaches the superclass as given.
     */
    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> J0(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.J0(sizeMultiplier);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> K0(boolean skipMemoryCache) {
        return (GlideRequest<TranscodeType>) super.K0(skipMemoryCache);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> L0(@Nullable Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.L0(theme);
    }

    /**
     * The lower bound of 0 is a lint hint. A negative timeout is not rejected in this method.
     */
    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> M0(@IntRange(from = 0) int timeout) {
        return (GlideRequest<TranscodeType>) super.M0(timeout);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> N0(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.N0(transformation);
    }

    /**
     * The type parameter Y ties the resource class to its transformation at compile time, so
     * Class<Bitmap> must pair with Transformation<Bitmap>.
     */
    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequest<TranscodeType> R0(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.R0(resourceClass, transformation);
    }

    /**
     * The varargs array is handed to the superclass as one array, not spread into separate calls.
     */
    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> T0(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.T0(transformations);
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> U0(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.U0(transformations);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> V0(boolean isRequired) {
        return (GlideRequest<TranscodeType>) super.V0(isRequired);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> W0(boolean isRequired) {
        return (GlideRequest<TranscodeType>) super.W0(isRequired);
    }

    @SuppressWarnings("unchecked")
    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideRequest<TranscodeType> H1(
            @Nullable RequestBuilder<TranscodeType>... requests) {
        return (GlideRequest<TranscodeType>) super.H1(requests);
    }

    /**
     * Unlike J0, sizeMultiplier has no range annotation here, so lint does not flag any float
     * value.
     */
    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> F1(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.F1(sizeMultiplier);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> G1(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        return (GlideRequest<TranscodeType>) super.G1(thumbnailRequest);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> b(@NonNull BaseRequestOptions<?> other) {
        return (GlideRequest<TranscodeType>) super.b(other);
    }


    @CheckResult
    @SuppressWarnings("unchecked")
    @Override
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }


    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> j() {
        return (GlideRequest<TranscodeType>) super.j();
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> k() {
        return (GlideRequest<TranscodeType>) super.k();
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> m() {
        return (GlideRequest<TranscodeType>) super.m();
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> q(@NonNull Class<?> clazz) {
        return (GlideRequest<TranscodeType>) super.q(clazz);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> s() {
        return (GlideRequest<TranscodeType>) super.s();
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> t(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.t(strategy);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> u() {
        return (GlideRequest<TranscodeType>) super.u();
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> v() {
        return (GlideRequest<TranscodeType>) super.v();
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> w(@NonNull DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.w(strategy);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> x(@NonNull Bitmap.CompressFormat format) {
        return (GlideRequest<TranscodeType>) super.x(format);
    }

    /**
     * The quality bounds 0 to 100 are lint-only. Values outside them are forwarded unchanged.
     */
    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> y(@IntRange(from = 0, to = 100) int quality) {
        return (GlideRequest<TranscodeType>) super.y(quality);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> z(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.z(resourceId);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> A(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.A(drawable);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> B(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.B(resourceId);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> C(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.C(drawable);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> D() {
        return (GlideRequest<TranscodeType>) super.D();
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> E(@NonNull DecodeFormat format) {
        return (GlideRequest<TranscodeType>) super.E(format);
    }

    /**
     * frameTimeMicros is a long in microseconds, so one second is 1_000_000. The bound of at least
     * 0 is lint-only.
     */
    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> F(@IntRange(from = 0) long frameTimeMicros) {
        return (GlideRequest<TranscodeType>) super.F(frameTimeMicros);
    }

    /**
     * Unlike the other overrides, this one builds a new GlideRequest<File> from this builder
     * instead of casting. It then applies c1 through b on that copy. Because b is declared here to
     * return GlideRequest<TranscodeType>, the result is already a GlideRequest<File> and needs no
     * cast.
     */
    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    protected GlideRequest<File> g1() {
        return new GlideRequest<>(File.class, this).b(c1);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> I1(@NonNull TransitionOptions<?, ? super TranscodeType> animationFactory) {
        return (GlideRequest<TranscodeType>) super.I1(animationFactory);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> o0(boolean isAllowed){
        return (GlideRequest<TranscodeType>) super.o0(isAllowed);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> p0(){
        return (GlideRequest<TranscodeType>) super.p0();
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> q0(){
        return (GlideRequest<TranscodeType>) super.q0();
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> r0(){
        return (GlideRequest<TranscodeType>) super.r0();
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> s0(){
        return (GlideRequest<TranscodeType>) super.s0();
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> u0(@NonNull Transformation<Bitmap> transformation){
        return (GlideRequest<TranscodeType>) super.u0(transformation);
    }

    /**
     * As in R0, Y makes the resource class and the transformation agree in type at compile time.
     */
    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequest<TranscodeType> w0(@NonNull Class<Y> resourceClass,
                                              @NonNull Transformation<Y> transformation){
        return (GlideRequest<TranscodeType>) super.w0(resourceClass, transformation);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> x0(int size){
        return (GlideRequest<TranscodeType>) super.x0(size);
    }

    /**
     * Width and height carry no range annotation, so any int is forwarded as given.
     */
    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> y0(int width, int height){
        return (GlideRequest<TranscodeType>) super.y0(width, height);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> z0(@DrawableRes int resourceId){
        return (GlideRequest<TranscodeType>) super.z0(resourceId);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> X0(@Nullable RequestListener<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.X0(requestListener);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> p1(@Nullable RequestListener<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.p1(requestListener);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> l(@Nullable Bitmap bitmap) {
        return (GlideRequest<TranscodeType>) super.l(bitmap);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> i(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.i(drawable);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> e(@Nullable Uri uri) {
        return (GlideRequest<TranscodeType>) super.e(uri);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> h(@Nullable File file) {
        return (GlideRequest<TranscodeType>) super.h(file);
    }

    /**
     * The parameter is an Integer, not an int, so null is accepted. The annotations allow either a
     * raw or a drawable resource id.
     */
    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> p(@Nullable @RawRes @DrawableRes Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.p(resourceId);
    }

    /**
     * This accepts a model of any type, and null is forwarded as well.
     */
    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> o(@Nullable Object model) {
        return (GlideRequest<TranscodeType>) super.o(model);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> r(@Nullable String string) {
        return (GlideRequest<TranscodeType>) super.r(string);
    }

    @Override
    @Deprecated
    @CheckResult
    public GlideRequest<TranscodeType> d(@Nullable URL url) {
        return (GlideRequest<TranscodeType>) super.d(url);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> f(@Nullable byte[] model) {
        return (GlideRequest<TranscodeType>) super.f(model);
    }

}
