/*
 * Builds three Retrofit services once, when the class is first loaded, and offers one call factory
 * for each resolution step. Each service has its own base URL, Gson conversion and an OkHttp
 * client. That client carries a user-agent interceptor writing under its own header name, plus a
 * logging interceptor set to NONE, so nothing is logged. The getters only create Call objects,
 * which the service enqueues. Each call reads the shared user agent when it runs, not when the
 * client was built.
 */
package com.lanrinex.m3u8downloaderplugin.zee5;

import app.strings.table.StringTable;

import com.lanrinex.m3u8downloaderplugin.zee5.model.PlatformTokenResponse;
import com.lanrinex.m3u8downloaderplugin.zee5.model.PlaylistResponse;
import com.lanrinex.m3u8downloaderplugin.zee5.model.UrlSuffixResponse;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class Zee5Client {
    public static final Zee5Client INSTANCE = new Zee5Client();
    private static final Zee5Api tokenApi;
    private static final Zee5Api dynamicApi;
    private static final Zee5Api playlistApi;

    // Each API has its own base URL and header interceptor.
    static {
        Zee5Api api = new Retrofit.Builder().baseUrl(StringTable.get(8)).addConverterFactory(GsonConverterFactory.create()).client(new OkHttpClient.Builder().addInterceptor(UserAgentInterceptorB.INSTANCE).addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)).build()).build().create(Zee5Api.class);
        // A null result throws here during static setup. Class initialization then fails, and
        // every later use of this class fails too.
        Intrinsics.checkExpressionValueIsNotNull(api, StringTable.get(9));
        tokenApi = api;
        api = new Retrofit.Builder().baseUrl(StringTable.get(10)).addConverterFactory(GsonConverterFactory.create()).client(new OkHttpClient.Builder().addInterceptor(UserAgentInterceptorC.INSTANCE).addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)).build()).build().create(Zee5Api.class);
        Intrinsics.checkExpressionValueIsNotNull(api, StringTable.get(11));
        dynamicApi = api;
        api = new Retrofit.Builder().baseUrl(StringTable.get(12)).addConverterFactory(GsonConverterFactory.create()).client(new OkHttpClient.Builder().addInterceptor(UserAgentInterceptorA.INSTANCE).addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)).build()).build().create(Zee5Api.class);
        Intrinsics.checkExpressionValueIsNotNull(api, StringTable.get(13));
        playlistApi = api;
    }

    private Zee5Client() {
    }

    public final Call<PlatformTokenResponse> getPlatformTokens() {
        // The platform name is a fixed table entry, so the token request is the same for every
        // extraction.
        return tokenApi.getPlatformTokens(StringTable.get(3));
    }

    public final Call<PlaylistResponse> getPlaylist(String token, String id) {
        Intrinsics.checkParameterIsNotNull(token, StringTable.get(5));
        Intrinsics.checkParameterIsNotNull(id, StringTable.get(6));
        // Sends the token as the only entry of a one-entry header map, under the name in table
        // entry 7.
        return playlistApi.getPlaylistById(MapsKt.mapOf(new Pair<>(StringTable.get(7), token)), id);
    }

    public final Call<UrlSuffixResponse> getDynamicUrl() {
        // Always requests table entry 4, resolved against the dynamic client's base URL.
        return dynamicApi.getDynamicUrl(StringTable.get(4));
    }
}
