/*
 * Builds Retrofit service proxies for the server API. getInstance returns a singleton that is
 * created lazily with double-checked locking on a volatile field. Each create call builds a fresh
 * OkHttp client and Retrofit, so the header set handed to InterceptorHeader, including the current
 * login token, is fixed at that moment.
 */
package com.cz.warehouse.net;

import android.os.Build;
import android.text.TextUtils;

import com.cz.warehouse.App;
import com.cz.warehouse.BuildConfig;
import com.cz.warehouse.net.retorfit.CookiesPersistent;
import com.cz.warehouse.net.retorfit.InterceptorHeader;

import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtil {
    private final static String HOST = "http://203.0.113.10:8080/api_wms/";
    private static volatile RetrofitUtil instance;
    private static final long TIME_OUT = 120L;

    /**
     * Throws if an instance already exists, so a second construction fails even though the
     * constructor is private.
     */
    private RetrofitUtil() {
        if (instance != null) {
            throw new RuntimeException("Don't construct more!");
        }
    }

    public static RetrofitUtil getInstance() {
        if (instance == null) {
            synchronized (RetrofitUtil.class) {
                if (instance == null) {
                    instance = new RetrofitUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Each call returns a new proxy backed by its own OkHttp client, built with the headers as
     * they are at this moment.
     */
    public synchronized <T> T create(final Class<T> service) {
        return getRetrofit().create(service);
    }

    private static Headers addHeaders() {
        Headers.Builder headerBuilder = new Headers.Builder();
        headerBuilder.add("Content-Type", "application/json");
        // The token header is added only when a login token is present, so proxies created before
        // login carry none.
        if (!TextUtils.isEmpty(App.getInstance().token)){
            headerBuilder.add("token", App.getInstance().token);
        }
        // The User-Agent has the form manufacturer and model, then the Android release, then the
        // app version, separated by semicolons.
        headerBuilder.add("User-Agent", String.format("%s %s; Android %s; %s", Build.MANUFACTURER, Build.MODEL,
                Build.VERSION.RELEASE, BuildConfig.VERSION_NAME));
        return headerBuilder.build();
    }

    private Retrofit getRetrofit() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new InterceptorHeader(addHeaders()));
        builder.cookieJar(CookiesPersistent.getInstance());
        // Connect, write and read timeouts are all 120 seconds.
        builder.connectTimeout(TIME_OUT, TimeUnit.SECONDS);
        builder.writeTimeout(TIME_OUT, TimeUnit.SECONDS);
        builder.readTimeout(TIME_OUT, TimeUnit.SECONDS);
        Retrofit.Builder mBuilder = new Retrofit.Builder();
        mBuilder.baseUrl(getHOST());
        mBuilder.addConverterFactory(GsonConverterFactory.create());
        mBuilder.client(builder.build());
        return mBuilder.build();
    }

    /**
     * The wms.host system property overrides the built-in base URL; its value must end with a
     * slash, because Retrofit rejects a base URL without one.
     */
    public static String getHOST() {
        return System.getProperty("wms.host", HOST);
    }
}
