/*
 * Makes Glide fetch URL-based images through the OkHttp client returned by
 * NetworkUtils.getDefaultClient(). registerComponents replaces the loader for GlideUrl to
 * InputStream with an OkHttpUrlLoader factory that wraps that client, so image requests use its
 * settings.
 */
package com.jalmeza.android.parent2c.utils.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.LibraryGlideModule;
import com.jalmeza.android.parent2c.network.NetworkUtils;

import java.io.InputStream;

import okhttp3.OkHttpClient;

public class UnsafeOkHttpGlideModule extends LibraryGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        OkHttpClient okHttpClient = NetworkUtils.getDefaultClient();
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
    }
}
