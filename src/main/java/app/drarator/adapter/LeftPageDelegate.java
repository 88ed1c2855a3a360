/*
 * Binds a type-3 section as one large cover on the left and two stacked covers on the right,
 * filled from the first three entries. Each slot shows the name. A special entry (is_special 1)
 * also shows its subtitle; any other entry shows its description with whitespace removed. Tapping
 * a cover calls openDetail. That logs analytics tagged "Left" and opens either the special-topic
 * screen or the book detail screen, chosen by the same flag.
 */
package app.drarator.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.novel.qing.free.bang.R;
import com.web.ibook.entity.DraraTorEntity;
import com.web.ibook.ui.activity.BookDetailActivity;
import com.web.ibook.ui.activity.SpecialDetailActivity;
import com.web.ibook.widget.NavigationLayout;

import app.config.ApiConfig;
import app.analytics.Analytics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description : left pager
 */
public class LeftPageDelegate extends DelegateAdapter<DraraTorEntity.DataBean, BaseViewHolder> {

    public String sourceName;

    public LeftPageDelegate(String sourceName) {
        this.sourceName = sourceName;
    }

    @Override
    public void convert(final BaseViewHolder holder, DraraTorEntity.DataBean item, final int position) {
        // Items of other types return without binding anything.
        if (item.getType() != 3) return;

        final List<DraraTorEntity.DataBean.DetailBean> detail = item.getDetail();
        // Fewer than three entries leaves the row unbound; entries past the third are ignored.
        if (detail.size() < 3) return;

        NavigationLayout navigationLayout = holder.getView(R.id.navigationLayout_page_left);
        navigationLayout.setLeftText(item.getLabel());

        //get first
        final DraraTorEntity.DataBean.DetailBean leftBook = detail.get(0);
        ImageView leftImageView = holder.getView(R.id.left_bookImage_imageView);
        RequestBuilder<Drawable> leftCover = Glide.with(holder.itemView.getContext()).load(ApiConfig.imageBaseUrl + leftBook.getCover());
        // The left slot uses the horizontal loading image, while the two right slots use the
        // vertical one.
        leftCover.apply(new RequestOptions().placeholder(R.mipmap.ic_book_loading_h));
        leftCover.into(leftImageView);
        if (leftBook.getIs_special() == 1) {
            holder.setText(R.id.left_bookName_textView, leftBook.getName().trim());
            holder.setText(R.id.left_about_textView, leftBook.getSubtitle().trim());
        } else {
            holder.setText(R.id.left_bookName_textView, leftBook.getName().trim());
            // The "\\s*" pattern removes every whitespace character, so "A b\n c" becomes "Abc".
            holder.setText(R.id.left_about_textView, leftBook.getDescription().replaceAll("\\s*", ""));
        }
        // Only the cover image is clickable; the listener captures this entry and the adapter
        // position.
        leftImageView.setOnClickListener(view -> openDetail(holder, leftBook, position));

        //get second
        final DraraTorEntity.DataBean.DetailBean topBook = detail.get(1);
        ImageView topImageView = holder.getView(R.id.right_bookImage_top_imageView);
        RequestBuilder<Drawable> topCover = Glide.with(holder.itemView.getContext()).load(ApiConfig.imageBaseUrl + topBook.getCover());
        topCover.apply(new RequestOptions().placeholder(R.mipmap.ic_book_loading_v));
        topCover.into(topImageView);
        if (topBook.getIs_special() == 1) {
            holder.setText(R.id.right_bookName_top_textView, topBook.getName().trim());
            holder.setText(R.id.right_about_top_textView, topBook.getSubtitle().trim());
        } else {
            holder.setText(R.id.right_bookName_top_textView, topBook.getName().trim());
            holder.setText(R.id.right_about_top_textView, topBook.getDescription().replaceAll("\\s*", ""));
        }
        topImageView.setOnClickListener(view -> openDetail(holder, topBook, position));

        //get third
        final DraraTorEntity.DataBean.DetailBean downBook = detail.get(2);
        ImageView downImageView = holder.getView(R.id.right_bookImage_down_imageView);
        RequestBuilder<Drawable> downCover = Glide.with(holder.itemView.getContext()).load(ApiConfig.imageBaseUrl + downBook.getCover());
        downCover.apply(new RequestOptions().placeholder(R.mipmap.ic_book_loading_v));
        downCover.into(downImageView);
        if (downBook.getIs_special() == 1) {
            holder.setText(R.id.right_bookName_down_textView, downBook.getName().trim());
            holder.setText(R.id.right_about_down_textView, downBook.getSubtitle().trim());
        } else {
            holder.setText(R.id.right_bookName_down_textView, downBook.getName().trim());
            holder.setText(R.id.right_about_down_textView, downBook.getDescription().replaceAll("\\s*", ""));
        }
        downImageView.setOnClickListener(view -> openDetail(holder, downBook, position));
    }

    /**
     * open book detail
     *
     * @param holder ViewHolder
     * @param bean   book
     * @param index  index
     */
    public final void openDetail(BaseViewHolder holder, DraraTorEntity.DataBean.DetailBean bean, int index) {
        // The position event always fires, and its BookFrom carries the index. For example,
        // sourceName "City" with index 2 gives "City—Left-2". The second map leaves the index out.
        Map<String, String> leftPageItem = new HashMap<>();
        leftPageItem.put("BookName", bean.getName());
        leftPageItem.put("BookFrom", sourceName + "—" + "Left" + "-" + index);
        Analytics.getInstance(holder.itemView.getContext()).trackEventWithParams("stat_to_book_detail_position", leftPageItem);
        Map<String, String> leftPageParams = new HashMap<>();
        leftPageParams.put("BookName", bean.getName());
        leftPageParams.put("BookFrom", sourceName + "—" + "Left");
        // Special entries log to_special_detail and open SpecialDetailActivity with the
        // "specail_id" and "specail_title" extras as spelled. Other entries log two events and
        // open BookDetailActivity, whose book_from includes the index.
        if (bean.getIs_special() == 1) {
            Analytics.getInstance(holder.itemView.getContext()).trackEventWithParams("to_special_detail", leftPageParams);

            Intent intent = new Intent(holder.itemView.getContext(), SpecialDetailActivity.class);
            intent.putExtra("specail_id", bean.getId());
            intent.putExtra("specail_title", bean.getName());
            holder.itemView.getContext().startActivity(intent);
        } else {
            Analytics.getInstance(holder.itemView.getContext()).trackEventWithParams("to_book_detail_new", leftPageParams);
            Analytics.getInstance(holder.itemView.getContext()).trackEventWithValue("book_city_to_book_detail", sourceName + "—" + "Left");

            Intent intent = new Intent(holder.itemView.getContext(), BookDetailActivity.class);
            intent.putExtra("book_id", bean.getId());
            intent.putExtra("book_from", sourceName + "—" + "Left" + "-" + index);
            holder.itemView.getContext().startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.book_city_page_left;
    }

    @Override
    public int getItemType() {
        // Must match the type check at the top of convert.
        return 3;
    }
}
