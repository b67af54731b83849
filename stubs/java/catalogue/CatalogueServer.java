/*
 * Replacement for the theme catalogue server, which is not part of the code and has no known
 * address. A small HTTP/JSON server (JDK com.sun.net.httpserver) serving the sample themes,
 * collections, GIF entries, dictionaries and files of stubs/data, doing the real listing, filtering,
 * lookup, search and paging. The start runner and the tests start it on 127.0.0.1 and point the
 * app's preference "key_api_base_url" (app.api.ApiService.KEY_BASE_URL) at baseUrl().
 *
 * Routes (GET; JSON lists are {"items": [...]}; pages start at 1, "size" defaults to 10):
 *   collections                                  the collection records
 *   themes?style=new|premium|rank|..&category=&page=&size=   listing by collection style and category
 *   themes/search?keyword=&page=&size=           name, tag or description contains the keyword
 *   themes/tag?tag=a|b                           themes carrying any of the tags
 *   themes/ids?idSuggests=1,2                    themes by id, in the order given
 *   themes/suggest, themes/trending              suggested themes; the most downloaded
 *   theme/info?id=, theme/style?id=              a theme's emoji asset (404 when it has none); its style
 *   gifs?tag=&page=&size=                        GIF entries of a tag (all for an empty tag)
 *   dictionaries                                 the dictionary records
 *   emojis/categories, emojis?tag=&page=&size=   the emoji tags in order; the emoji of a tag (all for an empty tag)
 *   storage/<key>                                a file of stubs/data/storage; "<dir>.zip" zips that directory
 * "{base}" in the data files becomes the server's own address.
 */
