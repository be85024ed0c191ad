// Stand-in for Kotlin's collection helpers under their shrunk name; hands on to kotlin-stdlib.
package b.a;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class b_2 {
    private b_2() {
    }

    public static <T> T a(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }
}
