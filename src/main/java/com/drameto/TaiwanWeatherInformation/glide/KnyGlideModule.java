package com.drameto.TaiwanWeatherInformation.glide;

import BriveVo.ClientConfigurator;
import BriveVo.DiskCacheFactory;
import BriveVo.HttpClient;
import BriveVo.HttpClientBuilder;
import BriveVo.HttpUrlLoaderFactory;
import BriveVo.IIIlIIllllI;
import BriveVo.IntensityColors;
import BriveVo.llIIlllIIll;

import android.content.Context;

import com.bumptech.glide.l;

import java.io.File;

public class KnyGlideModule extends IntensityColors {
    @Override
    public final void configure(Context context, IIIlIIllllI builder) {
        //磁碟快取大小
        long diskCacheSizeBytes = 1024L * 1024 * 500;

        // 1024L makes the whole product a long: 1024 * 1024 * 500 = 524,288,000 bytes (500 MiB).
        builder.lII = new DiskCacheFactory(context, diskCacheSizeBytes);
    }

    @Override
    public final void configureGlide(Context context, l glide, llIIlllIIll registry) {
        HttpClientBuilder builder = new HttpClientBuilder();
        // This is a separate 20 MiB (20,971,520 bytes) HTTP-level cache under the app cache dir,
        // apart from the 500 MiB image disk cache.
        builder.cache = new ClientConfigurator(new File(context.getCacheDir(), "glide-http-cache"), 20L * 1024 * 1024);
        HttpClient client = new HttpClient(builder);

        registry.registerFactory(new HttpUrlLoaderFactory(client));
    }
}
