/*
 * Sets up Glide for the whole app. applyOptions gives Glide a 500 MiB disk cache in the app's
 * internal cache directory. registerComponents sends GlideUrl loads through an OkHttp client that
 * keeps its own separate 20 MiB HTTP cache in the "glide-http-cache" subfolder. Glide calls both
 * methods while it initializes.
 */
package com.drameto.TaiwanWeatherInformation.glide;

import BriveVo.HttpUrlLoaderFactory;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.File;
import java.io.InputStream;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class KnyGlideModule extends AppGlideModule {
    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        //磁碟快取大小
        long diskCacheSizeBytes = 1024L * 1024 * 500;

        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, diskCacheSizeBytes));
    }

    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.cache(new Cache(new File(context.getCacheDir(), "glide-http-cache"), 20L * 1024 * 1024));
        OkHttpClient client = builder.build();

        registry.replace(GlideUrl.class, InputStream.class, new HttpUrlLoaderFactory(client));
    }
}
