/*
 * Binds a topic banner row of type 16: a header with the item's name, a divider shown on every row
 * but the first, and a banner image. Tapping the banner calls openTopicTarget, which always logs a
 * position-tagged event. Then, based on the item's is_special flag, it either opens
 * SpecialDetailActivity or logs two more book events and opens BookDetailActivity. sourceTag
 * labels every analytics value and the book_from extra.
 */
package app.drarator.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.novel.qing.free.bang.R;
import com.web.ibook.entity.DraraTorEntity;
import com.web.ibook.ui.activity.BookDetailActivity;
import com.web.ibook.ui.activity.SpecialDetailActivity;
import com.web.ibook.widget.NavigationLayout;

import app.analytics.Analytics;
import app.config.ApiConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

public class TopicTabProvider extends BaseItemProvider<DraraTorEntity.DataBean, BaseViewHolder> {

    /**
     * Prefix for every source string sent from openTopicTarget, e.g. tag "city" at position 0
     * gives "city—topic-tab-0".
     */
    public String sourceTag;

    public TopicTabProvider(String sourceTag) {
        super();
        this.sourceTag = sourceTag;
    }

    public final void openTopicTarget(BaseViewHolder holder, DraraTorEntity.DataBean dataBean, int position) {
        // Sent in both branches below, before the special-or-book decision.
        Map<String, Object> params1 = new HashMap<>();
        params1.put("BookName", dataBean.getName());
        params1.put("BookFrom", sourceTag + "—topic-tab-" + position);
        Analytics.getInstance(holder.itemView.getContext()).trackEventWithParams("stat_to_book_detail_position", params1);

        // Used by both branches: the special branch sends it as to_special_detail and the book
        // branch as to_book_detail_new.
        Map<String, Object> params = new HashMap<>();
        params.put("BookName", dataBean.getName());
        params.put("BookFrom", sourceTag + "—topic-tab");
        // Only 1 selects the special page, and any other value is treated as a book.
        if (dataBean.getIs_special() == 1) {
            Analytics.getInstance(holder.itemView.getContext()).trackEventWithParams("to_special_detail", params);

            Intent intent = new Intent(holder.itemView.getContext(), SpecialDetailActivity.class);
            // The same getId value goes under specail_id here and under book_id in the other
            // branch.
            intent.putExtra("specail_id", dataBean.getId());
            intent.putExtra("specail_title", "专题详情");
            holder.itemView.getContext().startActivity(intent);
        } else {
            Analytics.getInstance(holder.itemView.getContext()).trackEventWithParams("to_book_detail_new", params);

            Analytics.getInstance(holder.itemView.getContext()).trackEventWithValue("book_city_to_book_detail", sourceTag + "—topic-tab");

            Intent intent = new Intent(holder.itemView.getContext(), BookDetailActivity.class);
            intent.putExtra("book_id", dataBean.getId());
            intent.putExtra("book_from", sourceTag + "—topic-tab-" + position);
            holder.itemView.getContext().startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.book_city_page_tab_topic;
    }

    @Override
    public int getItemType() {
        return 16;
    }

    @Override
    public void bindView(BaseViewHolder holder, DraraTorEntity.DataBean item, int position) {
        // A row whose data type is not 16 is left as the holder last showed it.
        if (item.getType() != 16) return;
        View itemLine = holder.getView(R.id.topic_line);
        // Position counts from the first data row, so the divider is hidden on the first data row
        // even when a header sits above it.
        if (position == 0) {
            itemLine.setVisibility(View.GONE);
        } else {
            itemLine.setVisibility(View.VISIBLE);
        }
        NavigationLayout navigationLayout = holder.getView(R.id.navigationLayout_page_topic);
        navigationLayout.setLeftText(item.getName());
        ImageView topicImageView = holder.getView(R.id.topic_imageView);
        // The banner path is always prefixed with ApiConfig.imageBaseUrl, with no absolute-URL check.
        RequestBuilder<Drawable> banner = Glide.with(holder.itemView.getContext()).load(ApiConfig.imageBaseUrl + item.getBanner());
        banner.apply(new RequestOptions().placeholder(R.mipmap.ic_book_loading_h));
        banner.into(topicImageView);
        // The listener captures the whole item, so openTopicTarget reads its name, id and
        // is_special at click time.
        topicImageView.setOnClickListener(v -> openTopicTarget(holder, item, position));
    }
}
