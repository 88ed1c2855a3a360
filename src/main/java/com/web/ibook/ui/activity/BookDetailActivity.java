/*
 * Shows one book's details and chapters. initData takes the book id from the intent and starts the
 * detail request, whose reply goes to a BookDetailCallback; handleBookDetail copies title, author,
 * cover and update time into the book to read and only then requests the chapters, and
 * showChapters stores them and redraws the list. The static helpers take the activity as a
 * parameter so callback and click-listener classes elsewhere can reach its fields and adapter.
 * chapterList keeps server order, while the adapter always gets a copy that may be reversed.
 */
package com.web.ibook.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.novel.qing.free.bang.R;
import com.web.ibook.base.BaseActivity;
import com.web.ibook.entity.BookDetailEntity;
import com.web.ibook.entity.IBookChaptersEntity;

import app.config.ApiConfig;
import app.data.source.local.db.book.bean.CollBookBean;
import app.network.HttpManager;
import app.network.Schedulers;
import app.ui.callback.BookChaptersCallback;
import app.ui.callback.BookDetailCallback;
import app.ui.callback.CategoryClickListener;
import e.B.b.api.BookApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A book (extras book_id, book_from): its details and chapter list; a chapter or the read button
 * opens the reading screen.
 */
public class BookDetailActivity extends BaseActivity {
    /**
     * Set by BookDetailActivity_ViewBinding when ButterKnife.bind runs in BaseActivity.onCreate,
     * which is before initData, so these views are ready when initData and loadDetail use them.
     */
    public View errorRootLayout;
    public View loadingRootLayout;
    public ImageView coverView;
    public TextView nameView;
    public TextView authorView;
    public TextView infoView;
    public TextView descriptionView;
    public RecyclerView chapterListView;
    public TextView orderView;
    public String bookId;
    /**
     * The book passed to the reading screen; at first only its id is set, and handleBookDetail
     * fills in the rest, so starting to read before the detail reply arrives passes those fields
     * unset.
     */
    public CollBookBean book = new CollBookBean();
    /**
     * Chapters in server order; it is never reordered in place, so every order toggle starts from
     * this list.
     */
    public List<IBookChaptersEntity.DataBean.ChaptersBean> chapterList = new ArrayList<>();
    public ChapterAdapter chapterAdapter = new ChapterAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_detail;
    }

    @Override
    public void initData() {
        // With no book_id extra, bookId is null and goes as is into the detail and chapter
        // requests.
        bookId = getIntent().getStringExtra("book_id");
        book.setBookId(bookId);
        // The shared title bar's search button is hidden on this screen.
        findViewById(R.id.book_list_search).setVisibility(View.GONE);
        chapterListView.setLayoutManager(new LinearLayoutManager(this));
        chapterListView.setAdapter(chapterAdapter);
        loadDetail();
    }

    @Override
    public void initListeners() {
        findViewById(R.id.book_list_back).setOnClickListener(v -> finish());
        // Retry from the error view restarts the whole chain, detail first and then chapters.
        findViewById(R.id.book_shelf_tv_empty).setOnClickListener(v -> loadDetail());
        chapterAdapter.setOnItemClickListener(new CategoryClickListener(this));
    }

    public void loadDetail() {
        // Loading is shown and the error hidden before every request, so a retry after a failure
        // starts from the loading state; switching them back is left to the callback.
        loadingRootLayout.setVisibility(View.VISIBLE);
        errorRootLayout.setVisibility(View.GONE);
        HttpManager.getInstance().create(BookApi.class).getBookDetail(bookId)
                .compose(Schedulers.getInstance().applySchedulers()).subscribe(new BookDetailCallback(this));
    }

    /**
     * Reached through the click listeners BookDetailActivity_ViewBinding sets on the read and
     * order views; a view with any other id does nothing.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.detail_start_read) {
            startReading(this);
        } else if (view.getId() == R.id.detail_chapter_order) {
            // Flips the flag and rebuilds the shown list, so two taps bring back server order.
            chapterAdapter.reversed = !chapterAdapter.reversed;
            showChapterOrder();
        }
    }

    public void showChapterOrder() {
        // Reverses a copy so the source keeps its order: for chapters A, B, C the list shows C, B,
        // A while chapterList stays A, B, C.
        List<IBookChaptersEntity.DataBean.ChaptersBean> shown = new ArrayList<>(chapterList);
        if (chapterAdapter.reversed) {
            Collections.reverse(shown);
        }
        orderView.setText(chapterAdapter.reversed ? R.string.chapter_order_positive : R.string.chapter_order);
        // setNewData replaces the adapter's data with this copy, so the adapter never holds
        // chapterList itself.
        chapterAdapter.setNewData(shown);
    }

    public static void showBookDetail(BookDetailActivity activity, BookDetailEntity.DataBean data) {
        ((TextView) activity.findViewById(R.id.book_list_title)).setText(data.getName());
        activity.nameView.setText(data.getName());
        activity.authorView.setText(data.getAuthor());
        // The word count is passed in units of ten thousand, so 253000 reaches the format string
        // as 25.3; finished equal to 1 picks the finished label and any other value the
        // serializing one.
        activity.infoView.setText(String.format(activity.getString(R.string.word_count_format), data.word_count / 10000f)
                + "  " + activity.getString(data.finished == 1 ? R.string.finish : R.string.serialize));
        activity.descriptionView.setText(data.description);
        // cover is a path joined to ApiConfig.imageBaseUrl; the placeholder stays until the image
        // has loaded.
        Glide.with(activity).load(ApiConfig.imageBaseUrl + data.getCover())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_book_loading_v)).into(activity.coverView);
    }

    /** Completes the book to read and loads its chapters. */
    public static void handleBookDetail(BookDetailActivity activity, BookDetailEntity.DataBean data) {
        activity.book.setTitle(data.getName());
        activity.book.setAuthor(data.getAuthor());
        activity.book.setCover(data.getCover());
        activity.book.setUpdateTime(data.update_time);
        // The chapter request starts only after the detail reply, so chapters cannot arrive before
        // the book's fields are filled.
        HttpManager.getInstance().create(BookApi.class).getChapters(activity.bookId)
                .compose(Schedulers.getInstance().applySchedulers()).subscribe(new BookChaptersCallback(activity));
    }

    public static void showChapters(BookDetailActivity activity, IBookChaptersEntity.DataBean data) {
        // Cleared first so a retry does not append a second copy; a null reply or null chapter
        // list leaves the list empty.
        activity.chapterList.clear();
        if (data != null && data.getChapters() != null) {
            activity.chapterList.addAll(data.getChapters());
        }
        activity.showChapterOrder();
    }

    /**
     * These static accessors let callback and listener classes outside this class reach the
     * activity's adapter, chapter list and book.
     */
    public static ChapterAdapter getChapterAdapter(BookDetailActivity activity) {
        return activity.chapterAdapter;
    }

    public static List<IBookChaptersEntity.DataBean.ChaptersBean> getChapterList(BookDetailActivity activity) {
        return activity.chapterList;
    }

    public static CollBookBean getBook(BookDetailActivity activity) {
        return activity.book;
    }

    /** Opens the reading screen (ReadActivity); it resumes the book at its saved record. */
    public static void startReading(BookDetailActivity activity) {
        // Uses the fields copied by handleBookDetail; before the detail reply only the id is set.
        CollBookBean book = activity.book;
        ReadActivity.start(activity, book.getBookId(), book.getTitle(), book.getAuthor(), book.getCover());
    }

    /** The chapter list, shown first to last or reversed. */
    public static class ChapterAdapter extends BaseQuickAdapter<IBookChaptersEntity.DataBean.ChaptersBean, BaseViewHolder> {
        /**
         * Read by showChapterOrder; it starts false, so chapters first appear in server order.
         */
        public boolean reversed;

        public ChapterAdapter() {
            // Each row uses the item_search_title layout and shows only the chapter name in
            // tvTitle.
            super(R.layout.item_search_title);
        }

        public boolean isReversed() {
            return reversed;
        }

        @Override
        protected void convert(BaseViewHolder holder, IBookChaptersEntity.DataBean.ChaptersBean item) {
            holder.setText(R.id.tvTitle, item.getName());
        }
    }
}
