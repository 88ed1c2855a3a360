/*
 * Adapts a RequestManager callback that carries a PerformResult to a ResultCallback, sorting each
 * response into a success or a failure.
 */
package ads.config;

import app.novel.ads.core.model.result.PerformResult;
import app.novel.ads.core.model.result.ResultHelper;

/**
 * Only a successful result reaches onSuccess; anything else is reported as a failure with its code
 * and message.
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
        // With no ResultCallback given, both errors and results are dropped.
        if (resultCallback != null) {
            resultCallback.onFailure(-1, e.getLocalizedMessage());
        }
    }

    @Override
    public void onSuccess(boolean cached, PerformResult result) {
        // The cached flag is not consulted, so cached and fresh results are handled alike.
        if (resultCallback != null) {
            if (ResultHelper.isSuccess(result)) {
                resultCallback.onSuccess(result);
                return;
            }
            resultCallback.onFailure(ResultHelper.getCode(result), ResultHelper.getMessage(result));
        }
    }
}
