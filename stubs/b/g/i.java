// Stand-in for Kotlin's Regex under its shrunk name; hands on to kotlin.text.Regex.
package b.g;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class i {
    private final Regex regex;

    public i(String pattern) {
        regex = new Regex(pattern);
    }

    public final String a(CharSequence input, String replacement) {
        return regex.replace(input, replacement);
    }

    /** find with its default start (0) when bit 2 of mask is set; null when nothing matches. */
    public static g a(i regex, CharSequence input, int start, int mask, Object marker) {
        MatchResult match = regex.regex.find(input, (mask & 2) != 0 ? 0 : start);
        return match == null ? null : new g(match);
    }
}
