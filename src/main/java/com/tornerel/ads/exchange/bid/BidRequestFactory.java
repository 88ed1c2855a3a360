/*
 * Builds the JSON body of a bid request for four ad kinds: sized banners, interstitials, native
 * ads and video. Each method fills the same app block (publisher name, package bundle, version,
 * label) and the same device block (screen size and density, advertising id, user agent, current
 * IP, carrier) from the Context. It then adds impressions specific to its ad kind and the ext
 * block from buildExt(). Each call makes a fresh request id, logs the body and returns it as a
 * string, and nothing is kept between calls.
 */
package com.tornerel.ads.exchange.bid;

import android.content.Context;

import com.tornerel.ads.exchange.AdSize;
import com.tornerel.ads.exchange.rtb.bid.app.App;
import com.tornerel.ads.exchange.rtb.bid.device.Carrier;
import com.tornerel.ads.exchange.rtb.bid.device.Device;
import com.tornerel.ads.exchange.rtb.bid.ext.DeviceIdHelper;
import com.tornerel.ads.exchange.rtb.bid.imp.Banner;
import com.tornerel.ads.exchange.rtb.bid.imp.Format;
import com.tornerel.ads.exchange.rtb.bid.imp.Impression;
import com.tornerel.ads.exchange.rtb.bid.imp.NativeRequest;
import com.tornerel.ads.exchange.util.ConnectionInfo;
import com.tornerel.ads.exchange.util.DeviceInfo;
import com.tornerel.ads.exchange.util.Logger;
import com.tornerel.ads.exchange.network.IpHelper;
import com.tornerel.ads.exchange.network.device.GaidProvider;

public class BidRequestFactory {
    /**
     * Returns a body with one or two impressions sized from adSize, which must be non-null; tagId
     * and bidFloor are copied onto every impression.
     */
    public static String buildRequest(Context context, String pubName, String tagId, float bidFloor, AdSize adSize) {

        // The builder stays in a local variable instead of being finished in one chain, because
        // which impressions get added depends on the ad height checked below.
        BidRequest.Builder builder = BidRequest.builder()
                .setId(BidRequest.generateId())
                .setApp(App.builder()
                        .setPubName(pubName)
                        .setBundle(App.getBundle(context))
                        .setVersion(App.getVersion(context))
                        .setAppName(BidRequestHelper.getAppName(context))
                )
                .setDevice(Device.builder()
                        .setScreenWidth(DeviceInfo.getScreenWidth(context))
                        .setScreenHeight(DeviceInfo.getScreenHeight(context))
                        .setScreenDensity(DeviceInfo.getScreenDensity(context))
                        .setGaid(GaidProvider.getGaid(context))
                        .setUserAgent(Device.getUserAgent(context))
                        .setIp(IpHelper.getInstance().currentIp())
                        .setCarrier(Carrier.fromContext(context)))

                ;

        //for banner
        if (adSize.getHeight() >= 250) {
            // Heights of 250 or more get two impressions of the same size, one carrying a Format
            // and one a Banner. For example, 300x250 gets both, while 320x50 falls to the else
            // branch and gets only the Banner one.
            builder.addImp(Impression.builder()
                    .setTagId(tagId)
                    .setInterstitial(0)
                    .setBidFloor(bidFloor)
                    .setFormat(Format.builder()
                            .setWidth(adSize.getWidth())
                            .setHeight(adSize.getHeight())));
            // Same tag, floor and size as the impression above, but carried as a Banner object
            // instead of a Format.
            builder.addImp(Impression.builder()
                    .setTagId(tagId)
                    .setInterstitial(0)
                    .setBidFloor(bidFloor)
                    .setBanner(Banner.builder().setWidth(adSize.getWidth()).setHeight(adSize.getHeight())));
        } else {
            builder.addImp(Impression.builder()
                    .setTagId(tagId)
                    .setInterstitial(0)
                    .setBidFloor(bidFloor)
                    .setBanner(Banner.builder().setWidth(adSize.getWidth()).setHeight(adSize.getHeight())));
        }

        // buildExt returns an unbuilt ext builder, and setExt builds it here, so the device ids
        // and connection type are read at this point.
        builder.setExt(buildExt(context));


        BidRequest request = builder.build();
        // toJson() runs once for the log line and again for the return value; both serialize the
        // same built request, so the logged and returned bodies carry the same id and fields.
        Logger.log("BidRequestFactory", "the post body is " + request.toJson().toString());
        return request.toJson().toString();
    }

