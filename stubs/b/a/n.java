// Stand-in for Kotlin's map builders under their shrunk name; hands on to kotlin-stdlib.
package b.a;

import java.util.Map;
import kotlin.collections.MapsKt;

public final class n {
    private n() {
    }

    public static <K, V> Map<K, V> a(b.b_2<K, V> pair) {
        return MapsKt.mapOf(pair.pair);
    }
}
