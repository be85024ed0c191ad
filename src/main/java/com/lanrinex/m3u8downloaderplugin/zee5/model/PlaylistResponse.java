/*
 * Holds the playlist answer; Gson leaves status or urls null when its key is absent, so a missing
 * status is never 1.
 */
package com.lanrinex.m3u8downloaderplugin.zee5.model;

import java.util.List;

/**
 * Body of the playlist endpoint, read by Gson. Status 1 means the urls are given.
 */
public final class PlaylistResponse {
    private Integer status;
    private List<String> urls;

    public final Integer getStatus() {
        return status;
    }

    public final List<String> getUrls() {
        return urls;
    }
}
