package content;

import android.content.Context;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tencent.stat.StatConfig;

import app.manager.ServiceHub;
import app.util.SpUtil;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the book content server behind e.B.b.api.BookApi and ReportApi. It runs on
 * 127.0.0.1 on a free port and answers from data/catalogue.json and the chapter texts in
 * data/books/{id}.txt ("# title" lines start chapters): feeds built from the catalogue by the
 * section layouts in the data, categories, search on title and author, rank by popularity, new
 * books by date, pages of PAGE_SIZE, topics, book detail, chapters, the global config and time,
 * latest status, recommendations and action reports. Chapter bodies go out encoded byte by byte
 * the way SpUtil.decodeByte reverses, and they and the base-URL reply are wrapped in BodyCrypto's
 * encryption. Any /images/ path answers a solid placeholder PNG. Gender in queries and feed URLs
 * is the app's sp_sex (1 female, 2 male); a category's gender is 1 male, 2 female.
 */
public class ContentServer {
    private static final File DATA = new File("stubs/server/content/data");
    private static final int PAGE_SIZE = 20;
    private static final byte[] CRYPTO_KEY = "ibook-body".getBytes(StandardCharsets.UTF_8);

    private final HttpServer server;
    private final JSONObject data;
    private final List<JSONObject> books = new ArrayList<>();
    private final Map<String, JSONObject> byId = new HashMap<>();
    private final Map<String, List<String[]>> chapters = new HashMap<>();
    private final List<String> reports = Collections.synchronizedList(new ArrayList<String>());

