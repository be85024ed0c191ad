package com.lanrinex.m3u8downloaderplugin.zee5;

import com.lanrinex.m3u8downloaderplugin.zee5.model.PlatformTokenResponse;
import com.lanrinex.m3u8downloaderplugin.zee5.model.PlaylistResponse;
import com.lanrinex.m3u8downloaderplugin.zee5.model.UrlSuffixResponse;

import d.b.f;
import d.b.j;
import d.b.s;
import d.b.t;
import d.b.x;

import java.util.Map;

/**
 * HTTP endpoints used to resolve a Zee5 playlist.
 */
public interface Zee5Api {
    /**
     * Zee5Client builds this interface three times with different base addresses and calls each
     * method on one instance only.
     */
    @f(a = "platform_tokens.php")
    d.b_2<PlatformTokenResponse> getPlatformTokens(@t(a = "platform_name") String platformName);

    @f(a = "{id}")
    d.b_2<PlaylistResponse> getPlaylistById(@j Map<String, String> headers, @s(a = "id") String id);

    @f
    d.b_2<UrlSuffixResponse> getDynamicUrl(@x String url);
}
