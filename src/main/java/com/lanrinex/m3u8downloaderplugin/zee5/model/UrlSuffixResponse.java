/*
 * Holds the dynamic-URL answer; suffix stays null when the JSON omits it.
 */
package com.lanrinex.m3u8downloaderplugin.zee5.model;

/**
 * Body of the dynamic-URL endpoint, read by Gson.
 */
public final class UrlSuffixResponse {
    private String suffix;

    public final String getSuffix() {
        return suffix;
    }
}
