/*
 * Configures Glide for the app: the memory cache and bitmap pool get 70 percent of the sizes Glide
 * computes for the device, and the disk cache uses internal storage with a fixed 50 MiB limit.
 */
package com.selritix.jollychic.common.config;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;

public class GlideCacheConfig extends AppGlideModule {

    /**
     * Returning false means modules declared in the manifest are not loaded.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        //MemorySizeCalculator中的默认参数是最佳的。您不一定需要更改它们--如果您这样做，您应该只更改内存；在这里定义的值
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context)
                .build();

        // With a computed default of 100,000,000 bytes the cache gets (int)(100,000,000 × 0.7) =
        // 70,000,000 bytes; the cast drops any fraction.
        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();

        //内存缓存将计算的默认内存缓存大小乘以此因子。当然，你可以让默认值大或者小，取决于你对应用程序的图像需求和内存性能
        builder.setMemoryCache(new LruResourceCache((int) (1.0d * defaultMemoryCacheSize * 0.7D)));

        //位图池使用的内存将计算的默认位图池大小乘以这个因子。同样，您可以根据应用程序的需要使其变得更大或更小
        builder.setBitmapPool(new LruBitmapPool((int) (1.0d * defaultBitmapPoolSize * 0.7D)));

        //50MB 磁盘缓存
        builder.setDiskCache(new com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory(context, 1024 * 1024 * 50));

    }

    /**
     * Left empty, so Glide's default components are used unchanged.
     */
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    }
}
