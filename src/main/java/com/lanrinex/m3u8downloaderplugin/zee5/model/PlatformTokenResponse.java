/*
 * Holds the platform token answer; token stays null when the JSON omits it.
 */
package com.lanrinex.m3u8downloaderplugin.zee5.model;

/**
 * Body of the platform token endpoint, read by Gson.
 */
public final class PlatformTokenResponse {
    private String token;

    public final String getToken() {
        return token;
    }
}
