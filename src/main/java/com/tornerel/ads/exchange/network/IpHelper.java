/*
 * Lazily learns the device's public IP. A GET to the address from DspMob.getIpUrl stores the
 * response body in ip. currentIp returns that value once known; until then it starts a fetch and
 * returns an empty string. A failed or empty reply schedules another attempt 5000 ms later on the
 * main looper, repeating until a non-empty body arrives. init keeps the application context and
 * triggers the first fetch.
 */
package com.tornerel.ads.exchange.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tornerel.ads.exchange.DspMob;
import com.tornerel.ads.exchange.http.AdHttpClient;

public class IpHelper {
    public final String tag = "IpHelper";
    public Context context;
    public String ip;
    /**
     * True while a request is in flight; fetchIp returns at once while it is set, so fetches never
     * overlap.
     */
    public boolean checking;

    public static IpHelper instance;

    public IpHelper() {
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        currentIp();
    }

    public static IpHelper getInstance() {
        if (instance == null) {
            synchronized (IpHelper.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new IpHelper();
                }
            }
        }
        return instance;
    }

    public String currentIp() {
        if (TextUtils.isEmpty(ip)) {
            fetchIp();
            return "";
        } else {
            return ip;
        }
    }

    private void fetchIp() {
        if (checking) return;
        checking = true;
        AdHttpClient.get(DspMob.getIpUrl("https://checkip.amazonaws.com"), null, new AdHttpClient.ExchangeRequestCallback() {
            @Override
            public void onSuccess(String requestResult) {
                ip = requestResult;
                // An empty body counts as a failure: ip stays empty, so currentIp keeps returning
                // "" and another attempt is scheduled. That retry runs 5000 ms later, after
                // checking has been cleared.
                if (TextUtils.isEmpty(ip)) {
                    scheduleRetry();
                }
                checking = false;
            }

            @Override
            public void onFail(int code) {
                checking = false;
                scheduleRetry();
            }
        });
    }

    private void scheduleRetry() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                fetchIp();
            }
        }, 5000);
    }

}
