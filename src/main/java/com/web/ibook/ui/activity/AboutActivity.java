package com.web.ibook.ui.activity;

import com.novel.qing.free.bang.R;
import com.web.ibook.base.BaseActivity;

import app.ui.callback.AboutClickListener;

/**
 * About the app, with a button that clears the book cache.
 */
public class AboutActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_shelf;
    }

    @Override
    public void initListeners() {
        findViewById(R.id.about_back).setOnClickListener(v -> finish());
        // The cache clearing lives in AboutClickListener, which gets this activity to work with.
        findViewById(R.id.about_clear_cache).setOnClickListener(new AboutClickListener(this));
    }
}
