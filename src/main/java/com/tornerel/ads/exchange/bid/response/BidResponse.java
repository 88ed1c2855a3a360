/*
 * Parses an OpenRTB bid response JSON into plain lists, keeping seats and bids in the order they
 * appear. parse does not fail on missing keys: an absent seatbid array gives no seats, a seat
 * entry without a bid array adds an empty SeatBid, and each bid goes through AdItem.parse.
 */
package com.tornerel.ads.exchange.bid.response;

import com.tornerel.ads.exchange.bid.response.model.AdItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An OpenRTB bid response: {"id", "seatbid": [{"seat", "bid": [AdItem...]}]}. A missing seat or bid
 * makes the getters throw IndexOutOfBoundsException, as an empty List does.
 */
public class BidResponse {
    public String id;
    public final List<SeatBid> seatBids = new ArrayList<>();

    public static BidResponse parse(JSONObject json) {
        BidResponse response = new BidResponse();
        response.id = json.optString("id");
        JSONArray seats = json.optJSONArray("seatbid");
        for (int i = 0; seats != null && i < seats.length(); i++) {
            SeatBid seat = new SeatBid();
            JSONObject seatJson = seats.optJSONObject(i);
            // A seat entry that is not an object still yields an empty SeatBid, so later seats
            // keep their array index.
            JSONArray bids = seatJson == null ? null : seatJson.optJSONArray("bid");
            for (int j = 0; bids != null && j < bids.length(); j++) {
                seat.bids.add(AdItem.parse(bids.optJSONObject(j)));
            }
            response.seatBids.add(seat);
        }
        return response;
    }

    public SeatBid getSeatBid(int index) {
        return seatBids.get(index);
    }

    public static class SeatBid {
        public final List<AdItem> bids = new ArrayList<>();

        public AdItem getBid(int index) {
            return bids.get(index);
        }
    }
}
