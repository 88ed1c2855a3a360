package app.drarator.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.novel.qing.free.bang.R;
import com.web.ibook.entity.DraraTorEntity;
import com.web.ibook.ui.activity.BookDetailActivity;
import com.web.ibook.widget.NavigationLayout;

import app.config.ApiConfig;
import app.analytics.Analytics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description : grid list
 */
public class GridPageDelegate extends DelegateAdapter<DraraTorEntity.DataBean, BaseViewHolder> {

    public String sourceName;

    public GridPageDelegate(String sourceName) {
        this.sourceName = sourceName;
    }

    @Override
    public void convert(final BaseViewHolder holder, DraraTorEntity.DataBean item, final int position) {
        if (item.getType() != 6) return;
        final List<DraraTorEntity.DataBean.DetailBean> detail = item.getDetail();
        // Fewer than four entries skips the row, leaving old views in a recycled holder.
        if (detail.size() < 4) return;

        NavigationLayout navigationLayout = holder.getView(R.id.navigationLayout_page_grid);
        navigationLayout.setLeftText(item.getLabel());

        //second row (extract_horizontal_root_layout_2) only when there are more than 4 books
        if (detail.size() > 4) {
            holder.getView(R.id.extract_horizontal_root_layout_2).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.extract_horizontal_root_layout_2).setVisibility(View.GONE);
        }

        /** first row */

        //01. set first
        final DraraTorEntity.DataBean.DetailBean detailBean2 = detail.get(0);
        ImageView secondImageView = holder.getView(R.id.extract_horizontal_first_imageView_1);
        TextView secondTextView = holder.getView(R.id.extract_horizontal_first_textView_1);
        RequestBuilder<Drawable> builder2 = Glide.with(holder.itemView.getContext()).load(ApiConfig.imageBaseUrl + detailBean2.getCover());
        builder2.apply(new RequestOptions().placeholder(R.mipmap.ic_book_loading_v));
        builder2.into(secondImageView);
        secondTextView.setText(detailBean2.getName());
        secondImageView.setOnClickListener(view -> trackAndOpenBook(holder, detailBean2.getId(), detailBean2.getName(), position));

        //02. set second
        final DraraTorEntity.DataBean.DetailBean detailBean3 = detail.get(1);
        ImageView thirdImageView = holder.getView(R.id.extract_horizontal_second_imageView_1);
        TextView thirdTextView = holder.getView(R.id.extract_horizontal_second_textView_1);
        RequestBuilder<Drawable> builder3 = Glide.with(holder.itemView.getContext()).load(ApiConfig.imageBaseUrl + detailBean3.getCover());
        // The first cover of each row uses the vertical placeholder, the other three the
        // horizontal one.
        builder3.apply(new RequestOptions().placeholder(R.mipmap.ic_book_loading_h));
        builder3.into(thirdImageView);
        thirdTextView.setText(detailBean3.getName());
        thirdImageView.setOnClickListener(view -> trackAndOpenBook(holder, detailBean3.getId(), detailBean3.getName(), position));

        //03. set third
        final DraraTorEntity.DataBean.DetailBean detailBean4 = detail.get(2);
        ImageView fourthImageView = holder.getView(R.id.extract_horizontal_third_imageView_1);
        TextView fourthTextView = holder.getView(R.id.extract_horizontal_third_textView_1);
        RequestBuilder<Drawable> builder4 = Glide.with(holder.itemView.getContext()).load(ApiConfig.imageBaseUrl + detailBean4.getCover());
        builder4.apply(new RequestOptions().placeholder(R.mipmap.ic_book_loading_h));
        builder4.into(fourthImageView);
        fourthTextView.setText(detailBean4.getName());
        fourthImageView.setOnClickListener(view -> trackAndOpenBook(holder, detailBean4.getId(), detailBean4.getName(), position));

        //04. set fourth
        final DraraTorEntity.DataBean.DetailBean detailBean5 = detail.get(3);
        ImageView fifthImageView = holder.getView(R.id.extract_horizontal_fourth_imageView_1);
        TextView fifthTextView = holder.getView(R.id.extract_horizontal_fourth_textView_1);
        RequestBuilder<Drawable> builder5 = Glide.with(holder.itemView.getContext()).load(ApiConfig.imageBaseUrl + detailBean5.getCover());
        builder5.apply(new RequestOptions().placeholder(R.mipmap.ic_book_loading_h));
        builder5.into(fifthImageView);
        fifthTextView.setText(detailBean5.getName());
        fifthImageView.setOnClickListener(view -> trackAndOpenBook(holder, detailBean5.getId(), detailBean5.getName(), position));

