/*
 * Loads the saved male and female tag lists from preferences, builds one tag layout per gender
 * from the category lists in ApiConfig, and marks the saved names as selected. If the categories
 * are not loaded yet, it requests them and hands the reply to TagClassifyCallback with this
 * activity. Each tag click goes first to that gender's click listener, and then the selection
 * marks are redrawn from the lists, so the lists, not the views, decide what shows as chosen. The
 * lists are written back only when the done button is pressed.
 */
package com.web.ibook.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;

import com.google.gson.Gson;
import com.novel.qing.free.bang.R;
import com.web.ibook.base.BaseActivity;
import com.web.ibook.entity.BookClassify;
import com.web.ibook.widget.flowLayout.TagFlowLayout;

import app.config.ApiConfig;
import app.network.HttpManager;
import app.network.Schedulers;
import app.ui.callback.FemaleTagAdapter;
import app.ui.callback.MaleTagAdapter;
import app.ui.callback.SettingFemaleTagClickListener;
import app.ui.callback.SettingMaleTagClickListener;
import app.ui.callback.TagClassifyCallback;
import app.util.SpUtil;
import e.B.b.api.BookApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Edits the reader's favourite category tags (at most six male and six female); save keeps them
 * and they show chosen when the screen opens again.
 */
public class SettingHotTagActivity extends BaseActivity {
    public TagFlowLayout mMaleFlowlayout;
    public TagFlowLayout mFemaleFlowlayout;
    /**
     * Mutable lists loaded in initData. Other classes reach them through the static getters below,
     * and saveTags writes them out.
     */
    public List<String> maleTags;
    public List<String> femaleTags;

    public static List<String> getMaleTags(SettingHotTagActivity activity) {
        return activity.maleTags;
    }

    public static List<String> getFemaleTags(SettingHotTagActivity activity) {
        return activity.femaleTags;
    }

    /**
     * Builds both adapters from the current category lists and then marks the selection.
     * markChosen pairs child i of a layout with category i, so it must run against the layout the
     * adapter has just filled.
     */
    public static void refreshTags(SettingHotTagActivity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        activity.mMaleFlowlayout.setAdapter(new MaleTagAdapter(activity, ApiConfig.maleClassifies, inflater));
        activity.mFemaleFlowlayout.setAdapter(new FemaleTagAdapter(activity, ApiConfig.femaleClassifies, inflater));
        markChosen(activity.mMaleFlowlayout, ApiConfig.maleClassifies, activity.maleTags);
        markChosen(activity.mFemaleFlowlayout, ApiConfig.femaleClassifies, activity.femaleTags);
    }

    /** Shows the tags whose names are in chosen as selected. */
    public static void markChosen(TagFlowLayout layout, List<BookClassify.Classify> classifies, List<String> chosen) {
        // Children are matched to categories by position, so they must be in the category list's
        // order. A name in chosen that no category has leaves nothing selected.
        for (int i = 0; i < layout.getChildCount(); i++) {
            layout.getChildAt(i).setSelected(chosen.contains(classifies.get(i).getName()));
        }
    }

    /** The saved tags: the male list, then the female list. */
    public static List<List<String>> loadTags(Context context) {
        // With nothing saved, the default "[[],[]]" parses to two empty arrays, so both lists
        // start empty. Example: a saved [["A","B"],["C"]] gives male [A, B] and female [C].
        String[][] saved = new Gson().fromJson(SpUtil.getString(context, ApiConfig.hotTagKey, "[[],[]]"), String[][].class);
        // Each array is copied into an ArrayList so the list can grow and shrink. Arrays.asList
        // alone is fixed-size.
        return Arrays.asList(new ArrayList<>(Arrays.asList(saved[0])), new ArrayList<>(Arrays.asList(saved[1])));
    }

    public static void saveTags(Context context, List<String> male, List<String> female) {
        // Written as a two-element JSON array of arrays, male first, which is the shape loadTags
        // parses back.
        SpUtil.putString(context, ApiConfig.hotTagKey, new Gson().toJson(Arrays.asList(male, female)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hot_tag_shelf;
    }

    @Override
    public void initData() {
        mMaleFlowlayout = findViewById(R.id.hot_tag_male);
        mFemaleFlowlayout = findViewById(R.id.hot_tag_female);
        List<List<String>> saved = loadTags(this);
        maleTags = saved.get(0);
        femaleTags = saved.get(1);
        // Categories already fetched are used at once. Otherwise the request's callback gets this
        // activity, whose lists are already loaded above.
        if (ApiConfig.classifyLoaded) {
            refreshTags(this);
        } else {
            HttpManager.getInstance().create(BookApi.class).getBookClassify()
                    .compose(Schedulers.getInstance().applySchedulers())
                    .subscribe(new TagClassifyCallback(this));
        }
    }

    @Override
    public void initListeners() {
        TagFlowLayout.OnTagClickListener male = new SettingMaleTagClickListener(this);
        TagFlowLayout.OnTagClickListener female = new SettingFemaleTagClickListener(this);
        // After the gender's own listener has run, the marks are redrawn from maleTags; returning
        // true reports the click as handled.
        mMaleFlowlayout.setOnTagClickListener((view, position, parent) -> {
            male.onTagClick(view, position, parent);
            markChosen(mMaleFlowlayout, ApiConfig.maleClassifies, maleTags);
            return true;
        });
        mFemaleFlowlayout.setOnTagClickListener((view, position, parent) -> {
            female.onTagClick(view, position, parent);
            markChosen(mFemaleFlowlayout, ApiConfig.femaleClassifies, femaleTags);
            return true;
        });
        findViewById(R.id.hot_tag_back).setOnClickListener(v -> finish());
        // Saving happens only here; leaving the screen any other way drops the edits.
        findViewById(R.id.hot_tag_done).setOnClickListener(v -> {
            saveTags(this, maleTags, femaleTags);
            finish();
        });
    }
}
