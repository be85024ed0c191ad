// Stand-in for Retrofit's Gson converter factory under its shrunk name; hands on to Gson.
package d.a.a;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class a_2 extends d.f.a_2 {
    private final Gson gson = new Gson();

    public static a_2 a() {
        return new a_2();
    }

    @Override
    public d.f<?> a(Type type) {
        return body -> {
            try (body) {
                return gson.fromJson(body.charStream(), type);
            }
        };
    }
}
