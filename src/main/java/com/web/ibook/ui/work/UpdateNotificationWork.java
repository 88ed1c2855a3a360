/*
 * Background WorkManager job that asks the server for the latest status of collected books. doWork
 * gathers the ids of books that are neither offline nor finished. uploadUpdateIds joins them with
 * commas and sends them through BookApi.getLatestStatus, and an UpdateObserver built with this
 * worker receives the response. The request is asynchronous, so doWork reports success once it is
 * dispatched, and also when there is nothing to send or an exception was caught.
 */
package com.web.ibook.ui.work;

import android.content.Context;
import android.support.annotation.NonNull;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import e.B.b.api.BookApi;
import app.network.HttpManager;
import app.network.Schedulers;
import app.util.Logger;
import lib.book.app.presenter.observer.UpdateObserver;
import app.data.source.local.db.book.bean.CollBookBean;
import app.data.source.local.db.book.manager.CollBookManager;

import java.util.ArrayList;
import java.util.List;

public class UpdateNotificationWork extends Worker {

    public UpdateNotificationWork(@NonNull Context appContext, @NonNull WorkerParameters params)
    {
        super(appContext, params);
    }


    /**
     * Precondition: the list must be non-empty, because an empty one gives length 0 and the
     * trimming substring below would get an end index of -1 and throw.
     */
    public final void uploadUpdateIds(List<String> updateIds){
        StringBuilder updateIdsSb = new StringBuilder();
        for (String id : updateIds) {
            updateIdsSb.append(id);
            updateIdsSb.append(",");
        }
        // drop the trailing comma
        updateIdsSb = new StringBuilder(updateIdsSb.substring(0, updateIdsSb.length() - 1));
        UpdateObserver updateObserver = new UpdateObserver(this);
        HttpManager.getInstance().create(BookApi.class)
                .getLatestStatus(updateIdsSb.toString())
                .compose(Schedulers.getInstance().applySchedulers())
                .subscribe(updateObserver);

    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork()
    {
        try {
            Logger.debug("UpdateNotificationWork", "update start!");
            List<CollBookBean> collBookBeans = CollBookManager.getInstance().getCollBooks();
            if (collBookBeans.size() > 0) {
                ArrayList<String> updateIdsList = new ArrayList<>();
                for (CollBookBean book : collBookBeans) {
                    // Offline and finished books are skipped, so only ids that can still change
                    // are sent.
                    if (!book.isOffline() && !book.isFinished()) {
                        updateIdsList.add(book.getBookId());
                    }
                }

                // This size check is what protects uploadUpdateIds from an empty list.
                if (updateIdsList.size() > 0)
                    uploadUpdateIds(updateIdsList);
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        // Success is returned regardless of the network outcome or a caught exception.
        return ListenableWorker.Result.success();
    }
}
