package ads.config;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.novel.ads.core.model.result.PerformResult;
import app.novel.ads.core.model.result.ResultHelper;
import app.util.JsonUtils;
import lib.app.main.core.util.SpUtils;
import lib.reward.module.user.mine.data.manager.GoldManager;
import lib.reward.module.user.mine.data.manager.MoneyManager;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import reward.model.response.DoubleRewardResponse;
import reward.model.response.EggRewardResponse;
import reward.model.response.user.UserInfo;

/**
 * The client of the app's coin server: user info, coin awards and their doubling, coin to cash
 * exchange and withdraw. Each request is a JSON POST carrying the user's id (once known) and the
 * device id; the reply is parsed on a background thread and handed to the callback on the main
 * thread, after a successful reply's balance has been written to GoldManager and MoneyManager.
 */
public class RequestManager {
    /** The system property holding the coin server's base URL, e.g. "http://127.0.0.1:8080". */
    public static final String SETTING = "reward.api";

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Created lazily under the class lock, so all callers share one OkHttpClient and its
     * connection pool.
     */
    private static RequestManager instance;

    private final OkHttpClient client = new OkHttpClient();
    /**
     * Every callback is posted here, so callbacks run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    public void getUserInfo(ResultCallback<UserInfo> callback) {
        post("user/info", new HashMap<String, Object>(), UserInfo.class, new PerformResultCallback(LoadListener.getInstance(), callback));
    }

    /** Awards the coins a task ("egg", "read") earns; the reply names the reward for doubling. */
    public void award(String task, ResultCallback<EggRewardResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("task", task);
        post("coin/award", params, EggRewardResponse.class, new RewardResultCallback(LoadListener.getInstance(), callback));
    }

    public void doubleAward(String rewardId, ResultCallback<DoubleRewardResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", rewardId);
        post("coin/double", params, DoubleRewardResponse.class, new RewardResultCallback(LoadListener.getInstance(), callback));
    }

    public void exchange(long coin, ResultCallback<PerformResult> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("coin", coin);
        post("coin/exchange", params, PerformResult.class, new PerformResultCallback(LoadListener.getInstance(), callback));
    }

    /** Asks to withdraw an amount of cash in yuan. */
    public void withdraw(double amount, ResultCallback<PerformResult> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("amount", amount);
        post("cash/withdraw", params, PerformResult.class, new PerformResultCallback(LoadListener.getInstance(), callback));
    }

    public <T extends PerformResult> void post(String path, Map<String, Object> params, final Class<T> type, final Callback<? super T> callback) {
        // Written into the caller's map, so that map is changed. These two keys override any the
        // caller set.
        params.put("userId", LoadListener.getInstance().userId);
        params.put("deviceId", deviceId());
        Request request;
        try {
            // An empty or malformed base URL makes the builder throw IllegalArgumentException. The
            // error reaches onError on the main thread, like a network failure.
            request = new Request.Builder().url(System.getProperty(SETTING, "") + "/" + path)
                    .post(RequestBody.create(JSON, JsonUtils.toJson(params))).build();
        } catch (final IllegalArgumentException e) {
            handler.post(() -> callback.onError(e));
            return;
        }
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Reading and parsing run on OkHttp's background thread; only the parsed
                    // result crosses to the main thread.
                    final T result = JsonUtils.fromJson(response.body().string(), type);
                    handler.post(() -> {
                        // Balances are written only for a successful reply, and before the
                        // callback, so the callback already sees the new values.
                        if (ResultHelper.isSuccess(result)) {
                            GoldManager.getInstance().setGoldCount(result.gold);
                            MoneyManager.getInstance().setMoney(result.money);
                        }
                        callback.onSuccess(false, result);
                    });
                } catch (final Exception e) {
                    // A read or parse failure reaches onError instead of onSuccess.
                    handler.post(() -> callback.onError(e));
                } finally {
                    // Closed on every path so the connection is released.
                    response.close();
                }
            }
        });
    }

    private static String deviceId() {
        // Made once and kept in preferences, so later requests carry the same device id.
        String id = SpUtils.getString("reward_device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            SpUtils.putString("reward_device_id", id);
        }
        return id;
    }

    /**
     * A request's outcome: the parsed reply (cached is false: replies are never cached), or the
     * transport or parse error.
     */
    public abstract static class Callback<T> {
        public abstract void onError(Exception e);

        public abstract void onSuccess(boolean cached, T result);
    }
}
