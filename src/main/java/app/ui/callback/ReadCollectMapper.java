/*
 * Rx mapping step that saves the current book through the collect manager, logging any exception
 * instead of throwing it, and emits a new placeholder object so the chain goes on.
 */
package app.ui.callback;

import android.util.Log;

import com.web.ibook.ui.activity.ReadActivity;

import app.util.Logger;

import io.reactivex.functions.Function;

public class ReadCollectMapper implements Function<Boolean, Object>  {
    public final ReadActivity activity;

    public ReadCollectMapper(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object apply(Boolean b) throws Exception {
        try {
            ReadActivity.getCollectManager(activity).saveBook(ReadActivity.getBook(activity));
        } catch (Exception e) {
            Logger.e("ReadActivity", Log.getStackTraceString(e));
        }
        return new Object();
    }
}
