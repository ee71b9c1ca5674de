/*
 * Configures Glide's caches at startup: an LRU memory cache sized for four screens of pixels and a
 * disk cache in internal cache storage.
 */
package com.ixsaren.jcstock.common.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

@com.bumptech.glide.annotation.GlideModule
public class JCMyGlideModule extends com.bumptech.glide.module.AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // Four screens on a 1080 by 1920 ARGB_8888 display come to 33,177,600 bytes, subject to
        // the calculator's cap based on the app's memory class.
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).setMemoryCacheScreens(4.0F).build();

        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();

        builder.setMemoryCache(new LruResourceCache(defaultMemoryCacheSize));
        // 100 * 1024 * 1024 is 104,857,600 bytes, the size at which the disk cache starts
        // evicting.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 100 * 1024 * 1024)); //设置磁盘缓存大小
    }
}
