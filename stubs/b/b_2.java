// Stand-in for Kotlin's Pair under its shrunk name; holds a kotlin.Pair.
package b;

import kotlin.Pair;

public final class b_2<A, B> {
    public final Pair<A, B> pair;

    public b_2(A first, B second) {
        pair = new Pair<>(first, second);
    }
}
