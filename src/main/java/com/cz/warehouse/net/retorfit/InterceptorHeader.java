/*
 * An OkHttp interceptor that rebuilds each request with the stored headers and passes it on down
 * the chain.
 */
package com.cz.warehouse.net.retorfit;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Puts the given headers on every request.
 */
public class InterceptorHeader implements Interceptor {
    private final Headers headers;

    public InterceptorHeader(Headers headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (int i = 0; i < headers.size(); i++) {
            // header() replaces an existing value of the same name instead of adding a second one.
            builder.header(headers.name(i), headers.value(i));
        }
        return chain.proceed(builder.build());
    }
}
