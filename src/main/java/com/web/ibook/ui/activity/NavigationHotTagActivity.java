/*
 * Fetches the book categories from BookApi through the shared schedulers and hands the result to a
 * ClassifyLoadCallback; showClassifyTags fills two flow layouts from ApiConfig's male and female
 * category lists. Each tag tap runs that side's listener class and then passes the layout, the
 * category list and that side's chosen-tag list to SettingHotTagActivity.markChosen. Done shows
 * the chosen tags in a dialog; dismissing it, or tapping back, saves both lists through
 * SettingHotTagActivity.saveTags and opens MainActivity.
 */
package com.web.ibook.ui.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.novel.qing.free.bang.R;
import com.web.ibook.base.BaseActivity;
import com.web.ibook.widget.flowLayout.TagFlowLayout;

import app.config.ApiConfig;
import app.network.HttpManager;
import app.network.Schedulers;
import app.ui.callback.ClassifyLoadCallback;
import app.ui.callback.HotTagFemaleAdapter;
import app.ui.callback.HotTagDismissListener;
import app.ui.callback.HotTagFemaleListener;
import app.ui.callback.HotTagMaleListener;
import app.ui.callback.HotTagMaleAdapter;
import e.B.b.api.BookApi;

import java.util.ArrayList;
import java.util.List;

/**
 * First-run tag picker: the reader chooses up to six male and six female category tags, then the
 * main screen opens.
 */
public class NavigationHotTagActivity extends BaseActivity {
    public TagFlowLayout mMaleFlowlayout;
    public TagFlowLayout mFemaleFlowlayout;
    /**
     * The tags chosen on each side; the listener classes reach them through the static getters,
     * and markChosen and saveTags receive them directly.
     */
    public List<String> maleTags = new ArrayList<>();
    public List<String> femaleTags = new ArrayList<>();

    public static List<String> getMaleTags(NavigationHotTagActivity activity) {
        return activity.maleTags;
    }

    public static List<String> getFemaleTags(NavigationHotTagActivity activity) {
        return activity.femaleTags;
    }

    public static void showClassifyTags(NavigationHotTagActivity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The adapters are given ApiConfig's lists as they stand at this call, so those lists must
        // be filled first.
        activity.mMaleFlowlayout.setAdapter(new HotTagMaleAdapter(activity, ApiConfig.maleClassifies, inflater));
        activity.mFemaleFlowlayout.setAdapter(new HotTagFemaleAdapter(activity, ApiConfig.femaleClassifies, inflater));
    }

    /** Keeps the chosen tags and goes on to the main screen. */
    public static void onDialogDismiss(NavigationHotTagActivity activity) {
        // Saves whatever is chosen, including two empty lists when nothing was tapped.
        SettingHotTagActivity.saveTags(activity, activity.maleTags, activity.femaleTags);
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing takes the picker off the back stack, so back from the main screen does not
        // return here.
        activity.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hot_tag_shelf;
    }

    @Override
    public void initData() {
        mMaleFlowlayout = findViewById(R.id.hot_tag_male);
        mFemaleFlowlayout = findViewById(R.id.hot_tag_female);
        // The request is made once per initData; ClassifyLoadCallback receives the categories.
        HttpManager.getInstance().create(BookApi.class).getBookClassify()
                .compose(Schedulers.getInstance().applySchedulers())
                .subscribe(new ClassifyLoadCallback(this));
    }

    @Override
    public void initListeners() {
        HotTagMaleListener male = new HotTagMaleListener(this);
        HotTagFemaleListener female = new HotTagFemaleListener(this);
        // The listener handles the tap first, then markChosen runs with the male layout and list.
        mMaleFlowlayout.setOnTagClickListener((view, position, parent) -> {
            male.onTagClick(view, position, parent);
            SettingHotTagActivity.markChosen(mMaleFlowlayout, ApiConfig.maleClassifies, maleTags);
            // Returning true tells the layout the tap was handled.
            return true;
        });
        mFemaleFlowlayout.setOnTagClickListener((view, position, parent) -> {
            female.onTagClick(view, position, parent);
            SettingHotTagActivity.markChosen(mFemaleFlowlayout, ApiConfig.femaleClassifies, femaleTags);
            return true;
        });
        // The back button skips the dialog but still saves the tags and moves on.
        findViewById(R.id.hot_tag_back).setOnClickListener(v -> onDialogDismiss(this));
        findViewById(R.id.hot_tag_done).setOnClickListener(v -> {
            // Male tags first, then female, joined by the separator given to TextUtils.join for
            // the message.
            List<String> chosen = new ArrayList<>(maleTags);
            chosen.addAll(femaleTags);
            // The OK button has no handler of its own; however the dialog closes,
            // HotTagDismissListener runs.
            new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.hot_tag_chosen, TextUtils.join("、", chosen)))
                    .setPositiveButton(R.string.ok, null)
                    .setOnDismissListener(new HotTagDismissListener(this))
                    .show();
        });
    }
}
