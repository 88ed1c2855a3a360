/*
 * Sends analytics events fire-and-forget. Each overload builds the body through the matching
 * EventGenerator.buildEvent and POSTs it with AdHttpClient to the address returned by
 * DspMob.getEventUrl, passing null as the second argument. Neither overload returns a value or
 * retries.
 */
package com.tornerel.ads.exchange.event;

import android.content.Context;

import com.tornerel.ads.exchange.DspMob;
import com.tornerel.ads.exchange.http.AdHttpClient;
import com.tornerel.ads.exchange.util.Logger;

public class EventSubmitter {

    public static void submit(Context context, String event) {
        String rawRequest = EventGenerator.buildEvent(context, event);
        AdHttpClient.post(DspMob.getEventUrl("https://sdkevent.example/v1/event"), null, rawRequest, new AdHttpClient.ExchangeRequestCallback() {
            @Override
            public void onSuccess(String requestResult) {
                Logger.log("Submitter", "result is " + requestResult);
            }

            @Override
            public void onFail(int code) {
                Logger.log("Submitter", "the errer code is " + code);
            }
        });
    }

    public static void submit(Context context, String event, String description) {
        String rawRequest = EventGenerator.buildEvent(context, event, description);
        AdHttpClient.post(DspMob.getEventUrl("https://sdkevent.example/v1/event"), null, rawRequest, new AdHttpClient.ExchangeRequestCallback() {
            @Override
            public void onSuccess(String requestResult) {
                Logger.log("Submitter", "result is " + requestResult);
            }

            @Override
            public void onFail(int code) {
                Logger.log("Submitter", "the errer code is " + code);
            }
        });
    }

}
