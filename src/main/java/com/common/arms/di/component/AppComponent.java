/*
 * Builds the app-wide network and image objects once from the merged options. Gson comes first,
 * then an OkHttpClient wrapped by the GlobalHttpHandler when one is set. Next comes a Retrofit on
 * that client and Gson, handed to RepositoryManager, and finally an ImageLoader on the chosen
 * strategy. Each config hook runs after the defaults set here, so it can override them.
 */
package com.common.arms.di.component;

import android.app.Application;

import com.common.arms.di.module.GlobalConfigModule;
import com.common.arms.http.imageloader.ImageLoader;
import com.common.arms.integration.AppManager;
import com.common.arms.integration.RepositoryManager;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import io.rx_cache2.internal.RxCache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app-wide objects built once from the {@link GlobalConfigModule}: http client, Retrofit
 * services, Gson and the image loader. Reached through ArmsUtil.obtainAppComponentFromContext.
 */
public final class AppComponent {
    private final Application application;
    private final Gson gson;
    private final OkHttpClient okHttpClient;
    private final RepositoryManager repositoryManager;
    private final ImageLoader imageLoader;

    public AppComponent(Application application, GlobalConfigModule module) {
        this.application = application;
        this.gson = module.provideGson(application);
        module.configRxCache(application, new RxCache.Builder());

        OkHttpClient.Builder okhttpBuilder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS);
        // The handler can swap the outgoing request and replace the response. This interceptor is
        // added before configOkhttp, so it runs ahead of any interceptors a module adds there.
        if (module.getHandler() != null) {
            okhttpBuilder.addInterceptor(chain -> {
                Request request = module.getHandler().onHttpRequestBefore(chain, chain.request());
                Response response = chain.proceed(request);
                String result = null;
                ResponseBody body = response.body();
                // Only bodies with subtype json or type text are read. For example,
                // application/json and text/html are read, while image/png gives the handler a
                // null result.
                if (body != null && body.contentType() != null
                        && ("json".equals(body.contentType().subtype()) || "text".equals(body.contentType().type()))) {
                    // peekBody copies at most 1,048,576 bytes without consuming the body, so the
                    // caller can still read the full response.
                    result = response.peekBody(1024 * 1024).string();
                }
                return module.getHandler().onHttpResultResponse(result, chain, response);
            });
        }
        module.configOkhttp(application, okhttpBuilder);
        this.okHttpClient = okhttpBuilder.build();

        // Retrofit rejects a null base URL, so some ConfigModule must set baseurl.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(module.getBaseUrl())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson));
        module.configRetrofit(application, retrofitBuilder);
        this.repositoryManager = new RepositoryManager(retrofitBuilder.build());
        this.imageLoader = new ImageLoader(module.getLoaderStrategy());
    }

    public Application application() {
        return application;
    }

    /**
     * Not stored here; this returns the shared AppManager that AppDelegate initialized.
     */
    public AppManager appManager() {
        return AppManager.getAppManager();
    }

    public RepositoryManager repositoryManager() {
        return repositoryManager;
    }

    public ImageLoader imageLoader() {
        return imageLoader;
    }

    public OkHttpClient okHttpClient() {
        return okHttpClient;
    }

    public Gson gson() {
        return gson;
    }
}
