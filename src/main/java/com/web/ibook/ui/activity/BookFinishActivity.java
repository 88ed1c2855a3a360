/*
 * Lists finished books from every category. initData fetches the category list, requests page 1 of
 * finished books for each category in turn, and appends each page's books to one list as it
 * arrives. books and the adapter's strings grow side by side, so row n on screen is the book at
 * index n in books, which the tap handler uses to open BookDetailActivity.
 */
package com.web.ibook.ui.activity;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.novel.qing.free.bang.R;
import com.web.ibook.base.BaseActivity;
import com.web.ibook.entity.BookClassify;
import com.web.ibook.entity.BookList;

import app.network.BaseObserver;
import app.network.HttpManager;
import app.network.Schedulers;
import app.ui.callback.BookFinishCloseListener;
import app.util.ToastUtil;
import e.B.b.api.BookApi;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * The finished books of every category; a book opens its detail screen.
 */
public class BookFinishActivity extends BaseActivity {
    public ListView listView;
    public ArrayAdapter<String> adapter;
    /**
     * Kept in step with the adapter's rows; adding to one without the other would make a tap open
     * the wrong book.
     */
    public final List<BookList.BookSummary> books = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_finish_reading;
    }

    @Override
    public void initData() {
        findViewById(R.id.book_finish_close).setOnClickListener(new BookFinishCloseListener(this));
        listView = findViewById(R.id.book_finish_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        // A tap sends the book's id and this screen's title as the book_from extra to the detail
        // screen.
        listView.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, BookDetailActivity.class)
                        .putExtra("book_id", books.get(position).getId()).putExtra("book_from", getString(R.string.book_finish_title))));
        BookApi api = HttpManager.getInstance().create(BookApi.class);
        // flatMap turns the category reply into one item per category, and concatMap requests each
        // category only after the previous one completes, so books appear grouped in category
        // order; a null category list fails the stream before any book request.
        api.getBookClassify()
                .flatMap(classify -> Observable.fromIterable(classify.getData()))
                .concatMap((BookClassify.Classify category) -> api.getFinishedBooklistByType(category.id, 1))
                .compose(Schedulers.getInstance().<BookList>applySchedulers())
                .subscribe(new BaseObserver<BookList>() {
                    @Override
                    public void onSuccess(BookList list) {
                        // Runs once per category page, so the list fills in stages; a page with
                        // null data adds no rows.
                        if (list.getData() != null) {
                            for (BookList.BookSummary book : list.getData()) {
                                books.add(book);
                                adapter.add(book.getName() + "  " + book.author);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failure without a message falls back to the generic network error
                        // text; an error ends the stream, so categories after the failing one are
                        // not requested.
                        ToastUtil.show(msg == null ? getString(R.string.network_error) : msg);
                    }
                });
    }
}
