/*
 * Holds the options that the ConfigModules set on one Builder during AppDelegate.onCreate, which
 * AppComponent reads while building its objects. The plain values (base URL, image loader
 * strategy, http handler) come out through getters. Each of the four configuration hooks is
 * wrapped by a method that calls the hook when one was set and leaves the defaults untouched when
 * it is null. AppComponent calls these once each, in the order Gson, RxCache, OkHttp, Retrofit.
 */
package com.common.arms.di.module;

import android.content.Context;

import com.common.arms.http.GlobalHttpHandler;
import com.common.arms.http.imageloader.BaseImageLoaderStrategy;
import com.google.gson.GsonBuilder;

import java.io.File;

import io.rx_cache2.internal.RxCache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The options that the ConfigModules give the framework (see ConfigModule.applyOptions).
 */
public final class GlobalConfigModule {
    /**
     * These fields are package-private and final, copied from the builder once; null means the
     * option was never set.
     */
    final String baseUrl;
    final BaseImageLoaderStrategy loaderStrategy;
    final GlobalHttpHandler handler;
    final GsonConfiguration gsonConfiguration;
    final RetrofitConfiguration retrofitConfiguration;
    final OkhttpConfiguration okhttpConfiguration;
    final RxCacheConfiguration rxCacheConfiguration;

    /**
     * Only build() calls this, so every instance is a snapshot of the builder's values at that
     * moment; later builder calls do not change it.
     */
    private GlobalConfigModule(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.loaderStrategy = builder.loaderStrategy;
        this.handler = builder.handler;
        this.gsonConfiguration = builder.gsonConfiguration;
        this.retrofitConfiguration = builder.retrofitConfiguration;
        this.okhttpConfiguration = builder.okhttpConfiguration;
        this.rxCacheConfiguration = builder.rxCacheConfiguration;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public BaseImageLoaderStrategy getLoaderStrategy() {
        return loaderStrategy;
    }

    public GlobalHttpHandler getHandler() {
        return handler;
    }

    /** Gson with the configured options applied. */
    public com.google.gson.Gson provideGson(Context context) {
        // With no Gson configuration, this yields a Gson with GsonBuilder's defaults.
        GsonBuilder gsonBuilder = new GsonBuilder();
        if (gsonConfiguration != null) {
            gsonConfiguration.configGson(context, gsonBuilder);
        }
        return gsonBuilder.create();
    }

    /**
     * Runs after AppComponent has set the base URL, client and Gson converter, so the hook can
     * change or add to them.
     */
    public void configRetrofit(Context context, Retrofit.Builder builder) {
        if (retrofitConfiguration != null) {
            retrofitConfiguration.configRetrofit(context, builder);
        }
    }

    /**
     * Receives a builder that already has the 10-second timeouts and, when a handler is set, its
     * interceptor.
     */
    public void configOkhttp(Context context, OkHttpClient.Builder builder) {
        if (okhttpConfiguration != null) {
            okhttpConfiguration.configOkhttp(context, builder);
        }
    }

    /** The cache directory the RxCache configuration chose, or null. */
    public File configRxCache(Context context, RxCache.Builder builder) {
        // Returns null both when no configuration is set and when the configuration itself returns
        // null.
        return rxCacheConfiguration == null ? null : rxCacheConfiguration.configRxCache(context, builder);
    }

    /**
     * Each setter overwrites its field and returns the builder for chaining; unset fields stay
     * null.
     */
    public static final class Builder {
        private String baseUrl;
        private BaseImageLoaderStrategy loaderStrategy;
        private GlobalHttpHandler handler;
        private GsonConfiguration gsonConfiguration;
        private RetrofitConfiguration retrofitConfiguration;
        private OkhttpConfiguration okhttpConfiguration;
        private RxCacheConfiguration rxCacheConfiguration;

        private Builder() {
        }

        /**
         * Not checked here; Retrofit later rejects a null or malformed value.
         */
        public Builder baseurl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder imageLoaderStrategy(BaseImageLoaderStrategy loaderStrategy) {
            this.loaderStrategy = loaderStrategy;
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder gsonConfiguration(GsonConfiguration gsonConfiguration) {
            this.gsonConfiguration = gsonConfiguration;
            return this;
        }

        public Builder retrofitConfiguration(RetrofitConfiguration retrofitConfiguration) {
            this.retrofitConfiguration = retrofitConfiguration;
            return this;
        }

        public Builder okhttpConfiguration(OkhttpConfiguration okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        public Builder rxCacheConfiguration(RxCacheConfiguration rxCacheConfiguration) {
            this.rxCacheConfiguration = rxCacheConfiguration;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }

    /**
     * Each hook is called once, with the Application as context, while AppComponent is
     * constructed.
     */
    public interface GsonConfiguration {
        void configGson(Context context, GsonBuilder builder);
    }

    public interface RetrofitConfiguration {
        void configRetrofit(Context context, Retrofit.Builder builder);
    }

    public interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }

    public interface RxCacheConfiguration {
        /** @return the cache directory, or null for the default one */
        File configRxCache(Context context, RxCache.Builder builder);
    }
}
