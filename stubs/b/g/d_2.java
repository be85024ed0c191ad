// Stand-in for Kotlin's MatchGroup under its shrunk name.
package b.g;

import kotlin.text.MatchGroup;

public final class d_2 {
    private final MatchGroup group;

    d_2(MatchGroup group) {
        this.group = group;
    }

    public final String a() {
        return group.getValue();
    }
}
