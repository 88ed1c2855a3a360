/*
 * Binds the top section row of type 2: a large card for the first detail book and a horizontal
 * strip of covers and names for the next four. bindView needs at least five details, and every
 * cover is the detail's path joined to ApiConfig.imageBaseUrl. Clicking the main card or any strip
 * cover calls openBookDetail with the row's data-relative position. openBookDetail records three
 * analytics events tagged with sourceTag and "—top", then opens BookDetailActivity. setStatusTag
 * styles the main card's finished or serializing label.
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

public class TopBookProvider extends BaseItemProvider<DraraTorEntity.DataBean, BaseViewHolder> {

    /**
     * Refreshed from the application resources on each bind, before the main book's word count is
     * formatted.
     */
    public String wordCountFormat;
    /**
     * Prefix for every source value sent from openBookDetail, e.g. tag "city" at position 1 gives
     * "city—top-1".
     */
    public String sourceTag;

    public TopBookProvider(String sourceTag) {
        super();
        this.sourceTag = sourceTag;
    }

    @Override
    public int getLayoutId() {
        return R.layout.book_city_page_top;
    }

    @Override
    public int getItemType() {
        // Registered under 2 by ProviderRegistry, and bindView rechecks the item's own type
        // against the same value.
        return 2;
    }

    @Override
    public void bindView(BaseViewHolder holder, DraraTorEntity.DataBean item, int position) {
        // A row whose data type is not 2 is left with whatever the holder last showed.
        if (item.getType() != 2) return;
        wordCountFormat = AppInitializer.getContext().getResources().getString(R.string.word_count_format);
        List<DraraTorEntity.DataBean.DetailBean> detailBeans = item.getDetail();
        // With fewer than five details nothing is bound, and details beyond index 4 are never
        // shown.
        if (detailBeans.size() >= 5) {
            /*加载主推荐书籍*/
            NavigationLayout navigationLayout = holder.getView(R.id.navigationLayout_page_top);
            navigationLayout.setLeftText(item.getLabel());
            DraraTorEntity.DataBean.DetailBean mainBook = detailBeans.get(0);
            ImageView cover = holder.getView(R.id.extract_child_main_imageView);
            RequestBuilder<Drawable> load = Glide.with(holder.itemView.getContext()).load(ApiConfig.imageBaseUrl + mainBook.getCover());
            load.apply(new RequestOptions().placeholder(R.mipmap.ic_book_loading_v));
            load.into(cover);
            holder.setText(R.id.extract_child_bookName_textView, mainBook.getName().trim());
            // All whitespace is removed from the description, e.g. "A b c" becomes "Abc", while
            // name and author are trimmed only at the ends.
            holder.setText(R.id.extract_child_about_textView, mainBook.getDescription().replaceAll("\\s*", ""));
            holder.setText(R.id.extract_child_author_textView, mainBook.getAuthor().trim());
            // The word count is scaled by 1/10000 as a float, e.g. 250000 passes 25.0 to the
            // format.
            String wordCount = String.format(wordCountFormat, mainBook.getWord_count() / 10000f);
            holder.setText(R.id.extract_child_wordCount_textView, wordCount);
            TextView statusTv = holder.getView(R.id.extract_child_stats_textView);
            setStatusTag(statusTv, mainBook);
            // Only list_root_layout opens the main book, and the four strip books respond on their
            // cover image, not on their title text.
            holder.getView(R.id.list_root_layout).setOnClickListener(v -> openBookDetail(holder, mainBook.getId(), mainBook.getName(), position));
            /*加载其他4本书*/
            ImageView firstCover = holder.getView(R.id.extract_horizontal_first_imageView);
            TextView firstTextView = holder.getView(R.id.extract_horizontal_first_textView);
            DraraTorEntity.DataBean.DetailBean detailBean1 = detailBeans.get(1);
            RequestBuilder<Drawable> load1 = Glide.with(holder.itemView.getContext()).load(ApiConfig.imageBaseUrl + detailBean1.getCover());
            load1.apply(new RequestOptions().placeholder(R.mipmap.ic_book_loading_v));
            load1.into(firstCover);
            // Strip titles are set untrimmed, unlike the main card's name.
            firstTextView.setText(detailBean1.getName());
            // Each strip lambda captures its own detail bean, so a click opens that book with the
            // shared row position.
            firstCover.setOnClickListener(v -> openBookDetail(holder, detailBean1.getId(), detailBean1.getName(), position));
            ImageView secondCover = holder.getView(R.id.extract_horizontal_second_imageView);
            TextView secondTextView = holder.getView(R.id.extract_horizontal_second_textView);
            DraraTorEntity.DataBean.DetailBean detailBean2 = detailBeans.get(2);
            RequestBuilder<Drawable> load2 = Glide.with(holder.itemView.getContext()).load(ApiConfig.imageBaseUrl + detailBean2.getCover());
            load2.apply(new RequestOptions().placeholder(R.mipmap.ic_book_loading_h));
            load2.into(secondCover);
            secondTextView.setText(detailBean2.getName());
            secondCover.setOnClickListener(v -> openBookDetail(holder, detailBean2.getId(), detailBean2.getName(), position));
            ImageView thirdCover = holder.getView(R.id.extract_horizontal_third_imageView);
            TextView thirdTextView = holder.getView(R.id.extract_horizontal_third_textView);
            DraraTorEntity.DataBean.DetailBean detailBean3 = detailBeans.get(3);
            RequestBuilder<Drawable> load3 = Glide.with(holder.itemView.getContext()).load(ApiConfig.imageBaseUrl + detailBean3.getCover());
            load3.apply(new RequestOptions().placeholder(R.mipmap.ic_book_loading_h));
            load3.into(thirdCover);
            thirdTextView.setText(detailBean3.getName());
            thirdCover.setOnClickListener(v -> openBookDetail(holder, detailBean3.getId(), detailBean3.getName(), position));
            ImageView fourthCover = holder.getView(R.id.extract_horizontal_fourth_imageView);
            TextView fourthTextView = holder.getView(R.id.extract_horizontal_fourth_textView);
            DraraTorEntity.DataBean.DetailBean detailBean4 = detailBeans.get(4);
            RequestBuilder<Drawable> load4 = Glide.with(holder.itemView.getContext()).load(ApiConfig.imageBaseUrl + detailBean4.getCover());
            load4.apply(new RequestOptions().placeholder(R.mipmap.ic_book_loading_h));
            load4.into(fourthCover);
            fourthTextView.setText(detailBean4.getName());
            fourthCover.setOnClickListener(v -> openBookDetail(holder, detailBean4.getId(), detailBean4.getName(), position));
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

        // The first event includes the position, e.g. "city—top-1", and the second event uses the
        // tag without it.
        Map<String, Object> params1 = new HashMap<>();
        params1.put("BookName", bookName);
        params1.put("BookFrom", sourceTag + "—top-" + position);
        Analytics.getInstance(holder.itemView.getContext()).trackEventWithParams("stat_to_book_detail_position", params1);

        Map<String, Object> params = new HashMap<>();
        params.put("BookName", bookName);
        params.put("BookFrom", sourceTag + "—top");
        Analytics.getInstance(holder.itemView.getContext()).trackEventWithParams("to_book_detail_new", params);

        // All three events are sent before the activity is started.
        Analytics.getInstance(holder.itemView.getContext()).trackEventWithValue("book_city_to_book_detail", sourceTag + "—top");

        Intent intent = new Intent(holder.itemView.getContext(), BookDetailActivity.class);
        intent.putExtra("book_id", bookId);
        // book_from repeats the position-tagged value of the first event.
        intent.putExtra("book_from", sourceTag + "—top-" + position);
        holder.itemView.getContext().startActivity(intent);
    }

    /**
     * set status tag(serialize or finish)
     *
     * @param textView status tag
     * @param detailBean book info
     */
    public final void setStatusTag(TextView textView, DraraTorEntity.DataBean.DetailBean detailBean) {
        // Only 1 counts as finished, and every other value, including 0, gets the serializing
        // label.
        if (detailBean.getFinished() == 1) { //完结
            textView.setText(R.string.finish);
            // Color and background are set in both branches, so a recycled label never keeps the
            // other state's style.
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.common_h2));
            textView.setBackgroundResource(R.drawable.shape_tag_finish_bg);
        } else { //连载
            textView.setText(R.string.serialize);
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.serial_tag_bg));
            textView.setBackgroundResource(R.drawable.shape_tag_serial_bg);
        }
    }
}
