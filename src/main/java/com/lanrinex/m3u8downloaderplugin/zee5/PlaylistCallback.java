package com.lanrinex.m3u8downloaderplugin.zee5;

import android.util.Log;

import app.strings.table.StringTable;

import b.g.k;

import com.lanrinex.m3u8downloader.IExtractorCallback;
import com.lanrinex.m3u8downloaderplugin.zee5.model.PlaylistResponse;

import d.d_2;
import d.r;

import java.util.ArrayList;
import java.util.List;

/**
 * Final step. It reports one playlist link on success and one error in every other case.
 */
public final class PlaylistCallback implements d_2<PlaylistResponse> {
    final IExtractorCallback callback;
    final String suffix;

    PlaylistCallback(IExtractorCallback callback, String suffix) {
        this.callback = callback;
        this.suffix = suffix;
    }

    @Override
    public void a(d.b_2<PlaylistResponse> call, r<PlaylistResponse> response) {
        b.c.b.d_2.b(call, StringTable.get(37));
        b.c.b.d_2.b(response, StringTable.get(38));
        PlaylistResponse body = response.d();
        List<String> urls;
        String firstUrl;
        // The first URL is taken before the success check, but it is used only when the status is
        // 1.
        if (body != null && (urls = body.getUrls()) != null) {
            firstUrl = b.a.b_2.a(urls);
        } else {
            firstUrl = null;
        }
        // When response.c() is false, the error goes out before the body status is checked.
        if (!response.c()) {
            callback.onError(StringTable.get(39));
            return;
        }
        PlaylistResponse currentBody = response.d();
        Integer stat = currentBody != null ? currentBody.getStatus() : null;
        // Only status 1 counts as success. A null body or any other status gives the error at the
        // end.
        if (stat != null && stat == 1) {
            if (firstUrl == null || k.a((CharSequence) firstUrl)) {
                callback.onError(StringTable.get(41));
                return;
            }
            // Link = fixed prefix + first URL passed through k.a + the suffix from the earlier
            // step.
            String playlistUrl = StringTable.get(42) + k.a(firstUrl, StringTable.get(43), null, 2, null) + suffix;
            Log.i(StringTable.get(44), StringTable.get(45) + playlistUrl);
            ArrayList arrayList = new ArrayList();
            arrayList.add(playlistUrl);
            callback.onLinks((List) arrayList);
            return;
        }
        callback.onError(StringTable.get(40));
    }

    @Override
    public void a(d.b_2<PlaylistResponse> call, Throwable throwable) {
        b.c.b.d_2.b(call, StringTable.get(35));
        b.c.b.d_2.b(throwable, StringTable.get(36));
        // getMessage can be null, so onError may receive null here.
        callback.onError(throwable.getMessage());
    }
}