        // Needs all eight entries for the second row; with five to seven the extras are dropped.
        if (detail.size() < 8) {
            holder.getView(R.id.extract_horizontal_root_layout_2).setVisibility(View.GONE);
            return;
        }

        /** second row */

        //05. set fifth
        final DraraTorEntity.DataBean.DetailBean detailBean7 = detail.get(4);
        ImageView secondImageView2 = holder.getView(R.id.extract_horizontal_first_imageView_2);
        TextView secondTextView2 = holder.getView(R.id.extract_horizontal_first_textView_2);
        RequestBuilder<Drawable> builder7 = Glide.with(holder.itemView.getContext()).load(ApiConfig.imageBaseUrl + detailBean7.getCover());
        builder7.apply(new RequestOptions().placeholder(R.mipmap.ic_book_loading_v));
        builder7.into(secondImageView2);
        secondTextView2.setText(detailBean7.getName());
        secondImageView2.setOnClickListener(view -> trackAndOpenBook(holder, detailBean7.getId(), detailBean7.getName(), position));

        //06. set sixth
        final DraraTorEntity.DataBean.DetailBean detailBean8 = detail.get(5);
        ImageView thirdImageView2 = holder.getView(R.id.extract_horizontal_second_imageView_2);
        TextView thirdTextView2 = holder.getView(R.id.extract_horizontal_second_textView_2);
        RequestBuilder<Drawable> builder9 = Glide.with(holder.itemView.getContext()).load(ApiConfig.imageBaseUrl + detailBean8.getCover());
        builder9.apply(new RequestOptions().placeholder(R.mipmap.ic_book_loading_h));
        builder9.into(thirdImageView2);
        thirdTextView2.setText(detailBean8.getName());
        thirdImageView2.setOnClickListener(view -> trackAndOpenBook(holder, detailBean8.getId(), detailBean8.getName(), position));

        //07. set seventh
        final DraraTorEntity.DataBean.DetailBean detailBean9 = detail.get(6);
        ImageView fourthImageView2 = holder.getView(R.id.extract_horizontal_third_imageView_2);
        TextView fourthTextView2 = holder.getView(R.id.extract_horizontal_third_textView_2);
        RequestBuilder<Drawable> builder11 = Glide.with(holder.itemView.getContext()).load(ApiConfig.imageBaseUrl + detailBean9.getCover());
        builder11.apply(new RequestOptions().placeholder(R.mipmap.ic_book_loading_h));
        builder11.into(fourthImageView2);
        fourthTextView2.setText(detailBean9.getName());
        fourthImageView2.setOnClickListener(view -> trackAndOpenBook(holder, detailBean9.getId(), detailBean9.getName(), position));

        //08. set eighth
        final DraraTorEntity.DataBean.DetailBean detailBean10 = detail.get(7);
        ImageView fifthImageView2 = holder.getView(R.id.extract_horizontal_fourth_imageView_2);
        TextView fifthTextView2 = holder.getView(R.id.extract_horizontal_fourth_textView_2);
        RequestBuilder<Drawable> builder13 = Glide.with(holder.itemView.getContext()).load(ApiConfig.imageBaseUrl + detailBean10.getCover());
        builder13.apply(new RequestOptions().placeholder(R.mipmap.ic_book_loading_h));
        builder13.into(fifthImageView2);
        fifthTextView2.setText(detailBean10.getName());
        fifthImageView2.setOnClickListener(view -> trackAndOpenBook(holder, detailBean10.getId(), detailBean10.getName(), position));
    }

    /**
     * position is the row's adapter position, shared by every cover in the grid.
     */
    public final void trackAndOpenBook(BaseViewHolder holder, String bookId, String bookName, int position) {
        Map<String, String> params = new HashMap<>();
        params.put("BookName", bookName);
        params.put("BookFrom", sourceName + "—" + "Grid" + "-" + position);
        Analytics.getInstance(holder.itemView.getContext()).trackEventWithParams("stat_to_book_detail_position", params);
        Map<String, String> gridParams = new HashMap<>();
        gridParams.put("BookName", bookName);
        gridParams.put("BookFrom", sourceName + "—" + "Grid");
        Analytics.getInstance(holder.itemView.getContext()).trackEventWithParams("to_book_detail_new", gridParams);
        Analytics.getInstance(holder.itemView.getContext()).trackEventWithValue("book_city_to_book_detail", sourceName + "—" + "Grid");

        Intent intent = new Intent(holder.itemView.getContext(), BookDetailActivity.class);
        intent.putExtra("book_id", bookId);
        intent.putExtra("book_from", sourceName + "—" + "Grid" + "-" + position);
        holder.itemView.getContext().startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.book_city_page_grid;
    }

    @Override
    public int getItemType() {
        // Must match the type checked in convert.
        return 6;
    }
}
