/*
 * Reuses the whole rank screen and changes only its title and request, asking for page 1 of the
 * newest books for the reader's gender.
 */
package com.web.ibook.ui.activity;

import com.novel.qing.free.bang.R;
import com.web.ibook.entity.BookList;

import e.B.b.api.BookApi;
import io.reactivex.Observable;

/**
 * The newest books, shown like the rank list.
 */
public class BookNewActivity extends BookRankActivity {

    public BookNewActivity() {
        // Set in the constructor so the new title is in place before initData writes it to the
        // title bar and before a tap uses it as book_from.
        title = R.string.book_new;
    }

    @Override
    public Observable<BookList> request(BookApi api, int gender) {
        return api.getNewBooks(gender, 1);
    }
}
