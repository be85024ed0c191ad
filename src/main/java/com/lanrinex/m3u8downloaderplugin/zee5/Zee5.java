/*
 * Runs as a bound service that turns a page URL into a playlist link through a chain of
 * asynchronous HTTP steps. onBind returns an extractor stub whose extract call stores the caller's
 * user agent and starts the chain. First an id is taken from the URL, then a platform token is
 * fetched, then a URL suffix, then the playlist, and PlaylistCallback sends the final link. Each
 * step starts inside the previous step's Retrofit callback, so the order is fixed. A step that
 * fails reports onError and stops the chain. The static resolve methods only forward to the
 * private steps so the anonymous callbacks can call them.
 */
package com.lanrinex.m3u8downloaderplugin.zee5;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.strings.table.StringTable;

import com.lanrinex.m3u8downloader.IExtractor;
import com.lanrinex.m3u8downloader.IExtractorCallback;
import com.lanrinex.m3u8downloaderplugin.zee5.model.PlatformTokenResponse;
import com.lanrinex.m3u8downloaderplugin.zee5.model.UrlSuffixResponse;

import java.util.Map;

import kotlin.TypeCastException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchGroup;
import kotlin.text.MatchGroupCollection;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class Zee5 extends Service {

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
     * First step. It runs on the binder thread that called extract and does only a regex search
     * before the token request is queued.
     */
    private final void fetchStreamUrl(String url, IExtractorCallback callback) {
        // The id pattern is built from a template by a regex replacement; its first group is the id.
        CharSequence template = StringTable.get(53);
        String pattern = StringTable.get(54);
        String idPattern = new Regex(pattern).replace(template, StringTable.get(55));
        Regex idRegex = new Regex(idPattern);
        String id = null;
        // The search starts at index 0 and takes the first match anywhere in the URL. A URL with
        // no match, or with group 1 unmatched, leaves id null.
        MatchResult match = idRegex.find(url, 0);
        if (match != null) {
            MatchGroupCollection groups = match.getGroups();
            if (groups != null) {
                MatchGroup group = groups.get(1);
                if (group != null) {
                    id = group.getValue();
                }
            }
        }

        if (id == null) {
            callback.onError(StringTable.get(56));
        } else {
            // The id is carried unchanged through the later steps until it becomes the playlist
            // path.
            fetchPlatformTokens(id, callback);
        }
    }


    private final void fetchWithToken(final String accessToken, final String id, final IExtractorCallback callback) {
        // The suffix request needs no input from this step. The access token and id wait in the
        // closure for the playlist request.
        Zee5Client.INSTANCE.getDynamicUrl().enqueue(new Callback<UrlSuffixResponse>() {
            @Override
            public void onFailure(Call<UrlSuffixResponse> call, Throwable t) {
                Intrinsics.checkParameterIsNotNull(call, StringTable.get(29));
                Intrinsics.checkParameterIsNotNull(t, StringTable.get(30));
                // The transport error is replaced by a fixed table message.
                // PlaylistCallback.onFailure differs: it forwards the throwable's message.
                callback.onError(StringTable.get(31));
            }

            @Override
            public void onResponse(Call<UrlSuffixResponse> call, Response<UrlSuffixResponse> response) {
                Intrinsics.checkParameterIsNotNull(call, StringTable.get(32));
                Intrinsics.checkParameterIsNotNull(response, StringTable.get(33));
                UrlSuffixResponse body = response.body();
                if ((body != null ? body.getSuffix() : null) != null) {
                    UrlSuffixResponse currentBody = response.body();
                    String suffix;
                    // Goes to the playlist step only when a suffix is present and not blank.
                    // Otherwise the error below is sent.
                    if (currentBody == null || (suffix = currentBody.getSuffix()) == null || !StringsKt.isBlank(suffix)) {
                        UrlSuffixResponse result = response.body();
                        if (result == null) {
                            Intrinsics.throwNpe();
                        }
                        String resultSuffix = result.getSuffix();
                        if (resultSuffix == null) {
                            Intrinsics.throwNpe();
                        }
                        Zee5.resolvePlaylist(Zee5.this, accessToken, resultSuffix, id, callback);
                        return;
                    }
                }
                callback.onError(StringTable.get(34));
            }
        });
    }

    private final void fetchPlatformTokens(final String id, final IExtractorCallback callback) {
        // The token request takes no input from the caller; the id waits in the closure.
        Zee5Client.INSTANCE.getPlatformTokens().enqueue(new Callback<PlatformTokenResponse>() {
            @Override
            public void onFailure(Call<PlatformTokenResponse> call, Throwable t) {
                Intrinsics.checkParameterIsNotNull(call, StringTable.get(23));
                Intrinsics.checkParameterIsNotNull(t, StringTable.get(24));
                callback.onError(StringTable.get(25));
            }

            @Override
            public void onResponse(Call<PlatformTokenResponse> call, Response<PlatformTokenResponse> response) {
                Intrinsics.checkParameterIsNotNull(call, StringTable.get(26));
                Intrinsics.checkParameterIsNotNull(response, StringTable.get(27));
                PlatformTokenResponse body = response.body();
                String token = body != null ? body.getToken() : null;
                // A null body, a null token, or a blank token ends the chain with an error.
                if (token == null || StringsKt.isBlank(token)) {
                    callback.onError(StringTable.get(28));
                } else {
                    // This token later becomes the single header value of the playlist request, in
                    // Zee5Client.getPlaylist.
                    Zee5.resolveWithToken(Zee5.this, token, id, callback);
                }
            }
        });
    }

    private final void fetchPlaylist(final String accessToken, final String suffix, final String id, final IExtractorCallback callback) {
        // The suffix goes to PlaylistCallback, not to the request, because it is only appended to
        // the link built from the response.
        Zee5Client.INSTANCE.getPlaylist(accessToken, id).enqueue(new PlaylistCallback(callback, suffix));
    }

    @Override
    public IBinder onBind(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, StringTable.get(52));
        // A new stub is made on each bind. It keeps no fields of its own, so an extract call
        // depends only on its arguments and the shared user agent.
        return new IExtractor.ExtractorStub() {
            @Override
            public void extract(Map map, IExtractorCallback callback) {
                Intrinsics.checkParameterIsNotNull(map, StringTable.get(46));
                Intrinsics.checkParameterIsNotNull(callback, StringTable.get(47));
                // The url entry is required. A missing key or a null value throws
                // NullPointerException through throwNpe before any request is made.
                Object urlValue = map.get(StringTable.get(48));
                if (urlValue == null) {
                    Intrinsics.throwNpe();
                }
                if (urlValue == null) {
                    throw new TypeCastException(StringTable.get(49));
                }
                // The user agent is stored before resolution starts, so every request sends it. A
                // missing user-agent key throws before any request is made.
                Object userAgentValue = map.get(StringTable.get(50));
                if (userAgentValue == null) {
                    throw new TypeCastException(StringTable.get(51));
                }
                // When the value is blank, the stored user agent is left unchanged.
                if (!StringsKt.isBlank((String) userAgentValue)) {
                    UserAgent.Companion.setUserAgent((String) userAgentValue);
                }
                // A url value that is not a String throws ClassCastException here, after the user
                // agent has already been stored. Otherwise the call returns once the token request
                // is queued, and results reach the callback later through Retrofit's callback
                // executor.
                Zee5.resolveStream(Zee5.this, (String) urlValue, callback);
            }
        };
    }
}
