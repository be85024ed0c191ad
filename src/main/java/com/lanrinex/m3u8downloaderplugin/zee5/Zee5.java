package com.lanrinex.m3u8downloaderplugin.zee5;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.strings.table.StringTable;

import b.g.d_2;
import b.g.e;
import b.g.g;
import b.g.i;
import b.g.k;

import com.lanrinex.m3u8downloader.IExtractor;
import com.lanrinex.m3u8downloader.IExtractorCallback;
import com.lanrinex.m3u8downloaderplugin.zee5.model.PlatformTokenResponse;
import com.lanrinex.m3u8downloaderplugin.zee5.model.UrlSuffixResponse;

import d.r;

import java.util.Map;

/**
 * Plugin service. The chain runs URL id, then platform token, then URL suffix, then playlist. Each
 * step either goes on to the next or reports one onError, and only the playlist step calls
 * onLinks.
 */
public final class Zee5 extends Service {

    /**
     * These static forwarders let the anonymous callbacks reach the private steps.
     */
    public static final void resolveStream(Zee5 zee5, String url, IExtractorCallback callback) {
        zee5.fetchStreamUrl(url, callback);
    }

    public static final void resolveWithToken(Zee5 zee5, String accessToken, String id, IExtractorCallback callback) {
        zee5.fetchWithToken(accessToken, id, callback);
    }

    public static final void resolvePlaylist(Zee5 zee5, String accessToken, String suffix, String id, IExtractorCallback callback) {
        zee5.fetchPlaylist(accessToken, suffix, id, callback);
    }

    /**
     * Takes the id from the page URL. No request is made unless an id is found.
     */
    private final void fetchStreamUrl(String url, IExtractorCallback callback) {
        // The id pattern is built from a template by a regex replacement; its first group is the id.
        CharSequence template = (CharSequence) StringTable.get(53);
        String pattern = StringTable.get(54);
        String idPattern = new i(pattern).a(template, StringTable.get(55));
        i idRegex = new i(idPattern);
        CharSequence input = (CharSequence) url;
        String id = null;
        g match = i.a(idRegex, input, 0, 2, null);
        if (match != null) {
            e groups = match.a();
            if (groups != null) {
                d_2 group = groups.a(1);
                if (group != null) {
                    id = group.a();
                }
            }
        }

        // A missing match or a missing first group both leave id null, and that is reported as an
        // error.
        if (id == null) {
            callback.onError(StringTable.get(56));
        } else {
            fetchPlatformTokens(id, callback);
        }
    }


    private final void fetchWithToken(final String accessToken, final String id, final IExtractorCallback callback) {
        Zee5Client.INSTANCE.getDynamicUrl().a(new d.d_2<UrlSuffixResponse>() {
            @Override
            public void a(d.b_2<UrlSuffixResponse> call, Throwable t) {
                b.c.b.d_2.b(call, StringTable.get(29));
                b.c.b.d_2.b(t, StringTable.get(30));
                callback.onError(StringTable.get(31));
            }

            @Override
            public void a(d.b_2<UrlSuffixResponse> call, r<UrlSuffixResponse> response) {
                b.c.b.d_2.b(call, StringTable.get(32));
                b.c.b.d_2.b(response, StringTable.get(33));
                UrlSuffixResponse body = response.d();
                if ((body != null ? body.getSuffix() : null) != null) {
                    UrlSuffixResponse currentBody = response.d();
                    String suffix;
                    // Goes to the playlist step only when a suffix is present and k.a rejects it.
                    // Otherwise the error below is sent.
                    if (currentBody == null || (suffix = currentBody.getSuffix()) == null || !k.a((CharSequence) suffix)) {
                        Zee5 zee5 = Zee5.this;
                        Object result = response.d();
                        if (result == null) {
                            b.c.b.d_2.a();
                        }
                        String resultSuffix = ((UrlSuffixResponse) result).getSuffix();
                        if (resultSuffix == null) {
                            b.c.b.d_2.a();
                        }
                        Zee5.resolvePlaylist(zee5, accessToken, resultSuffix, id, callback);
                        return;
                    }
                }
                callback.onError(StringTable.get(34));
            }
        });
    }

    /**
     * The token from this step is carried forward as the access token for the playlist request.
     */
    private final void fetchPlatformTokens(final String id, final IExtractorCallback callback) {
        Zee5Client.INSTANCE.getPlatformTokens().a(new d.d_2<PlatformTokenResponse>() {
            @Override
            public void a(d.b_2<PlatformTokenResponse> call, Throwable t) {
                b.c.b.d_2.b(call, StringTable.get(23));
                b.c.b.d_2.b(t, StringTable.get(24));
                callback.onError(StringTable.get(25));
            }

            @Override
            public void a(d.b_2<PlatformTokenResponse> call, r<PlatformTokenResponse> response) {
                b.c.b.d_2.b(call, StringTable.get(26));
                b.c.b.d_2.b(response, StringTable.get(27));
                PlatformTokenResponse body = response.d();
                String token = body != null ? body.getToken() : null;
                // A null body, a null token, or a token that k.a accepts ends the chain with an
                // error.
                if (token == null || k.a((CharSequence) token)) {
                    callback.onError(StringTable.get(28));
                } else {
                    Zee5.resolveWithToken(Zee5.this, token, id, callback);
                }
            }
        });
    }

    private final void fetchPlaylist(final String accessToken, final String suffix, final String id, final IExtractorCallback callback) {
        Zee5Client.INSTANCE.getPlaylist(accessToken, id).a(new PlaylistCallback(callback, suffix));
    }

    @Override
    public IBinder onBind(Intent intent) {
        b.c.b.d_2.b(intent, StringTable.get(52));
        // A new stub is made for each bind. All of them share the static UserAgent value.
        return (IBinder) new IExtractor.ExtractorStub() {
            @Override
            public void extract(Map map, IExtractorCallback callback) {
                b.c.b.d_2.b(map, StringTable.get(46));
                b.c.b.d_2.b(callback, StringTable.get(47));
                Zee5 zee5 = Zee5.this;
                Object urlValue = map.get(StringTable.get(48));
                // The url key is required, and a missing value throws instead of starting
                // resolution.
                if (urlValue == null) {
                    b.c.b.d_2.a();
                }
                if (urlValue == null) {
                    throw new b.c_2(StringTable.get(49));
                }
                // The user agent is stored before resolution starts, so every request sends it. A
                // missing user-agent key throws before any request is made.
                Object userAgentValue = map.get(StringTable.get(50));
                if (userAgentValue == null) {
                    throw new b.c_2(StringTable.get(51));
                }
                // When k.a accepts the value, the stored user agent is left unchanged.
                if (!k.a((CharSequence) (String) userAgentValue)) {
                    UserAgent.Companion.setUserAgent((String) userAgentValue);
                }
                Zee5.resolveStream(zee5, (String) urlValue, callback);
            }
        };
    }
}
