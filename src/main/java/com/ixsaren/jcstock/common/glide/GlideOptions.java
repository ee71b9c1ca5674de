/*
 * Provides typed, chainable image request options. Every override calls the RequestOptions method
 * and casts the result back, so a chain like placeholderOf(r).centerCrop() keeps GlideOptions as
 * its type. The static factories that take an argument each start a new instance with one option
 * set. The transform, noAnimation and noTransformation factories return shared instances kept in
 * static fields. Those shared instances are autoCloned, so chaining more options onto one yields a
 * copy and the stored object keeps its first settings.
 */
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
   * Several of these fields hold an option other than their name. fitCenterOptions stores the
   * centerInside result, dontTransformOptions the fitCenter result and dontTransitionOptions the
   * dontTransform result.
   */
  private static GlideOptions centerCropOptions;
  private static GlideOptions fitCenterOptions;
  private static GlideOptions circleCropOptions;
  private static GlideOptions dontTransformOptions;
  private static GlideOptions dontAnimateOptions;
  private static GlideOptions dontTransitionOptions;

  @CheckResult
  @NonNull
  public static GlideOptions priorityOf(@NonNull Priority p) {
    // Factories that take an argument build a fresh instance on every call, since the value
    // differs per caller.
    return new GlideOptions().priority(p);
  }

  @CheckResult
  @NonNull
  public static GlideOptions centerCropTransform() {
    // Only the first call builds the instance; after that the stored object is returned without
    // rebuilding. The same pattern applies to the other transform, noAnimation
    // and noTransformation factories.
    if (GlideOptions.centerCropOptions == null) {
      // autoClone locks the instance and makes each later option call work on a clone, so callers
      // cannot change the cached object. Without it, one caller's chained options would appear in
      // every later result.
      GlideOptions.centerCropOptions = new GlideOptions().centerCrop().autoClone();
    }
    return GlideOptions.centerCropOptions;
  }

  @CheckResult
  @NonNull
  public static GlideOptions centerInsideTransform() {
    if (GlideOptions.fitCenterOptions == null) {
      // Held in fitCenterOptions although it applies centerInside, which scales a larger image
      // down to fit inside the target and leaves a smaller one at its size.
      GlideOptions.fitCenterOptions = new GlideOptions().centerInside().autoClone();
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
  public static GlideOptions circleCropTransform() {
    if (GlideOptions.circleCropOptions == null) {
      GlideOptions.circleCropOptions = new GlideOptions().circleCrop().autoClone();
    }
    return GlideOptions.circleCropOptions;
  }

  @CheckResult
  @NonNull
  public static GlideOptions sizeMultiplierOf(@FloatRange(from = 0.0, to = 1.0) float value) {
    // Glide rejects values outside 0 to 1 with an IllegalArgumentException. For example, 0.5
    // against a 400 by 300 target loads the image at 200 by 150.
    return new GlideOptions().sizeMultiplier(value);
  }

  @CheckResult
  @NonNull
  public static GlideOptions skipMemoryCacheOf(boolean skip) {
    // Passing true makes this load bypass the memory cache; disk caching still follows the disk
    // cache strategy.
    return new GlideOptions().skipMemoryCache(skip);
  }

  @CheckResult
  @NonNull
  public static GlideOptions resourceClassOf(@NonNull Class<?> clazz) {
    return new GlideOptions().decode(clazz);
  }

  @CheckResult
  @NonNull
  public static GlideOptions overrideSize(@IntRange(from = 0) int size) {
    // One size is used for both width and height, so overrideSize(200) requests a 200 by 200
    // result.
    return new GlideOptions().override(size);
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
    // The 0 to 100 quality is passed to Bitmap encoding for cached resources; a lossless format
    // such as PNG ignores it.
    return new GlideOptions().encodeQuality(quality);
  }

  @CheckResult
  @NonNull
  public static GlideOptions placeholderOf(@DrawableRes int res) {
    return new GlideOptions().placeholder(res);
  }

  @CheckResult
  @NonNull
  public static GlideOptions placeholderDrawableOf(@Nullable Drawable drawable) {
    return new GlideOptions().placeholder(drawable);
  }

  @CheckResult
  @NonNull
  public static GlideOptions fitCenterTransform() {
    if (GlideOptions.dontTransformOptions == null) {
      // Held in the field named dontTransformOptions although it applies fitCenter, which scales
      // the whole image to fit the target while keeping its aspect ratio.
      GlideOptions.dontTransformOptions = new GlideOptions().fitCenter().autoClone();
    }
    return GlideOptions.dontTransformOptions;
  }

  @CheckResult
  @NonNull
  public static GlideOptions decodeFormatOf(@NonNull DecodeFormat format) {
    return new GlideOptions().format(format);
  }

  @CheckResult
  @NonNull
  public static GlideOptions frameTimeOf(@IntRange(from = 0) long value) {
    // The value is a video frame time in microseconds, so 2000000 picks the frame at the
    // two-second mark.
    return new GlideOptions().frame(value);
  }

  @CheckResult
  @NonNull
  public static GlideOptions noAnimation() {
    if (GlideOptions.dontAnimateOptions == null) {
      GlideOptions.dontAnimateOptions = new GlideOptions().dontAnimate().autoClone();
    }
    return GlideOptions.dontAnimateOptions;
  }

  @CheckResult
  @NonNull
  public static GlideOptions noTransformation() {
    if (GlideOptions.dontTransitionOptions == null) {
      // Cached in dontTransitionOptions. dontTransform removes transformations set earlier in the
      // chain, including defaults.
      GlideOptions.dontTransitionOptions = new GlideOptions().dontTransform().autoClone();
    }
    return GlideOptions.dontTransitionOptions;
  }

  @CheckResult
  @NonNull
  public static <T> GlideOptions optionOf(@NonNull Option<T> option, @NonNull T value) {
    // The shared type parameter ties the value's type to the Option, so a mismatched value fails
    // at compile time.
    return new GlideOptions().set(option, value);
  }

  @CheckResult
  @NonNull
  public static GlideOptions timeoutOf(@IntRange(from = 0) int value) {
    // The value is in milliseconds for Glide's HTTP URL loader, so timeoutOf(5000) allows five
    // seconds.
    return new GlideOptions().timeout(value);
  }

  @CheckResult
  @NonNull
  public static GlideOptions overrideDimensionsOf(@IntRange(from = 0) int width, @IntRange(from = 0) int height) {
    return new GlideOptions().override(width, height);
  }

  @CheckResult
  @NonNull
  public static GlideOptions errorResourceOf(@DrawableRes int resourceId) {
    return new GlideOptions().error(resourceId);
  }

  @CheckResult
  @NonNull
  public static GlideOptions errorDrawableOf(@Nullable Drawable drawable) {
    return new GlideOptions().error(drawable);
  }

  @CheckResult
  @NonNull
  public static GlideOptions transformOf(@NonNull Transformation<Bitmap> transformation) {
    return new GlideOptions().transform(transformation);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions centerCrop() {
    // The superclass returns either this object or, after autoClone, a clone of it. Object.clone
    // keeps the runtime class, so the downcast to GlideOptions succeeds in both cases.
    return (GlideOptions) super.centerCrop();
  }

  @CheckResult
  @NonNull
  @Override
  public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y value) {
    // Each override only narrows the return type. Behaviour comes unchanged from RequestOptions,
    // including the IllegalStateException raised when a locked instance that was not autoCloned is
    // modified.
    return (GlideOptions) super.set(option, value);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions centerInside() {
    return (GlideOptions) super.centerInside();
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
  public GlideOptions circleCrop() {
    return (GlideOptions) super.circleCrop();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @CheckResult
  @Override
  public GlideOptions clone() {
    // Returns a copy with its own option map and transformations, unlocked. This lets a caller
    // change options without touching a shared or locked instance.
    return (GlideOptions) super.clone();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions skipMemoryCache(boolean isCacheable) {
    return (GlideOptions) super.skipMemoryCache(isCacheable);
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
  public GlideOptions disallowHardwareConfig() {
    // Rules out Bitmap.Config.HARDWARE, which is needed when the bitmap's pixels must be read or
    // drawn on a software canvas.
    return (GlideOptions) super.disallowHardwareConfig();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions timeout(@IntRange(from = 0) int size) {
    return (GlideOptions) super.timeout(size);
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
  public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
    return (GlideOptions) super.transform(transformation);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions dontAnimate() {
    return (GlideOptions) super.dontAnimate();
  }

  @CheckResult
  @NonNull
  @Override
  public <Y> GlideOptions transform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
    // Applies the transformation only to resources decoded as resourceClass.
    return (GlideOptions) super.transform(resourceClass, transformation);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions dontTransform() {
    return (GlideOptions) super.dontTransform();
  }

  @SafeVarargs
  @CheckResult
  @NonNull
  @Override
  public final GlideOptions transform(@NonNull Transformation<Bitmap>... transformations) {
    // @SafeVarargs is allowed only on static, final or private methods, which is why this method
    // and transforms are final. The given transformations run in order.
    return (GlideOptions) super.transform(transformations);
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
  public final GlideOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
    return (GlideOptions) super.transforms(transformations);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions useAnimationPool(boolean flag) {
    return (GlideOptions) super.useAnimationPool(flag);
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
  public GlideOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
    return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(flag);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions encodeQuality(@IntRange(from = 0, to = 100) int quality) {
    return (GlideOptions) super.encodeQuality(quality);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions error(@DrawableRes int resourceId) {
    return (GlideOptions) super.error(resourceId);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions error(@Nullable Drawable drawable) {
    return (GlideOptions) super.error(drawable);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions fallback(@DrawableRes int resourceId) {
    // fallback is shown when the model passed to load is null, while error covers a failed load;
    // with no fallback set, a null model shows the error drawable.
    return (GlideOptions) super.fallback(resourceId);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions fallback(@Nullable Drawable drawable) {
    return (GlideOptions) super.fallback(drawable);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions fitCenter() {
    return (GlideOptions) super.fitCenter();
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
  public GlideOptions lock() {
    // Returns this same instance, so its result may be ignored. After lock, changing options
    // throws unless autoClone was used, so call clone first.
    return (GlideOptions) super.lock();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions onlyRetrieveFromCache(boolean lockSelf) {
    // Passing true makes the load fail instead of fetching from its source when the resource is in
    // neither cache.
    return (GlideOptions) super.onlyRetrieveFromCache(lockSelf);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions optionalCenterCrop() {
    // The optional variants skip resource types that have no matching transformation instead of
    // failing, unlike centerCrop and the other required forms.
    return (GlideOptions) super.optionalCenterCrop();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions optionalCenterInside() {
    return (GlideOptions) super.optionalCenterInside();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions optionalCircleCrop() {
    return (GlideOptions) super.optionalCircleCrop();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions optionalFitCenter() {
    return (GlideOptions) super.optionalFitCenter();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
    return (GlideOptions) super.optionalTransform(transformation);
  }

  @CheckResult
  @NonNull
  @Override
  public <Y> GlideOptions optionalTransform(@NonNull Class<Y> resourceClass,
      @NonNull Transformation<Y> transformation) {
    return (GlideOptions) super.optionalTransform(resourceClass, transformation);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions override(int timeout) {
    return (GlideOptions) super.override(timeout);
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
  public GlideOptions placeholder(@DrawableRes int resourceId) {
    return (GlideOptions) super.placeholder(resourceId);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions placeholder(@Nullable Drawable drawable) {
    // Setting a drawable clears any resource-id placeholder set before it, and the id form does
    // the reverse, so the last call wins; error and fallback behave the same.
    return (GlideOptions) super.placeholder(drawable);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> o) {
    // Copies only the options actually set on o over this instance's values, so options o leaves
    // unset keep their current settings.
    return (GlideOptions) super.apply(o);
  }

  @NonNull
  @Override
  public GlideOptions autoClone() {
    // Locks like lock, but later option calls return modified clones instead of throwing.
    return (GlideOptions) super.autoClone();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideOptions priority(@NonNull Priority priority) {
    return (GlideOptions) super.priority(priority);
  }
}
