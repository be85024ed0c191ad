// Stand-in for Kotlin's TypeCastException under its shrunk name.
package b;

public class c_2 extends ClassCastException {
    public c_2(String message) {
        super(message);
    }
}
