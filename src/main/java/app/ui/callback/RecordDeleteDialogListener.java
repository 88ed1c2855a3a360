/*
 * Dialog confirm handler that deletes one reading record. The record at the captured position is
 * removed from the activity's list and, by book id, from CategoryRecordManager. Then the adapter
 * is notified and the dialog is closed.
 */
package app.ui.callback;

import android.content.DialogInterface;

import com.web.ibook.ui.activity.ReadingRecordActivity;

import android.support.v7.widget.RecyclerView;
import app.punch.bean.BookRecordBean;
import data.record.manager.CategoryRecordManager;

public class RecordDeleteDialogListener implements DialogInterface.OnClickListener {
    public final ReadingRecordActivity activity;
    public final int position;
    public final RecyclerView.Adapter adapter;

    public RecordDeleteDialogListener(ReadingRecordActivity activity, int position, RecyclerView.Adapter adapter) {
        this.activity = activity;
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // 对话框点击监听
        BookRecordBean record = (BookRecordBean)ReadingRecordActivity.getRecords(activity).get(position);
        // remove(Object) drops the first element equal to the record. The position is fixed when
        // the listener is built, so it must still point at the intended item when the button is
        // clicked.
        ReadingRecordActivity.getRecords(activity).remove(record);
        CategoryRecordManager.getInstance().removeRecord(record.getBookId());
        adapter.notifyDataSetChanged();
        dialogInterface.dismiss();
    }
}
