package com.ixsaren.jcstock.common.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * {@link RequestOptions} 的子类，选项方法均返回本类型。
 */

public final class GlideOptions extends RequestOptions implements Cloneable {
  /**
   * These are shared instances for the factories that take no argument. Each is built on the first
   * call, and that same object is returned on every later call.
   */
  private static GlideOptions centerCropOptions;
  private static GlideOptions fitCenterOptions;
  private static GlideOptions circleCropOptions;
  private static GlideOptions dontTransformOptions;
  private static GlideOptions dontAnimateOptions;
  private static GlideOptions dontTransitionOptions;

  /**
   * Factories without a cached field build a new GlideOptions on every call, so their results are
   * never shared between callers.
   */
  @CheckResult
  @NonNull
  public static GlideOptions priorityOf(@NonNull Priority p) {
    return new GlideOptions().priority(p);
  }

  @CheckResult
  @NonNull
  public static GlideOptions centerCrop() {
    // Only the first call builds the instance; after that the stored object is returned without
    // rebuilding. The same pattern applies to fitCenter, circleCrop, dontTransform, dontAnimate
    // and dontTransition.
    if (GlideOptions.centerCropOptions == null) {
      GlideOptions.centerCropOptions = new GlideOptions().j().c();
    }
    return GlideOptions.centerCropOptions;
  }

  @CheckResult
  @NonNull
  public static GlideOptions fitCenter() {
    if (GlideOptions.fitCenterOptions == null) {
      GlideOptions.fitCenterOptions = new GlideOptions().k().c();
    }
    return GlideOptions.fitCenterOptions;
  }

  @CheckResult
  @NonNull
  public static GlideOptions signatureOf(@NonNull com.bumptech.glide.load.Key s) {
    return new GlideOptions().signature(s);
  }

  @CheckResult
  @NonNull
  public static GlideOptions circleCrop() {
    if (GlideOptions.circleCropOptions == null) {
      GlideOptions.circleCropOptions = new GlideOptions().m().c();
    }
    return GlideOptions.circleCropOptions;
  }

  @CheckResult
  @NonNull
  public static GlideOptions sizeMultiplierOf(@FloatRange(from = 0.0, to = 1.0) float value) {
    return new GlideOptions().sizeMultiplier(value);
  }

  @CheckResult
  @NonNull
  public static GlideOptions skipMemoryCacheOf(boolean skip) {
    return new GlideOptions().K0(skip);
  }

  @CheckResult
  @NonNull
  public static GlideOptions resourceClassOf(@NonNull Class<?> clazz) {
    return new GlideOptions().decode(clazz);
  }

  @CheckResult
  @NonNull
  public static GlideOptions overrideSize(@IntRange(from = 0) int size) {
    return new GlideOptions().M0(size);
  }

