// Stand-in for the online catalogue the maker's resource API serves: a local HTTP server on 127.0.0.1 serving the
// catalogue in catalogue.json. It pages by page/pageSize, filters names by keyword, and serves the thumbnails and movie pages.
package catalogue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

public final class CatalogueServer {
    private static final String CATALOGUE = read();
    public static final int SIZE = movies("").size();

    private CatalogueServer() {
    }

    public static void main(String[] args) {
        System.out.println("Catalogue at " + base(start(args.length > 0 ? Integer.parseInt(args[0]) : 8765)));
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port), points the app's requests at it and returns its port. */
    public static int start(int port) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", CatalogueServer::handle);
            server.start();
            int bound = server.getAddress().getPort();
            System.setProperty("stk.api.base", base(bound));
            return bound;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base(int port) {
        return "http://127.0.0.1:" + port;
    }

    private static String read() {
        try (InputStream in = CatalogueServer.class.getResourceAsStream("catalogue.json")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The whole catalogue as the API sends it; urls point at host. */
    private static List<Map<String, Object>> movies(String host) {
        Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
        return gson.fromJson(CATALOGUE.replace("%HOST%", host), new TypeToken<List<Map<String, Object>>>() {
        }.getType());
    }

    /** Movie i (1..SIZE) as the API sends it; urls point at host. */
    public static Map<String, Object> movie(int i, String host) {
        return movies(host).get(i - 1);
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = "http://" + ex.getRequestHeaders().getFirst("Host");
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if (path.startsWith("/img/")) {
                int id = Integer.parseInt(path.substring(5, path.indexOf('.')));
                BufferedImage img = new BufferedImage(48, 64, BufferedImage.TYPE_INT_RGB);
                Color c = Color.getHSBColor(id / (float) SIZE, 0.5f, 0.8f);
                for (int y = 0; y < 64; y++) {
                    for (int x = 0; x < 48; x++) {
                        img.setRGB(x, y, y < 48 ? c.getRGB() : c.darker().getRGB());
                    }
                }
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(img, "png", png);
                send(ex, 200, "image/png", png.toByteArray());
            } else if (path.startsWith("/movie/")) {
                Map<String, Object> m = movie(Integer.parseInt(path.substring(7, path.indexOf('.'))), host);
                send(ex, 200, "text/html", ("<html><body><h1>" + m.get("name") + "</h1><p>" + m.get("desc") + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/api/tag/")) {
                String tag = path.substring(path.lastIndexOf('/') + 1);
                int page = Integer.parseInt(q.getOrDefault("page", "1"));
                int size = Integer.parseInt(q.getOrDefault("pageSize", "20"));
                if (page < 1 || size < 1) {
                    json(ex, 400, "page and pageSize must be positive", null);
                    return;
                }
                String key = q.get("keyword");
                List<Map<String, Object>> movies = movies(host);
                List<Map<String, Object>> all = new ArrayList<>();
                int shift = Math.floorMod(tag.hashCode(), SIZE);
                for (int k = 0; k < SIZE; k++) {
                    Map<String, Object> m = movies.get((k + shift) % SIZE);
                    if (key == null || ((String) m.get("name")).toLowerCase(Locale.ROOT).contains(key.toLowerCase(Locale.ROOT))) {
                        all.add(m);
                    }
                }
                List<Map<String, Object>> items = all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
                if (path.startsWith("/api/tag/getTagResourceSetsList/")) {
                    Map<String, Object> set = new HashMap<>();
                    set.put("articleList", items);
                    json(ex, 0, "success", set);
                } else if (path.startsWith("/api/tag/getTagResourceList/")) {
                    json(ex, 0, "success", items);
                } else {
                    send(ex, 404, "text/plain", new byte[0]);
                }
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return q;
    }

    private static void json(HttpExchange ex, int code, String msg, Object data) throws IOException {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        body.put("data", data);
        send(ex, 200, "application/json; charset=utf-8", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
