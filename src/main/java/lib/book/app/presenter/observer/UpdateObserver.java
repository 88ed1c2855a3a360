/*
 * Handles the book-list response for the shelf's collected books. Each book whose server
 * update_time sorts after its stored updateTime is flagged, saved back through CollBookManager and
 * announced with its own notification. The notification uses the context of the
 * UpdateNotificationWork that created the observer, and failures are only logged.
 */
package lib.book.app.presenter.observer;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.novel.qing.free.bang.R;
import com.web.ibook.entity.BookList;
import com.web.ibook.ui.work.UpdateNotificationWork;

import java.util.HashMap;
import java.util.Map;

import app.data.source.local.db.book.bean.CollBookBean;
import app.data.source.local.db.book.manager.CollBookManager;
import app.network.BaseObserver;
import app.util.Logger;

/**
 * The latest status of the collected books: a book the server updated after its chapters were
 * last loaded is marked updated on the shelf, and a notification opens its detail through the
 * main screen ("push_pull_*" extras, from "update").
 */
public class UpdateObserver extends BaseObserver<BookList> {
    public static final String CHANNEL = "book_update";

    public final UpdateNotificationWork work;

    public UpdateObserver(UpdateNotificationWork work) {
        this.work = work;
    }

    @Override
    public void onSuccess(BookList response) {
        // A null response, a non-zero code or null data leaves the shelf untouched.
        if (response == null || response.getCode() != 0 || response.getData() == null) {
            return;
        }
        // Indexes the shelf by book id so that each summary needs a single lookup; if two books
        // share an id, the later one wins.
        Map<String, CollBookBean> books = new HashMap<>();
        for (CollBookBean book : CollBookManager.getInstance().getCollBooks()) {
            books.put(book.getBookId(), book);
        }
        for (BookList.BookSummary summary : response.getData()) {
            CollBookBean book = books.get(summary.getId());
            // The times are compared as strings, so both sides need the same sortable format. A
            // book or summary without a time is never flagged, and summaries for books not on the
            // shelf are ignored.
            if (book != null && book.updateTime != null && summary.update_time != null
                    && summary.update_time.compareTo(book.updateTime) > 0) {
                book.updated = true;
                CollBookManager.getInstance().addBook(book);
                notifyUpdate(book);
            }
        }
    }

    public final void notifyUpdate(CollBookBean book) {
        Context context = work.getApplicationContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O on; creating a channel whose id already
        // exists just updates it, so doing it for each book is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getString(R.string.update_channel_checkin), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent().setClassName(context, "com.web.ibook.ui.activity.MainActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("push_pull_id", book.getBookId())
                .putExtra("push_pull_title", book.getTitle())
                .putExtra("push_pull_from", "update");
        // The hash of the book id serves as both the notification id and the PendingIntent request
        // code, so a later update of the same book replaces its notification and, through
        // FLAG_UPDATE_CURRENT, its extras instead of adding a new one.
        int id = book.getBookId().hashCode();
        NotificationManagerCompat.from(context).notify(id, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.mipmap.ic_update)
                .setContentTitle(book.getTitle())
                .setContentText(context.getString(R.string.update_text_checkin))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT))
                .build());
    }

    @Override
    public void onFailure(String msg) {
        Logger.e("UpdateObserver", msg);
    }
}
