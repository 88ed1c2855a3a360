package com.web.ibook.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import app.analytics.Analytics;
import butterknife.ButterKnife;

/**
 * Base of the app's screens: sets the layout and binds the views before initData runs, then sets
 * the listeners and handles the intent that started the screen.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow setContentView so the views exist. initData then sees bound views,
        // listeners come after data, and the launch intent is handled last.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initData();
        initListeners();
        handleLaunchIntent();
    }

    public abstract int getLayoutId();

    public void initData() {
    }

    public void initListeners() {
    }

    public void handleLaunchIntent() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics is told after the activity has resumed and before it pauses further.
        Analytics.getInstance(this).onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.getInstance(this).onPause(this);
    }
}
