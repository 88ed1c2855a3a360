/*
 * Holds one bid request as public fields and turns it into a JSON object. A nested builder
 * collects an id, an app, a device, an ext and a list of impressions, and it builds each
 * sub-builder as that sub-builder is passed in. build() hands the builder to a private constructor
 * that copies the field references across. toJson() then walks the fields and emits only the ones
 * that are set.
 */
package com.tornerel.ads.exchange.bid;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.tornerel.ads.exchange.rtb.bid.app.App;
import com.tornerel.ads.exchange.rtb.bid.device.Device;
import com.tornerel.ads.exchange.rtb.bid.ext.DeviceIdHelper;
import com.tornerel.ads.exchange.rtb.bid.imp.Impression;

public class BidRequest {
    /**
     * Generates a request id from the current time and a random UUID without dashes.
     * @return request id.
     */
    public static String generateId() {
        return String.valueOf(System.currentTimeMillis())
            .concat(UUID.randomUUID().toString().replace("-", ""));
    }

    /**
     * Request ID.
     */
    public String id;

    /**
     * Impression list.
     */
    public ArrayList<Impression> imps;

    /**
     * Device info.
     */
    public Device device;

    /**
     * App info.
     */
    public App app;

    /**
     * Request extension.
     */
    public DeviceIdHelper ext;

    public BidRequest() {

    }

    /**
     * Takes the builder's own imps list rather than a copy, so impressions added to the same
     * builder after build() also appear in the returned request.
     */
    private BidRequest(Builder builder) {
        this.id = Builder.getId(builder);
        this.imps = Builder.getImps(builder);
        this.app = Builder.getApp(builder);
        this.device = Builder.getDevice(builder);
        this.ext = Builder.getExt(builder);
    }

    public static Builder builder(){
        return new Builder();
    }

    public static class Builder{
        public String id;
        /**
         * Starts as an empty list, so a request built with no addImp call has an empty, non-null
         * imps field, which toJson() leaves out.
         */
        public ArrayList<Impression> imps = new ArrayList<Impression>();
        public App app;
        public Device device;
        public DeviceIdHelper ext;

        public Builder() {

        }

        public static String getId(Builder b) {
            return b.id;
        }

        public static ArrayList getImps(Builder b) {
            return b.imps;
        }

        public static App getApp(Builder b) {
            return b.app;
        }

        public static Device getDevice(Builder b) {
            return b.device;
        }

        public static DeviceIdHelper getExt(Builder b) {
            return b.ext;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        /**
         * Calls build() on the impression builder right away and appends the result; impressions
         * keep the order in which they were added.
         */
        public Builder addImp(Impression.ImpressionBuilder impressionBuilder) {
            this.imps.add(impressionBuilder.build());
            return this;
        }

        public Builder setApp(App.AppBuilder appBuilder) {
            this.app = appBuilder.build();
            return this;
        }

        public Builder setDevice(Device.DeviceBuilder deviceBuilder) {
            this.device = deviceBuilder.build();
            return this;
        }

        public Builder setExt(DeviceIdHelper.ExtBuilder extBuilder) {
            this.ext = extBuilder.build();
            return this;
        }

        public BidRequest build() {
            return new BidRequest(this);
        }
    }



    public JSONObject toJson() {
        JSONObject jsonObj = new JSONObject();

        // Each field is written in its own try block, so a JSONException on one key is printed and
        // skipped while the remaining keys are still written.
        try {
            if (id != null) {
                jsonObj.put("id", id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // The imp key is written only when the list is non-null and has at least one entry;
            // each impression's own JSON goes into the array in list order.
            if (imps != null && !imps.isEmpty()) {
                JSONArray array = new JSONArray();
                for (Impression imp : imps) {
                    array.put(imp.toJson());
                }
                jsonObj.put("imp",array);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (app != null) {
                jsonObj.put("app", app.toJson());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (device != null) {
                jsonObj.put("device", device.toJson());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (ext != null) {
                jsonObj.put("ext", ext.toJson());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObj;
    }
}
