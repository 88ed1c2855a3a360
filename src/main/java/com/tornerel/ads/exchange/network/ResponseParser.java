/*
 * Pulls one top-level string field out of a JSON reply: parseResponse reads "response" and
 * parseCrtype reads "crtype". optString gives "" for a missing key, and malformed JSON is caught
 * and also yields "", so callers cannot tell the two cases apart.
 */
package com.tornerel.ads.exchange.network;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser {
    public static String parseResponse(String rawResponse) {
        try {
            JSONObject jsonObject = new JSONObject(rawResponse);
            return jsonObject.optString("response");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String parseCrtype(String rawResponse) {
        try {
            JSONObject jsonObject = new JSONObject(rawResponse);
            return jsonObject.optString("crtype");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }
}
