// Stand-in for Retrofit under its shrunk name: a(Class) gives a proxy that builds each okhttp3 request
// from the method's annotations, sends it with the given client and reads the body with the converter.
package d;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class s {
    private final HttpUrl baseUrl;
    private final f.a_2 converterFactory;
    private final OkHttpClient client;

    s(HttpUrl baseUrl, f.a_2 converterFactory, OkHttpClient client) {
        this.baseUrl = baseUrl;
        this.converterFactory = converterFactory;
        this.client = client;
    }

    @SuppressWarnings("unchecked")
    public final <T> T a(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> call(method, args));
    }

    private b_2<Object> call(Method method, Object[] args) {
        String path = method.getAnnotation(d.b.f.class).a();
        HttpUrl url = null;
        Request.Builder request = new Request.Builder();
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int p = 0; p < annotations.length; p++) {
            for (Annotation annotation : annotations[p]) {
                if (annotation instanceof d.b.s) {
                    path = path.replace("{" + ((d.b.s) annotation).a() + "}",
                            URLEncoder.encode((String) args[p], StandardCharsets.UTF_8).replace("+", "%20"));
                } else if (annotation instanceof d.b.x) {
                    url = baseUrl.resolve((String) args[p]);
                } else if (annotation instanceof d.b.j) {
                    for (Map.Entry<?, ?> header : ((Map<?, ?>) args[p]).entrySet()) {
                        request.header((String) header.getKey(), (String) header.getValue());
                    }
                }
            }
        }
        HttpUrl.Builder target = (url != null ? url : baseUrl.resolve(path)).newBuilder();
        for (int p = 0; p < annotations.length; p++) {
            for (Annotation annotation : annotations[p]) {
                if (annotation instanceof d.b.t) {
                    target.addQueryParameter(((d.b.t) annotation).a(), (String) args[p]);
                }
            }
        }
        Type bodyType = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
        f<?> converter = converterFactory.a(bodyType);
        Call http = client.newCall(request.url(target.build()).build());
        return new b_2<Object>() {
            @Override
            public void a(d_2<Object> callback) {
                b_2<Object> self = this;
                http.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        callback.a(self, e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        Object body;
                        try {
                            body = response.isSuccessful() ? converter.a(response.body()) : null;
                        } catch (IOException | RuntimeException e) {
                            callback.a(self, e);
                            return;
                        } finally {
                            response.close();
                        }
                        callback.a(self, new r<>(response.code(), body));
                    }
                });
            }
        };
    }

    public static final class a_2 {
        private HttpUrl baseUrl;
        private f.a_2 converterFactory;
        private OkHttpClient client;

        public final a_2 a(String baseUrl) {
            this.baseUrl = HttpUrl.get(baseUrl);
            return this;
        }

        public final a_2 a(f.a_2 factory) {
            converterFactory = factory;
            return this;
        }

        public final a_2 a(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public final s a() {
            return new s(baseUrl, converterFactory, client);
        }
    }
}