package catalogue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class CatalogueServer {
    private final File dataDir;
    private JsonArray themes;
    private JsonArray collections;
    private JsonArray gifs;
    private JsonArray dictionaries;
    private JsonArray emojis;
    private HttpServer server;

    /** Serves the data of stubs/data, relative to the working directory (the project root). */
    public CatalogueServer() {
        this(new File("stubs/data"));
    }

    public CatalogueServer(File dataDir) {
        this.dataDir = dataDir;
    }

    /** Starts on 127.0.0.1; port 0 picks a free port. Returns the bound port. */
    public int start(int port) throws IOException {
        themes = read("themes.json");
        collections = read("collections.json");
        gifs = read("gifs.json");
        dictionaries = read("dictionaries.json");
        emojis = read("emojis.json");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private JsonArray read(String name) throws IOException {
        try (Reader reader = Files.newBufferedReader(new File(dataDir, name).toPath(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonArray();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            if (path.startsWith("storage/")) {
                sendFile(exchange, path.substring("storage/".length()));
                return;
            }
            JsonElement body = route(path, query);
            if (body == null) {
                send(exchange, 404, "{\"error\":\"not found\"}", "application/json");
                return;
            }
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = host != null ? "http://" + host + "/" : baseUrl();
            send(exchange, 200, body.toString().replace("{base}", base), "application/json");
        } catch (NumberFormatException e) {
            send(exchange, 400, "{\"error\":\"bad number\"}", "application/json");
        } finally {
            exchange.close();
        }
    }

    private JsonElement route(String path, Map<String, String> q) {
        switch (path) {
            case "collections":
                // Collection records are sent whole: their category names the themes they list.
                JsonObject records = new JsonObject();
                records.add("items", collections);
                return records;
            case "themes":
                return items(page(listing(q.get("style"), q.get("category")), q));
            case "themes/search":
                return items(page(search(q.getOrDefault("keyword", "")), q));
            case "themes/tag":
                return items(byTag(q.getOrDefault("tag", "")));
            case "themes/ids":
                return items(byIds(q.getOrDefault("idSuggests", "")));
            case "themes/suggest":
                return items(filter(t -> t.get("isSuggest").getAsInt() == 1));
            case "themes/trending":
                List<JsonObject> trending = filter(t -> true);
                trending.sort(Comparator.comparingInt((JsonObject t) -> t.get("numDownload").getAsInt()).reversed());
                return items(trending.subList(0, Math.min(10, trending.size())));
            case "theme/info":
            case "theme/style":
                JsonObject theme = findTheme(Integer.parseInt(q.getOrDefault("id", "0")));
                return theme == null ? null : theme.get(path.equals("theme/info") ? "info" : "style");
            case "gifs":
                String tag = q.getOrDefault("tag", "");
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : gifs) {
                    if (tag.isEmpty() || tag.equalsIgnoreCase(e.getAsJsonObject().get("tag").getAsString())) {
                        list.add(e.getAsJsonObject());
                    }
                }
                return items(page(list, q));
            case "dictionaries":
                return items(dictionaries);
            case "emojis/categories":
                JsonArray tags = new JsonArray();
                for (JsonElement e : emojis) {
                    if (!tags.contains(e.getAsJsonObject().get("tag"))) tags.add(e.getAsJsonObject().get("tag"));
                }
                JsonObject categories = new JsonObject();
                categories.add("items", tags);
                return categories;
            case "emojis":
                String emojiTag = q.getOrDefault("tag", "");
                List<JsonObject> emojiList = new ArrayList<>();
                for (JsonElement e : emojis) {
                    if (emojiTag.isEmpty() || emojiTag.equalsIgnoreCase(e.getAsJsonObject().get("tag").getAsString())) {
                        emojiList.add(e.getAsJsonObject());
                    }
                }
                return items(page(emojiList, q));
            default:
                return null;
        }
    }

    /** "premium" keeps premium themes, "rank" orders by downloads, "new" by newest id; a category filters. */
    private List<JsonObject> listing(String style, String category) {
        List<JsonObject> list = filter(t -> category == null || category.isEmpty()
                || category.equalsIgnoreCase(t.get("category").getAsString()));
        if ("premium".equals(style)) {
            list.removeIf(t -> t.get("isPremium").getAsInt() != 1);
        }
        if ("rank".equals(style)) {
            list.sort(Comparator.comparingInt((JsonObject t) -> t.get("numDownload").getAsInt()).reversed());
        } else if ("new".equals(style) || "premium".equals(style)) {
            list.sort(Comparator.comparingInt((JsonObject t) -> t.get("id").getAsInt()).reversed());
        }
        return list;
    }

    private List<JsonObject> search(String keyword) {
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        return filter(t -> !k.isEmpty() && (contains(t, "name", k) || contains(t, "tag", k) || contains(t, "description", k)));
    }

    private static boolean contains(JsonObject t, String field, String k) {
        return t.get(field).getAsString().toLowerCase(Locale.ROOT).contains(k);
    }

    private List<JsonObject> byTag(String tags) {
        List<String> wanted = new ArrayList<>();
        for (String s : tags.split("\\|")) {
            if (!s.trim().isEmpty()) wanted.add(s.trim().toLowerCase(Locale.ROOT));
        }
        return filter(t -> {
            for (String s : t.get("tag").getAsString().toLowerCase(Locale.ROOT).split(",")) {
                if (wanted.contains(s.trim())) return true;
            }
            return false;
        });
    }

    private List<JsonObject> byIds(String ids) {
        List<JsonObject> list = new ArrayList<>();
        for (String s : ids.split(",")) {
            if (s.trim().isEmpty()) continue;
            JsonObject theme = findTheme(Integer.parseInt(s.trim()));
            if (theme != null) list.add(theme);
        }
        return list;
    }

    private JsonObject findTheme(int id) {
        for (JsonElement e : themes) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private interface Test {
        boolean test(JsonObject theme);
    }

    private List<JsonObject> filter(Test test) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : themes) {
            if (test.test(e.getAsJsonObject())) list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static List<JsonObject> page(List<JsonObject> list, Map<String, String> q) {
        int page = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));
        int size = Math.max(1, Integer.parseInt(q.getOrDefault("size", "10")));
        int from = Math.min(list.size(), (page - 1) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    /** {"items": [...]}; a theme is sent without its server-side style, info and category. */
    private static JsonObject items(Iterable<?> list) {
        JsonArray array = new JsonArray();
        for (Object o : list) {
            JsonObject item = ((JsonObject) o).deepCopy();
            item.remove("style");
            item.remove("info");
            item.remove("category");
            array.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("items", array);
        return body;
    }

    private void sendFile(HttpExchange exchange, String key) throws IOException {
        File root = new File(dataDir, "storage").getCanonicalFile();
        File file = new File(root, key).getCanonicalFile();
        if (!file.toPath().startsWith(root.toPath())) {
            send(exchange, 404, "", "text/plain");
            return;
        }
        File dir = new File(file.getPath().replaceAll("\\.zip$", ""));
        byte[] bytes;
        if (file.isFile()) {
            bytes = Files.readAllBytes(file.toPath());
        } else if (key.endsWith(".zip") && dir.isDirectory()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zipDir(zip, dir, dir.getName() + "/");
            }
            bytes = out.toByteArray();
        } else {
            send(exchange, 404, "", "text/plain");
            return;
        }
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void zipDir(ZipOutputStream zip, File dir, String prefix) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) return;
        Arrays.sort(files);
        for (File f : files) {
            if (f.isDirectory()) {
                zipDir(zip, f, prefix + f.getName() + "/");
            } else {
                zip.putNextEntry(new ZipEntry(prefix + f.getName()));
                zip.write(Files.readAllBytes(f.toPath()));
                zip.closeEntry();
            }
        }
    }

    private static void send(HttpExchange exchange, int code, String text, String type) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }
}
