package com.web.ibook.ui.fragment;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.novel.qing.free.bang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.web.ibook.config.AdFreeManager;
import com.web.ibook.ui.activity.BookDetailActivity;
import com.web.ibook.ui.activity.ReadActivity;
import com.web.ibook.ui.activity.ScanningBookActivity;

import ads.manager.ShelfAdLoader;
import app.data.source.local.db.book.bean.CollBookBean;
import app.data.source.local.db.book.manager.CollBookManager;
import app.drarator.adapter.BookShelfAdapter;
import app.read.presenter.BookShelfPresenter;
import app.read.view.ChapterListView;
import app.util.ToastUtil;
import e.B.b.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 书架: the collected books in a grid with feed ads among them, and an "add" tile last that
 * opens the local book scan.
 */
public class LibraryFragment extends BaseFragment implements ShelfAdLoader.FeedsCallback, ChapterListView {
    public RecyclerView mRvBookShelf;
    public SmartRefreshLayout mSmartRefreshLayout;
    public final List<CollBookBean> books = new ArrayList<>();
    /**
     * Compared by identity in openBook and confirmDelete. It is always the last entry in books.
     */
    public final CollBookBean addTile = new CollBookBean();
    public BookShelfAdapter adapter;
    public ShelfAdLoader adLoader;
    public boolean adsLoaded;
    /** Pulling down loads and stores each collected book's chapters; a long press removes a book. */
    public final BookShelfPresenter presenter = new BookShelfPresenter(this);

    @Override
    public int getLayoutId() {
        return R.layout.fragment_library_shelf;
    }

    @Override
    public void initViews() {
        // For an ad-free user, adLoader stays null and the adapter receives null.
        if (!AdFreeManager.get().checkLocalIsFree()) {
            adLoader = new ShelfAdLoader(getContext(), this);
        }
        adapter = new BookShelfAdapter(getContext(), books, adLoader);
        // The position indexes books, which also holds ad slots and the add tile. openBook and
        // confirmDelete pick those out by identity.
        adapter.setOnItemClickListener((a, view, position) -> openBook(books.get(position)));
        mRvBookShelf.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRvBookShelf.setAdapter(adapter);
        adapter.setOnItemLongClickListener((a, view, position) -> confirmDelete(books.get(position)));
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            for (CollBookBean book : CollBookManager.getInstance().getCollBooks()) {
                // A local book has no chapters on the server.
                if (!book.isLocal()) {
                    presenter.loadChapters(book);
                }
            }
            loadBooks();
            refreshLayout.finishRefresh();
        });
        loadBooks();
    }

    @Override
    public void trackPageStart() {
        // Reloads whenever the page starts, so books collected on other screens show up.
        loadBooks();
    }

    /** The shelf from the database, an ad after the first book and every six after it. */
    public void loadBooks() {
        books.clear();
        books.addAll(CollBookManager.getInstance().getCollBooks());
        if (adsLoaded) {
            // The bound is read after each insert. With 10 books, ads go in at 1 and 8, and 15 is
            // past the new size of 12. That gives book, ad, six books, ad, three books. With no
            // books, no ad is inserted.
            for (int i = 1; i <= books.size(); i += 7) {
                books.add(i, BookShelfAdapter.AD);
            }
        }
        // Added after the ad slots so that it stays last.
        books.add(addTile);
        adapter.notifyDataSetChanged();
    }

    public void openBook(CollBookBean book) {
        // Every ad slot is the same BookShelfAdapter.AD object, so a tap on any ad does nothing
        // here.
        if (book == BookShelfAdapter.AD) {
            return;
        }
        if (book == addTile) {
            startActivity(new Intent(getContext(), ScanningBookActivity.class));
            return;
        }
        // Local books go straight to the reader. Others open their detail page with the shelf as
        // the source.
        if (book.isLocal()) {
            ReadActivity.start(getContext(), book.getBookId(), book.getTitle(), book.getAuthor(), book.getCover());
            return;
        }
        Intent intent = new Intent(getContext(), BookDetailActivity.class);
        intent.putExtra("book_id", book.getBookId());
        intent.putExtra("book_from", "书架");
        startActivity(intent);
    }

    @Override
    public void onFeedsLoaded(List<Feed> feeds) {
        // Only the flag is kept. The slots are rebuilt by loadBooks from here on.
        adsLoaded = true;
        loadBooks();
    }

    /** As the reading history does: the book's title, a question, and the presenter removes it. */
    public boolean confirmDelete(CollBookBean book) {
        // No dialog for ad slots or the add tile.
        if (book == BookShelfAdapter.AD || book == addTile) {
            return false;
        }
        new AlertDialog.Builder(getContext())
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(book.getTitle())
                .setMessage(R.string.shelf_delete)
                .setPositiveButton(R.string.ok, (dialog, which) -> presenter.deleteBook(book))
                .setNegativeButton(R.string.cancel, null)
                .show();
        return true;
    }

    /** The pull header closes once the loads are sent; the shelf shows no other loading state. */
    @Override
    public void showLoading() {
    }

    @Override
    public void stopLoading() {
    }

    /** A book was removed. */
    @Override
    public void showContent() {
        loadBooks();
    }

    /** A book's chapters were stored. */
    @Override
    public void showChapters() {
        loadBooks();
    }

    @Override
    public void showError() {
        ToastUtil.show(R.string.connect_err);
    }

    /** The book could not be removed: it shows again. */
    @Override
    public void showRetry() {
        loadBooks();
    }
}
