/*
 * Lists the book records held by CategoryRecordManager in a RecyclerView and deletes them on a
 * tap, or after confirmation on a long press. initData makes records and the adapter share one
 * list, fills it, then calls refresh so RecordListView switches between the list and the empty
 * view. The delete listeners receive the activity or the adapter, and the long-press dialog
 * refreshes again when it closes.
 */
package com.web.ibook.ui.activity;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.novel.qing.free.bang.R;
import com.web.ibook.base.BaseActivity;

import app.ibook.core.widget.BookItemDecoration;
import app.novel.core.ui.adapter.HistoryAdapter;
import app.punch.bean.BookRecordBean;
import app.ui.callback.DialogDismissListener;
import app.ui.callback.RecordDeleteDialogListener;
import app.ui.callback.RecordDeleteItemClickListener;
import data.record.manager.CategoryRecordManager;

import java.util.List;

/**
 * The reading records: a tap removes a record, a long press asks first.
 */
public class ReadingRecordActivity extends BaseActivity {
    public RecordListView recyclerView;
    public List<BookRecordBean> records;
    public HistoryAdapter adapter = new HistoryAdapter();

    /**
     * Returns the live list the adapter shows, not a copy, so removals made through it change the
     * rows.
     */
    public static List getRecords(ReadingRecordActivity activity) {
        return activity.records;
    }

    public static HistoryAdapter getAdapter(ReadingRecordActivity activity) {
        return activity.adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_record_shelf;
    }

    @Override
    public void initData() {
        recyclerView = findViewById(R.id.record_list);
        // emptyView must be set before any refresh call, since refresh dereferences it.
        recyclerView.emptyView = findViewById(R.id.record_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new BookItemDecoration(this));
        // The adapter shows the records list itself, so removing from records removes the row.
        records = adapter.items;
        records.addAll(CategoryRecordManager.getInstance().getAllRecords());
        // setAdapter must come before refresh. With no adapter attached, refresh treats the list
        // as empty and hides it.
        recyclerView.setAdapter(adapter);
        recyclerView.refresh();
    }

    @Override
    public void initListeners() {
        findViewById(R.id.record_back).setOnClickListener(v -> finish());
        adapter.setOnItemClickListener(new RecordDeleteItemClickListener(this));
        adapter.setOnItemLongClickListener((view, position) -> {
            // The title reads records at the pressed position, so position must be a current
            // index. The dismiss listener runs after either button or a back dismissal, so once
            // the last record is deleted, refresh swaps in the empty view.
            new AlertDialog.Builder(this)
                    .setTitle(records.get(position).getTitle())
                    .setMessage(R.string.delete_book)
                    .setPositiveButton(R.string.ok, new RecordDeleteDialogListener(this, position, adapter))
                    .setNegativeButton(R.string.cancel, new DialogDismissListener(this))
                    .setOnDismissListener(dialog -> recyclerView.refresh())
                    .show();
            return true;
        });
    }

    /**
     * The record list; refresh shows the empty view in its place when no record is left.
     */
    public static class RecordListView extends RecyclerView {
        public View emptyView;

        public RecordListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void refresh() {
            // A null adapter counts as empty, the same as zero items.
            boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
            setVisibility(empty ? GONE : VISIBLE);
            emptyView.setVisibility(empty ? VISIBLE : GONE);
        }
    }
}
