/*
 * Runs book search in three stages. On open, it loads saved history and hot words into clickable
 * word rows and fetches page 1 of the rank as recommendations. While typing, loadSuggestions fills
 * a suggestion list. On Enter or a tapped word, performSearch saves the keyword to history and
 * calls searchBooks. Network replies go to callback objects given the activity, and the public
 * static methods expose its state and actions to code outside the class.
 */
package com.web.ibook.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.novel.qing.free.bang.R;
import com.web.ibook.base.BaseActivity;
import com.web.ibook.entity.AutoComplete;
import com.web.ibook.entity.BookList;
import com.web.ibook.widget.RefreshLayout;

import org.json.JSONArray;

import app.config.ApiConfig;
import app.ibook.core.ui.adapter.ClassifyBookAdapter;
import app.network.BaseObserver;
import app.network.HttpManager;
import app.network.Schedulers;
import app.ui.callback.SearchBookCallback;
import app.ui.callback.SearchEnterKeyListener;
import app.ui.callback.SearchHotWordCallback;
import app.ui.callback.SearchRefreshListener;
import app.ui.callback.SearchResultCallback;
import app.ui.callback.SearchTextWatcher;
import app.ui.callback.SearchTitleAdapter;
import app.util.SpUtil;
import e.B.b.api.BookApi;

import java.util.List;

/**
 * Search: hot words, history and popular books; typing looks up suggestions, Enter (or a word)
 * searches titles and authors.
 */
public class SearchActivity extends BaseActivity {
    public EditText mEtInput;
    public View mIvDelete;
    public RefreshLayout mRlRefresh;
    public RecyclerView mRvSuggest;
    public ViewGroup mHotWords;
    public ViewGroup mHistory;
    public SearchTitleAdapter suggestAdapter;
    public ClassifyBookAdapter resultAdapter = new ClassifyBookAdapter();
    public ClassifyBookAdapter recommendAdapter = new ClassifyBookAdapter();
    /** A lookup of suggestions may run on the next edit; cleared while one runs or a word is set by the screen. */
    public boolean searchPending = true;
    /**
     * Cleared when a word is searched from the screen. Set back to true when search results
     * arrive, or when a suggestion request finishes, whether it succeeds or fails.
     */
    public boolean inputPending;
    /**
     * The last keyword sent by performSearch; suggestions that arrive while the box still holds it
     * are not shown.
     */
    public String searchedKeyword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initData() {
        mEtInput = findViewById(R.id.search_input);
        mIvDelete = findViewById(R.id.search_delete);
        mRlRefresh = findViewById(R.id.search_refresh);
        mRvSuggest = findViewById(R.id.search_suggest);
        mHotWords = findViewById(R.id.search_hot_words);
        mHistory = findViewById(R.id.search_history);
        suggestAdapter = new SearchTitleAdapter(this, R.layout.item_search_title);
        setupList(mRvSuggest, suggestAdapter);
        setupList(findViewById(R.id.search_result), resultAdapter);
        setupList(findViewById(R.id.search_recommend), recommendAdapter);
        // The JSON is parsed before clear, so a malformed saved string throws before the shared
        // history is touched and the in-memory list stays as it was. A missing key yields the
        // empty array.
        try {
            JSONArray saved = new JSONArray(SpUtil.getString(this, ApiConfig.searchHistoryKey, "[]"));
            ApiConfig.searchHistory.clear();
            for (int i = 0; i < saved.length(); i++) {
                ApiConfig.searchHistory.add(saved.getString(i));
            }
        } catch (Exception ignored) {
        }
        showWords(mHistory, ApiConfig.searchHistory);
        BookApi api = HttpManager.getInstance().create(BookApi.class);
        // ApiConfig.hotWords is static and shared by every instance, so the network is asked only
        // while it is still empty.
        if (ApiConfig.hotWords.isEmpty()) {
            api.getHotWords().compose(Schedulers.getInstance().applySchedulers()).subscribe(new SearchHotWordCallback(this));
        } else {
            showHotWords(ApiConfig.hotWords);
        }
        // Recommendations are always page 1 of the rank for the stored gender, which defaults to
        // 1.
        api.getBookRank(SpUtil.getInt(this, "sp_sex", 1), 1).compose(Schedulers.getInstance().applySchedulers())
                .subscribe(new SearchResultCallback(this));
    }

    @Override
    public void initListeners() {
        mEtInput.addTextChangedListener(new SearchTextWatcher(this));
        mEtInput.setOnKeyListener(new SearchEnterKeyListener(this));
        mRlRefresh.setOnRefreshListener(new SearchRefreshListener(this));
        // Clearing the text also hides suggestions, so an old list does not stay on screen.
        mIvDelete.setOnClickListener(v -> {
            mEtInput.setText("");
            mRvSuggest.setVisibility(View.GONE);
        });
        findViewById(R.id.search_back).setOnClickListener(v -> finish());
        suggestAdapter.setOnItemClickListener((adapter, view, position) -> searchWord(suggestAdapter.getItem(position)));
        resultAdapter.setOnItemClickListener((view, position) -> openBook(resultAdapter.getItem(position)));
        recommendAdapter.setOnItemClickListener((view, position) -> openBook(recommendAdapter.getItem(position)));
    }

