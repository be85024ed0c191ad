package com.lanrinex.m3u8downloaderplugin.zee5;

import app.strings.table.StringTable;

import b.a.n;
import b.c.b.d_2;

import com.lanrinex.m3u8downloaderplugin.zee5.model.PlatformTokenResponse;
import com.lanrinex.m3u8downloaderplugin.zee5.model.PlaylistResponse;
import com.lanrinex.m3u8downloaderplugin.zee5.model.UrlSuffixResponse;

import d.f;
import d.s;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Holds one instance of the API for each endpoint group. All are built once, when the class loads.
 */
public final class Zee5Client {
    public static final Zee5Client INSTANCE = new Zee5Client();
    private static final Zee5Api tokenApi;
    private static final Zee5Api dynamicApi;
    private static final Zee5Api playlistApi;

    // Each API has its own base URL and header interceptor.
    static {
        // Token endpoints use UserAgentInterceptorB. Logging is set to NONE, so requests and
        // responses are not logged.
        Object api = new s.a_2().a(StringTable.get(8)).a((f.a_2) d.a.a.a_2.a()).a(new OkHttpClient.Builder().addInterceptor((Interceptor) UserAgentInterceptorB.INSTANCE).addInterceptor((Interceptor) new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)).build()).a().a(Zee5Api.class);
        d_2.a(api, StringTable.get(9));
        tokenApi = (Zee5Api) api;
        // The dynamic-URL endpoint uses UserAgentInterceptorC.
        api = new s.a_2().a(StringTable.get(10)).a((f.a_2) d.a.a.a_2.a()).a(new OkHttpClient.Builder().addInterceptor((Interceptor) UserAgentInterceptorC.INSTANCE).addInterceptor((Interceptor) new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)).build()).a().a(Zee5Api.class);
        d_2.a(api, StringTable.get(11));
        dynamicApi = (Zee5Api) api;
        // The playlist endpoint uses UserAgentInterceptorA.
        api = new s.a_2().a(StringTable.get(12)).a((f.a_2) d.a.a.a_2.a()).a(new OkHttpClient.Builder().addInterceptor((Interceptor) UserAgentInterceptorA.INSTANCE).addInterceptor((Interceptor) new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)).build()).a().a(Zee5Api.class);
        d_2.a(api, StringTable.get(13));
        playlistApi = (Zee5Api) api;
    }

    private Zee5Client() {
    }

    public final d.b_2<PlatformTokenResponse> getPlatformTokens() {
        return tokenApi.getPlatformTokens(StringTable.get(3));
    }

    public final d.b_2<PlaylistResponse> getPlaylist(String token, String id) {
        d_2.b(token, StringTable.get(5));
        d_2.b(id, StringTable.get(6));
        // The access token is sent as the only extra header, under the name from entry 7. The id
        // fills the path.
        return playlistApi.getPlaylistById(n.a(new b.b_2<>(StringTable.get(7), token)), id);
    }

    public final d.b_2<UrlSuffixResponse> getDynamicUrl() {
        return dynamicApi.getDynamicUrl(StringTable.get(4));
    }
}
