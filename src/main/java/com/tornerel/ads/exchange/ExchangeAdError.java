/*
 * Describes why an ad failed as a numeric code plus free text. The private constructor means
 * instances come only from the five factory methods, each fixing one of the codes 1 to 5.
 * ExchangeBannerAd hands these to ExchangeAdListener.onAdFailedToLoad, including those built by
 * HttpErrorConverter from HTTP statuses.
 */
package com.tornerel.ads.exchange;

public class ExchangeAdError {
    public static final int NO_FILL = 1;
    public static final int INTERNAL_ERROR = 2;
    public static final int INVALID_REQUEST = 3;
    public static final int NETWORK_ERROR = 4;
    public static final int TIMEOUT = 5;

    private final int code;
    private final String message;

    private ExchangeAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static ExchangeAdError noFill(String message) {
        return new ExchangeAdError(NO_FILL, message);
    }

    public static ExchangeAdError internalError(String message) {
        return new ExchangeAdError(INTERNAL_ERROR, message);
    }

    public static ExchangeAdError invalidRequest(String message) {
        return new ExchangeAdError(INVALID_REQUEST, message);
    }

    public static ExchangeAdError networkError(String message) {
        return new ExchangeAdError(NETWORK_ERROR, message);
    }

    public static ExchangeAdError timeOut(String message) {
        return new ExchangeAdError(TIMEOUT, message);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // The message is concatenated as is, so a null message prints as the word null.
        return "ExchangeAdError{code=" + code + ", message=" + message + "}";
    }
}