    /**
     * Takes a raw adapter type so the three different adapters can share this setup.
     */
    public void setupList(RecyclerView list, RecyclerView.Adapter adapter) {
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    public void openBook(BookList.BookSummary book) {
        Intent intent = new Intent(this, BookDetailActivity.class);
        intent.putExtra("book_id", book.getId());
        // A fixed source label; ReadEndActivity passes a string resource instead.
        intent.putExtra("book_from", "搜索");
        startActivity(intent);
    }

    /** Puts a word in the box without a suggestion lookup and searches it. */
    public void searchWord(String word) {
        // Both flags are cleared before setText, because setText notifies the text watcher at
        // once, within this call.
        searchPending = false;
        inputPending = false;
        mEtInput.setText(word);
        // Puts the cursor after the inserted word.
        mEtInput.setSelection(word.length());
        performSearch(this);
    }

    public void showWords(ViewGroup group, List<String> words) {
        // Existing word views are removed first, so calling again with an updated list replaces
        // the rows instead of appending.
        group.removeAllViews();
        for (String word : words) {
            TextView view = (TextView) getLayoutInflater().inflate(R.layout.item_search_word, group, false);
            view.setText(word);
            view.setOnClickListener(v -> searchWord(word));
            group.addView(view);
        }
    }

    public void showHotWords(List<String> words) {
        showWords(mHotWords, words);
    }

    public void showSearchResult(List<BookList.BookSummary> books) {
        // Stops the spinner started in performSearch and replaces the previous results instead of
        // appending to them.
        mRlRefresh.finishRefresh();
        resultAdapter.clear();
        resultAdapter.addItems(books);
        inputPending = true;
    }

    public static void showRecommendBooks(SearchActivity activity, List<BookList.BookSummary> books) {
        activity.recommendAdapter.clear();
        activity.recommendAdapter.addItems(books);
    }

    public static String getKeyword(SearchActivity activity) {
        return activity.mEtInput.getText().toString().trim();
    }

    public static void performSearch(SearchActivity activity) {
        String keyword = getKeyword(activity);
        // Whitespace-only input trims to empty and is ignored, so nothing is saved or sent.
        if (keyword.isEmpty()) {
            return;
        }
        activity.searchedKeyword = keyword;
        List<String> history = ApiConfig.searchHistory;
        // Move to front with a cap of ten. With history [a, b, c], searching b gives [b, a, c].
        // With ten entries, a new word goes to index 0, and the entry pushed to index 10, the
        // oldest, is removed.
        history.remove(keyword);
        history.add(0, keyword);
        while (history.size() > 10) {
            history.remove(10);
        }
        // Saves the whole list as a JSON array, the same form initData reads back.
        SpUtil.putString(activity, ApiConfig.searchHistoryKey, new JSONArray(history).toString());
        activity.showWords(activity.mHistory, history);
        activity.mRvSuggest.setVisibility(View.GONE);
        activity.mRlRefresh.setVisibility(View.VISIBLE);
        activity.mRlRefresh.setRefreshing(true);
        HttpManager.getInstance().create(BookApi.class).searchBooks(keyword)
                .compose(Schedulers.getInstance().applySchedulers()).subscribe(new SearchBookCallback(activity));
    }

    public static void loadSuggestions(SearchActivity activity, String key) {
        HttpManager.getInstance().create(BookApi.class).getAutoComplete(key)
                .compose(Schedulers.getInstance().applySchedulers()).subscribe(new BaseObserver<AutoComplete>() {
                    @Override
                    public void onSuccess(AutoComplete response) {
                        activity.inputPending = true;
                        // A null keyword list changes nothing on screen. The comparison drops
                        // suggestions whose reply arrives after the text in the box was already
                        // searched, so they do not cover the results.
                        if (response.keywords != null && !getKeyword(activity).equals(activity.searchedKeyword)) {
                            activity.suggestAdapter.setNewData(response.keywords);
                            activity.mRvSuggest.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        activity.inputPending = true;
                    }
                });
    }

    /**
     * These accessors give code outside the class read and write access to the two flags of a
     * given activity.
     */
    public static boolean isSearchPending(SearchActivity activity) {
        return activity.searchPending;
    }

    public static void setSearchPending(SearchActivity activity, boolean pending) {
        activity.searchPending = pending;
    }

    public static boolean isInputPending(SearchActivity activity) {
        return activity.inputPending;
    }

    public static void setInputPending(SearchActivity activity, boolean pending) {
        activity.inputPending = pending;
    }
}
