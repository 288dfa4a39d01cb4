package provider;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the live channel provider, a server that can't be had here. It listens on loopback
 * and serves, as a provider of the given type:
 * <ul>
 * <li>{@code GET /channels?category_id=ID}: the category's channels from stubs/provider/channels.json
 * ("{base}" becomes this server's address; an onestream_api provider gives each channel's
 * "formats" object as its url);</li>
 * <li>{@code GET /icons/NAME.png}: one placeholder icon, stubs/provider/icon.png, for every name;</li>
 * <li>{@code POST /favourites} with {@code username} and {@code fav_ch} (comma-separated ids): keeps
 * the user's favourite ids and answers {"status":true}; without a user it answers
 * {"status":false}.</li>
 * </ul>
 */
public class ProviderServer {

    private final HttpServer server;
    private final JSONObject categories;
    private final String providerType;
    private final Map<String, List<Integer>> favourites = new ConcurrentHashMap<>();

    public ProviderServer(int port, String providerType) throws Exception {
        this.providerType = providerType;
        categories = new JSONObject(Files.readString(Path.of("stubs", "provider", "channels.json"))).getJSONObject("categories");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/channels", this::channels);
        server.createContext("/favourites", this::favourites);
        server.createContext("/icons/", this::icon);
        server.start();
    }

    public String getUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    public List<Integer> favouriteIds(String username) {
        return favourites.getOrDefault(username, new ArrayList<>());
    }

    public void stop() {
        server.stop(0);
    }

    private void channels(HttpExchange exchange) throws IOException {
        try {
            String categoryId = params(exchange.getRequestURI().getRawQuery()).getOrDefault("category_id", "");
            JSONArray source = categories.optJSONArray(categoryId);
            JSONArray channels = new JSONArray();
            for (int i = 0; source != null && i < source.length(); i++) {
                JSONObject channel = new JSONObject(source.getJSONObject(i).toString().replace("{base}", getUrl()));
                channel.put("category_id", categoryId);
                channel.put("url", providerType.equals("onestream_api") ? channel.get("formats").toString() : channel.getString("url"));
                channel.remove("formats");
                channels.put(channel);
            }
            answer(exchange, 200, channels.toString());
        } catch (Exception e) {
            answer(exchange, 500, "{}");
        }
    }

    private void favourites(HttpExchange exchange) throws IOException {
        Map<String, String> form = params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String username = form.getOrDefault("username", "");
        if (username.isEmpty()) {
            answer(exchange, 200, "{\"status\":false}");
            return;
        }
        List<Integer> ids = new ArrayList<>();
        for (String id : form.getOrDefault("fav_ch", "").split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(Integer.parseInt(id.trim()));
            }
        }
        favourites.put(username, ids);
        answer(exchange, 200, "{\"status\":true}");
    }

    private void icon(HttpExchange exchange) throws IOException {
        answer(exchange, 200, "image/png", Files.readAllBytes(Path.of("stubs", "provider", "icon.png")));
    }

    private static Map<String, String> params(String query) {
        Map<String, String> params = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] parts = pair.split("=", 2);
                params.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }

    private static void answer(HttpExchange exchange, int code, String json) throws IOException {
        answer(exchange, code, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void answer(HttpExchange exchange, int code, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
