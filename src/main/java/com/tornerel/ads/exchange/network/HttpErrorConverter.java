/*
 * Maps an HTTP status code to an ExchangeAdError category. The checks run in order, so 504 is
 * reported as a timeout even though it also meets the >= 500 test below.
 */
package com.tornerel.ads.exchange.network;

import com.tornerel.ads.exchange.ExchangeAdError;

public class HttpErrorConverter {
    public static ExchangeAdError toAdError(int errorCode) {
        if (errorCode == 204) {
            return ExchangeAdError.noFill("No Fill");
        } else if (errorCode == 408 || errorCode == 504) {
            return ExchangeAdError.timeOut("Http Status Code is " + errorCode);
        } else if (errorCode >= 500) {
            return ExchangeAdError.internalError("Http Status Code is " + errorCode);
        } else {
            // Every other code lands here, including 404 and any 2xx other than 204; for example,
            // 200 gives invalidRequest.
            return ExchangeAdError.invalidRequest("Http Status Code is " + errorCode);
        }
    }
}
