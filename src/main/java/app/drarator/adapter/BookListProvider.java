/*
 * Binds a list-style section row of type 4 that shows the first three books of the section's
 * detail list. Each book gets a cover, name, whitespace-free description, author, word count and a
 * finished or serializing tag. ProviderMultiAdapter.convert calls bindView with a position counted
 * from the first data row. Each book's click handler passes that same position to openBookDetail,
 * which logs three analytics events and then opens BookDetailActivity. The sourceTag given at
 * construction labels every analytics value and the book_from extra.
 */
package app.drarator.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.novel.qing.free.bang.R;
import com.web.ibook.entity.DraraTorEntity;
import com.web.ibook.ui.activity.BookDetailActivity;
import com.web.ibook.widget.NavigationLayout;

import e.B.b.ui.AppInitializer;
import app.config.ApiConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseViewHolder;
import app.analytics.Analytics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookListProvider extends BaseItemProvider<DraraTorEntity.DataBean, BaseViewHolder> {

    /**
     * Re-read from the application resources on every bind, then used as the String.format pattern
     * for all three word counts.
     */
    public String wordCountFormat;
    /**
     * Prefix for every source string built in openBookDetail, e.g. tag "city" at position 2 gives
     * "city—List-2".
     */
    public String sourceTag;

    public BookListProvider(String sourceTag) {
        super();
        this.sourceTag = sourceTag;
    }

    @Override
    public int getLayoutId() {
        return R.layout.book_city_page_list;
    }

    @Override
    public int getItemType() {
        // ProviderRegistry keys this provider under 4, and setupProviders registers
        // book_city_page_list as the layout for that view type; bindView rechecks the item's own
        // type against the same value.
        return 4;
    }

    @Override
    public void bindView(BaseViewHolder holder, DraraTorEntity.DataBean item, int position) {
        // A row whose data type is not 4 returns here, so the holder keeps whatever it last
        // showed.
        if (item.getType() != 4) return;

        wordCountFormat = AppInitializer.getContext().getResources().getString(R.string.word_count_format);
        List<DraraTorEntity.DataBean.DetailBean> detailBeans = item.getDetail();
        // Fewer than three details binds nothing, and more than three binds only indices 0 to 2.
        if (detailBeans.size() >= 3) {
            NavigationLayout navigationLayout = holder.getView(R.id.navigationLayout_page_list);
            navigationLayout.setLeftText(item.getLabel());
            /*first*/
            DraraTorEntity.DataBean.DetailBean detailBean1 = detailBeans.get(0);
            ImageView cover1 = holder.getView(R.id.extract_child_main_imageView_1);
            // The cover value is always appended to ApiConfig.imageBaseUrl, and the placeholder
            // shows until Glide delivers the image.
            RequestBuilder<Drawable> load1 = Glide.with(holder.itemView.getContext()).load(ApiConfig.imageBaseUrl + detailBean1.getCover());
            load1.apply(new RequestOptions().placeholder(R.mipmap.ic_book_loading_v));
            load1.into(cover1);
            holder.setText(R.id.extract_child_bookName_textView_1, detailBean1.getName().trim());
            // \\s* matches every run of whitespace, so "A b\nc" becomes "Abc", while name and
            // author are only trimmed at the ends.
            holder.setText(R.id.extract_child_about_textView_1, detailBean1.getDescription().replaceAll("\\s*", ""));
            holder.setText(R.id.extract_child_author_textView_1, detailBean1.getAuthor().trim());
            // Divides by 10000 as a float before formatting, e.g. word_count 123456 passes 12.3456
            // to the format string.
            holder.setText(R.id.extract_child_wordCount_textView_1, String.format(wordCountFormat, detailBean1.getWord_count() / 10000f));
            TextView finishTextView1 = holder.getView(R.id.extract_child_stats_textView_1);
            setStatusTag(finishTextView1, detailBean1);
            // The lambda captures this book and the row position, and the next bind of a recycled
            // holder replaces the listener.
            holder.getView(R.id.list_root_layout_1).setOnClickListener(v -> openBookDetail(holder, detailBean1.getId(), detailBean1.getName(), position));
            /*second*/
            DraraTorEntity.DataBean.DetailBean detailBean2 = detailBeans.get(1);
            ImageView cover2 = holder.getView(R.id.extract_child_main_imageView_2);
            RequestBuilder<Drawable> load2 = Glide.with(holder.itemView.getContext()).load(ApiConfig.imageBaseUrl + detailBean2.getCover());
            load2.apply(new RequestOptions().placeholder(R.mipmap.ic_book_loading_v));
            load2.into(cover2);
            holder.setText(R.id.extract_child_bookName_textView_2, detailBean2.getName().trim());
            holder.setText(R.id.extract_child_about_textView_2, detailBean2.getDescription().replaceAll("\\s*", ""));
            holder.setText(R.id.extract_child_author_textView_2, detailBean2.getAuthor().trim());
            holder.setText(R.id.extract_child_wordCount_textView_2, String.format(wordCountFormat, detailBean2.getWord_count() / 10000f));
            TextView finishTextView2 = holder.getView(R.id.extract_child_stats_textView_2);
            setStatusTag(finishTextView2, detailBean2);
            holder.getView(R.id.list_root_layout_2).setOnClickListener(v -> openBookDetail(holder, detailBean2.getId(), detailBean2.getName(), position));

            /*third*/
            DraraTorEntity.DataBean.DetailBean detailBean3 = detailBeans.get(2);
            ImageView cover3 = holder.getView(R.id.extract_child_main_imageView_3);
            RequestBuilder<Drawable> load3 = Glide.with(holder.itemView.getContext()).load(ApiConfig.imageBaseUrl + detailBean3.getCover());
            load3.apply(new RequestOptions().placeholder(R.mipmap.ic_book_loading_v));
            load3.into(cover3);
            holder.setText(R.id.extract_child_bookName_textView_3, detailBean3.getName().trim());
            holder.setText(R.id.extract_child_about_textView_3, detailBean3.getDescription().replaceAll("\\s*", ""));
            holder.setText(R.id.extract_child_author_textView_3, detailBean3.getAuthor().trim());
            holder.setText(R.id.extract_child_wordCount_textView_3, String.format(wordCountFormat, detailBean3.getWord_count() / 10000f));
            TextView finishTextView3 = holder.getView(R.id.extract_child_stats_textView_3);
            setStatusTag(finishTextView3, detailBean3);
            holder.getView(R.id.list_root_layout_3).setOnClickListener(v -> openBookDetail(holder, detailBean3.getId(), detailBean3.getName(), position));
        }
    }

    /**
     * set status tag(serialize or finish)
     *
     * @param textView status tag
     * @param detailBean book info
     */
    public final void setStatusTag(TextView textView, DraraTorEntity.DataBean.DetailBean detailBean) {
        // Only 1 counts as finished, and every other value, including 0, takes the serializing
        // branch.
        if (detailBean.getFinished() == 1) { //完结
            textView.setText(R.string.finish);
            // Color and background are set in both branches, so a recycled tag never keeps the
            // other state's styling.
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.common_h2));
            textView.setBackgroundResource(R.drawable.shape_tag_finish_bg);
        } else { //连载
            textView.setText(R.string.serialize);
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.serial_tag_bg));
            textView.setBackgroundResource(R.drawable.shape_tag_serial_bg);
        }
    }

    /**
     * jump to the book info activity
     *
     * @param holder {@link BaseViewHolder}
     * @param bookId book id
     * @param bookName book name
     * @param position int position
     */
    public final void openBookDetail(BaseViewHolder holder, String bookId, String bookName, int position) {
        // This first event carries the position-tagged source, e.g. "city—List-2", while the
        // second event drops the position.
        Map<String, Object> params1 = new HashMap<>();
        params1.put("BookName", bookName);
        params1.put("BookFrom", sourceTag + "—List-" + position);
        Analytics.getInstance(holder.itemView.getContext()).trackEventWithParams("stat_to_book_detail_position", params1);

        Map<String, Object> params = new HashMap<>();
        params.put("BookName", bookName);
        params.put("BookFrom", sourceTag + "—List");
        Analytics.getInstance(holder.itemView.getContext()).trackEventWithParams("to_book_detail_new", params);

        // A single-value event with the tag plus "——List", and all three events are sent before
        // the activity starts.
        Analytics.getInstance(holder.itemView.getContext()).trackEventWithValue("book_city_to_book_detail", sourceTag + "——List");
        Intent intent = new Intent(holder.itemView.getContext(), BookDetailActivity.class);
        intent.putExtra("book_id", bookId);
        // book_from repeats the position-tagged value of the first event.
        intent.putExtra("book_from", sourceTag + "—List-" + position);
        holder.itemView.getContext().startActivity(intent);
    }
}
