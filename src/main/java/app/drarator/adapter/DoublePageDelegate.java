/*
 * Binds a type-5 section of exactly two entries as a left and a right card. Each card shows a
 * cover and the name. A special entry (is_special 1) also shows its subtitle; any other entry
 * shows its description with whitespace removed. Tapping either card calls openDetail with that
 * entry and the adapter position. openDetail logs analytics, then opens the special-topic screen
 * or the book detail screen, chosen by the same is_special flag.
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
 * Description : double pager
 */
public class DoublePageDelegate extends DelegateAdapter<DraraTorEntity.DataBean, BaseViewHolder> {

    public String sourceName;

    public DoublePageDelegate(String sourceName) {
        this.sourceName = sourceName;
    }

    @Override
    public void convert(final BaseViewHolder holder, DraraTorEntity.DataBean item, final int position) {
        // Items of other types return without binding anything.
        if (item.getType() != 5) return;
        final List<DraraTorEntity.DataBean.DetailBean> detail = item.getDetail();
        // Any count other than two, such as one or three, leaves the row unbound.
        if (detail.size() != 2) return;

        //title
        NavigationLayout navigationLayout = holder.getView(R.id.navigationLayout_page_double);
        navigationLayout.setLeftText(item.getLabel());

        //set left
        final DraraTorEntity.DataBean.DetailBean leftDetail = detail.get(0);
        ImageView leftImageView = holder.getView(R.id.left_bookImage_imageView);
        // The cover URL is imageBaseUrl plus the entry's cover path; the vertical loading image
        // shows until it arrives.
        RequestBuilder<Drawable> leftCover = Glide.with(holder.itemView.getContext()).load(ApiConfig.imageBaseUrl + leftDetail.getCover());
        leftCover.apply(new RequestOptions().placeholder(R.mipmap.ic_book_loading_v));
        leftCover.into(leftImageView);
        // Special entries show their trimmed subtitle; plain books show the description with all
        // whitespace stripped.
        if (leftDetail.getIs_special() == 1) {
            holder.setText(R.id.left_bookName_textView, leftDetail.getName().trim());
            holder.setText(R.id.left_about_textView, leftDetail.getSubtitle().trim());
        } else {
            holder.setText(R.id.left_bookName_textView, leftDetail.getName().trim());
            holder.setText(R.id.left_about_textView, leftDetail.getDescription().replaceAll("\\s*", ""));
        }
        // The listener captures this entry and the position passed to this bind.
        holder.getView(R.id.left_bookImage_layout).setOnClickListener(view -> openDetail(holder, leftDetail, position));

        //set right
        final DraraTorEntity.DataBean.DetailBean rightDetail = detail.get(1);
        ImageView rightImageView = holder.getView(R.id.right_bookImage_imageView);
        RequestBuilder<Drawable> rightCover = Glide.with(holder.itemView.getContext()).load(ApiConfig.imageBaseUrl + rightDetail.getCover());
        rightCover.apply(new RequestOptions().placeholder(R.mipmap.ic_book_loading_v));
        rightCover.into(rightImageView);
        if (rightDetail.getIs_special() == 1) {
            holder.setText(R.id.right_bookName_textView, rightDetail.getName().trim());
            holder.setText(R.id.right_about_textView, rightDetail.getSubtitle().trim());
        } else {
            holder.setText(R.id.right_bookName_textView, rightDetail.getName().trim());
            holder.setText(R.id.right_about_textView, rightDetail.getDescription().replaceAll("\\s*", ""));
        }
        holder.getView(R.id.right_bookImage_layout).setOnClickListener(view -> openDetail(holder, rightDetail, position));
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
        // sourceName "City" with index 4 gives "City—Double-4". The second map leaves the index
        // out.
        Map<String, String> doublePageItem = new HashMap<>();
        doublePageItem.put("BookName", bean.getName());
        doublePageItem.put("BookFrom", sourceName + "—" + "Double" + "-" + index);
        Analytics.getInstance(holder.itemView.getContext()).trackEventWithParams("stat_to_book_detail_position", doublePageItem);
        Map<String, String> doubleParams = new HashMap<>();
        doubleParams.put("BookName", bean.getName());
        doubleParams.put("BookFrom", sourceName + "—" + "Double");
        // Special entries log to_special_detail and open SpecialDetailActivity with the
        // "specail_id" and "specail_title" extras as spelled. Other entries log two events and
        // open BookDetailActivity, whose book_from includes the index.
        if (bean.getIs_special() == 1) {
            Analytics.getInstance(holder.itemView.getContext()).trackEventWithParams("to_special_detail", doubleParams);
            Intent intent = new Intent(holder.itemView.getContext(), SpecialDetailActivity.class);
            intent.putExtra("specail_id", bean.getId());
            intent.putExtra("specail_title", bean.getName());
            holder.itemView.getContext().startActivity(intent);
        } else {
            Analytics.getInstance(holder.itemView.getContext()).trackEventWithParams("to_book_detail_new", doubleParams);
            Analytics.getInstance(holder.itemView.getContext()).trackEventWithValue("book_city_to_book_detail", sourceName + "—" + "Double");
            Intent intent = new Intent(holder.itemView.getContext(), BookDetailActivity.class);
            intent.putExtra("book_id", bean.getId());
            intent.putExtra("book_from", sourceName + "—" + "Double" + "-" + index);
            holder.itemView.getContext().startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.book_city_page_double;
    }

    @Override
    public int getItemType() {
        // Must match the type check at the top of convert.
        return 5;
    }
}
