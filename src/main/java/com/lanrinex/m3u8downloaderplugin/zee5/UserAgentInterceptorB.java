/*
 * Sets the shared user agent on each request of the token client, under the header name in table
 * entry 0, replacing any earlier value, then passes the request on. The value is read at call
 * time.
 */
package com.lanrinex.m3u8downloaderplugin.zee5;

import app.strings.table.StringTable;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

final class UserAgentInterceptorB implements Interceptor {
    public static final UserAgentInterceptorB INSTANCE = new UserAgentInterceptorB();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        return chain.proceed(builder.header(StringTable.get(0), UserAgent.Companion.getUserAgent()).build());
    }
}