    private ContentServer() throws Exception {
        data = new JSONObject(read(new File(DATA, "catalogue.json")));
        Map<String, Integer> gender = new HashMap<>();
        JSONArray categories = data.getJSONArray("categories");
        for (int i = 0; i < categories.length(); i++) {
            gender.put(categories.getJSONObject(i).getString("id"), categories.getJSONObject(i).getInt("gender"));
        }
        JSONArray list = data.getJSONArray("books");
        for (int i = 0; i < list.length(); i++) {
            JSONObject book = list.getJSONObject(i);
            List<String[]> parts = new ArrayList<>();
            int words = 0;
            for (String line : read(new File(DATA, "books/" + book.getString("id") + ".txt")).split("\n")) {
                if (line.startsWith("# ")) {
                    parts.add(new String[]{line.substring(2), ""});
                } else if (!parts.isEmpty()) {
                    String[] last = parts.get(parts.size() - 1);
                    last[1] += line + "\n";
                    words += line.replaceAll("\\s", "").length();
                }
            }
            book.put("gender", gender.get(book.getString("category"))).put("word_count", words);
            books.add(book);
            byId.put(book.getString("id"), book);
            chapters.put(book.getString("id"), parts);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    public static ContentServer start() throws Exception {
        ContentServer content = new ContentServer();
        content.server.start();
        return content;
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Points the app at this server: writes the saved base URL (SharedPreferences sp_base_url,
     * {api, s}) and runs the app's ServiceHub.checkNeedChangeBaseUrl, which applies it; points
     * the base-URL lookup (ServiceHub.SETTING) here; and hands out the remote config of
     * data/remote_config.json as the services would: CloudMatch's cloudmatch.json in the app's
     * files dir and MTA's custom properties.
     */
    public void applySettings(Context context) {
        try {
            SpUtil.putString(context, "sp_base_url", baseUrlJson());
            JSONObject remote = new JSONObject(read(new File(DATA, "remote_config.json")));
            Files.write(new File(context.getFilesDir(), "cloudmatch.json").toPath(),
                    remote.getJSONObject("cloudmatch").toString().getBytes(StandardCharsets.UTF_8));
            JSONObject mta = remote.getJSONObject("mta");
            for (Iterator<String> keys = mta.keys(); keys.hasNext(); ) {
                String key = keys.next();
                StatConfig.setCustomProperty(key, mta.getString(key));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty(ServiceHub.SETTING, baseUrl());
        ServiceHub.getInstance().checkNeedChangeBaseUrl();
    }

    /** The action reports received, as JSON bodies. */
    public List<String> reports() {
        return new ArrayList<>(reports);
    }

    private String baseUrlJson() throws Exception {
        return new JSONObject().put("api", baseUrl() + "/").put("s", baseUrl()).toString();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String[] p = ex.getRequestURI().getPath().substring(1).split("/");
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String body = read(ex.getRequestBody());
            String path = String.join("/", p);
            Object answer;
            if (path.equals("v1/base_url")) {
                sendCrypted(ex, baseUrlJson().getBytes(StandardCharsets.UTF_8));
                return;
            } else if (p[0].equals("chapter") && p.length == 3 && chapters.containsKey(p[1])) {
                List<String[]> parts = chapters.get(p[1]);
                int index = Integer.parseInt(p[2]) - 1;
                if (index < 0 || index >= parts.size()) {
                    send(ex, 404, "text/plain", new byte[0]);
                    return;
                }
                byte[] text = parts.get(index)[1].getBytes(StandardCharsets.UTF_8);
                for (int i = 0; i < text.length; i++) {
                    text[i] = (byte) (text[i] ^ ((i * 7 + 0x5A) & 0xFF));
                }
                sendCrypted(ex, text);
                return;
            } else if (p[0].equals("images")) {
                send(ex, 200, "image/png", placeholder(path));
                return;
            } else if (p.length == 6 && path.startsWith("v2/card/gender/") && p[4].equals("picked")) {
                answer = feed(p[5].equals("1") ? "picked" : "channel", Integer.parseInt(p[3]));
            } else if (path.equals("v1/special_list")) {
                JSONArray items = new JSONArray();
                for (JSONObject topic : topics()) {
                    items.put(new JSONObject().put("type", 0).put("id", topic.getString("id"))
                            .put("name", topic.getString("name")).put("banner", banner(topic)).put("is_special", 1));
                }
                answer = items;
            } else if (path.equals("v1/classify")) {
                answer = data.getJSONArray("categories");
            } else if (p.length == 4 && p[0].equals("v1") && p[1].equals("classify") && p[3].equals("books")) {
                int type = intOf(q, "type", 0);
                answer = page(select(b -> b.optString("category").equals(p[2])
                        && (type == 0 || b.optInt("finished") == (type == 1 ? 1 : 0)), "hot"), q);
            } else if (path.equals("v1/search")) {
                String word = q.getOrDefault("keyword", "");
                answer = page(select(b -> !word.isEmpty() && (b.optString("name").contains(word)
                        || b.optString("author").contains(word)), "hot"), q);
            } else if (path.equals("v1/search/hot_words")) {
                answer = data.getJSONArray("hot_words");
            } else if (path.equals("v1/search/suggest")) {
                String word = q.getOrDefault("keyword", "");
                JSONArray keywords = new JSONArray();
                for (JSONObject b : select(b -> true, "hot")) {
                    for (String key : new String[]{"name", "author"}) {
                        if (!word.isEmpty() && b.getString(key).contains(word)) {
                            keywords.put(b.getString(key));
                        }
                    }
                }
                send(ex, 200, "application/json", new JSONObject().put("ok", true).put("keywords", keywords)
                        .toString().getBytes(StandardCharsets.UTF_8));
                return;
            } else if (path.equals("v1/rank") || path.equals("v1/new_books")) {
                answer = page(byGender(select(b -> true, path.equals("v1/rank") ? "hot" : "date"),
                        intOf(q, "gender", 1)), q);
            } else if (p.length == 3 && p[0].equals("v1") && p[1].equals("special") && topic(p[2]) != null) {
                JSONObject topic = topic(p[2]);
                JSONArray list = new JSONArray();
                for (int i = 0; i < topic.getJSONArray("books").length(); i++) {
                    list.put(summary(byId.get(topic.getJSONArray("books").getString(i))));
                }
                answer = new JSONObject().put("id", topic.getString("id")).put("name", topic.getString("name"))
                        .put("banner", banner(topic)).put("description", topic.getString("description"))
                        .put("bgcolor", topic.getString("bgcolor")).put("book_list", list);
            } else if (p.length == 3 && p[0].equals("v1") && p[1].equals("book")) {
                answer = byId.containsKey(p[2]) ? summary(byId.get(p[2])) : JSONObject.NULL;
            } else if (p.length == 4 && p[1].equals("book") && p[3].equals("chapters") && byId.containsKey(p[2])) {
                JSONArray list = new JSONArray();
                List<String[]> parts = chapters.get(p[2]);
                for (int i = 0; i < parts.size(); i++) {
                    list.put(new JSONObject().put("id", String.valueOf(i + 1)).put("name", parts.get(i)[0]));
                }
                answer = new JSONObject().put("chapters", list);
            } else if (path.equals("v1/config")) {
                answer = data.getJSONObject("config");
            } else if (path.equals("v1/ts")) {
                answer = new JSONObject().put("ts", System.currentTimeMillis());
            } else if (path.equals("v1/books/status")) {
                List<String> ids = Arrays.asList(q.getOrDefault("ids", "").split(","));
                answer = page(select(b -> ids.contains(b.optString("id")), "date"), q);
            } else if (path.equals("xj/recommend")) {
                String group = q.getOrDefault("user_group", "");
                List<JSONObject> list = byGender(select(b -> true, "hot"), group.contains("female") ? 1 : 2);
                int from = (Math.max(1, new JSONObject(body).optInt("page", 1)) - 1) * 8;
                JSONArray items = new JSONArray();
                for (JSONObject b : list.subList(Math.min(from, list.size()), Math.min(from + 8, list.size()))) {
                    items.put(new JSONObject().put("itemId", b.getString("id")).put("name", b.getString("name"))
                            .put("author", b.getString("author")).put("cover", "cover/" + b.getString("id") + ".png")
                            .put("description", b.getString("description")));
                }
                send(ex, 200, "application/json", items.toString().getBytes(StandardCharsets.UTF_8));
                return;
            } else if (path.equals("xj/report")) {
                reports.add(body);
                answer = JSONObject.NULL;
            } else {
                send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            byte[] reply = new JSONObject().put("code", 0).put("data", answer).toString().getBytes(StandardCharsets.UTF_8);
            send(ex, 200, "application/json", reply);
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A feed: each section of the layout filled from the catalogue, the feed's gender first. */
    private JSONArray feed(String layout, int sex) throws Exception {
        JSONArray sections = data.getJSONObject("feeds").getJSONArray(layout);
        JSONArray feed = new JSONArray();
        for (int i = 0; i < sections.length(); i++) {
            JSONObject spec = sections.getJSONObject(i);
            JSONArray detail = new JSONArray();
            String source = spec.getString("source");
            List<JSONObject> list = byGender(select(b -> true, source.equals("new") ? "date" : source), sex);
            for (JSONObject b : list.subList(0, Math.min(spec.getInt("count"), list.size()))) {
                JSONObject item = summary(b);
                detail.put(item.put("image", item.getString("cover")).put("is_special", 0));
            }
            feed.put(new JSONObject().put("type", spec.getInt("type")).put("label", spec.optString("label"))
                    .put("detail", detail));
        }
        return feed;
    }

    /** The books that match, highest first by the key ("hot", "date" or "finished"). */
    private List<JSONObject> select(Predicate<JSONObject> match, String key) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject b : books) {
            if (match.test(b)) {
                list.add(b);
            }
        }
        list.sort(Comparator.comparing((JSONObject b) -> String.format("%12s", b.opt(key))).reversed());
        return list;
    }

    /** Stable reorder: books of the reader's gender (sp_sex) first. */
    private List<JSONObject> byGender(List<JSONObject> list, int sex) {
        int gender = sex == 2 ? 1 : 2;
        list.sort(Comparator.comparing((JSONObject b) -> b.optInt("gender") != gender));
        return list;
    }

    private JSONArray page(List<JSONObject> list, Map<String, String> q) throws Exception {
        int from = (Math.max(1, intOf(q, "page", 1)) - 1) * PAGE_SIZE;
        JSONArray page = new JSONArray();
        for (JSONObject b : list.subList(Math.min(from, list.size()), Math.min(from + PAGE_SIZE, list.size()))) {
            page.put(summary(b));
        }
        return page;
    }

    private JSONObject summary(JSONObject b) throws Exception {
        List<String[]> parts = chapters.get(b.getString("id"));
        JSONObject s = new JSONObject();
        for (String key : new String[]{"id", "name", "author", "description", "word_count", "finished"}) {
            s.put(key, b.get(key));
        }
        return s.put("cover", "cover/" + b.getString("id") + ".png").put("category", b.getString("category"))
                .put("chapter_count", parts.size()).put("last_chapter", parts.get(parts.size() - 1)[0])
                .put("update_time", b.getString("date"));
    }

    private List<JSONObject> topics() throws Exception {
        List<JSONObject> list = new ArrayList<>();
        JSONArray topics = data.getJSONArray("topics");
        for (int i = 0; i < topics.length(); i++) {
            list.add(topics.getJSONObject(i));
        }
        return list;
    }

    private JSONObject topic(String id) throws Exception {
        for (JSONObject topic : topics()) {
            if (topic.getString("id").equals(id)) {
                return topic;
            }
        }
        return null;
    }

    private static String banner(JSONObject topic) throws Exception {
        return "topic/" + topic.getString("id") + ".png";
    }

    private static byte[] placeholder(String path) throws IOException {
        BufferedImage image = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xFF) / 255f, 0.4f, 0.8f);
        for (int x = 0; x < 60; x++) {
            for (int y = 0; y < 80; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static int intOf(Map<String, String> q, String key, int def) {
        return q.containsKey(key) ? Integer.parseInt(q.get(key)) : def;
    }

    private static Map<String, String> query(String raw) throws Exception {
        Map<String, String> q = new LinkedHashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return q;
    }

    /** The body XORed with BodyCrypto's key and sent as Base64 with its header. */
    private static void sendCrypted(HttpExchange ex, byte[] plain) throws IOException {
        byte[] bytes = plain.clone();
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= CRYPTO_KEY[i % CRYPTO_KEY.length];
        }
        ex.getResponseHeaders().set("X-Body-Crypto", "xor");
        send(ex, 200, "application/octet-stream", Base64.getEncoder().encode(bytes));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
