// Stand-in for Kotlin's MatchGroupCollection under its shrunk name.
package b.g;

import kotlin.text.MatchGroup;
import kotlin.text.MatchGroupCollection;

public final class e {
    private final MatchGroupCollection groups;

    e(MatchGroupCollection groups) {
        this.groups = groups;
    }

    public final d_2 a(int index) {
        MatchGroup group = groups.get(index);
        return group == null ? null : new d_2(group);
    }
}
