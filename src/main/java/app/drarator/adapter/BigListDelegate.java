/*
 * Binds a type-7 section as one large book card. The card shows the section label and, for the
 * first book, its cover, name, description, author, word count and finished or serial tag.
 * wordCountFormat is refreshed from resources on each bind. Tapping the card runs
 * trackAndOpenBook, which logs three analytics events tagged with sourceName and "bigList" and
 * then opens the book detail screen with the book id.
 */
package app.drarator.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.novel.qing.free.bang.R;
import com.web.ibook.entity.DraraTorEntity;
import com.web.ibook.ui.activity.BookDetailActivity;
import com.web.ibook.widget.NavigationLayout;

import e.B.b.ui.AppInitializer;
import app.config.ApiConfig;
import app.analytics.Analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Description : single book shown as a large card
 */
public class BigListDelegate extends DelegateAdapter<DraraTorEntity.DataBean, BaseViewHolder> {

    public String wordCountFormat;
    public String sourceName;

    public BigListDelegate(String sourceName) {
        this.sourceName = sourceName;
    }

    @Override
    public void convert(final BaseViewHolder holder, DraraTorEntity.DataBean item, final int position) {
        // An item of another type leaves the holder's views as they were.
        if (item.getType() != 7) return;

        NavigationLayout navigationLayout = holder.getView(R.id.navigationLayout_big_list);
        LinearLayout layout = holder.getView(R.id.big_list_layout);

        String labelStr = item.getLabel();
        // Without a label the big_list_layout view is hidden, while the card below is still bound.
        if (labelStr != null) {
            navigationLayout.setLeftText(labelStr);
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }

        Resources resources = AppInitializer.getContext().getResources();
        // Read on each bind and kept in the field for the String.format below.
        wordCountFormat = resources.getString(R.string.word_count_format);

        //set first book
        final DraraTorEntity.DataBean.DetailBean detailBean = item.getDetail().get(0);
        // Only the first entry of the detail list is shown; the list must not be empty, since
        // get(0) is called unguarded.
        ImageView mainImageView = holder.getView(R.id.extract_child_main_imageView);
        RequestBuilder<Drawable> builder = Glide.with(holder.itemView.getContext()).load(ApiConfig.imageBaseUrl + detailBean.getCover());
        builder.apply(new RequestOptions().placeholder(R.mipmap.ic_book_loading_v));
        builder.into(mainImageView);

        holder.setText(R.id.extract_child_bookName_textView, detailBean.getName().trim());
        // The "\\s*" pattern strips every whitespace character, so "A b\n c" becomes "Abc".
        holder.setText(R.id.extract_child_about_textView, detailBean.getDescription().replaceAll("\\s*", ""));
        holder.setText(R.id.extract_child_author_textView, detailBean.getAuthor().trim());
        // The count is shown in units of ten thousand: 123456 words passes 12.3456 to the format
        // string.
        holder.setText(R.id.extract_child_wordCount_textView, String.format(wordCountFormat, detailBean.getWord_count() / 10000f));

        TextView statsView = holder.getView(R.id.extract_child_stats_textView);
        setStatusTag(statsView, detailBean);

        holder.getView(R.id.list_root_layout).setOnClickListener(view -> trackAndOpenBook(holder, detailBean.getId(), detailBean.getName(), position));
    }

    /**
     * show book status{serialize/finished} text
     *
     * @param statsView TextView
     * @param bean      book
     */
    public final void setStatusTag(TextView statsView, DraraTorEntity.DataBean.DetailBean bean) {
        Context context = statsView.getContext();
        // Only a value of 1 counts as finished; any other value, including 0, shows the serial
        // tag.
        if (bean.getFinished() == 1) {
            statsView.setText(R.string.finish);
            statsView.setTextColor(ContextCompat.getColor(context, R.color.common_h2));
            statsView.setBackgroundResource(R.drawable.shape_tag_finish_bg);
        } else {
            statsView.setText(R.string.serialize);
            statsView.setTextColor(ContextCompat.getColor(context, R.color.serial_tag_bg));
            statsView.setBackgroundResource(R.drawable.shape_tag_serial_bg);
        }
    }

    /**
     * Every event and the intent's book_from use sourceName joined to "bigList" by a dash, so with
     * sourceName "Hot" the tag is "Hot—bigList".
     */
    public final void trackAndOpenBook(BaseViewHolder holder,String bookId,String bookName,int position){
        Map<String, String> bigBookPosition = new HashMap<>();
        bigBookPosition.put("BookName", bookName);
        bigBookPosition.put("BookFrom", sourceName + "—" + "bigList");
        Analytics.getInstance(holder.itemView.getContext()).trackEventWithParams("stat_to_book_detail_position", bigBookPosition);

        Map<String, String> bigBookDetail = new HashMap<>();
        bigBookDetail.put("BookName", bookName);
        bigBookDetail.put("BookFrom", sourceName + "—" + "bigList");
        Analytics.getInstance(holder.itemView.getContext()).trackEventWithParams("to_book_detail_new", bigBookDetail);
        Analytics.getInstance(holder.itemView.getContext()).trackEventWithValue("book_city_to_book_detail", sourceName + "—" + "bigList");

        Intent intent = new Intent(holder.itemView.getContext(), BookDetailActivity.class);
        intent.putExtra("book_id", bookId);
        intent.putExtra("book_from", sourceName + "—" + "bigList");
        holder.itemView.getContext().startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.book_city_big_list_layout;
    }

    @Override
    public int getItemType() {
        return 7;
    }
}
