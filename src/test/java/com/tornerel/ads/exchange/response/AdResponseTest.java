package com.tornerel.ads.exchange.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tornerel.ads.exchange.network.ResponseParser;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdResponseTest {

    @Test
    public void exchangeReplyParsesIntoOneAd() throws Exception {
        JSONObject ad = new JSONObject()
                .put("req_id", "r1").put("pid", "p9").put("ader_id", "slot").put("title", "A book")
                .put("creative_type", 3).put("width", 640)
                .put("monitorUrl", new JSONArray().put("http://t/imp"))
                .put("clickUrl", "http://t/click");
        String reply = new JSONObject().put("crtype", "json").put("response", ad.toString()).toString();

        assertEquals("json", ResponseParser.parseCrtype(reply));
        AdResponse response = AdResponse.parse(ResponseParser.parseResponse(reply));
        assertEquals("p9", response.placeId);
        assertEquals("slot", response.adSlotId);
        assertEquals("A book", response.getTitle());
        assertEquals(3, response.getCreativeType());
        assertEquals(Integer.valueOf(0), response.getHeight());
        assertEquals("http://t/imp", response.getMonitorUrls().getString(0));
        // a single URL string is not a list
        assertNull(response.getClickUrls());
        assertEquals("", response.getDeepLink());
    }

    @Test
    public void malformedRepliesGiveNoAd() {
        assertEquals("", ResponseParser.parseCrtype("<html>"));
        assertEquals("", ResponseParser.parseCrtype("{}"));
        assertEquals("", ResponseParser.parseResponse("not json"));
        assertNull(AdResponse.parse(""));
    }
}
