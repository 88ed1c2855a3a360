/*
 * Null-tolerant readers of a coin server reply; a missing reply counts as failure, with code -1
 * and a null message.
 */
package app.novel.ads.core.model.result;

public class ResultHelper {

    public static boolean isSuccess(PerformResult result) {
        return result != null && result.code == 0;
    }

    /** -1 when there is no result at all. */
    public static int getCode(PerformResult result) {
        return result == null ? -1 : result.code;
    }

    public static String getMessage(PerformResult result) {
        return result == null ? null : result.msg;
    }
}
