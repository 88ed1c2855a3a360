/*
 * Binds no views. It only loads the word_count_format string into BaseDraraTorFragment.wordCount,
 * so unbind has nothing to clear.
 */
package com.web.ibook.ui.fragment;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.novel.qing.free.bang.R;

public class BaseDraraTorFragment_ViewBinding implements Unbinder {

    @Deprecated
    @UiThread
    public BaseDraraTorFragment_ViewBinding(BaseDraraTorFragment target, View source) {
        // Hands off to the Context overload, using the source view's context to reach resources.
        this(target, source.getContext());
    }

    @UiThread
    public BaseDraraTorFragment_ViewBinding(BaseDraraTorFragment fragment, Context context) {
        fragment.wordCount = context.getResources().getString(R.string.word_count_format);
    }

    @Override
    @CallSuper
    public void unbind() {

    }
}
