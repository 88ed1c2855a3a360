package coin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import ads.config.RequestManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Stand-in for the app's coin server that ads.config.RequestManager talks to. It runs on 127.0.0.1
 * on a free port and keeps each user's coins and cash in memory, by the table in data/coin.json.
 * A request's user is found by its id, or by its device id (a new device makes a new user). POST
 * /user/info answers the user's id, token, balance, small amount and daily limit; /coin/award
 * grants the coins its table gives a task, within the daily limit; /coin/double doubles one award
 * once, within that limit too; /coin/exchange turns coins into cash at its rate; /cash/withdraw
 * takes an amount between its minimum and maximum (or, once, the small amount) that the cash
 * covers, and refuses others.
 * Nothing in it pays anyone: a withdraw only lowers the cash it keeps.
 */
public class CoinServer {
    private static final File DATA = new File("stubs/server/coin/data/coin.json");

    private final HttpServer server;
    private final JSONObject table;
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> devices = new HashMap<>();
    private final Map<String, Award> awards = new HashMap<>();

    private static class User {
        String id;
        String deviceId;
        String token = UUID.randomUUID().toString();
        long gold;
        long cents;
        boolean withdrawn;
        LocalDate day;
        long earned;
    }

    private static class Award {
        User user;
        int coin;
        boolean doubled;
    }

    private CoinServer() throws Exception {
        table = new JSONObject(new String(Files.readAllBytes(DATA.toPath()), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    public static CoinServer start() throws Exception {
        CoinServer coin = new CoinServer();
        coin.server.start();
        return coin;
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Points the client at this server through its one setting (RequestManager.SETTING). */
    public void applySettings() {
        System.setProperty(RequestManager.SETTING, baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        String answer;
        try {
            answer = answer(ex.getRequestURI().getPath(), new JSONObject(read(ex.getRequestBody()))).toString();
        } catch (Exception e) {
            answer = "{\"code\":500,\"msg\":" + JSONObject.quote(String.valueOf(e)) + "}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JSONObject answer(String path, JSONObject body) throws Exception {
        User user = user(body);
        if (user == null) {
            return fail(404, "用户不存在");
        }
        switch (path) {
            case "/user/info":
                return reply(user).put("userId", user.id).put("deviceId", user.deviceId).put("token", user.token)
                        .put("smallAmount", user.withdrawn ? 0 : table.getDouble("small_amount"))
                        .put("dailyLimit", table.getInt("daily_limit"));
            case "/coin/award":
                return award(user, table.getJSONObject("tasks").optInt(body.optString("task")));
            case "/coin/double":
                return doubleAward(user, awards.get(body.optString("id")));
            case "/coin/exchange":
                return exchange(user, body.optLong("coin"));
            case "/cash/withdraw":
                return withdraw(user, Math.round(body.optDouble("amount", 0) * 100));
            default:
                return fail(404, "未知请求");
        }
    }

    private User user(JSONObject body) {
        if (body.has("userId")) {
            return users.get(body.optString("userId"));
        }
        String deviceId = body.optString("deviceId");
        User user = devices.get(deviceId);
        if (user == null) {
            user = new User();
            user.id = "u" + (users.size() + 1);
            user.deviceId = deviceId;
            users.put(user.id, user);
            devices.put(deviceId, user);
        }
        return user;
    }

    private JSONObject award(User user, int coin) throws Exception {
        if (coin <= 0) {
            return fail(1, "没有这项奖励");
        }
        if (!earn(user, coin)) {
            return fail(2, "今日金币已达上限");
        }
        Award award = new Award();
        award.user = user;
        award.coin = coin;
        String id = "r" + (awards.size() + 1);
        awards.put(id, award);
        return reply(user).put("data", new JSONObject().put("reward", new JSONObject().put("id", id).put("coin", coin))
                .put("award", new JSONObject().put("amount", coin)).put("total", user.gold));
    }

    private JSONObject doubleAward(User user, Award award) throws Exception {
        if (award == null || award.user != user) {
            return fail(1, "没有这项奖励");
        }
        if (award.doubled) {
            return fail(3, "该奖励已翻倍");
        }
        if (!earn(user, award.coin)) {
            return fail(2, "今日金币已达上限");
        }
        award.doubled = true;
        return reply(user).put("data", new JSONObject().put("coin", award.coin * 2).put("total", user.gold));
    }

    /** Pays coins that count toward today's limit; false, paying none, past it. */
    private boolean earn(User user, int coin) throws Exception {
        if (!LocalDate.now().equals(user.day)) {
            user.day = LocalDate.now();
            user.earned = 0;
        }
        if (user.earned + coin > table.getInt("daily_limit")) {
            return false;
        }
        user.earned += coin;
        user.gold += coin;
        return true;
    }

    private JSONObject exchange(User user, long coin) throws Exception {
        long rate = table.getLong("rate");
        long cents = coin * 100 / rate;
        if (coin > user.gold || cents < 1) {
            return fail(4, "金币不足");
        }
        user.gold -= cents * rate / 100;
        user.cents += cents;
        return reply(user);
    }

    private JSONObject withdraw(User user, long cents) throws Exception {
        long min = cents(table.getDouble("min_withdraw"));
        long max = cents(table.getDouble("max_withdraw"));
        boolean small = !user.withdrawn && cents == cents(table.getDouble("small_amount"));
        if (cents < min && !small) {
            return fail(5, "最低提现" + yuan(min) + "元");
        }
        if (cents > max) {
            return fail(6, "单次最多提现" + yuan(max) + "元");
        }
        if (cents > user.cents) {
            return fail(7, "余额不足");
        }
        user.cents -= cents;
        user.withdrawn = true;
        return reply(user);
    }

    private JSONObject reply(User user) throws Exception {
        return new JSONObject().put("code", 0).put("msg", "ok").put("gold", user.gold).put("money", user.cents / 100.0);
    }

    private static JSONObject fail(int code, String msg) throws Exception {
        return new JSONObject().put("code", code).put("msg", msg);
    }

    private static long cents(double yuan) {
        return Math.round(yuan * 100);
    }

    private static String yuan(long cents) {
        return BigDecimal.valueOf(cents, 2).stripTrailingZeros().toPlainString();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }
}
