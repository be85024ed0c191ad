// Stand-in for Retrofit's Response under its shrunk name: c() is 2xx, d() the body (null otherwise).
package d;

public final class r<T> {
    private final int code;
    private final T body;

    r(int code, T body) {
        this.code = code;
        this.body = body;
    }

    public final boolean c() {
        return code >= 200 && code < 300;
    }

    public final T d() {
        return body;
    }
}
