// Stand-in for the Kotlin runtime's default-constructor marker under its shrunk name.
package b.c.b;

public final class b_2 {
    private b_2() {
    }
}
