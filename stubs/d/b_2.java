// Stand-in for Retrofit's Call under its shrunk name: a() enqueues the request.
package d;

public interface b_2<T> {
    void a(d_2<T> callback);
}
