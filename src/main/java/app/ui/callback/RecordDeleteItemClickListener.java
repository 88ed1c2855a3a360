/*
 * Item click handler that deletes the clicked reading record. It removes the record from the
 * activity's list and, by book id, from CategoryRecordManager, then refreshes both the activity's
 * adapter and its recycler view.
 */
package app.ui.callback;

import android.view.View;

import com.web.ibook.ui.activity.ReadingRecordActivity;

import app.ui.adapter.DelegateAdapter;
import app.punch.bean.BookRecordBean;
import data.record.manager.CategoryRecordManager;

public class RecordDeleteItemClickListener implements DelegateAdapter.OnItemClickListener {
    public final ReadingRecordActivity activity;

    public RecordDeleteItemClickListener(ReadingRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // item点击监听
        if(position >= 0) {
            // The guard above only skips negative positions. A position past the end of the list
            // still throws from get.
            BookRecordBean record = (BookRecordBean)ReadingRecordActivity.getRecords(activity).get(position);
            ReadingRecordActivity.getRecords(activity).remove(record);
            CategoryRecordManager.getInstance().removeRecord(record.getBookId());
            ReadingRecordActivity.getAdapter(activity).notifyDataSetChanged();
            activity.recyclerView.refresh();
        }

    }
}
