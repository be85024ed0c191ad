// Stand-in for Kotlin's string helpers under their shrunk name; hands on to kotlin-stdlib.
package b.g;

import kotlin.text.StringsKt;

public final class k {
    private k() {
    }

    public static boolean a(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** substringBefore; when bit 2 of mask is set the default applies: s itself if there is no delimiter. */
    public static String a(String s, String delimiter, String missing, int mask, Object marker) {
        return StringsKt.substringBefore(s, delimiter, (mask & 2) != 0 ? s : missing);
    }
}
