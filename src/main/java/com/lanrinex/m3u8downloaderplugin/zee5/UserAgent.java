/*
 * Holds one process-wide user-agent string. The request interceptors read it on every call, and
 * the service overwrites it when an extract request carries a non-blank value. The field is
 * static, so a value set for one extraction stays for later ones until it is replaced.
 */
package com.lanrinex.m3u8downloaderplugin.zee5;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserAgent {
    public static final Companion Companion = new Companion(null);
    /**
     * Default value, used until setUserAgent is first called.
     */
    private static String userAgent =  "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";

    public static final String readUserAgent() {
        return userAgent;
    }

    public static final void writeUserAgent(String userAgent) {
        UserAgent.userAgent = userAgent;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getUserAgent() {
            return UserAgent.readUserAgent();
        }

        public final void setUserAgent(String value) {
            // A null value throws here before the shared field changes.
            Intrinsics.checkParameterIsNotNull(value, "<set-?>");
            UserAgent.writeUserAgent(value);
        }
    }
}
