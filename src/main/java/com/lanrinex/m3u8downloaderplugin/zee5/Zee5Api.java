/*
 * Declares the three Retrofit requests used to resolve a playlist, each called on a client with
 * its own base URL. The token call sends one fixed query parameter. The playlist call puts the id
 * in the path and takes headers per call. The dynamic call takes a URL that is resolved against
 * its client's base URL.
 */
package com.lanrinex.m3u8downloaderplugin.zee5;

import com.lanrinex.m3u8downloaderplugin.zee5.model.PlatformTokenResponse;
import com.lanrinex.m3u8downloaderplugin.zee5.model.PlaylistResponse;
import com.lanrinex.m3u8downloaderplugin.zee5.model.UrlSuffixResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * HTTP endpoints used to resolve a Zee5 playlist.
 */
public interface Zee5Api {
    @GET("platform_tokens.php")
    Call<PlatformTokenResponse> getPlatformTokens(@Query("platform_name") String platformName);

    /**
     * The id taken from the page URL fills the path relative to the playlist client's base URL.
     */
    @GET("{id}")
    Call<PlaylistResponse> getPlaylistById(@HeaderMap Map<String, String> headers, @Path("id") String id);

    @GET
    Call<UrlSuffixResponse> getDynamicUrl(@Url String url);
}
