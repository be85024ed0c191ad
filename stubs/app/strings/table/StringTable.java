// Stand-in for the code's hidden string table. These are this project's own values, chosen so that the
// code runs against the stand-in API server (stubs/ApiServer.java) on this machine's loopback port 18085;
// they are no decoding of, and no guess at, the original table. Entries 14 to 22 are not used here.
package app.strings.table;

public final class StringTable {
    private static final String BASE = "http://127.0.0.1:18085/";
    private static final String NOT_STRING = "null cannot be cast to non-null type kotlin.String";
    private static final String[] ENTRIES = {
        /* 0 */ "User-Agent", "User-Agent", "User-Agent", "plugin_android", "url_suffix",
        /* 5 */ "token", "id", "X-Access-Token", BASE + "token/", "tokenApi",
        /* 10 */ BASE + "suffix/", "dynamicApi", BASE + "playlist/", "playlistApi",
        /* 14 */ null, null, null, null, null, null, null, null, null,
        /* 23 */ "call", "t", "could not get a platform token", "call", "response", "no platform token",
        /* 29 */ "call", "t", "could not get the url suffix", "call", "response", "no url suffix",
        /* 35 */ "call", "t", "call", "response",
        /* 39 */ "playlist request was refused", "playlist is not available", "playlist has no url",
        /* 42 */ BASE + "media", "?", "Zee5", "Playlist: ", "map", "callback",
        /* 48 */ "url", NOT_STRING, "userAgent", NOT_STRING, "intent",
        /* 53 */ "/ID(?:[/?#]|$)", "ID", "([0-9]+-[0-9]+-[0-9a-z]+)", "no content id in the url",
    };

    private StringTable() {
    }

    public static String get(int n) {
        return ENTRIES[n];
    }
}
