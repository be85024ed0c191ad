// Stand-in for Retrofit's Converter under its shrunk name; a_2 is its factory.
package d;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public interface f<T> {
    T a(ResponseBody body) throws IOException;

    abstract class a_2 {
        public abstract f<?> a(Type type);
    }
}
