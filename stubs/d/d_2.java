// Stand-in for Retrofit's Callback under its shrunk name.
package d;

public interface d_2<T> {
    void a(b_2<T> call, r<T> response);

    void a(b_2<T> call, Throwable t);
}
