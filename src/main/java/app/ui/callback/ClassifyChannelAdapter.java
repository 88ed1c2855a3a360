/*
 * Binds each category channel row. The first row also loads a feed ad into its container. Every
 * row shows the channel name, a cover image loaded through Glide, and its tags separated by thin
 * vertical dividers. Tapping a row opens the category detail screen, passing the channel's name
 * and id as extras. The ad visibility, tags and click listener are all reset on each bind, so a
 * recycled row never keeps another row's content.
 */
package app.ui.callback;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.novel.qing.free.bang.R;
import com.melrilin.punch.app.App;
import com.tornerel.ads.core.api.ad.networkconfig.NetworkConfigs;
import com.tornerel.ads.mediation.networkconfig.TikTokExpressFeedListConfig;
import com.web.ibook.ui.activity.ClassifyActivity;
import com.web.ibook.ui.activity.ClassifyDetailActivity;

import e.B.b.ad.banner.FeedAdManager;
import app.util.ScreenUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.client.core.module.config.adunit.AdUnitSelector;
import module.entity.ClassifyBean;

public class ClassifyChannelAdapter extends BaseQuickAdapter<ClassifyBean.ClassifyItem, BaseViewHolder> {
    public final ClassifyActivity activity;
    /**
     * One colour is shared by tag text and the dividers so that they match.
     */
    public int textColor = Color.parseColor("#ff8a8a8a");
    /**
     * The pixel sizes are computed once per adapter: a 6 dp gap on each side of a divider, and a
     * divider 1 dp wide by 10 dp tall.
     */
    public int horizontalMargin = ScreenUtil.dpToPx(6);
    public int dividerWidth = ScreenUtil.dpToPx(1);
    public int dividerHeight = ScreenUtil.dpToPx(10);

    public ClassifyChannelAdapter(ClassifyActivity activity, int res) {
        super(res);
        this.activity = activity;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ClassifyBean.ClassifyItem item) {
        FrameLayout adContainer = holder.getView(R.id.ad_container);
        // Layout position 0 is the only row that shows the ad; every other row hides the
        // container, which also clears it when a holder that once showed the ad is recycled.
        int layoutPosition = holder.getLayoutPosition();
        if (layoutPosition == 0) {// 第一位广告
            adContainer.setVisibility(View.VISIBLE);
            // A new manager and config are built each time row 0 is bound, so every rebind of that
            // row starts a new ad load.
            FeedAdManager manager = new FeedAdManager();
            NetworkConfigs.Builder builder = NetworkConfigs.Builder();
            int screenWidth = ScreenUtil.getScreenWidth(activity);
            // The ad's accepted width is scaled from the screen width by 0.8, and 0 is passed for
            // the height.
            int expectAdWidth = ScreenUtil.scaleSize(screenWidth, 0.8f);
            builder.addConfig(TikTokExpressFeedListConfig.Builder()
                    .setExpressViewAcceptedSize(expectAdWidth, 0).build());
            manager.load(activity, adContainer, AdUnitSelector.currentUnit.getFeedUnitId(), builder.build());
        } else {
            adContainer.setVisibility(View.GONE);
        }

        ConstraintLayout rootLayout = holder.getView(R.id.root_layout);
        /* 频道名称 */
        holder.setText(R.id.channel_item, item.name);
        /* 频道封面 */
        ImageView coverIv = holder.getView(R.id.channel_cover_iv);
        // Any exception from Glide is only printed, so the name and tags below still bind if the
        // cover fails.
        try {
            // The application instance, not the activity, is the Glide context here, so the
            // request is not tied to this screen's lifecycle.
            RequestManager requestManager = Glide.with(App.getInstance());
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.classify_default);
            requestManager.applyDefaultRequestOptions(options);
            requestManager.load(item.coverUrl).into(coverIv);
        } catch (Exception e) {
            e.printStackTrace();
        }
        /* 标签 */
        LinearLayout labelLayout = holder.getView(R.id.label_layout);
        // Tag views are created anew on each bind, so the tags left by a recycled holder must be
        // removed first.
        labelLayout.removeAllViews();
        for (int i = 0; i < item.tags.size(); i++) {
            TextView tagView = new TextView(activity);
            tagView.setText(item.tags.get(i));
            tagView.setTextColor(textColor);
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            labelLayout.addView(tagView);

            // Dividers go only between tags: three tags give tag, divider, tag, divider, tag, and
            // a single tag gets no divider.
            if (i != item.tags.size() - 1) {
                View dividerView = new View(activity);
                dividerView.setBackgroundColor(textColor);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dividerWidth, dividerHeight);
                lp.leftMargin = lp.rightMargin = horizontalMargin;
                dividerView.setLayoutParams(lp);
                labelLayout.addView(dividerView);
            }
        }
        // The lambda captures this bind's item, so a recycled row always opens the channel it
        // currently shows.
        rootLayout.setOnClickListener(v -> {
            Intent intent = new Intent(activity, ClassifyDetailActivity.class);
            intent.putExtra("ClassifyItem",item.name);
            intent.putExtra("classifyid",item.classId);
            activity.startActivity(intent);
        });
    }
}
