package ads.config;

import app.novel.ads.core.model.result.PerformResult;
import app.novel.ads.core.model.result.ResultHelper;

/**
 * Same rule as the reward callback: only a cached, successful result counts as success; anything
 * else goes to onFailure.
 */
public class PerformResultCallback extends RequestManager.Callback<PerformResult> {

    public final LoadListener loadListener;
    public final ResultCallback resultCallback;

    public PerformResultCallback(LoadListener loadListener, ResultCallback resultCallback) {
        this.loadListener = loadListener;
        this.resultCallback = resultCallback;
    }

    @Override
    public void onError(Exception e) {
        if (resultCallback != null) {
            // -1 marks a transport or parse error rather than a server result code.
            resultCallback.onFailure(-1, e.getLocalizedMessage());
        }
    }

    @Override
    public void onSuccess(boolean cached, PerformResult result) {
        if (resultCallback != null) {
            if (cached) {
                if (ResultHelper.isSuccess(result)) {
                    resultCallback.onSuccess(result);
                    return;
                }
            }
            resultCallback.onFailure(ResultHelper.getCode(result), ResultHelper.getMessage(result));
        }
    }
}
