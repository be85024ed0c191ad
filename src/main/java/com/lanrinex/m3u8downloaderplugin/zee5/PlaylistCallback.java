/*
 * Handles the playlist response that ends the resolution chain and reports the outcome through the
 * extractor callback. It takes the first URL from the response body. If the HTTP call succeeded
 * with status 1 and that URL is non-blank, it builds one playlist link and sends it with onLinks.
 * Any other outcome, including a transport failure, goes to onError, so each finished call ends in
 * one of the two callback methods.
 */
package com.lanrinex.m3u8downloaderplugin.zee5;

import android.util.Log;

import app.strings.table.StringTable;

import com.lanrinex.m3u8downloader.IExtractorCallback;
import com.lanrinex.m3u8downloaderplugin.zee5.model.PlaylistResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PlaylistCallback implements Callback<PlaylistResponse> {
    final IExtractorCallback callback;
    /**
     * Suffix from the earlier dynamic-URL step, appended unchanged to the built link.
     */
    final String suffix;

    PlaylistCallback(IExtractorCallback callback, String suffix) {
        this.callback = callback;
        this.suffix = suffix;
    }

    @Override
    public void onResponse(Call<PlaylistResponse> call, Response<PlaylistResponse> response) {
        Intrinsics.checkParameterIsNotNull(call, StringTable.get(37));
        Intrinsics.checkParameterIsNotNull(response, StringTable.get(38));
        PlaylistResponse body = response.body();
        List<String> urls;
        String firstUrl;
        // A missing body, a missing URL list or an empty list all give a null first URL, since
        // firstOrNull returns null for an empty list.
        if (body != null && (urls = body.getUrls()) != null) {
            firstUrl = CollectionsKt.firstOrNull(urls);
        } else {
            firstUrl = null;
        }
        // When response.isSuccessful() is false, the error goes out before the body status is checked.
        if (!response.isSuccessful()) {
            callback.onError(StringTable.get(39));
            return;
        }
        PlaylistResponse currentBody = response.body();
        Integer stat = currentBody != null ? currentBody.getStatus() : null;
        // Status is a boxed Integer checked for null first. A missing status or any value other
        // than 1 falls through to the generic error at the end.
        if (stat != null && stat == 1) {
            if (firstUrl == null || StringsKt.isBlank(firstUrl)) {
                callback.onError(StringTable.get(41));
                return;
            }
            // Link = fixed prefix + first URL cut before the delimiter + the suffix from the
            // earlier step.
            String playlistUrl = StringTable.get(42) + StringsKt.substringBefore(firstUrl, StringTable.get(43), firstUrl) + suffix;
            Log.i(StringTable.get(44), StringTable.get(45) + playlistUrl);
            List<String> links = new ArrayList<>();
            links.add(playlistUrl);
            callback.onLinks(links);
            return;
        }
        callback.onError(StringTable.get(40));
    }

    @Override
    public void onFailure(Call<PlaylistResponse> call, Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(call, StringTable.get(35));
        Intrinsics.checkParameterIsNotNull(throwable, StringTable.get(36));
        // The throwable's message is passed on as is and may be null.
        callback.onError(throwable.getMessage());
    }
}