    /**
     * Sends two impressions, both flagged interstitial with value 1 and fixed at 320x480 whatever
     * screen size the device block reports, one as a Banner and one as a Format.
     */
    public static String buildInterstitialRequest(Context context, String pubName, String tagId, float bidFloor) {
        //for interstitial

        BidRequest request = BidRequest.builder()
                .setId(BidRequest.generateId())
                .setApp(App.builder()
                        .setPubName(pubName)
                        .setBundle(App.getBundle(context))
                        .setVersion(App.getVersion(context))
                        .setAppName(BidRequestHelper.getAppName(context)))
                .setDevice(Device.builder()
                        .setScreenWidth(DeviceInfo.getScreenWidth(context))
                        .setScreenHeight(DeviceInfo.getScreenHeight(context))
                        .setScreenDensity(DeviceInfo.getScreenDensity(context))
                        .setGaid(GaidProvider.getGaid(context))
                        .setUserAgent(Device.getUserAgent(context))
                        .setIp(IpHelper.getInstance().currentIp())
                        .setCarrier(Carrier.fromContext(context)))
                .addImp(Impression.builder()
                        .setTagId(tagId)
                        .setInterstitial(1)
                        .setBidFloor(bidFloor)
                        .setBanner(Banner.builder().setWidth(320).setHeight(480)))
                .addImp(Impression.builder()
                        .setTagId(tagId)
                        .setInterstitial(1)
                        .setBidFloor(bidFloor)
                        .setFormat(Format.builder().setWidth(320).setHeight(480)))
                .setExt(buildExt(context))
                .build();

        Logger.log("BidRequestFactory", "the post body is " + request.toJson().toString());

        return request.toJson().toString();
    }

    /**
     * Sends two native impressions that differ only in primaryLayout versus secondaryLayout. Both
     * ask for native version 1.2, title length 40, a 40x40 image, and a data asset with lengths of
     * 10 minimum, 15 ideal and 25 maximum.
     */
    public static String buildNativeRequest(Context context, String pubName, String tagId, float bidFloor) {

        BidRequest request = BidRequest.builder()
                .setId(BidRequest.generateId())
                .setApp(App.builder()
                        .setPubName(pubName)
                        .setBundle(App.getBundle(context))
                        .setVersion(App.getVersion(context))
                        .setAppName(BidRequestHelper.getAppName(context)))
                .setDevice(Device.builder()
                        .setScreenWidth(DeviceInfo.getScreenWidth(context))
                        .setScreenHeight(DeviceInfo.getScreenHeight(context))
                        .setScreenDensity(DeviceInfo.getScreenDensity(context))
                        .setGaid(GaidProvider.getGaid(context))
                        .setUserAgent(Device.getUserAgent(context))
                        .setIp(IpHelper.getInstance().currentIp())
                        .setCarrier(Carrier.fromContext(context)))
                .addImp(Impression.builder()
                        .setTagId(tagId)
                        .setInterstitial(0)
                        .setBidFloor(bidFloor)
                        .setNativeRequest(NativeRequest.builder()
                                .setVersion("1.2")
                                .setTitleLength(40)
                                .primaryLayout().withImage().setImageWidth(40)
                                .setImageHeight(40)
                                .withData().setMinLength(10).setIdealLength(15).setMaxLength(25)))
                .addImp(Impression.builder()
                        .setTagId(tagId)
                        .setInterstitial(0)
                        .setBidFloor(bidFloor)
                        .setNativeRequest(NativeRequest.builder()
                                .setVersion("1.2")
                                .setTitleLength(40)
                                .secondaryLayout().withImage().setImageWidth(40)
                                .setImageHeight(40)
                                .withData().setMinLength(10).setIdealLength(15).setMaxLength(25)))
                .setExt(buildExt(context))
                .build();

        Logger.log("BidRequestFactory", "the post body is " + request.toJson().toString());

        return request.toJson().toString();
    }

    /**
     * Sends a single impression flagged interstitial 1 with a 320x480 Format and no Banner, so the
     * request carries only one shape of the slot.
     */
    public static String buildVideoRequest(Context context, String pubName, String tagId, float bidFloor) {
        BidRequest request = BidRequest.builder()
                .setId(BidRequest.generateId())
                .setApp(App.builder()
                        .setPubName(pubName)
                        .setBundle(App.getBundle(context))
                        .setVersion(App.getVersion(context))
                        .setAppName(BidRequestHelper.getAppName(context)))
                .setDevice(Device.builder()
                        .setScreenWidth(DeviceInfo.getScreenWidth(context))
                        .setScreenHeight(DeviceInfo.getScreenHeight(context))
                        .setScreenDensity(DeviceInfo.getScreenDensity(context))
                        .setGaid(GaidProvider.getGaid(context))
                        .setUserAgent(Device.getUserAgent(context))
                        .setIp(IpHelper.getInstance().currentIp())
                        .setCarrier(Carrier.fromContext(context)))
                .addImp(Impression.builder()
                        .setTagId(tagId)
                        .setInterstitial(1)
                        .setBidFloor(bidFloor)
                        .setFormat(Format.builder().setWidth(320).setHeight(480)))
                .setExt(buildExt(context))
                .build();

        Logger.log("BidRequestFactory", "video request info is " + " " + request.toJson().toString());

        return request.toJson().toString();
    }

    /**
     * Gathers the Android id, IMEI, MAC, connection type and limit-ad-tracking flag from the
     * Context into an ext builder. The builder is returned unbuilt so that each caller's setExt
     * does the build.
     */
    public static DeviceIdHelper.ExtBuilder buildExt(Context context) {
        return DeviceIdHelper.builder()
                .setAndroidId(DeviceIdHelper.getAndroidId(context))
                .setImei(DeviceIdHelper.getImei(context))
                .setMac(DeviceIdHelper.getMac(context))
                .setConnectionType(ConnectionInfo.getConnectionType(context))
                .setLimitAdTracking(DeviceIdHelper.getLimitAdTracking(context));
    }
}
