package exchange;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tornerel.ads.exchange.DspMob;

import report.submit.InsightReporter;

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
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the ad exchange that com.tornerel.ads.exchange talks to, with the hosts beside it
 * (public-IP check, SDK event and ad report endpoints). It runs on 127.0.0.1 on a free port and
 * answers from data/ads.json: POST /{pub}/bid holds an auction among the ads whose tag id and
 * format (native, instl, banner) fit an impression and whose price clears its floor, and answers
 * the best one as an OpenRTB bid (json, html or VAST creative, or a native response), or 204 for no
 * fill; /{pub}/ssp is the legacy html endpoint; GET /ip, POST /v1/event and /ggza, the ad report,
 * which it decodes with the key and IV that the app's remote config holds (remoteConfig(), from
 * data "report"); GET /track/* counts tracker hits; GET /media/* serves the image and video files.
 * "{base}" in the data is this server's address. posts() gives the bodies posted, reports decoded.
 */
public class ExchangeServer {
    private static final File DATA = new File("stubs/server/exchange/data");

    private final HttpServer server;
    private final JSONObject data;
    private final JSONObject publisher;
    private final Map<String, Integer> hits = new ConcurrentHashMap<>();
    private final Map<String, List<String>> posts = new ConcurrentHashMap<>();

    private ExchangeServer() throws Exception {
        data = new JSONObject(new String(Files.readAllBytes(new File(DATA, "ads.json").toPath()), StandardCharsets.UTF_8));
        publisher = data.getJSONObject("publisher");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    public static ExchangeServer start() throws Exception {
        ExchangeServer exchange = new ExchangeServer();
        exchange.server.start();
        return exchange;
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * The one setting (DspMob.SETTING) that points the exchange client at this server.
     */
    public String settings() {
        try {
            return new JSONObject(publisher.toString()).put("domain", baseUrl() + "/")
                    .put("ip_url", baseUrl() + "/ip").put("event_url", baseUrl() + "/v1/event").toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void applySettings() {
        System.setProperty(DspMob.SETTING, settings());
        System.setProperty(InsightReporter.SETTING, baseUrl());
    }

    /** The app's remote config (CloudMatch's cloudmatch.json) with the ad report's key and IV. */
    public String remoteConfig() throws Exception {
        return data.getJSONObject("report").toString();
    }

    public int hits(String path) {
        Integer count = hits.get(path);
        return count == null ? 0 : count;
    }

    public List<String> posts(String path) {
        List<String> bodies = posts.get(path);
        return bodies == null ? Collections.<String>emptyList() : new ArrayList<>(bodies);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            hits.merge(path, 1, Integer::sum);
            String body = read(ex.getRequestBody());
            if (path.equals("/ggza")) {
                body = decode(new JSONObject(body).getString("data"));
            }
            if ("POST".equals(ex.getRequestMethod())) {
                posts.computeIfAbsent(path, k -> Collections.synchronizedList(new ArrayList<String>())).add(body);
            }
            String pub = "/" + publisher.getString("pub_name") + "/";
            if (path.equals(pub + "bid") || path.equals(pub + "ssp")) {
                if (!publisher.getString("token").equals(ex.getRequestHeaders().getFirst("X-SSP-Token"))) {
                    send(ex, 401, "text/plain", new byte[0]);
                } else {
                    String answer = path.endsWith("bid") ? bid(new JSONObject(body)) : ssp(ex.getRequestURI().getRawQuery());
                    sendText(ex, answer == null ? 204 : 200, "application/json", answer);
                }
            } else if (path.equals("/ip")) {
                sendText(ex, 200, "text/plain", ex.getRemoteAddress().getAddress().getHostAddress());
            } else if (path.equals("/v1/event") || path.equals("/ggza")) {
                sendText(ex, 200, "application/json", "{\"code\":0}");
            } else if (path.startsWith("/track/")) {
                send(ex, 204, "text/plain", new byte[0]);
            } else if (path.startsWith("/media/") && new File(DATA, path.substring(7)).isFile()) {
                String type = path.endsWith(".mp4") ? "video/mp4" : "image/png";
                send(ex, 200, type, Files.readAllBytes(new File(DATA, path.substring(7)).toPath()));
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * The auction: the highest-priced ad that fits one of the impressions wins.
     */
    private String bid(JSONObject request) throws Exception {
        JSONArray imps = request.optJSONArray("imp");
        JSONArray ads = data.getJSONArray("ads");
        JSONObject best = null;
        JSONObject bestImp = null;
        for (int i = 0; imps != null && i < imps.length(); i++) {
            JSONObject imp = imps.getJSONObject(i);
            String format = imp.has("native") ? "native" : imp.optInt("instl") == 1 ? "instl" : "banner";
            for (int j = 0; j < ads.length(); j++) {
                JSONObject ad = ads.getJSONObject(j);
                if (ad.getString("tagid").equals(imp.optString("tagid")) && ad.getString("format").equals(format)
                        && ad.getDouble("price") >= imp.optDouble("bidfloor", 0)
                        && (best == null || ad.getDouble("price") > best.getDouble("price"))) {
                    best = ad;
                    bestImp = imp;
                }
            }
        }
        if (best == null) {
            return null;
        }
        JSONObject bid = new JSONObject().put("id", best.getString("id")).put("impid", bestImp.optString("id"))
                .put("price", best.getDouble("price"));
        if (best.has("native")) {
            bid.put("native", new JSONObject().put("native", best.get("native")).toString());
        } else {
            bid.put("adm", markup(best));
        }
        JSONObject seat = new JSONObject().put("seat", "standin").put("bid", new JSONArray().put(bid));
        return new JSONObject().put("id", request.optString("id")).put("seatbid", new JSONArray().put(seat)).toString();
    }

    private String decode(String report) throws Exception {
        JSONObject keys = data.getJSONObject("report");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keys.getString("cf_nm").getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(keys.getString("cf_iv").getBytes(StandardCharsets.UTF_8)));
        return new String(cipher.doFinal(Base64.getDecoder().decode(report)), StandardCharsets.UTF_8);
    }

    private String markup(JSONObject ad) throws Exception {
        return new JSONObject().put("crtype", ad.getString("crtype")).put("response", ad.get("response").toString()).toString();
    }

    /**
     * Legacy html interstitial: the best html ad that clears the bidfloor query parameter.
     */
    private String ssp(String query) throws Exception {
        double floor = 0;
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("bidfloor=")) {
                floor = Double.parseDouble(URLDecoder.decode(pair.substring(9), "UTF-8"));
            }
        }
        JSONArray ads = data.getJSONArray("ads");
        JSONObject best = null;
        for (int j = 0; j < ads.length(); j++) {
            JSONObject ad = ads.getJSONObject(j);
            if ("html".equals(ad.optString("crtype")) && ad.getDouble("price") >= floor
                    && (best == null || ad.getDouble("price") > best.getDouble("price"))) {
                best = ad;
            }
        }
        return best == null ? null : new JSONObject().put("html_string", best.getString("response")).toString();
    }

    private void sendText(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] bytes = text == null ? new byte[0] : text.replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8);
        String accept = ex.getRequestHeaders().getFirst("Accept-Encoding");
        if (code == 200 && accept != null && accept.contains("gzip")) {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
                gzip.write(bytes);
            }
            bytes = zipped.toByteArray();
            ex.getResponseHeaders().set("Content-Encoding", "gzip");
        }
        send(ex, code, type, bytes);
    }

    private void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean empty = code == 204 || bytes.length == 0;
        ex.sendResponseHeaders(code, empty ? -1 : bytes.length);
        if (!empty) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
