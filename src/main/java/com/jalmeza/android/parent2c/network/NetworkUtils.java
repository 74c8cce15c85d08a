package com.jalmeza.android.parent2c.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.jalmeza.android.parent2c.common.AppContext;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services on one shared OkHttp client. Requests addressed to the default
 * host (the absolute URLs in ApiService included) are sent to HttpConfig.getBaseUrl(), so all
 * calls reach the same server.
 */
public class NetworkUtils {

    private static final int CONNECT_TIMEOUT_SECONDS = 15;
    private static final int READ_TIMEOUT_SECONDS = 30;
    private static final String DEFAULT_HOST = HttpUrl.get(HttpConfig.DEFAULT_BASE_URL).host();

    private static OkHttpClient sClient;
    private static Retrofit sRetrofit;
    private static String sRetrofitBaseUrl;

    public static <T> T create(Class<T> service) {
        return getRetrofit().create(service);
    }

    /**
     * The client behind every service; Glide loads images through it as well.
     */
    public static synchronized OkHttpClient getDefaultClient() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .addInterceptor(new ServerInterceptor())
                    .build();
        }
        return sClient;
    }

    private static synchronized Retrofit getRetrofit() {
        // Rebuilt when the configured server changes, so the current setting is always used.
        String baseUrl = HttpConfig.getBaseUrl();
        if (sRetrofit == null || !baseUrl.equals(sRetrofitBaseUrl)) {
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getDefaultClient())
                    .callbackExecutor(new MainThreadExecutor())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            sRetrofitBaseUrl = baseUrl;
        }
        return sRetrofit;
    }

    /**
     * Runs the ResponeCallBack hooks on the main thread, where the screens touch their views.
     * Retrofit does this itself only on a Dalvik VM; this makes it independent of the VM.
     */
    private static class MainThreadExecutor implements Executor {

        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    }

    /**
     * Moves requests for the default host onto the configured server and adds the User-Agent
     * that SplashActivity stored in AppContext.
     */
    private static class ServerInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            HttpUrl url = request.url();
            if (DEFAULT_HOST.equals(url.host())) {
                HttpUrl server = HttpUrl.get(HttpConfig.getBaseUrl());
                builder.url(url.newBuilder()
                        .scheme(server.scheme())
                        .host(server.host())
                        .port(server.port())
                        .build());
            }
            AppContext app = AppContext.getInstance();
            String userAgent = app == null ? null : app.getAgentString();
            if (!TextUtils.isEmpty(userAgent) && request.header("User-Agent") == null) {
                builder.header("User-Agent", userAgent);
            }
            return chain.proceed(builder.build());
        }
    }
}