  @CheckResult
  @NonNull
  public static GlideOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy strategy) {
    return new GlideOptions().diskCacheStrategy(strategy);
  }

  @CheckResult
  @NonNull
  public static GlideOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
    return new GlideOptions().downsample(strategy);
  }

  @CheckResult
  @NonNull
  public static GlideOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
    return new GlideOptions().encodeFormat(format);
  }

  @CheckResult
  @NonNull
  public static GlideOptions encodeQualityOf(@IntRange(from = 0, to = 100) int quality) {
    return new GlideOptions().y(quality);
  }

  @CheckResult
  @NonNull
  public static GlideOptions placeholderOf(@DrawableRes int res) {
    return new GlideOptions().z(res);
  }

  @CheckResult
  @NonNull
  public static GlideOptions placeholderDrawableOf(@Nullable Drawable drawable) {
    return new GlideOptions().A(drawable);
  }

  @CheckResult
  @NonNull
  public static GlideOptions dontTransform() {
    if (GlideOptions.dontTransformOptions == null) {
      GlideOptions.dontTransformOptions = new GlideOptions().D().c();
    }
    return GlideOptions.dontTransformOptions;
  }

  @CheckResult
  @NonNull
  public static GlideOptions decodeFormatOf(@NonNull DecodeFormat format) {
    return new GlideOptions().format(format);
  }

  /**
   * The value is forwarded as frameTimeMicros, so it is in microseconds; for example, 2,000,000
   * means two seconds.
   */
  @CheckResult
  @NonNull
  public static GlideOptions frameTimeOf(@IntRange(from = 0) long value) {
    return new GlideOptions().frame(value);
  }

  @CheckResult
  @NonNull
  public static GlideOptions dontAnimate() {
    if (GlideOptions.dontAnimateOptions == null) {
      GlideOptions.dontAnimateOptions = new GlideOptions().u().c();
    }
    return GlideOptions.dontAnimateOptions;
  }

  @CheckResult
  @NonNull
  public static GlideOptions dontTransition() {
    if (GlideOptions.dontTransitionOptions == null) {
      GlideOptions.dontTransitionOptions = new GlideOptions().v().c();
    }
    return GlideOptions.dontTransitionOptions;
  }

  /**
   * The compiler ties value to the option's type T, so a mismatched pair does not build.
   */
  @CheckResult
  @NonNull
  public static <T> GlideOptions optionOf(@NonNull Option<T> option, @NonNull T value) {
    return new GlideOptions().set(option, value);
  }

  @CheckResult
  @NonNull
  public static GlideOptions timeoutOf(@IntRange(from = 0) int value) {
    return new GlideOptions().x0(value);
  }

  @CheckResult
  @NonNull
  public static GlideOptions overrideDimensionsOf(@IntRange(from = 0) int width, @IntRange(from = 0) int height) {
    return new GlideOptions().override(width, height);
  }

  @CheckResult
  @NonNull
  public static GlideOptions errorResourceOf(@DrawableRes int resourceId) {
    return new GlideOptions().z0(resourceId);
  }

  @CheckResult
  @NonNull
  public static GlideOptions errorDrawableOf(@Nullable Drawable drawable) {
    return new GlideOptions().A0(drawable);
  }

  @CheckResult
  @NonNull
  public static GlideOptions transformOf(@NonNull Transformation<Bitmap> transformation) {
    return new GlideOptions().N0(transformation);
  }

  /**
   * Every override below only narrows the return type to GlideOptions so chained calls keep the
   * subclass type. Each cast throws ClassCastException if the superclass call returns another
   * type.
   */
  @CheckResult
  @NonNull
  @Override
  public GlideOptions j() {
    return (GlideOptions) super.j();
  }

  @CheckResult
  @NonNull
  @Override
  public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y value) {
    return (GlideOptions) super.set(option, value);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions k() {
    return (GlideOptions) super.k();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions signature(@NonNull com.bumptech.glide.load.Key key) {
    return (GlideOptions) super.signature(key);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions m() {
    return (GlideOptions) super.m();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
  }

  /**
   * The cast keeps the copy typed as GlideOptions; the class declares Cloneable itself.
   */
  @CheckResult
  @Override
  public GlideOptions clone() {
    return (GlideOptions) super.clone();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions K0(boolean isCacheable) {
    return (GlideOptions) super.K0(isCacheable);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions decode(@NonNull Class<?> resourceClass) {
    return (GlideOptions) super.decode(resourceClass);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions theme(@Nullable Resources.Theme theme) {
    return (GlideOptions) super.theme(theme);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions s() {
    return (GlideOptions) super.s();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions M0(@IntRange(from = 0) int size) {
    return (GlideOptions) super.M0(size);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (GlideOptions) super.diskCacheStrategy(strategy);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions N0(@NonNull Transformation<Bitmap> transformation) {
    return (GlideOptions) super.N0(transformation);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions u() {
    return (GlideOptions) super.u();
  }

  @CheckResult
  @NonNull
  @Override
  public <Y> GlideOptions R0(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
    return (GlideOptions) super.R0(resourceClass, transformation);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions v() {
    return (GlideOptions) super.v();
  }

  @SafeVarargs
  @CheckResult
  @NonNull
  @Override
  public final GlideOptions T0(@NonNull Transformation<Bitmap>... transformations) {
    return (GlideOptions) super.T0(transformations);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (GlideOptions) super.downsample(strategy);
  }

  @SafeVarargs
  @CheckResult
  @NonNull
  @Override
  @Deprecated
  public final GlideOptions U0(@NonNull Transformation<Bitmap>... transformations) {
    return (GlideOptions) super.U0(transformations);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions V0(boolean flag) {
    return (GlideOptions) super.V0(flag);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
    return (GlideOptions) super.encodeFormat(format);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions W0(boolean flag) {
    return (GlideOptions) super.W0(flag);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions y(@IntRange(from = 0, to = 100) int quality) {
    return (GlideOptions) super.y(quality);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions z(@DrawableRes int resourceId) {
    return (GlideOptions) super.z(resourceId);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions A(@Nullable Drawable drawable) {
    return (GlideOptions) super.A(drawable);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions B(@DrawableRes int resourceId) {
    return (GlideOptions) super.B(resourceId);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions C(@Nullable Drawable drawable) {
    return (GlideOptions) super.C(drawable);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions D() {
    return (GlideOptions) super.D();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions format(@NonNull DecodeFormat format) {
    return (GlideOptions) super.format(format);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions frame(@IntRange(from = 0) long frameTimeMicros) {
    return (GlideOptions) super.frame(frameTimeMicros);
  }

  @NonNull
  @Override
  public GlideOptions n0() {
    return (GlideOptions) super.n0();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions o0(boolean lockSelf) {
    return (GlideOptions) super.o0(lockSelf);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions p0() {
    return (GlideOptions) super.p0();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions q0() {
    return (GlideOptions) super.q0();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions r0() {
    return (GlideOptions) super.r0();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions s0() {
    return (GlideOptions) super.s0();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions u0(@NonNull Transformation<Bitmap> transformation) {
    return (GlideOptions) super.u0(transformation);
  }

  @CheckResult
  @NonNull
  @Override
  public <Y> GlideOptions w0(@NonNull Class<Y> resourceClass,
      @NonNull Transformation<Y> transformation) {
    return (GlideOptions) super.w0(resourceClass, transformation);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions x0(int timeout) {
    return (GlideOptions) super.x0(timeout);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions override(int width, int height) {
    return (GlideOptions) super.override(width, height);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions z0(@DrawableRes int resourceId) {
    return (GlideOptions) super.z0(resourceId);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions A0(@Nullable Drawable drawable) {
    return (GlideOptions) super.A0(drawable);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> o) {
    return (GlideOptions) super.apply(o);
  }

  @NonNull
  @Override
  public GlideOptions c() {
    return (GlideOptions) super.c();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions priority(@NonNull Priority priority) {
    return (GlideOptions) super.priority(priority);
  }
}
