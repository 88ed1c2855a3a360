package com.tornerel.ads.exchange.bid.response.model;

import com.tornerel.ads.exchange.network.ResponseParser;

import org.json.JSONObject;

/**
 * One bid: "adm" holds the creative markup {"crtype": "json"|"html"|"vast", "response": "..."}, and
 * "native" an OpenRTB native response string {"native": {...}}. Absent keys read as "".
 */
public class AdItem {
    public String id;
    public String impId;
    public double price;
    /**
     * adm is never null: it stays "" when parse gets null, and optString returns "" for an absent
     * key.
     */
    public String adm = "";
    public String nativeJson = "";

    public static AdItem parse(JSONObject json) {
        AdItem item = new AdItem();
        if (json != null) {
            item.id = json.optString("id");
            item.impId = json.optString("impid");
            // A missing or non-numeric price reads as 0.
            item.price = json.optDouble("price", 0);
            item.adm = json.optString("adm");
            item.nativeJson = json.optString("native");
        }
        return item;
    }

    public String getId() {
        return id;
    }

    public String getAdm() {
        return adm;
    }

    public String getNativeJson() {
        return nativeJson;
    }

    /**
     * The creative itself: the "response" string inside the markup.
     */
    public String getContent() {
        return ResponseParser.parseResponse(adm);
    }
}
