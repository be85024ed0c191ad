// Stand-in for the Kotlin runtime's null checks under their shrunk name; hands on to kotlin-stdlib.
package b.c.b;

import kotlin.jvm.internal.Intrinsics;

public final class d_2 {
    private d_2() {
    }

    public static void a() {
        Intrinsics.throwNpe();
    }

    public static void a(Object value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    public static void b(Object value, String parameter) {
        Intrinsics.checkParameterIsNotNull(value, parameter);
    }
}
