/*
 * Handles a tap on a chapter in the book detail list. It logs an analytics event and maps the
 * tapped row to a chapter index. It then stores a reading record at that chapter's first page and
 * starts reading.
 */
package app.ui.callback;

import android.view.View;

import com.web.ibook.ui.activity.BookDetailActivity;

import app.analytics.Analytics;
import app.punch.bean.BookRecordBean;
import data.record.manager.CategoryRecordManager;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class CategoryClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final BookDetailActivity activity;

    public CategoryClickListener(BookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Analytics.getInstance(activity).trackEventWithValue("click_category", "详情");

        // When the adapter shows chapters in reverse order, the row index is mirrored. For
        // example, with 120 chapters, row 0 becomes chapter 119 and row 119 becomes chapter 0.
        if (BookDetailActivity.getChapterAdapter(activity).isReversed()) {
            position = BookDetailActivity.getChapterList(activity).size() - position - 1;
        }
        BookRecordBean bookRecord = CategoryRecordManager.getInstance().getRecord(BookDetailActivity.getBook(activity).getBookId());
        // An existing record for this book is reused, so only its chapter and page position
        // change. Otherwise a new record is built for the book id.
        if (bookRecord != null) {
            bookRecord.setChapter(position);
            bookRecord.setPagePos(0);
        } else {
            bookRecord = new BookRecordBean();
            bookRecord.setBookId(BookDetailActivity.getBook(activity).getBookId());
            bookRecord.setChapter(position);
            bookRecord.setPagePos(0);
        }
        CategoryRecordManager.getInstance().saveRecord(bookRecord);
        BookDetailActivity.startReading(activity);
    }
}
