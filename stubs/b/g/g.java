// Stand-in for Kotlin's MatchResult under its shrunk name.
package b.g;

import kotlin.text.MatchResult;

public final class g {
    private final MatchResult match;

    g(MatchResult match) {
        this.match = match;
    }

    public final e a() {
        return new e(match.getGroups());
    }
}
