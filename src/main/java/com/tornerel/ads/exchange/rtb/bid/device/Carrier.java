/*
 * Reads the network operator name and the numeric MCC+MNC code from TelephonyManager into a
 * Carrier. Both keep "" when the service is missing or the calls throw.
 */
package com.tornerel.ads.exchange.rtb.bid.device;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The mobile network operator, as the SIM reports it.
 */
public class Carrier {
    public String name = "";
    public String mccMnc = "";

    public static Carrier fromContext(Context context) {
        Carrier carrier = new Carrier();
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // String.valueOf turns a null result into the text "null", not "".
                carrier.name = String.valueOf(tm.getNetworkOperatorName());
                carrier.mccMnc = String.valueOf(tm.getNetworkOperator());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return carrier;
    }
}
