// Stand-in for the remote API that the plug-in calls, which can't be had here. Run it with
// `java stubs/ApiServer.java`; it listens on 127.0.0.1:18085, the port that the stand-in StringTable names.
// It issues fresh tokens and suffixes, answers playlists from a small catalogue of its own only to a
// token it issued, and prints each request's path and user agent.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ApiServer {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Set<String> TOKENS = ConcurrentHashMap.newKeySet();
    private static final Map<String, List<String>> CATALOGUE = Map.of(
            "0-1-101", List.of("/content/0-1-101/master.m3u8?legacy=1", "/content/0-1-101/low.m3u8"),
            "0-1-102", List.of("/content/0-1-102/master.m3u8"),
            "0-6-2040", List.of("/content/0-6-2040/episode.m3u8?season=1"));

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18085), 0);
        server.createContext("/token/platform_tokens.php", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            if (!"platform_name=plugin_android".equals(query)) {
                send(exchange, 400, "{\"error\":\"unknown platform\"}");
                return;
            }
            String token = fresh();
            TOKENS.add(token);
            send(exchange, 200, "{\"token\":\"" + token + "\"}");
        });
        server.createContext("/suffix/url_suffix", exchange ->
                send(exchange, 200, "{\"suffix\":\"?sig=" + fresh() + "\"}"));
        server.createContext("/playlist/", exchange -> {
            String id = exchange.getRequestURI().getPath().substring("/playlist/".length());
            if (!TOKENS.contains(String.valueOf(exchange.getRequestHeaders().getFirst("X-Access-Token")))) {
                send(exchange, 401, "{\"error\":\"token not issued here\"}");
            } else if (!CATALOGUE.containsKey(id)) {
                send(exchange, 200, "{\"status\":0}");
            } else {
                send(exchange, 200, "{\"status\":1,\"urls\":[\"" + String.join("\",\"", CATALOGUE.get(id)) + "\"]}");
            }
        });
        server.start();
        System.out.println("stand-in API server on http://127.0.0.1:18085/");
    }

    private static String fresh() {
        byte[] bytes = new byte[12];
        RANDOM.nextBytes(bytes);
        return HexFormat.of().formatHex(bytes);
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        System.out.println(exchange.getRequestURI() + " user-agent: "
                + exchange.getRequestHeaders().getFirst("User-Agent") + " -> " + status + " " + json);
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
